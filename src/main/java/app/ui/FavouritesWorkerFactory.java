/*
 * Creates a GetFavourites worker, giving it the signed-in user's id (null when nobody is signed
 * in) and the API service and database cached by the component that the container holds.
 */
package app.ui;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.garritor.wallpapersidtr.api.worker.GetFavourites;
import com.garritor.wallpapersidtr.cache.IdtrDatabase;

import app.api.AppApi;

public final class FavouritesWorkerFactory implements WorkerAssistedFactory {
    public final ServiceProvider container;

    public FavouritesWorkerFactory(ServiceProvider container) {
        this.container = container;
    }

    @Override
    public final ListenableWorker create(Context context, WorkerParameters parameters) {
        // The user id is read when the worker is created, so a worker created before sign-in keeps
        // null.
        AppComponent component = this.container.component;
        return new GetFavourites(context, parameters, AppComponent.currentUserId(component), (AppApi)component.serviceProvider.get(), (IdtrDatabase)component.databaseProvider.get());
    }
}
