package mx.dramerio.sdk

import android.content.Context

object HuwiSdk {

    /**
     * The application context kept by [initialize], null until then.
     */
    var applicationContext: Context? = null
        internal set

    fun initialize(context: Context) {
        applicationContext = context.applicationContext
    }
}
