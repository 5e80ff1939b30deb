/*
 * Converts hex text to bytes and bytes back to lowercase two-digit hex.
 */
package mx.dramerio.sdk.compressed

internal fun String.hexToByteArray(): ByteArray {
    // An odd length drops the last character, so "abc" gives one byte, 0xab.
    val size = this.length / 2
    val bytes = ByteArray(size)
    for (i in 0 until size) {
        val start = i * 2
        bytes[i] = this.substring(start, start + 2).toInt(16).toByte()
    }
    return bytes
}

internal fun ByteArray.toHexString() = joinToString("") { "%02x".format(it) }
