package app.ui;

import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkManager;

import app.api.AppApi;
import app.data.UserSessionRepository;
import app.data.WallpaperRepository;
import app.edits.PaperViewModel;
import app.favorites.FavouritesViewModel;
import app.work.favourites.GetFavouritesEnqueuer;
import app.work.favourites.PostFavouriteEnqueuer;
import app.work.favourites.SyncFavouritesEnqueuer;

import auth.SessionRepository;

import com.google.firebase.auth.FirebaseAuth;
import com.garritor.wallpapersidtr.cache.IdtrDatabase;

import image.DefaultImageLoader;

import javax.inject.Provider;

/**
 * Builds one of three objects, chosen by the index fixed at construction. Each get() call
 * constructs a new instance and reads the component's providers again.
 */
public final class ModelProvider
implements Provider<Object>
{
    public final AppComponent component;
    public final ProviderRegistry registry;
    public final int index;

    /**
     * n_param is not checked here; any value other than 0, 1 or 2 makes every later get() throw.
     */
    public ModelProvider(AppComponent component_param, ProviderRegistry registry_param, int n_param)
    {
        this.component = component_param;
        this.registry = registry_param;
        this.index = n_param;
    }

    @Override
    public final Object get()
    {
        switch (this.index)
        {

            case 0:
            {
                SavedStateHandle owner = registry.savedStateHandle;
                DefaultImageLoader repository = AppComponent.createWallpaperSetter(component);
                DefaultImageLoader store = (DefaultImageLoader) AppComponent.getImageLoaderProvider(component).get();
                // registry.component is the component ProviderRegistry passed in as
                // this.component, so both paths read the same storage.
                PostFavouriteEnqueuer settingsRepository = new PostFavouriteEnqueuer(registry.component.workManager());
                
                WorkManager storage = component.workManager();
                UserSessionRepository account = (UserSessionRepository) component.accountProvider.get();
                IdtrDatabase idtrDatabase = (IdtrDatabase) component.databaseProvider.get();
                return new PaperViewModel(owner, repository, store, settingsRepository, storage, account, idtrDatabase);
            }
            case 1:
            {
                PostFavouriteEnqueuer settingsRepository = new PostFavouriteEnqueuer(registry.component.workManager());

                WorkManager storage = component.workManager();
                IdtrDatabase idtrDatabase = (IdtrDatabase) component.databaseProvider.get();
                SyncFavouritesEnqueuer networkMonitor = AppComponent.createWorkScheduler(component);
                return new FavouritesViewModel(settingsRepository, storage, idtrDatabase, networkMonitor);
            }
            case 2:
            {
                // Every provider is read separately for each argument. account and account1 are
                // the same object only if accountProvider returns one shared instance.
                AppComponent registryComponent = registry.component;
                AppApi service = (AppApi) registryComponent.serviceProvider.get();
                IdtrDatabase idtrDatabase = (IdtrDatabase) registryComponent.databaseProvider.get();
                GetFavouritesEnqueuer registryHelper = new GetFavouritesEnqueuer(registryComponent.workManager());
                WallpaperRepository wallpaperRepository = new WallpaperRepository(service, idtrDatabase, registryHelper);
                PostFavouriteEnqueuer settingsRepository = new PostFavouriteEnqueuer(registry.component.workManager());
                WorkManager storage = component.workManager();
                FirebaseAuth firebaseAuth = (FirebaseAuth) component.firebaseAuthProvider.get();
                UserSessionRepository account = (UserSessionRepository) component.accountProvider.get();

                GetFavouritesEnqueuer dialogHelper = new GetFavouritesEnqueuer(component.workManager());
                SyncFavouritesEnqueuer networkMonitor1 = new SyncFavouritesEnqueuer(component.workManager());
                IdtrDatabase idtrDatabase1 = (IdtrDatabase) component.databaseProvider.get();
                SessionRepository accountManager = new SessionRepository(firebaseAuth, account, dialogHelper, networkMonitor1, idtrDatabase1);
                UserSessionRepository account1 = (UserSessionRepository) component.accountProvider.get();
                FirebaseAuth firebaseAuth1 = (FirebaseAuth) component.firebaseAuthProvider.get();
                SavedStateHandle owner = registry.savedStateHandle;
                return new AccountViewModel(wallpaperRepository, settingsRepository, storage, accountManager, account1, firebaseAuth1, owner);
            }
            default:
                // The AssertionError carries the bad index.
                throw new AssertionError(this.index);
        }
    }
}
