/*
 * Wraps AES in CBC mode with PKCS5 padding around one fixed key and IV, for raw bytes and for
 * strings carried as lowercase hex. Each cipher is built and initialised on first use and then
 * kept. doFinal returns it to that initialised state, so each call starts again from the same IV.
 */
package mx.dramerio.sdk.compressed

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal class AesCipher private constructor(key: ByteArray, iv: ByteArray) {

    companion object {
        fun create(key: ByteArray, iv: ByteArray) =
            AesCipher(key, iv)
    }

    private val keySpec by lazy {
        SecretKeySpec(key, "AES")
    }

    private val ivSpec by lazy {
        IvParameterSpec(iv)
    }

    private val encryptCipher by lazy {
        Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
        }
    }

    private val decryptCipher by lazy {
        Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
        }
    }

    fun decryptBytes(data: ByteArray) = decryptCipher.doFinal(data)

    fun encryptBytes(data: ByteArray) = encryptCipher.doFinal(data)

    /**
     * The input must be an even-length hex string, and the decrypted bytes are decoded as text in
     * the default charset.
     */
    fun decryptHex(data: String) = String(decryptBytes(data.hexToByteArray()))

    fun encryptToHex(data: String) = encryptBytes(data.toByteArray()).toHexString()
}
