/*
 * View binding for a card layout: it holds the root LinearLayout and six child views found by id.
 * bind walks the ids in a fixed order and either builds the binding from all of them or throws,
 * naming the first id that is not found.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import ru.melrano.green_marathon.R;

public final class DetailCardBinding implements ViewBinding {
    public final LinearLayout root;
    public final View divider;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;

    public DetailCardBinding(LinearLayout root, View divider, ImageView icon, TextView titleText, TextView subtitleText, LinearLayout panelLeft, LinearLayout panelRight) {
        this.root = root;
        this.divider = divider;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftPanel = panelLeft;
        this.rightPanel = panelRight;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Searches the whole subtree of rootView; rootView must itself be a LinearLayout, because it
     * is cast to one when the result is built.
     */
    @NonNull
    public static DetailCardBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // Each failed lookup breaks out of this labelled block to the throwing code below, so
        // reaching the return means every view was found.
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.leftPanel;
            LinearLayout leftPanel = rootView.findViewById(id);
            if (leftPanel == null) {
                break missingId;
            }

            id = R.id.rightPanel;
            LinearLayout rightPanel = rootView.findViewById(id);
            if (rightPanel == null) {
                break missingId;
            }

            // A root of any other type throws ClassCastException here, after all lookups have
            // succeeded.
            return new DetailCardBinding((LinearLayout) rootView, divider, icon, titleText, subtitleText, leftPanel, rightPanel);
        }
        // getResourceName turns the numeric id into its package-qualified name, of the form
        // package:id/icon, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
