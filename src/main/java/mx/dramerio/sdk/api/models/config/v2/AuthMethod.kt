/*
 * A data class that Gson fills from JSON: a method name and an on/off flag. It can also be written
 * to a Parcel and read back.
 */
package mx.dramerio.sdk.api.models.config.v2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AuthMethod(
        @SerializedName("name") val name : String? = null,
        @SerializedName("enabled") val enabled : Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The flag travels as an int, 1 or 0, and createFromParcel turns any nonzero int into
        // true. The name must be read before the flag, in the order written.
        parcel.writeInt(if(enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthMethod> {
        override fun createFromParcel(parcel: Parcel): AuthMethod {
            return AuthMethod(parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AuthMethod?> {
            return arrayOfNulls(size)
        }
    }
}
