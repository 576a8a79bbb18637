/*
 * Checks that the suspend functions suspendLoad, openUri and uriEvent pass their arguments
 * straight to the MeasurementService held in a ClientHolder, using a fake service that records
 * each call.
 */
package app.intent

import android.net.Uri
import android.view.InputEvent
import android.view.MotionEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntentFunctionsTest {
    /**
     * Starts the block with an empty context and reads the result at once. This works only because
     * the fake service never suspends, so the continuation has resumed before startCoroutine
     * returns.
     */
    private fun <T> run(block: suspend () -> T): T {
        var result: Result<T>? = null
        block.startCoroutine(Continuation(EmptyCoroutineContext) { result = it })
        return result!!.getOrThrow()
    }

    @Test
    fun functionsHandOnToTheService() {
        val calls = mutableListOf<Any?>()
        val holder = ClientHolder(object : MeasurementService {
            override suspend fun loadState(): Any? = "state"
            override suspend fun postUri(uri: Uri) { calls.add(uri) }
            override suspend fun postUriEvent(uri: Uri, event: InputEvent?) { calls.add(listOf(uri, event)) }
        })
        val uri = Uri.parse("https://apps.example/page")
        val event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0)
        assertEquals("state", run { suspendLoad(holder) })
        run { openUri(holder, uri) }
        run { uriEvent(holder, uri, event) }
        // Calls are recorded in order: the bare uri from openUri, then the uri and event pair from
        // uriEvent.
        assertEquals(listOf(uri, listOf(uri, event)), calls)
    }
}
