package mx.dramerio.sdk.compressed

import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import mx.dramerio.sdk.HuwiSdk

/**
 * Attempts to get the application context from the SDK instance, throws an [IllegalArgumentException]
 * when the SDK instance has not been initialized yet.
 */
internal fun requireAppContext(): Context = HuwiSdk.applicationContext
    ?: throw IllegalArgumentException("The SDK has not been initialized, make sure to call HuwiSdk.initialize() first.")

/**
 * Returns the package info for this context, or null if it can't be retrieved.
 */
internal fun Context.getPackageInfoOrNull(flags: Int) = try {
    // Looks up this context's own package. Every failure, not only a missing package, maps to
    // null, so callers must handle null.
    packageManager.getPackageInfo(packageName, flags)
} catch (e: Throwable) {
    null
}

/**
 * Checks if the given permission has been granted to this context.
 */
internal fun Context.hasPermission(permission: String) =
    checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

/**
 * Shows a toast message.
 */
internal fun Context.showToast(text: CharSequence, duration: Int) =
    Toast.makeText(this, text, duration).show()
