/*
 * Schedules the PostFavourite worker for one paper id and packs the id into the work's input data.
 * It returns the request id so callers can follow that run.
 */
package app.work.favourites;

import com.garritor.wallpapersidtr.api.worker.PostFavourite;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public final class PostFavouriteEnqueuer {
    public final WorkManager scheduler;

    public static final Constraints constraints = Constraints.NONE;

    public PostFavouriteEnqueuer(WorkManager scheduler) {
        this.scheduler = scheduler;
    }

    public final UUID enqueuePostFavourite(String paperId) {
        // paperId is null-checked here and again inside
        // buildPostFavouriteData.
        Intrinsics.checkNotNullParameter(paperId, "data");
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(PostFavourite.class);
        builder.addTag("post-favourite-task");
        builder.setInputData(FavouriteRequests.buildPostFavouriteData(paperId));
        builder.setConstraints(constraints);
        OneTimeWorkRequest postFavourite = builder.build();

        // APPEND_OR_REPLACE queues this request after any unfinished work under the same unique
        // name, so posts run one after another. If the existing chain has failed or been
        // cancelled, a new chain starts with this request.
        scheduler.enqueueUniqueWork("post-favourite-task", ExistingWorkPolicy.APPEND_OR_REPLACE, postFavourite);
        return postFavourite.getId();
    }
}
