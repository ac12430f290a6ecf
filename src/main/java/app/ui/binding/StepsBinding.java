/*
 * Binds the steps layout of profile controls under a FrameLayout root. It holds six LinearLayout
 * rows, a settings ImageView, a photo, a FrameLayout named pbProfile and a name text. inflate
 * builds the layout and hands its root to bind. bind finds all ten views by id in a fixed order,
 * throws with the resource name of the first missing id, and passes the views to the constructor
 * in that same order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import ru.melrano.green_marathon.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class StepsBinding implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout btnProfileAchievements;
    public final LinearLayout btnProfileChallenges;
    public final LinearLayout btnProfileFavorite;
    public final LinearLayout btnProfileLogout;
    public final LinearLayout btnProfileRuns;
    /**
     * Unlike the other btnProfile fields this is an ImageView, so the view under that id must be
     * one, or bind fails with ClassCastException.
     */
    public final ImageView btnProfileSettings;
    public final LinearLayout btnProfileTrainingsPlan;
    public final ImageView ivProfilePhoto;
    /**
     * A FrameLayout despite its pb prefix; the view under that id must be a FrameLayout for bind
     * to succeed.
     */
    public final FrameLayout pbProfile;
    public final TextView tvProfileName;

    /**
     * Parameter order matches bind's lookup order; five LinearLayout parameters sit side by side,
     * so swapping two of them still compiles but wires the wrong rows.
     */
    public StepsBinding(FrameLayout frameLayout, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, ImageView imageView, LinearLayout linearLayout6, ImageView imageView2, FrameLayout frameLayout2, TextView textView) {
        this.root = frameLayout;
        this.btnProfileAchievements = linearLayout;
        this.btnProfileChallenges = linearLayout2;
        this.btnProfileFavorite = linearLayout3;
        this.btnProfileLogout = linearLayout4;
        this.btnProfileRuns = linearLayout5;
        this.btnProfileSettings = imageView;
        this.btnProfileTrainingsPlan = linearLayout6;
        this.ivProfilePhoto = imageView2;
        this.pbProfile = frameLayout2;
        this.tvProfileName = textView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static StepsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StepsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and adds the root to parent only when asked, which needs a non-null
        // parent; bind always gets the inflated root.
        View root = inflater.inflate(R.layout.steps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StepsBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // Each of the ten lookups breaks out to the throw on a miss; the return inside runs only
        // when every view is found.
        missingId: {
            id = R.id.btnProfileAchievements;
            LinearLayout btnProfileAchievements = rootView.findViewById(id);
            if (btnProfileAchievements == null) {
                break missingId;
            }

            id = R.id.btnProfileChallenges;
            LinearLayout btnProfileChallenges = rootView.findViewById(id);
            if (btnProfileChallenges == null) {
                break missingId;
            }

            id = R.id.btnProfileFavorite;
            LinearLayout btnProfileFavorite = rootView.findViewById(id);
            if (btnProfileFavorite == null) {
                break missingId;
            }

            id = R.id.btnProfileLogout;
            LinearLayout btnProfileLogout = rootView.findViewById(id);
            if (btnProfileLogout == null) {
                break missingId;
            }

            id = R.id.btnProfileRuns;
            LinearLayout btnProfileRuns = rootView.findViewById(id);
            if (btnProfileRuns == null) {
                break missingId;
            }

            id = R.id.btnProfileSettings;
            ImageView btnProfileSettings = rootView.findViewById(id);
            if (btnProfileSettings == null) {
                break missingId;
            }

            id = R.id.btnProfileTrainingsPlan;
            LinearLayout btnProfileTrainingsPlan = rootView.findViewById(id);
            if (btnProfileTrainingsPlan == null) {
                break missingId;
            }

            id = R.id.ivProfilePhoto;
            ImageView ivProfilePhoto = rootView.findViewById(id);
            if (ivProfilePhoto == null) {
                break missingId;
            }

            id = R.id.pbProfile;
            FrameLayout pbProfile = rootView.findViewById(id);
            if (pbProfile == null) {
                break missingId;
            }

            id = R.id.tvProfileName;
            TextView tvProfileName = rootView.findViewById(id);
            if (tvProfileName == null) {
                break missingId;
            }

            // rootView itself must be a FrameLayout for this cast; pbProfile is a separate
            // FrameLayout found inside it.
            return new StepsBinding((FrameLayout) rootView, btnProfileAchievements, btnProfileChallenges, btnProfileFavorite, btnProfileLogout, btnProfileRuns, btnProfileSettings, btnProfileTrainingsPlan, ivProfilePhoto, pbProfile, tvProfileName);
        }
        // The id still holds the view that failed, so the message names it; a layout without
        // tvProfileName yields a name ending in id/tvProfileName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
