/*
 * Binds the same five toolbar views as the other toolbar bindings (action icon, back button,
 * progress bar, toolbar row and title) and stores each under one field. bind walks the ids in a
 * fixed nested order and throws NullPointerException with the resource name of the first one that
 * is missing.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import ru.melrano.green_marathon.R;

public final class ToolbarWithProgressBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatImageView btnAction;
    public final ImageButton btnBack;
    public final ProgressBar progressBar;
    public final View root;
    public final LinearLayout toolbar;
    public final TextView tvToolbarTitle;

    /**
     * After the root, the arguments map in order to btnAction, btnBack, progressBar, toolbar and
     * tvToolbarTitle.
     */
    public ToolbarWithProgressBinding(View view, AppCompatImageView appCompatImageView, ImageButton imageButton, ProgressBar progressBar, LinearLayout linearLayout, TextView textView) {
        this.root = view;
        this.btnAction = appCompatImageView;
        this.btnBack = imageButton;
        this.progressBar = progressBar;
        this.toolbar = linearLayout;
        this.tvToolbarTitle = textView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static ToolbarWithProgressBinding bind(View view) {
        // i2 is set ahead of each lookup, so if btnAction is found but btnBack is not, the message
        // names btnBack.
        int i2 = R.id.btnAction;
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.btnAction);
        if (appCompatImageView != null) {
            i2 = R.id.btnBack;
            ImageButton imageButton = (ImageButton) view.findViewById(R.id.btnBack);
            if (imageButton != null) {
                i2 = R.id.pbAction;
                ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pbAction);
                if (progressBar != null) {
                    i2 = R.id.toolbar;
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.toolbar);
                    if (linearLayout != null) {
                        i2 = R.id.tvToolbarTitle;
                        TextView textView = (TextView) view.findViewById(R.id.tvToolbarTitle);
                        if (textView != null) {
                            // All five children were found; the root is kept as a plain View with
                            // no cast.
                            return new ToolbarWithProgressBinding(view, appCompatImageView, imageButton, progressBar, linearLayout, textView);
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to here; getResourceName expands i2 into a readable
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }
}
