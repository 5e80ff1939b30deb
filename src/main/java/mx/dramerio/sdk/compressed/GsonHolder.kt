/*
 * Holds one shared Gson instance, created on the first getGson call.
 */
package mx.dramerio.sdk.compressed

import com.google.gson.Gson

private val gsonLazy = lazy {
    Gson()
}

internal fun getGson(): Gson = gsonLazy.value
