package mx.dramerio.sdk.compressed

/**
 * Safely gets a regex group value by its index.
 */
internal fun MatchResult?.groupValueAt(index: Int) = this?.groupValues?.getOrNull(index)
