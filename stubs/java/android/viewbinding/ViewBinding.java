// Stand-in for android.viewbinding.ViewBinding (the view-binding runtime is not served):
// the data-binding library's ViewDataBinding implements this one interface.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
