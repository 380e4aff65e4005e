package app.ui;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.garritor.wallpapersidtr.api.worker.GetFavourites;
import com.garritor.wallpapersidtr.cache.IdtrDatabase;

import data.FavouritesRepository;

public final class FavouritesWorkerFactory implements a2.b_2 {
    public final ServiceProvider container;

    public FavouritesWorkerFactory(ServiceProvider container) {
        this.container = container;
    }

    /**
     * Each call builds a new GetFavourites. The user id is null when FirebaseAuth has no current
     * user. The repository and database come from the component's providers.
     */
    @Override
    public final K2.u_2 a(Context context, WorkerParameters parameters) {
        ServiceProvider container = this.container;
        AppComponent component = container.component;
        return new GetFavourites(context, parameters, AppComponent.currentUserId(component), (FavouritesRepository)component.favouritesRepository.get(), (IdtrDatabase)component.database.get());
    }
}
