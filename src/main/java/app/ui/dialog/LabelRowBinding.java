package app.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the row's root layout and its title text.
 */
public final class LabelRowBinding implements c0.d0.a {
    public final LinearLayout root;
    public final TextView title;

    public LabelRowBinding(LinearLayout root, TextView title) {
        this.root = root;
        this.title = title;
    }

    @Override
    public View a() {
        return root;
    }
}
