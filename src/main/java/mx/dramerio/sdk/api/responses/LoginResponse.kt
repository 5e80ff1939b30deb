/*
 * An account id and token that Gson reads from a login reply, able to cross a Parcel as two
 * strings.
 */
package mx.dramerio.sdk.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoginResponse(
        @SerializedName("id") val id: String? = null,
        @SerializedName("token") val token: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginResponse> {
        override fun createFromParcel(parcel: Parcel): LoginResponse {
            // Both strings are read back in the order writeToParcel wrote them, id then token. A
            // null string written to the Parcel is read back as null.
            return LoginResponse(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<LoginResponse?> {
            return arrayOfNulls(size)
        }
    }
}
