package mx.dramerio.sdk.compressed

import android.app.ActivityManager
import android.content.Context

/**
 * Determines whether a running app process corresponds to the main process of the application.
 *
 * @param context The application context.
 * @return True if this process is the main process of the application.
 */
internal fun ActivityManager.RunningAppProcessInfo.isMainProcess(context: Context) =
    processName.isNullOrEmpty() || processName == context.packageName
