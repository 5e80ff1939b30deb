/*
 * Binds an already inflated huwi_fragment_browser view by finding its swipe-refresh container and
 * web view under a RelativeLayout root. The class has no inflate method, so callers supply the
 * view to bind, which either returns a binding or throws a NullPointerException that names the
 * missing view.
 */
package mx.dramerio.sdk.compressed;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import mx.dramerio.sdk.R;

public final class HuwiFragmentBrowserBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final WebView webView;

    /**
     * The constructor stores the views as given and checks nothing, so bind is the path that
     * verifies them.
     */
    public HuwiFragmentBrowserBinding(@NonNull RelativeLayout rootView,
                                      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull WebView webView) {
        this.rootView = rootView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }



    @NonNull
    public static HuwiFragmentBrowserBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup jumps out of this labeled block to the error below, with id still
        // holding the id that could not be found.
        missingId:
        {
            id = R.id.swipeRefreshLayout;

            SwipeRefreshLayout swipeRefreshLayoutView = rootView.findViewById(id);

            if (swipeRefreshLayoutView != null) {
                // id is reassigned before each lookup. If the refresh layout is found but the web
                // view is not, the message names R.id.webView.
                id = R.id.webView;
                WebView webView = rootView.findViewById(id);
                if (webView != null) {

                    return new HuwiFragmentBrowserBinding((RelativeLayout) rootView, swipeRefreshLayoutView, webView);

                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
