/*
 * Pairs a linear-layout root with a title and a subtitle text view given by the caller; getRoot
 * returns the root.
 */
package app.view.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TitleSubtitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    /**
     * Title comes before subtitle in the arguments, so swapping them compiles but crosses the
     * fields.
     */
    public TitleSubtitleBinding(@NonNull LinearLayout root, @NonNull TextView title, @NonNull TextView subtitle) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    @Override
    public View getRoot() { return root; }
}
