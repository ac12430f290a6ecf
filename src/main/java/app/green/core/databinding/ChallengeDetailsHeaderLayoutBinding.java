/*
 * Gathers the four header views of the challenge details screen from a root that contains the
 * included toolbar: the action icon, back button, progress bar and title. It has no inflate
 * methods, so the caller inflates the screen and passes its root to bind. bind looks each view up
 * among the root and its descendants and keeps the root as a plain View, without a cast. The first
 * lookup that returns null ends the search and raises a NullPointerException naming that id's
 * resource.
 */
package app.green.core.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import ru.melrano.green_marathon.R;

/**
 * View binding for the header of the challenge details screen: the views of the included
 * R.layout.layout_toolbar, bound from the screen root.
 */
public final class ChallengeDetailsHeaderLayoutBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleView;

    private ChallengeDetailsHeaderLayoutBinding(@NonNull View root, @NonNull AppCompatImageView actionIcon,
            @NonNull ImageButton backButton, @NonNull ProgressBar progressBar, @NonNull TextView titleView) {
        this.root = root;
        this.actionIcon = actionIcon;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ChallengeDetailsHeaderLayoutBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // Lookups run in the order btnAction, btnBack, pbAction, tvToolbarTitle; when several
            // are absent, only the first in this order is reported.
            id = R.id.btnAction;
            AppCompatImageView actionIcon = rootView.findViewById(id);
            if (actionIcon == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.pbAction;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            return new ChallengeDetailsHeaderLayoutBinding(rootView, actionIcon, backButton, progressBar, titleView);
        }
        // getResourceName yields the full package:type/entry name of the id, and the message
        // carries that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
