/*
 * Pairs a linear-layout root with one caption text view passed in by the caller; getRoot returns
 * the root.
 */
package app.view.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CaptionBinding implements ViewBinding {
    @NonNull
    public final TextView caption;
    @NonNull
    public final LinearLayout root;
    /**
     * Nothing is inflated or looked up here.
     */
    public CaptionBinding(@NonNull LinearLayout root, @NonNull TextView caption) {
        this.root = root;
        this.caption = caption;
    }

    @NonNull
    @Override
    public View getRoot() { return root; }
}
