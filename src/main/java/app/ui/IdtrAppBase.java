package app.ui;

import android.app.Application;

import app.common.IndexedLambda;
import app.work.favourites.SyncFavouritesEnqueuer;

import com.google.firebase.auth.FirebaseAuth;
import com.garritor.wallpapersidtr.IdtrApp;

public abstract class IdtrAppBase extends Application implements A7.b_2 {
    public boolean initialized = false;
    public final y7.g_2 component = new y7.g_2(new IndexedLambda(this, 24));

    @Override
    public final Object a() {
        return this.component.a();
    }

    @Override
    public void onCreate() {
        // The flag makes the injection run only once, even if onCreate is called again. It runs
        // before super.onCreate.
        if (!this.initialized) {
            this.initialized = true;
            IdtrAppInjector appComponent = (IdtrAppInjector) this.component.a();
            // Only valid when the concrete application is IdtrApp; any other subclass fails this
            // cast.
            IdtrApp app = (IdtrApp) this;
            AppComponentImpl component = (AppComponentImpl) appComponent;
            // The keys are worker class names, so renaming a worker class requires changing the
            // matching key here.
            app.workerFactory = new a2.a_2(I4.r_2.a(
                    "com.garritor.wallpapersidtr.api.worker.GetFavourites", component.getFavouritesWorkerProvider,
                    "com.garritor.wallpapersidtr.api.worker.PostFavourite", component.postFavouriteWorkerProvider,
                    "com.garritor.wallpapersidtr.api.worker.SyncFavourites", component.syncFavouritesWorkerProvider
            ));
            app.firebaseAuth = (FirebaseAuth) component.firebaseAuthProvider.get();
            app.syncFavouritesEnqueuer = new SyncFavouritesEnqueuer(component.enqueuerDependency());
        }
        super.onCreate();
    }

}
