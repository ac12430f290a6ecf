/*
 * View binding holding a LinearLayout root and the support-category RecyclerView; it has no bind
 * or inflate, so callers build it directly.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView rvSupportCategory;

    public RecyclerBinding(LinearLayout root, RecyclerView list) {
        this.root = root;
        this.rvSupportCategory = list;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
