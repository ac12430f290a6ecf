package app.view.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a scrolling info block whose root is the NestedScrollView. The LinearLayout argument is
 * accepted but not stored.
 */
public final class ScrollInfoBinding implements ViewBinding {
    @NonNull
    public final ImageButton infoButton;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    /**
     * Primary text comes before secondary text; both are TextViews, so a swap compiles.
     */
    public ScrollInfoBinding(@NonNull NestedScrollView scrollView, @NonNull ImageButton infoButton,
                              @NonNull TextView primaryText, @NonNull TextView secondaryText,
                              @NonNull LinearLayout linearLayout) {
        this.scrollView = scrollView;
        this.infoButton = infoButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
    @NonNull
    @Override
    public View getRoot() {
        return scrollView;
    }
}
