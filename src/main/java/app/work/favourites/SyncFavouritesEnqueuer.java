/*
 * Schedules one unconstrained run of the SyncFavourites worker as unique work, like the
 * get-favourites scheduler but under its own tag and unique name.
 */
package app.work.favourites;

import com.garritor.wallpapersidtr.api.worker.SyncFavourites;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public final class SyncFavouritesEnqueuer {
    public final WorkManager scheduler;
    /**
     * One shared constraints object, with no requirement: offline work runs and fails rather than waits.
     */
    public static final Constraints constraints = Constraints.NONE;
    public SyncFavouritesEnqueuer(WorkManager scheduler) {
        this.scheduler = scheduler;
    }

    public final void enqueueSyncFavourites() {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(SyncFavourites.class);
        builder.addTag("sync-favourite-task");
        builder.setConstraints(constraints);
        OneTimeWorkRequest syncFavourites = builder.build();
        // With KEEP, a call made while a sync is still queued or running is ignored rather than
        // starting a parallel sync.
        scheduler.enqueueUniqueWork("sync-favourite-task", ExistingWorkPolicy.KEEP, syncFavourites);
    }
}
