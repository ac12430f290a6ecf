/*
 * Holds the views of the screen where the user enters an e-mail to reset the password: an e-mail
 * field, a send button and a progress bar under a LinearLayout root. inflate builds the layout and
 * delegates to bind. bind finds the three views in order and constructs the binding, or throws a
 * NullPointerException naming the first id not found.
 */
package app.main.auth.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melrano.green_marathon.R;

/**
 * View binding for R.layout.fragment_forgot_password_email.
 */
public final class ForgotPasswordEmailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button btnForgotPasswordEmailSendLetter;

    @NonNull
    public final EditText etForgotPasswordEmail;

    @NonNull
    public final ProgressBar pbForgotPassword;

    private ForgotPasswordEmailBinding(@NonNull LinearLayout root,
            @NonNull Button btnForgotPasswordEmailSendLetter, @NonNull EditText etForgotPasswordEmail,
            @NonNull ProgressBar pbForgotPassword) {
        this.root = root;
        this.btnForgotPasswordEmailSendLetter = btnForgotPasswordEmailSendLetter;
        this.etForgotPasswordEmail = etForgotPasswordEmail;
        this.pbForgotPassword = pbForgotPassword;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ForgotPasswordEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root gets no layout parameters from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForgotPasswordEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied by the addView below rather than by the inflater, so a true
        // value requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_forgot_password_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForgotPasswordEmailBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.btnForgotPasswordEmailSendLetter;
            Button btnForgotPasswordEmailSendLetter = rootView.findViewById(id);
            if (btnForgotPasswordEmailSendLetter == null) {
                break missingId;
            }

            id = R.id.etForgotPasswordEmail;
            EditText etForgotPasswordEmail = rootView.findViewById(id);
            if (etForgotPasswordEmail == null) {
                break missingId;
            }

            // R.id.pbForgotPassword is the same id the new-password binding looks up; each binding
            // searches only within the root it is given.
            id = R.id.pbForgotPassword;
            ProgressBar pbForgotPassword = rootView.findViewById(id);
            if (pbForgotPassword == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so binding a root of another type throws
            // ClassCastException.
            return new ForgotPasswordEmailBinding((LinearLayout) rootView, btnForgotPasswordEmailSendLetter, etForgotPasswordEmail, pbForgotPassword);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
