/*
 * Binds the dialog_you_are_in_challenge layout: its root LinearLayout and one Button whose id is
 * btnFillPhysicalData. The inflate overloads produce an unattached view tree, add it to the parent
 * when attachToParent is set, and delegate to bind. bind either returns the binding or throws with
 * the resource name of the missing button.
 */
package app.running.main.databinding;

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
 * View binding for R.layout.dialog_you_are_in_challenge.
 */
public final class DialogYouAreInChallengeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button btnFillPhysicalData;

    private DialogYouAreInChallengeBinding(@NonNull LinearLayout root, @NonNull Button btnFillPhysicalData) {
        this.root = root;
        this.btnFillPhysicalData = btnFillPhysicalData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root captured in bind, the view that inflate produced.
        return root;
    }

    @NonNull
    public static DialogYouAreInChallengeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogYouAreInChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_you_are_in_challenge, parent, false);
        if (attachToParent) {
            // parent may be null only when attachToParent is false; otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogYouAreInChallengeBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.btnFillPhysicalData;
            Button btnFillPhysicalData = rootView.findViewById(id);
            if (btnFillPhysicalData == null) {
                break missingId;
            }

            return new DialogYouAreInChallengeBinding((LinearLayout) rootView, btnFillPhysicalData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The throw happens at bind time, so every field of a returned binding is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
