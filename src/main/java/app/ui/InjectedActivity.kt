package app.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.edits.PaperViewModel
import app.favorites.FavouritesViewModel
import com.garritor.wallpapersidtr.MainActivity

/**
 * Host for the activity: the view model factory is rebuilt on each access, and builds the app's
 * view models from the application's component.
 */
public abstract class InjectedActivity : ComponentActivity() {
    @JvmField
    var injected: Boolean = false

    init {
        // Registered in init so injection runs when the context becomes available, before
        // onCreate; the cast means only MainActivity may extend this class.
        addOnContextAvailableListener(MainActivityAttachListener(this as MainActivity))
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val defaultFactory = super.defaultViewModelProviderFactory
            val component = (application as IdtrAppBase).component
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                    // View models not built by the component are created by the default factory.
                    val provider = when (modelClass) {
                        PaperViewModel::class.java -> ProviderRegistry::paperViewModelProvider
                        FavouritesViewModel::class.java -> ProviderRegistry::favouritesViewModelProvider
                        AccountViewModel::class.java -> ProviderRegistry::accountViewModelProvider
                        else -> return defaultFactory.create(modelClass, extras)
                    }
                    // The SavedStateHandle comes from the extras, so a route's arguments reach it.
                    val registry = ProviderRegistry(component, extras.createSavedStateHandle())
                    return modelClass.cast(provider.get(registry).get())!!
                }
            }
        }
}
