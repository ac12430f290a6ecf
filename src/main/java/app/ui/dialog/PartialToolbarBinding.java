/*
 * Binds a toolbar layout by requiring five child views (action icon, back button, progress bar,
 * toolbar row and title) but keeps only the root and the back button. bind fails with the resource
 * name of the first id it cannot find.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.annotation.NonNull;
import ru.melrano.green_marathon.R;

public final class PartialToolbarBinding implements androidx.viewbinding.ViewBinding {
    public final ImageButton btnBack;
    public final View root;

    /**
     * Only view and imageButton are stored; the other four arguments are ignored.
     */
    public PartialToolbarBinding(View view, AppCompatImageView appCompatImageView, ImageButton imageButton, ProgressBar progressBar, LinearLayout linearLayout, TextView textView) {
        this.root = view;
        this.btnBack = imageButton;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static PartialToolbarBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // The lookup order btnAction, btnBack, pbAction, toolbar, tvToolbarTitle fixes which id
        // the exception reports; if both btnBack and tvToolbarTitle are missing, btnBack is named.
        missingId: {
            id = R.id.btnAction;
            AppCompatImageView btnAction = rootView.findViewById(id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.pbAction;
            ProgressBar pbAction = rootView.findViewById(id);
            if (pbAction == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            TextView tvToolbarTitle = rootView.findViewById(id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            // The root is passed uncast, so any View type is accepted as the root as long as the
            // five children exist.
            return new PartialToolbarBinding(rootView, btnAction, btnBack, pbAction, toolbar, tvToolbarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
