package mx.dramerio.sdk.compressed

import mx.dramerio.sdk.extensions.sanitized

internal fun String?.normalizeDashedCode(): String? =
    this?.let { core ->
        val codes = core.split("-").toMutableList()
        // Null input or fewer than five dash-separated segments both yield null.
        if (codes.size < 5) null
        else {
            // Only the fifth segment is replaced, the rest is kept as received
            codes[4] = codes[4].sanitized
            codes.joinToString("-")
        }
    }
