// Stand-in: androidx.viewbinding's ViewBinding, which no registry reached here serves. Only the
// member that the bindings implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
