/*
 * Builds and holds the application's shared objects. The constructor wraps one ServiceProvider per
 * index, each given this component, in a caching provider, and the fields hand out those cached
 * objects. The static helpers read the same providers to build a wallpaper image loader, a
 * favourites-sync enqueuer and the signed-in user's id. workManager is not cached and looks
 * WorkManager up from the application context on each call.
 */
package app.ui;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;

import androidx.work.WorkManager;

import app.work.favourites.SyncFavouritesEnqueuer;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import image.DefaultImageLoader;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class AppComponent {
    public final Application application;
    public final AppComponent self;
    public final Provider<Object> firebaseAuthProvider;
    public final Provider<Object> authInterceptorProvider;
    public final Provider<Object> okHttpClientBuilderProvider;
    public final Provider<Object> retrofitProvider;
    public final Provider<Object> serviceProvider;
    public final Provider<Object> databaseProvider;
    public final Provider<Object> getFavouritesWorkerProvider;
    public final Provider<Object> syncFavouritesWorkerProvider;
    public final Provider<Object> postFavouriteWorkerProvider;
    public final Provider<Object> wallpaperManagerProvider;
    public final Provider<Object> imageLoaderProvider;
    public final Provider<Object> accountProvider;

    public AppComponent(Application application) {
        // self refers to this same instance and is assigned before any provider is built, so it is
        // already set when a ServiceProvider receives this.
        this.self = this;
        this.application = application;
        // DoubleCheck defers the ServiceProvider call until the first get and returns that same
        // instance on every later get. Fields assigned further down are therefore already set by
        // the time any provider runs, as long as no get happens during construction.
        this.firebaseAuthProvider = DoubleCheck.provider(new ServiceProvider(this, 1));
        this.authInterceptorProvider = DoubleCheck.provider(new ServiceProvider(this, 5));
        this.okHttpClientBuilderProvider = DoubleCheck.provider(new ServiceProvider(this, 4));
        this.retrofitProvider = DoubleCheck.provider(new ServiceProvider(this, 3));
        this.serviceProvider = DoubleCheck.provider(new ServiceProvider(this, 2));
        this.databaseProvider = DoubleCheck.provider(new ServiceProvider(this, 6));
        // These three are wrapped by SingleCheck rather than DoubleCheck.
        this.getFavouritesWorkerProvider = SingleCheck.provider(new ServiceProvider(this, 0));
        this.postFavouriteWorkerProvider = SingleCheck.provider(new ServiceProvider(this, 7));
        this.syncFavouritesWorkerProvider = SingleCheck.provider(new ServiceProvider(this, 8));
        this.wallpaperManagerProvider = DoubleCheck.provider(new ServiceProvider(this, 9));
        this.imageLoaderProvider = DoubleCheck.provider(new ServiceProvider(this, 10));
        this.accountProvider = DoubleCheck.provider(new ServiceProvider(this, 11));
    }

    /**
     * Builds a new image loader, which also sets wallpapers, on each call. The WallpaperManager
     * comes from the shared provider.
     */
    public static DefaultImageLoader createWallpaperSetter(AppComponent component) {
        Context context = component.application;
        // Throws if the application is null, so a component built without an Application fails
        // here rather than inside DefaultImageLoader.
        Preconditions.checkNotNullFromProvides(context);
        WallpaperManager manager = (WallpaperManager) component.wallpaperManagerProvider.get();
        return new DefaultImageLoader(context, manager);
    }

    /**
     * Hands back the caching provider itself rather than an instance, so callers choose when the
     * loader is first built.
     */
    public static Provider<Object> getImageLoaderProvider(AppComponent component) {
        return component.imageLoaderProvider;
    }

    /**
     * The enqueuer is not cached: each call wraps the WorkManager that workManager returns at that
     * moment.
     */
    public static SyncFavouritesEnqueuer createWorkScheduler(AppComponent component) {
        return new SyncFavouritesEnqueuer(component.workManager());
    }

    /**
     * Returns null when no user is signed in, because getCurrentUser yields null then. The worker
     * factories pass this value straight into their workers.
     */
    public static String currentUserId(AppComponent component) {
        FirebaseAuth auth = (FirebaseAuth) component.firebaseAuthProvider.get();
        Intrinsics.checkNotNullParameter(auth, "firebaseAuth");
        FirebaseUser user = auth.getCurrentUser();
        return user != null ? user.getUid() : null;
    }

    /**
     * WorkManager.getInstance returns the process-wide instance, so calling this repeatedly does
     * not create new managers.
     */
    public final WorkManager workManager() {
        Context context = application;
        Preconditions.checkNotNullFromProvides(context);
        return WorkManager.getInstance(context);
    }
}
