package app.ui;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.garritor.wallpapersidtr.api.worker.PostFavourite;
import com.garritor.wallpapersidtr.api.worker.SyncFavourites;
import com.garritor.wallpapersidtr.cache.IdtrDatabase;

import data.FavouritesRepository;

public final class FavouriteSyncWorkerFactory implements a2.b_2 {
    public final int kind;
    public final ServiceProvider container;

    public FavouriteSyncWorkerFactory(ServiceProvider container, int kind) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public final K2.u_2 a(Context context, WorkerParameters parameters) {
        int kind = this.kind;
        ServiceProvider container = this.container;
        switch (kind) {
            case 0: {
                AppComponent a = container.component;
                return new PostFavourite(context, parameters, AppComponent.currentUserId(a), (FavouritesRepository)a.favouritesRepository.get(), (IdtrDatabase)a.database.get());
            }
            default: {
                AppComponent a = container.component;
                return new SyncFavourites(context, parameters, AppComponent.currentUserId(a), (FavouritesRepository)a.favouritesRepository.get(), (IdtrDatabase)a.database.get());
            }
        }
    }
}
