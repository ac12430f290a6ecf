/*
 * Holds a NestedScrollView root with title, subtitle, body and footer texts and two inner layouts,
 * all given by the caller; nothing is inflated or looked up here.
 */
package app.view.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DetailsScrollBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView subtitleText;

    /**
     * The scroll view doubles as the root, so there is no separate root field; the arguments are
     * stored as given.
     */
    public DetailsScrollBinding(@NonNull NestedScrollView scrollView, @NonNull TextView titleText,
                                 @NonNull TextView subtitleText, @NonNull TextView bodyText,
                                 @NonNull TextView footerText, @NonNull LinearLayout contentLayout,
                                 @NonNull LinearLayout actionLayout) {
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.contentLayout = contentLayout;
        this.actionLayout = actionLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the scroll view itself, the outermost view of this binding.
        return scrollView;
    }
}
