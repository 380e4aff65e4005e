/*
 * Checks the app's start-up wiring under Robolectric. Its worker factory must build each of the
 * three favourite workers, and one tagged sync job must be queued with WorkManager. A launched
 * MainActivity must hold an AccountViewModel whose dependencies are the very instances held by the
 * app's component and by FirebaseAuth.
 */
package com.garritor.wallpapersidtr

import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import app.ui.AccountViewModel
import com.garritor.wallpapersidtr.api.worker.GetFavourites
import com.garritor.wallpapersidtr.api.worker.PostFavourite
import com.garritor.wallpapersidtr.api.worker.SyncFavourites
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    @get:Rule
    val api = StubApi(null)

    private val app = ApplicationProvider.getApplicationContext<IdtrApp>()

    @Test
    fun appWiresItsWorkersAndMainActivityGetsItsViewModelFromTheComponent() {
        // The worker factory builds each worker class by name.
        listOf(GetFavourites::class.java, PostFavourite::class.java, SyncFavourites::class.java).forEach {
            // Comparing exact classes fails if the factory returns any other worker class.
            val worker = TestListenableWorkerBuilder.from(app, it).setWorkerFactory(app.workerFactory).build()
            assertEquals(it, worker.javaClass)
        }
        // The start-up sync was handed to WorkManager.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag("sync-favourite-task").get().size)

        // use closes the scenario, destroying the activity, even when an assertion inside fails.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            assertEquals(Lifecycle.State.RESUMED, scenario.state)
            scenario.onActivity { activity ->
                val viewModel: AccountViewModel = activity.viewModel
                // The default factory cannot build this view model; the component's providers did.
                assertSame(app.component.accountProvider.get(), viewModel.userSessionRepository)
                // assertSame checks identity, so an equal but separate instance fails.
                assertSame(app.firebaseAuth, viewModel.firebaseAuth)
                assertTrue(activity.injected)
            }
        }
    }
}
