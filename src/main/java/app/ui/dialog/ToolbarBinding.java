/*
 * Binds a toolbar layout made of an action icon, a back button, a progress bar, a LinearLayout
 * toolbar row and a title. bind looks the five children up from the given root in nested order and
 * builds the binding only if each is found; otherwise it throws NullPointerException naming the
 * first missing id. Four of the views are reachable under two field names.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import ru.melrano.green_marathon.R;

public final class ToolbarBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatImageView actionIcon;
    public final ImageButton backButton;
    public final ProgressBar progressBar;
    public final View root;
    public final TextView titleView;
    // The same views under their view ids, the names part of the screens use.
    public final AppCompatImageView btnAction;
    public final ImageButton btnBack;
    public final LinearLayout toolbar;
    public final TextView tvToolbarTitle;

    /**
     * The LinearLayout argument is kept only as toolbar; the other views are kept under both names.
     */
    public ToolbarBinding(View view, AppCompatImageView appCompatImageView, ImageButton imageButton, ProgressBar progressBar, LinearLayout linearLayout, TextView textView) {
        this.root = view;
        this.actionIcon = appCompatImageView;
        this.backButton = imageButton;
        this.progressBar = progressBar;
        this.titleView = textView;
        this.btnAction = appCompatImageView;
        this.btnBack = imageButton;
        this.toolbar = linearLayout;
        this.tvToolbarTitle = textView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static ToolbarBinding bind(View view) {
        // i2 is updated before every lookup, so on any failure it holds the id that came back
        // null.
        int i2 = R.id.btnAction;
        // The explicit cast throws ClassCastException if a view with this id exists but has a
        // different type.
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
                            // The root is passed uncast, so bind accepts any View as long as the
                            // five children exist beneath it.
                            return new ToolbarBinding(view, appCompatImageView, imageButton, progressBar, linearLayout, textView);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns i2 into the full
        // package:id/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }
}
