/*
 * Follows one WorkManager job by id and passes each state it reaches to reportWorkFailure, so a
 * failed job surfaces as a message.
 */
package app.ui

import androidx.lifecycle.asFlow
import java.util.UUID
import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeWork(viewModel: AccountViewModel, workId: String) {

    // A malformed workId makes fromString throw IllegalArgumentException.
    val id = UUID.fromString(workId)

    val workInfo = viewModel.workManager.getWorkInfoByIdLiveData(id)

    // Each new WorkInfo cancels the previous handler. This suspends until the caller is cancelled.
    workInfo.asFlow().collectLatest { workInfo ->
        reportWorkFailure(viewModel, workInfo)
    }
}
