package mx.dramerio.sdk.compressed

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Determines whether this fragment is currently attached to a parent activity and can perform activity operations.
 */
internal fun Fragment.isAttached() = activity != null

/**
 * Shows a Toast message.
 */
internal fun Fragment.showFragmentToast(@StringRes messageRes: Int, duration: Int = Toast.LENGTH_LONG) =
    context?.let {
        // context is null once the fragment is detached; then no toast is shown and the call
        // returns null.
        Toast.makeText(it, messageRes, duration).show()
    }
