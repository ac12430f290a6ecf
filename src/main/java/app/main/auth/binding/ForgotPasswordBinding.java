/*
 * Holds the views of the new-password screen under a LinearLayout root: two password text fields,
 * two TextInputLayouts, a send button and a progress bar. The inflate overloads funnel into the
 * three-argument one, which inflates the layout without attaching it, adds it to the parent on
 * request and passes the root to bind. bind looks the six views up one after another and builds
 * the instance only when all are found. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package app.main.auth.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrano.green_marathon.R;

/**
 * View binding for R.layout.fragment_forgot_password.
 */
public final class ForgotPasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button btnForgotPasswordSendLetter;

    @NonNull
    public final TextInputEditText etForgotPassRepeatNewPassword;

    @NonNull
    public final TextInputEditText etForgotPasswordNewPassword;

    @NonNull
    public final ProgressBar pbForgotPassword;

    /**
     * Each TextInputLayout is bound by its own id, separately from the TextInputEditText, so code
     * can reach the layout's hint or error and the field's text independently.
     */
    @NonNull
    public final TextInputLayout tilForgotPassRepeatNewPassword;

    @NonNull
    public final TextInputLayout tilForgotPasswordNewPassword;

    private ForgotPasswordBinding(@NonNull LinearLayout root, @NonNull Button btnForgotPasswordSendLetter,
            @NonNull TextInputEditText etForgotPassRepeatNewPassword,
            @NonNull TextInputEditText etForgotPasswordNewPassword, @NonNull ProgressBar pbForgotPassword,
            @NonNull TextInputLayout tilForgotPassRepeatNewPassword,
            @NonNull TextInputLayout tilForgotPasswordNewPassword) {
        this.root = root;
        this.btnForgotPasswordSendLetter = btnForgotPasswordSendLetter;
        this.etForgotPassRepeatNewPassword = etForgotPassRepeatNewPassword;
        this.etForgotPasswordNewPassword = etForgotPasswordNewPassword;
        this.pbForgotPassword = pbForgotPassword;
        this.tilForgotPassRepeatNewPassword = tilForgotPassRepeatNewPassword;
        this.tilForgotPasswordNewPassword = tilForgotPasswordNewPassword;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the layout is inflated with no container layout parameters and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so parent only lends layout parameters.
        // The explicit addView below requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForgotPasswordBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // The search order is the button, the repeat field, the new-password field, the
            // progress bar, then the two TextInputLayouts. A layout lacking both the button and
            // the progress bar therefore reports only the button's id.
            id = R.id.btnForgotPasswordSendLetter;
            Button btnForgotPasswordSendLetter = rootView.findViewById(id);
            if (btnForgotPasswordSendLetter == null) {
                break missingId;
            }

            id = R.id.etForgotPassRepeatNewPassword;
            TextInputEditText etForgotPassRepeatNewPassword = rootView.findViewById(id);
            if (etForgotPassRepeatNewPassword == null) {
                break missingId;
            }

            id = R.id.etForgotPasswordNewPassword;
            TextInputEditText etForgotPasswordNewPassword = rootView.findViewById(id);
            if (etForgotPasswordNewPassword == null) {
                break missingId;
            }

            id = R.id.pbForgotPassword;
            ProgressBar pbForgotPassword = rootView.findViewById(id);
            if (pbForgotPassword == null) {
                break missingId;
            }

            id = R.id.tilForgotPassRepeatNewPassword;
            TextInputLayout tilForgotPassRepeatNewPassword = rootView.findViewById(id);
            if (tilForgotPassRepeatNewPassword == null) {
                break missingId;
            }

            id = R.id.tilForgotPasswordNewPassword;
            TextInputLayout tilForgotPasswordNewPassword = rootView.findViewById(id);
            if (tilForgotPasswordNewPassword == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a LinearLayout,
            // even when every child was found.
            return new ForgotPasswordBinding((LinearLayout) rootView, btnForgotPasswordSendLetter, etForgotPassRepeatNewPassword, etForgotPasswordNewPassword, pbForgotPassword, tilForgotPassRepeatNewPassword, tilForgotPasswordNewPassword);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
