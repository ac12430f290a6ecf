/*
 * Holds the views of the confirmation-code screen under a LinearLayout root: a CodeView for the
 * code, confirm and repeat buttons, a progress bar and a title text. The inflate overloads reach
 * bind through the three-argument one, which inflates the layout detached and attaches it on
 * request. bind looks up the five views in a fixed order and builds the binding only when all
 * exist. The first missing view ends the search with a NullPointerException carrying its resource
 * name.
 */
package app.modules.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melrano.core.widget.CodeView;

import ru.melrano.green_marathon.R;

/**
 * View binding for R.layout.activity_auth_code.
 */
public final class ActivityAuthCodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button btnAuthCodeConfirm;

    @NonNull
    public final Button btnAuthCodeRepeat;

    @NonNull
    public final CodeView cvAuthCode;

    @NonNull
    public final ProgressBar pbCode;

    @NonNull
    public final TextView tvTitleAuthCodeSentTo;

    private ActivityAuthCodeBinding(@NonNull LinearLayout root, @NonNull Button btnAuthCodeConfirm,
            @NonNull Button btnAuthCodeRepeat, @NonNull CodeView cvAuthCode, @NonNull ProgressBar pbCode,
            @NonNull TextView tvTitleAuthCodeSentTo) {
        this.root = root;
        this.btnAuthCodeConfirm = btnAuthCodeConfirm;
        this.btnAuthCodeRepeat = btnAuthCodeRepeat;
        this.cvAuthCode = cvAuthCode;
        this.pbCode = pbCode;
        this.tvTitleAuthCodeSentTo = tvTitleAuthCodeSentTo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no container layout parameters and leaves it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not passed to the inflater; the addView below attaches instead, so a
        // true value requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_auth_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAuthCodeBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // The order is btnAuthCodeConfirm, btnAuthCodeRepeat, cvAuthCode, pbCode,
            // tvTitleAuthCodeSentTo. If only the repeat button and the title were absent, the
            // message would name btnAuthCodeRepeat.
            id = R.id.btnAuthCodeConfirm;
            Button btnAuthCodeConfirm = rootView.findViewById(id);
            if (btnAuthCodeConfirm == null) {
                break missingId;
            }

            id = R.id.btnAuthCodeRepeat;
            Button btnAuthCodeRepeat = rootView.findViewById(id);
            if (btnAuthCodeRepeat == null) {
                break missingId;
            }

            id = R.id.cvAuthCode;
            // findViewById is generic, so assigning its result to a CodeView casts it implicitly;
            // a view with this id but of another type throws ClassCastException here.
            CodeView cvAuthCode = rootView.findViewById(id);
            if (cvAuthCode == null) {
                break missingId;
            }

            id = R.id.pbCode;
            ProgressBar pbCode = rootView.findViewById(id);
            if (pbCode == null) {
                break missingId;
            }

            id = R.id.tvTitleAuthCodeSentTo;
            TextView tvTitleAuthCodeSentTo = rootView.findViewById(id);
            if (tvTitleAuthCodeSentTo == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException for any other root type.
            return new ActivityAuthCodeBinding((LinearLayout) rootView, btnAuthCodeConfirm, btnAuthCodeRepeat, cvAuthCode, pbCode, tvTitleAuthCodeSentTo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
