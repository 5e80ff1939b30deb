package mx.dramerio.sdk.compressed

import android.webkit.WebView

/**
 * Runs the given JavaScript code in this [WebView].
 */
internal fun WebView.runJavascript(code: String) = loadUrl("javascript:$code")
