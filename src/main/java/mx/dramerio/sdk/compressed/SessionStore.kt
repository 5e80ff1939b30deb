/*
 * Reads and writes the client id and seed as strings in the private "huwi_session" preferences
 * file.
 */
package mx.dramerio.sdk.compressed

import android.content.Context

/**
 * The client credentials, kept in the app's SharedPreferences.
 */
internal object SessionStore {

    /**
     * This is a getter, not a stored value, so each access asks requireAppContext for the context.
     * It fails if HuwiSdk.initialize has not run yet.
     */
    private val preferences
        get() = requireAppContext().getSharedPreferences("huwi_session", Context.MODE_PRIVATE)

    /**
     * Assigning null clears the stored string, and the getter then gives null again.
     */
    var clientId: String?
        get() = preferences.getString("client_id", null)
        set(value) = preferences.edit().putString("client_id", value).apply()

    var clientSeed: String?
        get() = preferences.getString("client_seed", null)
        set(value) = preferences.edit().putString("client_seed", value).apply()
}
