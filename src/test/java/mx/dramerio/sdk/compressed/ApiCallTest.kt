package mx.dramerio.sdk.compressed

import kotlinx.coroutines.runBlocking
import mx.dramerio.sdk.api.responses.Error
import mx.dramerio.sdk.api.responses.Response
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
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
        val body = ResponseBody.create(MediaType.get("application/json"), """{"error":{"code":401,"message":"bad seed"}}""")
        val response = callOnIo<String> { throw HttpException(retrofit2.Response.error<Any>(401, body)) }
        assertEquals(Response<String>(error = Error(401, "bad seed")), response)
    }

    @Test
    fun otherFailureGivesError422WithItsMessage() = runBlocking {
        val response = callOnIo<String> { throw IllegalStateException("offline") }
        assertEquals(Response<String>(error = Error(422, "offline")), response)
    }
}
