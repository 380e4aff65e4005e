/*
 * Creates favourite-related WorkManager workers for the worker id given at construction. Id 0
 * yields a PostFavourite worker and any other id a SyncFavourites worker. Both receive the
 * signed-in user's id, which is null when signed out, along with the cached API service and
 * database from the component that the container holds.
 */
package app.ui;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.garritor.wallpapersidtr.api.worker.PostFavourite;
import com.garritor.wallpapersidtr.api.worker.SyncFavourites;
import com.garritor.wallpapersidtr.cache.IdtrDatabase;

import app.api.AppApi;

public final class FavouriteSyncWorkerFactory implements WorkerAssistedFactory {
    public final int workerId;
    public final ServiceProvider container;

    public FavouriteSyncWorkerFactory(ServiceProvider container, int workerId) {
        this.workerId = workerId;
        this.container = container;
    }

    @Override
    public final ListenableWorker create(Context context, WorkerParameters parameters) {
        // Any id other than 0 falls to SyncFavourites, so an unexpected id still builds a worker
        // instead of failing.
        switch (this.workerId) {
            case 0: {
                AppComponent component = this.container.component;
                return new PostFavourite(context, parameters, AppComponent.currentUserId(component), (AppApi)component.serviceProvider.get(), (IdtrDatabase)component.databaseProvider.get());
            }
            default: {
                AppComponent component = this.container.component;
                return new SyncFavourites(context, parameters, AppComponent.currentUserId(component), (AppApi)component.serviceProvider.get(), (IdtrDatabase)component.databaseProvider.get());
            }
        }
    }
}
