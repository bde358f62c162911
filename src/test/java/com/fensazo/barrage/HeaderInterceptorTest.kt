/*
 * Runs HeaderInterceptor inside a real OkHttp client against a MockWebServer on this machine. A
 * form POST must reach the server exactly once with a Client-AppId header and its body unchanged.
 * The body may appear under the weiwei tag only after that tag is made loggable at DEBUG. A GET
 * must pass through without the header and without any log entry. ShadowLog captures the log
 * calls, so the assertions read them back by tag.
 */
package com.fensazo.barrage

import android.util.Log
import com.syvenia.photoeditor.net.HeaderInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** HeaderInterceptor in an OkHttp client talking to a local server on this machine. */
@RunWith(RobolectricTestRunner::class)
class HeaderInterceptorTest {
    /**
     * The server starts on construction. JUnit creates a new instance for each test, so every test
     * gets its own server, and stop shuts it down afterwards.
     */
    private val server = MockWebServer().apply { start() }
    private val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).build()

    @After
    fun stop() = server.shutdown()

    private fun post(text: String) {
        // MockWebServer answers from its queue in order, so the reply must be queued before the
        // call. Because execute is synchronous, the request has been recorded by the time it
        // returns.
        server.enqueue(MockResponse().setBody("ok"))
        val body = text.toRequestBody("application/x-www-form-urlencoded".toMediaType())
        client.newCall(Request.Builder().url(server.url("/news")).post(body).build()).execute().use {
            assertEquals("ok", it.body!!.string())
        }
    }

    @Test
    fun aPostIsSentOnceWithTheHeaderAndItsBodyLoggedOnlyWhileDebugLoggingIsOn() {
        post("a=1")
        assertEquals(1, server.requestCount)
        val sent = server.takeRequest()
        assertEquals("123", sent.getHeader("Client-AppId"))
        assertEquals("a=1", sent.body.readUtf8())
        // The first post must log nothing. After setLoggable, the second post must produce exactly
        // one weiwei entry, which single() enforces, at DEBUG level with the body text.
        assertEquals(0, ShadowLog.getLogsForTag("weiwei").size)
        ShadowLog.setLoggable("weiwei", Log.DEBUG)
        post("a=2")
        val log = ShadowLog.getLogsForTag("weiwei").single()
        assertEquals(Log.DEBUG to "request body :a=2", log.type to log.msg)
    }

    @Test
    fun aGetIsSentOnceUnchanged() {
        server.enqueue(MockResponse().setBody("ok"))
        // The response is closed unread, because only what the server received is checked.
        client.newCall(Request.Builder().url(server.url("/news?id=1")).build()).execute().close()
        assertEquals(1, server.requestCount)
        val sent = server.takeRequest()
        assertEquals("/news?id=1", sent.path)
        assertNull(sent.getHeader("Client-AppId"))
        assertEquals(0, ShadowLog.getLogsForTag("weiwei").size)
    }
}
