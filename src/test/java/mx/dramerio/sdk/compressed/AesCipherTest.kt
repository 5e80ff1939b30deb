/*
 * Fixes the output of AesCipher for two 16-byte inputs given to create: one known hex result and
 * its decryption. It also round-trips text beyond ASCII.
 */
package mx.dramerio.sdk.compressed

import org.junit.Assert.assertEquals
import org.junit.Test

class AesCipherTest {

    private val cipher = AesCipher.create("0123456789abcdef".toByteArray(), "fedcba9876543210".toByteArray())

    @Test
    fun encryptsToKnownHexAndBack() {
        // The expected hex has 32 digits, 16 bytes, for the 5-byte input "hello".
        assertEquals("7bedceb0655f38941069789f36462091", cipher.encryptToHex("hello"))
        assertEquals("hello", cipher.decryptHex("7bedceb0655f38941069789f36462091"))
        // Accented letters and a multi-byte symbol must come back unchanged through encryption and
        // decryption.
        assertEquals("cañón ✓", cipher.decryptHex(cipher.encryptToHex("cañón ✓")))
    }
}
