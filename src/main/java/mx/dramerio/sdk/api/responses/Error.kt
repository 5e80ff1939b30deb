/*
 * The numeric code and message of a failed call, as Gson reads them.
 */
package mx.dramerio.sdk.api.responses

import com.google.gson.annotations.SerializedName

data class Error(
        @SerializedName("code") val code: Int,
        @SerializedName("message") val message: String?
)
