package app.ui.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Keeps only the root and the back button; the other constructor arguments are dropped.
 */
public final class PartialToolbarBinding implements c0.d0.a {
    public final ImageButton backButton;
    public final View root;

    /**
     * Has the same signature as the full toolbar binding, so it can be built from the same set of
     * found views.
     */
    public PartialToolbarBinding(View view, AppCompatImageView appCompatImageView, ImageButton imageButton, ProgressBar progressBar, LinearLayout linearLayout, TextView textView) {
        this.root = view;
        this.backButton = imageButton;
    }

    @Override
    public View a() {
        return this.root;
    }
}
