package com.garritor.wallpapersidtr

import java.net.ServerSocket
import org.junit.rules.ExternalResource
import stubserver.StubApiServer

/** Points the app at the stub API server, or with none at a closed port, before the activity starts. */
class StubApi(private val server: StubApiServer?) : ExternalResource() {
    override fun before() {
        val baseUrl = server?.baseUrl ?: "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/api/v1/"
        System.setProperty("idtr.api.baseUrl", baseUrl)
    }
}
