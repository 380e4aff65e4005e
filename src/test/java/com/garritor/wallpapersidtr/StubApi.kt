/*
 * Test support for the app's setup. A JUnit rule writes the API base URL into the idtr.api.baseUrl
 * system property before each test, and a helper reinitialises WorkManager with the app's worker
 * factory.
 */
package com.garritor.wallpapersidtr

import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.WorkManagerTestInitHelper
import java.net.ServerSocket
import org.junit.rules.ExternalResource
import stubserver.StubApiServer

/** Points the app at the stub API server, or with none at a closed port, before the activity starts. */
class StubApi(private val server: StubApiServer?) : ExternalResource() {
    public override fun before() {
        // Port 0 takes a free port and use closes the socket at once, so the URL names a port that
        // nothing here listens on.
        val baseUrl = server?.baseUrl ?: "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/api/v1/"
        System.setProperty("idtr.api.baseUrl", baseUrl)
    }
}

/**
 * WorkManager outlives a Robolectric test: without this, a later test's workers would run with
 * the first test's app and database. The view models take WorkManager when the activity starts.
 */
fun useFreshWorkManager() {
    val app = ApplicationProvider.getApplicationContext<IdtrApp>()
    WorkManagerTestInitHelper.initializeTestWorkManager(
        app, Configuration.Builder().setWorkerFactory(app.workerFactory).build())
}
