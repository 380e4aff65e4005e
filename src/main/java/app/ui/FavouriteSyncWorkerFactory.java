package app.ui;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.garritor.wallpapersidtr.api.worker.PostFavourite;
import com.garritor.wallpapersidtr.api.worker.SyncFavourites;
import com.garritor.wallpapersidtr.cache.IdtrDatabase;

import app.api.AppApi;

public final class FavouriteSyncWorkerFactory implements WorkerAssistedFactory {
    public final int kind;
    public final ServiceProvider container;

    public FavouriteSyncWorkerFactory(ServiceProvider container, int kind) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public final ListenableWorker create(Context context, WorkerParameters parameters) {
        switch (this.kind) {
            case 0: {
                AppComponent a = this.container.module;
                return new PostFavourite(context, parameters, AppComponent.currentUserId(a), (AppApi)a.serviceProvider.get(), (IdtrDatabase)a.databaseProvider.get());
            }
            default: {
                AppComponent a = this.container.module;
                return new SyncFavourites(context, parameters, AppComponent.currentUserId(a), (AppApi)a.serviceProvider.get(), (IdtrDatabase)a.databaseProvider.get());
            }
        }
    }
}
