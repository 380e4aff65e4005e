/*
 * Schedules one unconstrained run of the GetFavourites worker through WorkManager as unique work,
 * so repeated calls while a run is still pending or running do not start a second one.
 */
package app.work.favourites;

import com.garritor.wallpapersidtr.api.worker.GetFavourites;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public final class GetFavouritesEnqueuer {
    public final WorkManager scheduler;

    /**
     * One shared constraints object, with no requirement: offline work runs and fails rather than waits.
     */
    public static final Constraints constraints = Constraints.NONE;

    public GetFavouritesEnqueuer(WorkManager scheduler) {
        this.scheduler = scheduler;
    }

    public final void enqueueGetFavourites() {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(GetFavourites.class);
        builder.addTag("get-favourite-task");
        builder.setConstraints(constraints);
        OneTimeWorkRequest getFavourites = builder.build();

        // With KEEP, an unfinished run under this unique name stays in place and the new request
        // is dropped.
        scheduler.enqueueUniqueWork("get-favourite-task", ExistingWorkPolicy.KEEP, getFavourites);
    }
}
