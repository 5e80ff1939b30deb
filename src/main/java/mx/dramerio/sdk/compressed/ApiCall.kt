package mx.dramerio.sdk.compressed

import android.util.Log
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mx.dramerio.sdk.api.responses.Error
import mx.dramerio.sdk.api.responses.Response
import retrofit2.HttpException

suspend fun <T> callOnIo(block: suspend () -> Response<T>) = withContext(Dispatchers.IO) {
    executeSafely(block)
}

/**
 * Every Throwable but a cancellation is caught, so callers receive a Response instead of an exception.
 */
private suspend fun <T> executeSafely(block: suspend () -> Response<T>) = try {
    block()
} catch (cancellation: CancellationException) {
    throw cancellation
} catch (throwable: Throwable) {
    parseError(throwable)
}

private fun <T> parseError(throwable: Throwable): Response<T> {
    // HTTP errors carry the server's error body, parsed as a Response; an error body that can't be
    // read as one, and other failures, become Error(422) with the exception message.
    if (throwable is HttpException) {
        runCatching {
            getGson().fromJson<Response<T>>(
                throwable.response()?.errorBody()?.charStream(),
                object : TypeToken<Response<T>>() {}.type
            )
        }.getOrNull()?.let { return it }
    } else {
        Log.e("Huwi", "parseError: ${throwable.message}")
        throwable.printStackTrace()
    }
    return Response(error = Error(422, throwable.message))
}
