/*
 * Checks that Auth and LoginResultData keep their values through a Parcel. It also checks that
 * Gson fills missing JSON fields with the defaults. roundTrip writes the value, appends a marker
 * string and reads it back from the start. This shows createFromParcel reads exactly what
 * writeToParcel wrote, no more and no less.
 */
package mx.dramerio.sdk.compressed

import android.os.Parcel
import android.os.Parcelable
import mx.dramerio.sdk.api.models.config.v2.Auth
import mx.dramerio.sdk.api.models.config.v2.AuthMethod
import mx.dramerio.sdk.api.responses.LoginResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelTest {

    private fun <T> roundTrip(value: Parcelable, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        // If createFromParcel read too few or too many bytes, reading this marker would fail the
        // assertion.
        parcel.writeString("after")
        parcel.setDataPosition(0)
        val read = creator.createFromParcel(parcel)
        assertEquals("after", parcel.readString())
        // The Parcel is recycled only after the marker check, so a failed check leaves it
        // unrecycled.
        parcel.recycle()
        return read
    }

    @Test
    fun authIsReadByGsonAndKeptThroughAParcel() {
        val auth = getGson().fromJson(
            """{"enabled":true,"methods":[{"name":"email","enabled":true},{"name":"guest"}]}""", Auth::class.java)
        // "guest" has no "enabled" key, so it keeps the constructor default false.
        assertEquals(Auth(true, listOf(AuthMethod("email", true), AuthMethod("guest", false))), auth)
        assertEquals(auth, roundTrip(auth, Auth.CREATOR))
    }

    @Test
    fun authParcelKeepsNullAndEmptyMethodsApart() {
        // A null method list and an empty one must stay distinct after the round trip.
        assertEquals(Auth(false, null), roundTrip(Auth(false, null), Auth.CREATOR))
        assertEquals(Auth(true, emptyList()), roundTrip(Auth(true, emptyList()), Auth.CREATOR))
    }

    @Test
    fun loginResultSurvivesAParcelWithAndWithoutAccount() {
        val withAccount = LoginResultData(true, LoginResponse("42", "token"), "welcome")
        assertEquals(withAccount, roundTrip(withAccount, LoginResultData.CREATOR))
        val without = LoginResultData(false, null, "failed")
        // A null LoginResponse must be read back as null, not as an empty one.
        assertEquals(without, roundTrip(without, LoginResultData.CREATOR))
    }
}
