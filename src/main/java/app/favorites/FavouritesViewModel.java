/*
 * Holds the favourites screen's state. The constructor turns the database's favourites query into
 * a StateFlow of wallpaper cards, mapping each row through toWallpapers. It keeps the two
 * enqueuers and WorkManager as public fields for callers. updates is an event stream with no
 * replay, exposed read-only as updatesFlow, and nothing in this class emits to it.
 */
package app.favorites;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.work.WorkManager;

import app.data.FavouriteEntity;
import app.data.WallpaperEntity;
import app.work.favourites.PostFavouriteEnqueuer;
import app.work.favourites.SyncFavouritesEnqueuer;

import com.garritor.wallpapersidtr.cache.IdtrDatabase;
import com.garritor.wallpapersidtr.util.UiEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class FavouritesViewModel extends ViewModel {
    public final PostFavouriteEnqueuer postFavourite;
    public final SyncFavouritesEnqueuer syncFavourites;
    public final WorkManager workManager;

    /**
     * With no replay and no extra buffer, an emit suspends until every current collector has taken
     * the event. With no collectors the event is dropped, and a collector that subscribes later
     * never sees earlier events.
     */
    public final MutableSharedFlow<UiEvent> updates = SharedFlowKt.MutableSharedFlow(0, 0,
            BufferOverflow.SUSPEND);
    /**
     * Read-only view of updates, so holders of updatesFlow can collect but cannot emit.
     */
    public final SharedFlow<UiEvent> updatesFlow = FlowKt.asSharedFlow(updates);

    /// Favourites from the local database, newest first, shared in the view model's scope.
    public final StateFlow<List<WallpaperEntity>> favourites;

    public FavouritesViewModel(PostFavouriteEnqueuer postFavourite, WorkManager workManager, IdtrDatabase db, SyncFavouritesEnqueuer syncFavourites) {
        Intrinsics.checkNotNullParameter(db, "db");
        this.postFavourite = postFavourite;
        this.workManager = workManager;
        this.syncFavourites = syncFavourites;

        // The DAO's LiveData is collected from the first subscriber on and stopped with zero delay
        // when the last one leaves, while the last list stays cached with no expiry
        // (Long.MAX_VALUE). Until the first emission arrives, subscribers see an empty list.
        this.favourites = FlowKt.stateIn(
                FlowLiveDataConversions.asFlow(Transformations.map(db.favouriteDao().getAll(), FavouritesViewModel::toWallpapers)),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(0, Long.MAX_VALUE),
                CollectionsKt.emptyList()
        );
    }

    /** A favourite shown as a card: it keeps no created date, and is a favourite by definition. */
    static List<WallpaperEntity> toWallpapers(List<FavouriteEntity> favourites) {
        List<WallpaperEntity> wallpapers = new ArrayList<>();
        for (FavouriteEntity f : favourites) {
            // Each favourite maps field for field, so the output has the same length and order as
            // the input, including newest-first ordering.
            wallpapers.add(new WallpaperEntity(f.id, f.title, f.category, f.thumbnail, f.image, f.designer, "", true, f.timeStamp));
        }
        return wallpapers;
    }
}
