/*
 * Builds one of three view models on each get() call, choosing by the index fixed at construction:
 * 0 gives PaperViewModel, 1 gives FavouritesViewModel and 2 gives AccountViewModel. Dependencies
 * come from the AppComponent passed in and from the ProviderRegistry, which also supplies the
 * SavedStateHandle. ProviderRegistry creates one instance per index and passes itself, so get()
 * relies on the registry fields already being set. Nothing is cached here: every call creates a
 * new view model and new enqueuer objects, and for index 2 new repositories too.
 */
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

public final class ModelProvider
implements Provider<Object>
{
    /**
     * This component is read directly for providers and WorkManager; each case also reads
     * registry.component for its PostFavouriteEnqueuer.
     */
    public final AppComponent component;
    public final ProviderRegistry registry;
    public final int index;

    /**
     * index is not checked here; any value other than 0, 1 or 2 makes every later get() throw.
     */
    public ModelProvider(AppComponent component, ProviderRegistry registry, int index)
    {
        this.component = component;
        this.registry = registry;
        this.index = index;
    }

    /**
     * Each call resolves providers afresh, so whether objects are reused across calls depends only
     * on how those providers behave.
     */
    @Override
    public final Object get()
    {
        switch (this.index)
        {

            // Index 0 builds PaperViewModel; it uses the registry's SavedStateHandle, the same
            // handle that index 2 passes to AccountViewModel.
            case 0:
            {
                SavedStateHandle savedStateHandle = registry.savedStateHandle;
                DefaultImageLoader wallpaperSetter = AppComponent.createWallpaperSetter(component);
                // The image loader comes from a provider and is cast, unlike the wallpaper setter,
                // which a static factory on AppComponent builds from the component.
                DefaultImageLoader imageLoader = (DefaultImageLoader) AppComponent.getImageLoaderProvider(component).get();
                // registry.component is the component ProviderRegistry passed in as
                // this.component, so both paths read the same WorkManager.
                PostFavouriteEnqueuer postFavouriteEnqueuer = new PostFavouriteEnqueuer(registry.component.workManager());
                
                WorkManager workManager = component.workManager();
                UserSessionRepository userSessionRepository = (UserSessionRepository) component.accountProvider.get();
                IdtrDatabase idtrDatabase = (IdtrDatabase) component.databaseProvider.get();
                return new PaperViewModel(savedStateHandle, wallpaperSetter, imageLoader, postFavouriteEnqueuer, workManager, userSessionRepository, idtrDatabase);
            }
            // Index 1 builds FavouritesViewModel; it needs no SavedStateHandle, only work
            // scheduling and the database.
            case 1:
            {
                PostFavouriteEnqueuer postFavouriteEnqueuer = new PostFavouriteEnqueuer(registry.component.workManager());

                WorkManager workManager = component.workManager();
                IdtrDatabase idtrDatabase = (IdtrDatabase) component.databaseProvider.get();
                // Built by a static AppComponent factory, whereas index 2 creates its
                // SyncFavouritesEnqueuer directly with new.
                SyncFavouritesEnqueuer syncFavouritesEnqueuer = AppComponent.createWorkScheduler(component);
                return new FavouritesViewModel(postFavouriteEnqueuer, workManager, idtrDatabase, syncFavouritesEnqueuer);
            }
            case 2:
            {
                // Every provider is read separately for each argument. userSessionRepository and
                // userSessionRepository1 are the same object only if accountProvider returns one shared instance.
                AppComponent registryComponent = registry.component;
                AppApi service = (AppApi) registryComponent.serviceProvider.get();
                IdtrDatabase idtrDatabase = (IdtrDatabase) registryComponent.databaseProvider.get();
                GetFavouritesEnqueuer getFavouritesEnqueuer = new GetFavouritesEnqueuer(registryComponent.workManager());
                // The repository is built only from registry.component's service, database and
                // WorkManager.
                WallpaperRepository wallpaperRepository = new WallpaperRepository(service, idtrDatabase, getFavouritesEnqueuer);
                PostFavouriteEnqueuer postFavouriteEnqueuer = new PostFavouriteEnqueuer(registry.component.workManager());
                WorkManager workManager = component.workManager();
                FirebaseAuth firebaseAuth = (FirebaseAuth) component.firebaseAuthProvider.get();
                UserSessionRepository userSessionRepository = (UserSessionRepository) component.accountProvider.get();

                // A second GetFavouritesEnqueuer, separate from the one inside
                // wallpaperRepository, goes to the SessionRepository.
                GetFavouritesEnqueuer getFavouritesEnqueuer1 = new GetFavouritesEnqueuer(component.workManager());
                SyncFavouritesEnqueuer syncFavouritesEnqueuer = new SyncFavouritesEnqueuer(component.workManager());
                IdtrDatabase idtrDatabase1 = (IdtrDatabase) component.databaseProvider.get();
                SessionRepository sessionRepository = new SessionRepository(firebaseAuth, userSessionRepository, getFavouritesEnqueuer1, syncFavouritesEnqueuer, idtrDatabase1);
                UserSessionRepository userSessionRepository1 = (UserSessionRepository) component.accountProvider.get();
                FirebaseAuth firebaseAuth1 = (FirebaseAuth) component.firebaseAuthProvider.get();
                SavedStateHandle savedStateHandle = registry.savedStateHandle;
                // AccountViewModel gets userSessionRepository1 and firebaseAuth1, the later reads,
                // while sessionRepository holds the earlier ones.
                return new AccountViewModel(wallpaperRepository, postFavouriteEnqueuer, workManager, sessionRepository, userSessionRepository1, firebaseAuth1, savedStateHandle);
            }
            default:
                // The offending index becomes the AssertionError detail message; for example,
                // index 5 yields the message 5.
                throw new AssertionError(this.index);
        }
    }
}
