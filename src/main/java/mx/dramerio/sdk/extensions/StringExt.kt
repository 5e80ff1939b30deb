package mx.dramerio.sdk.extensions

/**
 * The text with every character that is not a letter or a digit removed.
 */
internal val String.sanitized: String
    get() = filter { it.isLetterOrDigit() }
