/*
 * Checks the Response that callOnIo yields in each case. A normal block's reply passes through,
 * and an HTTP error gives the server's parsed error body. Unreadable HTTP bodies and other
 * failures give Error 422. Cancellation is the one failure left to propagate.
 */
package mx.dramerio.sdk.compressed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import mx.dramerio.sdk.api.responses.Error
import mx.dramerio.sdk.api.responses.Response
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class ApiCallTest {

    @Test
    fun callOnIoGivesTheBlocksResponse() = runBlocking {
        assertEquals(Response(data = "ok"), callOnIo { Response(data = "ok") })
    }

    @Test
    fun httpErrorGivesTheServersErrorBody() = runBlocking {
        // The body has the Response shape, so parseError returns it as is, with code 401 from the
        // body.
        val body = ResponseBody.create(MediaType.get("application/json"), """{"error":{"code":401,"message":"bad seed"}}""")
        val response = callOnIo<String> { throw HttpException(retrofit2.Response.error<Any>(401, body)) }
        assertEquals(Response<String>(error = Error(401, "bad seed")), response)
    }

    @Test
    fun httpErrorWithAnEmptyOrNonJsonBodyGivesError422() = runBlocking {
        // An empty body makes Gson return null, and HTML makes it throw. Both fall through to
        // Error(422, …) with the HttpException's own message.
        for (text in listOf("", "<html>Bad Gateway</html>")) {
            val error = HttpException(retrofit2.Response.error<Any>(502, ResponseBody.create(MediaType.get("text/html"), text)))
            assertEquals(Response<String>(error = Error(422, error.message)), callOnIo<String> { throw error })
        }
    }

    @Test
    fun cancellationIsNotTurnedIntoAnErrorResponse() {
        // executeSafely rethrows CancellationException before the general catch, so it escapes
        // callOnIo and runBlocking.
        assertThrows(CancellationException::class.java) { runBlocking { callOnIo<String> { throw CancellationException("stop") } } }
    }

    @Test
    fun otherFailureGivesError422WithItsMessage() = runBlocking {
        val response = callOnIo<String> { throw IllegalStateException("offline") }
        // A non-HTTP failure is logged and becomes code 422 carrying the exception's message,
        // "offline".
        assertEquals(Response<String>(error = Error(422, "offline")), response)
    }
}
