/*
 * Wraps the inflated huwi_activity_login layout in a ViewBinding. The inflate overloads load the
 * layout and pass the view to bind, which checks it, casts it and builds the binding. Callers then
 * reach the view through rootView or getRoot.
 */
package mx.dramerio.sdk.compressed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mx.dramerio.sdk.R;

/**
 * Binding for huwi_activity_login. The layout's root view is itself a FrameLayout, and that root
 * is exposed through the field rootView.
 */
public final class HuwiActivityLoginBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Only rootView is stored. The frameLayout argument is not kept, and bind passes the same view
     * for both arguments.
     */
    public HuwiActivityLoginBinding(@NonNull FrameLayout rootView,
                                    @NonNull FrameLayout frameLayout) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HuwiActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HuwiActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached during inflation, so addView is the only attach step, and
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.huwi_activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HuwiActivityLoginBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // If the root is not a FrameLayout, this cast throws ClassCastException.
        FrameLayout frameLayout = (FrameLayout) rootView;

        return new HuwiActivityLoginBinding((FrameLayout) rootView, frameLayout);
    }
}
