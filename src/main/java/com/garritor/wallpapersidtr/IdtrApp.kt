/*
 * The Application class. On top of IdtrAppBase's setup, it gives WorkManager a configuration built
 * on the app's worker factory and queues the favourites sync each time the process starts.
 */
package com.garritor.wallpapersidtr

import androidx.work.Configuration
import androidx.work.WorkerFactory
import app.ui.IdtrAppBase
import app.work.favourites.SyncFavouritesEnqueuer
import com.google.firebase.auth.FirebaseAuth

/** The application: IdtrAppBase wires the component; WorkManager gets the app's worker factory. */
class IdtrApp : IdtrAppBase(), Configuration.Provider {
    /**
     * This is lateinit, so it must be set before WorkManager first asks for its configuration, or
     * the read throws.
     */
    lateinit var workerFactory: WorkerFactory
    lateinit var firebaseAuth: FirebaseAuth
    lateinit var syncFavouritesEnqueuer: SyncFavouritesEnqueuer

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        super.onCreate()
        // Uploads favourites made while signed out or offline; without a user it ends at once.
        syncFavouritesEnqueuer.enqueueSyncFavourites()
    }
}
