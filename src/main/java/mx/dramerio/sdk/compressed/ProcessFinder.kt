package mx.dramerio.sdk.compressed

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import android.os.Process

internal object ProcessFinder {

    /**
     * Attempts to find information about the current process, may return null when not found.
     */
    fun findCurrentProcess(context: Context): RunningAppProcessInfo? {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing service or process list yields null, which isCurrentProcessMain treats as
        // main.
        val processes = activityManager?.runningAppProcesses ?: return null
        // The list can hold other processes, so only the entry with this pid counts.
        return processes.find { it.pid == Process.myPid() }
    }

    /**
     * Attempts to determine if the current process is the main process,
     * returns true if the process could not be found.
     */
    fun isCurrentProcessMain(context: Context) =
        findCurrentProcess(context)?.isMainProcess(context) ?: true
}
