/*
 * Holds the views of the challenge hint popup layout: a LinearLayout root with one button, btnOk.
 * Both inflate overloads go through the three-argument one, which inflates the layout and hands
 * its root to bind. bind looks up btnOk and builds the instance, or throws a NullPointerException
 * when the button is absent.
 */
package app.green.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melrano.green_marathon.R;

/**
 * View binding for R.layout.layout_challenge_hint_popup.
 */
public final class LayoutChallengeHintPopupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button btnOk;

    private LayoutChallengeHintPopupBinding(@NonNull LinearLayout root, @NonNull Button btnOk) {
        this.root = root;
        this.btnOk = btnOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutChallengeHintPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChallengeHintPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so parent only supplies layout parameters. The view
        // is added below by hand instead, which means attachToParent set to true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_challenge_hint_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChallengeHintPopupBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.btnOk;
            Button btnOk = rootView.findViewById(id);
            if (btnOk == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the bound root is not a LinearLayout, even
            // though btnOk was found.
            return new LayoutChallengeHintPopupBinding((LinearLayout) rootView, btnOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
