/*
 * Checks that the sdk needs HuwiSdk.initialize before requireAppContext answers. It also checks
 * how loadCredentials builds SessionCredentials from the stored client id and seed, and when it
 * refuses.
 */
package mx.dramerio.sdk.compressed

import mx.dramerio.sdk.HuwiSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SessionTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun initializeKeepsTheApplicationContext() {
        // The setter is internal, so this test in the same module can reset the sdk to its
        // uninitialized state.
        HuwiSdk.applicationContext = null
        val error = assertThrows(IllegalArgumentException::class.java) { requireAppContext() }
        assertEquals("The SDK has not been initialized, make sure to call HuwiSdk.initialize() first.", error.message)

        HuwiSdk.initialize(Robolectric.buildActivity(android.app.Activity::class.java).get())
        // Initializing with an activity keeps its application context, the same object as the test
        // app.
        assertSame(app, requireAppContext())
    }

    @Test
    fun loadCredentialsSanitizesTheFifthSegmentOnly() {
        HuwiSdk.initialize(app)
        // Split on "-" this gives a_1, b, c, d, "e!f g#9" and x_y. Only the fifth piece loses
        // non-alphanumerics and becomes "efg9". The underscores elsewhere stay.
        SessionStore.clientId = "a_1-b-c-d-e!f g#9-x_y"
        SessionStore.clientSeed = "seed"

        assertEquals(SessionCredentials("a_1-b-c-d-efg9-x_y", "seed"), loadCredentials())
    }

    @Test
    fun loadCredentialsWithoutAFullClientIdOrSeedThrows() {
        HuwiSdk.initialize(app)
        SessionStore.clientSeed = "seed"
        SessionStore.clientId = null
        assertThrows(IllegalArgumentException::class.java) { loadCredentials() }
        // Four segments are too few: normalizeDashedCode gives null, and loadCredentials throws as
        // for a missing id.
        SessionStore.clientId = "a-b-c-d"
        assertThrows(IllegalArgumentException::class.java) { loadCredentials() }

        SessionStore.clientId = "a-b-c-d-e"
        // A valid five-segment id is not enough when the seed is null.
        SessionStore.clientSeed = null
        assertThrows(IllegalArgumentException::class.java) { loadCredentials() }
    }
}
