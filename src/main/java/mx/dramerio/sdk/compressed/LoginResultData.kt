/*
 * Carries a login outcome through Android Parcels: a success flag, an optional account and a
 * message. writeToParcel and createFromParcel must use the same order. They write success as an
 * int, then an int flag for whether the account is present, then the account's own data, then the
 * message.
 */
package mx.dramerio.sdk.compressed

import android.os.Parcel
import android.os.Parcelable
import mx.dramerio.sdk.api.responses.LoginResponse

data class LoginResultData(
    val success: Boolean = false,
    val account: LoginResponse? = null,
    val message: String? = null
) : Parcelable {

    override fun toString(): String {
        return "ResultData(success=$success, account=$account, message=$message)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (success) 1 else 0)
        if (account != null) {
            parcel.writeInt(1)
            account.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(message)
    }

    override fun describeContents() = 0

    class LoginResultCreator : Parcelable.Creator<LoginResultData> {
        override fun createFromParcel(parcel: Parcel): LoginResultData {
            val success = parcel.readInt() != 0
            val account = if (parcel.readInt() != 0) {
                LoginResponse.CREATOR.createFromParcel(parcel)
            } else
                null
            val message = parcel.readString()
            return LoginResultData(success, account, message)
        }

        override fun newArray(size: Int): Array<LoginResultData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = LoginResultCreator()
    }
}
