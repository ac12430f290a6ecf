/*
 * Binds the challenge screen layout, with its tabs, pager, image, hint and two buttons, to typed
 * fields. The inflate overloads build the tree, attach it by hand if asked, and pass it to bind.
 * bind finds every required child in a fixed order and stops at the first absent one. Only a
 * binding with all six views found is ever created.
 */
package app.green.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.melrano.green_marathon.R;

/**
 * View binding for R.layout.challenge_activity.
 */
public final class ChallengeActivityBinding implements ViewBinding {
    /**
     * This is the root view handed to bind, cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button btnActionFinishChallenge;

    @NonNull
    public final Button btnRegisterToChallenge;

    @NonNull
    public final ViewPager2 challengeTabContent;

    @NonNull
    public final ImageView ivChallengeImage;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvChallengeNotStartHint;

    /**
     * Private, so the only way in is bind, which passes views that are never null.
     */
    private ChallengeActivityBinding(@NonNull LinearLayout root, @NonNull Button btnActionFinishChallenge,
            @NonNull Button btnRegisterToChallenge, @NonNull ViewPager2 challengeTabContent,
            @NonNull ImageView ivChallengeImage, @NonNull TabLayout tabLayout,
            @NonNull TextView tvChallengeNotStartHint) {
        this.root = root;
        this.btnActionFinishChallenge = btnActionFinishChallenge;
        this.btnRegisterToChallenge = btnRegisterToChallenge;
        this.challengeTabContent = challengeTabContent;
        this.ivChallengeImage = ivChallengeImage;
        this.tabLayout = tabLayout;
        this.tvChallengeNotStartHint = tvChallengeNotStartHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChallengeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form passes no parent, so nothing is attached and the root's layout_
        // attributes are not applied against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChallengeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return this layout's own root
        // instead of the parent, which bind needs.
        View root = inflater.inflate(R.layout.challenge_activity, parent, false);
        if (attachToParent) {
            // The view is added to the parent only after inflating, as the last child of that
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChallengeActivityBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // Falling out of this labeled block means one view was missing; a normal path leaves only
        // through the return at its end.
        missingId: {
            id = R.id.btnActionFinishChallenge;
            Button btnActionFinishChallenge = rootView.findViewById(id);
            if (btnActionFinishChallenge == null) {
                break missingId;
            }

            id = R.id.btnRegisterToChallenge;
            Button btnRegisterToChallenge = rootView.findViewById(id);
            if (btnRegisterToChallenge == null) {
                break missingId;
            }

            // ViewPager2 and TabLayout are found like any other view; only the declared type of
            // the field changes.
            id = R.id.challengeTabContent;
            ViewPager2 challengeTabContent = rootView.findViewById(id);
            if (challengeTabContent == null) {
                break missingId;
            }

            id = R.id.ivChallengeImage;
            ImageView ivChallengeImage = rootView.findViewById(id);
            if (ivChallengeImage == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvChallengeNotStartHint;
            TextView tvChallengeNotStartHint = rootView.findViewById(id);
            if (tvChallengeNotStartHint == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; another root type throws
            // ClassCastException instead of the exception below.
            return new ChallengeActivityBinding((LinearLayout) rootView, btnActionFinishChallenge, btnRegisterToChallenge, challengeTabContent, ivChallengeImage, tabLayout, tvChallengeNotStartHint);
        }
        // The resource name, rather than the raw number, makes the message readable, for example
        // an id of the form package:id/tabLayout.
        String missingId = rootView.getResources().getResourceName(id);
        // Each call reports a missing view as a NullPointerException, thrown before any binding
        // exists.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
