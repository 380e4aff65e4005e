/*
 * Application base that wires dependencies once, before the framework's onCreate runs. It builds
 * the worker factory keyed by worker class name, fetches FirebaseAuth from the component and makes
 * the favourites sync enqueuer from the component's work manager. It casts itself to IdtrApp, so
 * any other subclass fails at that cast.
 */
package app.ui;

import android.app.Application;

import app.work.favourites.SyncFavouritesEnqueuer;

import com.google.firebase.auth.FirebaseAuth;
import com.garritor.wallpapersidtr.IdtrApp;

import java.util.Map;

public abstract class IdtrAppBase extends Application {
    /**
     * Set before wiring starts, so a repeated onCreate does not rebuild the factory or enqueuer.
     */
    public boolean initialized = false;
    /**
     * Built during field initialization, so its providers exist by the time onCreate reads them.
     */
    public final AppComponent component = new AppComponent(this);

    @Override
    public void onCreate() {
        if (!this.initialized) {
            this.initialized = true;
            IdtrApp app = (IdtrApp) this;
            AppComponent component = this.component;
            // Map.of throws on a duplicate key or a null value, so each of the three providers
            // must be non-null.
            app.workerFactory = new AppWorkerFactory(Map.of(
                    "com.garritor.wallpapersidtr.api.worker.GetFavourites", component.getFavouritesWorkerProvider,
                    "com.garritor.wallpapersidtr.api.worker.PostFavourite", component.postFavouriteWorkerProvider,
                    "com.garritor.wallpapersidtr.api.worker.SyncFavourites", component.syncFavouritesWorkerProvider
            ));
            app.firebaseAuth = (FirebaseAuth) component.firebaseAuthProvider.get();
            app.syncFavouritesEnqueuer = new SyncFavouritesEnqueuer(component.workManager());
        }
        super.onCreate();
    }

}
