/*
 * Holds whether authentication is enabled and which methods are allowed; Gson fills it from JSON,
 * and it travels between Android components as a Parcelable. writeToParcel and createFromParcel
 * must handle the same fields in the same order.
 */
package mx.dramerio.sdk.api.models.config.v2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Auth(
        @SerializedName("enabled") val enabled : Boolean = false,
        @SerializedName("methods") val methods : List<AuthMethod>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Layout: enabled as 1 or 0, then a presence flag, then, if present, the count and each
        // AuthMethod in turn; enabled with two methods writes 1, 1, 2 and then two method records.
        parcel.writeInt(if(enabled) 1 else 0)
        if(methods != null) {
            parcel.writeInt(1)
            parcel.writeInt(methods.size)
            methods.forEach {
                it.writeToParcel(parcel, 0)
            }
        }else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Auth> {
        override fun createFromParcel(parcel: Parcel): Auth {
            val enabled = parcel.readInt() != 0
            var methods: ArrayList<AuthMethod>? = null
            // A zero flag restores null, while an empty list was written as 1, 0 and comes back as
            // an empty list, not null.
            if(parcel.readInt() != 0) {
                val size = parcel.readInt()
                methods = ArrayList(size)
                var idx = 0
                while (idx != size) {
                    methods.add(AuthMethod.CREATOR.createFromParcel(parcel))
                    idx++
                }
            }
            return Auth(enabled, methods)
        }

        override fun newArray(size: Int): Array<Auth?> {
            return arrayOfNulls(size)
        }
    }
}
