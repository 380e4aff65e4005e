package app.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di.ViewModelCBuilder
import com.google.common.collect.ImmutableMap
import com.garritor.wallpapersidtr.MainActivity
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.internal.LazyClassKeyMap

/**
 * Hilt host for the activity: the component manager is created lazily once, and the view model
 * factory is rebuilt on each access.
 */
public abstract class InjectedActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    var holder: SavedStateHandleHolder? = null
    @Volatile
    var componentManagerCache: ActivityComponentManager? = null
    val componentLock: Any = Any()
    var injected: Boolean = false

    init {
        // Registered in init so injection runs when the context becomes available, before
        // onCreate; the cast means only MainActivity may extend this class.
        addOnContextAvailableListener(MainActivityAttachListener(this as MainActivity))
    }

    final override fun generatedComponent(): Any {
        return this.componentManager().generatedComponent()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val defaultFactory = super.defaultViewModelProviderFactory
            val component = EntryPoints.get(this, DefaultViewModelFactories.ActivityEntryPoint::class.java) as ActivityComponentImpl
            // Class names of the Hilt view models, used as lazy class keys
            val viewModelKeys = ImmutableMap.of("v5.O", true, "A5.o", true, "m5.J1", true)
            // requireNonNull throws if the default factory is null; view models not keyed in the
            // map are created by the default factory.
            return HiltViewModelFactory(
                LazyClassKeyMap.of(viewModelKeys),
                java.util.Objects.requireNonNull(defaultFactory),
                ViewModelCBuilder(component.singletonComponent, component.retainedComponent)
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only when the application hosts a Hilt component; otherwise holder stays null and
        // onDestroy has nothing to clear.
        if (this.application is GeneratedComponentManager<*>) {
            val hiltActivityScopeLazyComponent = componentManager().d
            this.holder = ViewModelProvider(hiltActivityScopeLazyComponent.a, x7.d_2(1, hiltActivityScopeLazyComponent, hiltActivityScopeLazyComponent.b))
                .get(ActivityRetainedComponentManager.ActivityRetainedComponentViewModel::class)
                .c
            // Creation extras are set only if absent, so extras already held are kept.
            if (this.holder?.a == null) {
                this.holder?.a = defaultViewModelCreationExtras
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Clearing the extras on destroy stops the holder keeping this activity's extras.
        this.holder?.a = null
    }

    fun componentManager(): ActivityComponentManager {
        // Double-checked locking: the volatile read avoids the lock once set, and the second check
        // inside ensures only one manager is created.
        if (this.componentManagerCache == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = ActivityComponentManager(this)
                }
            }
        }
        return this.componentManagerCache!!
    }
}
