/*
 * A reply envelope with a payload of type T or an Error. Both default to null.
 */
package mx.dramerio.sdk.api.responses

import com.google.gson.annotations.SerializedName

data class Response<T>(
        @SerializedName("data") val data: T? = null,
        @SerializedName("error") val error: Error? = null
)
