package app.favorites;

import G7.s_2;

import H7.u_2;

import K2.G_2;

import L2.H_2;

import Z2.p_2;

import app.dao.FavouritesDao;
import app.dao.FavouritesQueryCallable;
import app.work.favourites.PostFavouriteEnqueuer;
import app.work.favourites.SyncFavouritesEnqueuer;

import com.garritor.wallpapersidtr.cache.IdtrDatabase;

import d2.Z_2;
import d2.f0_2;

import h8.c0_2;
import h8.d0_2;
import h8.h0_2;
import h8.i0_2;
import h8.l0_2;

import java.util.TreeMap;

import x2.D_2;
import x2.K_2;

public final class FavouritesViewModel extends f0_2 {
    public final PostFavouriteEnqueuer remoteSource;
    public final SyncFavouritesEnqueuer syncState;
    public final G_2 preferences;

    public final h0_2 updates = i0_2.b(0, 0,
            null, 7);
    /**
     * updatesFlow wraps the same updates object, so both refer to one stream.
     */
    public final c0_2 updatesFlow = new c0_2(updates);

    /// Favourites from the local database, newest first, shared in the view model's scope.
    public final d0_2 favourites;

    /**
     * db is only used to build the query flow. It is not kept as a field.
     */
    public FavouritesViewModel(PostFavouriteEnqueuer remoteSource, H_2 preferences, IdtrDatabase db, SyncFavouritesEnqueuer syncState) {
        x7.b_2.D(db, "db");
        super();
        this.remoteSource = remoteSource;
        this.preferences = preferences;
        this.syncState = syncState;

        final FavouritesDao favouritesDao = db.favouritesDao();

        favouritesDao.getClass();
        TreeMap queryPool = K_2.w;
        // Sorting by timeStamp descending puts the newest favourite first.
        K_2 query = b5.e_2.e(0, "SELECT * FROM favourites ORDER BY timeStamp DESC");
        D_2 database = (D_2) favouritesDao.database;
        // Keep this list in step with the tables named in the SQL above. Here that is only
        // favourites.
        String[] tables = {"favourites"};
        FavouritesQueryCallable callable = new FavouritesQueryCallable(favouritesDao, query, 0);
        x2.e_2 queryFlow = new x2.e_2(false, database, tables, callable, null);
        P2.g_2 rawDbFlow = new P2.g_2(queryFlow);

        this.favourites = s_2.w0(
                new p_2(rawDbFlow, 1),
                Z_2.f(this),
                l0_2.a(0L, 3),
                u_2.a
        );
    }
}
