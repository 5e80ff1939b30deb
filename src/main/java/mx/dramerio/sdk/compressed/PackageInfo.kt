package mx.dramerio.sdk.compressed

import android.content.pm.PackageInfo
import android.os.Build

/**
 * Helper method to get the app's version code that accounts for API 28's long version code.
 */
internal fun PackageInfo.getCompatVersionCode() =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) longVersionCode else versionCode.toLong()
