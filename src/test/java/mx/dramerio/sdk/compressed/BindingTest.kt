/*
 * Inflates the login and browser layouts and binds them through the view bindings of both the sdk
 * and unity packages. It checks which view is the root or the parent in each. It also expects a
 * bind without the required webView to fail with a message naming that id.
 */
package mx.dramerio.sdk.compressed

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mx.dramerio.sdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import mx.dramerio.sdk.unity.databinding.HuwiActivityLoginBinding as UnityLoginBinding
import mx.dramerio.sdk.unity.databinding.HuwiFragmentBrowserBinding as UnityBrowserBinding

@RunWith(RobolectricTestRunner::class)
class BindingTest {

    private val app = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(app)

    @Test
    fun loginLayoutsInflateAndBind() {
        val parent = FrameLayout(app)
        // attachToParent true is expected to add the binding's root to parent.
        val login = HuwiActivityLoginBinding.inflate(inflater, parent, true)
        assertSame(parent, login.root.parent)
        val unityLogin = UnityLoginBinding.inflate(inflater)
        // The unity login binding exposes its root view also as frameLayout, the same object.
        assertSame(unityLogin.root, unityLogin.frameLayout)
    }

    @Test
    fun browserLayoutsInflateAndBind() {
        // Binding an already inflated view must find webView inside swipeRefreshLayout, just as
        // inflate does.
        val browser = HuwiFragmentBrowserBinding.bind(inflater.inflate(R.layout.huwi_fragment_browser, null))
        assertSame(browser.swipeRefreshLayout, browser.webView.parent)
        val unityBrowser = UnityBrowserBinding.inflate(inflater)
        assertSame(unityBrowser.swipeRefreshLayout, unityBrowser.webView.parent)
    }

    @Test
    fun bindingALayoutWithoutTheWebViewThrowsNamingIt() {
        val root = RelativeLayout(app)
        // The root has swipeRefreshLayout but no webView, so binding stops at the missing webView.
        root.addView(SwipeRefreshLayout(app).apply { id = R.id.swipeRefreshLayout })
        val message = "Missing required view with ID: mx.dramerio.sdk:id/webView"
        // Both bindings are expected to throw a NullPointerException whose message carries the
        // full resource name of the missing id.
        assertEquals(message, assertThrows(NullPointerException::class.java) { HuwiFragmentBrowserBinding.bind(root) }.message)
        assertEquals(message, assertThrows(NullPointerException::class.java) { UnityBrowserBinding.bind(root) }.message)
    }
}
