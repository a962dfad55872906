// Stand-in for androidx.viewbinding.ViewBinding (Google Maven only, not served here): the interface every binding implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
