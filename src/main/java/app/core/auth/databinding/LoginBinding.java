/*
 * Holds typed references to the login layout's views so screens need no findViewById calls.
 * inflate creates the layout without attaching it, adds it to the parent if asked, then passes the
 * root to bind. bind looks up every required view by id and builds the binding only when all of
 * them are found. A missing view ends in a NullPointerException that names its id, and the root
 * itself must be a ScrollView. Once the binding is built, every field is non-null and never
 * reassigned.
 */
package app.core.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import zaltafen.sdk.auth.view.ZaltaFenButton;

import ru.melrano.green_marathon.R;

/**
 * View binding for R.layout.login.
 */
public final class LoginBinding implements ViewBinding {
    /**
     * The rootView passed to bind, cast to ScrollView; getRoot returns it.
     */
    @NonNull
    public final ScrollView root;

    @NonNull
    public final Button btnLoginEmail;

    @NonNull
    public final Button btnLoginFacebook;

    @NonNull
    public final Button btnLoginForgotPassword;

    @NonNull
    public final Button btnLoginRegistration;

    @NonNull
    public final Button btnLoginVk;

    @NonNull
    public final ZaltaFenButton btnLoginZaltaFen;

    @NonNull
    public final CheckBox cbLoginPolitics;

    @NonNull
    public final TextInputEditText etLoginEmail;

    @NonNull
    public final TextInputEditText etLoginPassword;

    @NonNull
    public final ProgressBar pbLogin;

    @NonNull
    public final TextInputLayout tilLoginEmail;

    @NonNull
    public final TextInputLayout tilLoginPassword;

    @NonNull
    public final TextView tvLoginPolitics;

    /**
     * Private, so instances come only from bind, after every view was found.
     */
    private LoginBinding(@NonNull ScrollView root, @NonNull Button btnLoginEmail,
            @NonNull Button btnLoginFacebook, @NonNull Button btnLoginForgotPassword,
            @NonNull Button btnLoginRegistration, @NonNull Button btnLoginVk,
            @NonNull ZaltaFenButton btnLoginZaltaFen, @NonNull CheckBox cbLoginPolitics,
            @NonNull TextInputEditText etLoginEmail, @NonNull TextInputEditText etLoginPassword,
            @NonNull ProgressBar pbLogin, @NonNull TextInputLayout tilLoginEmail,
            @NonNull TextInputLayout tilLoginPassword, @NonNull TextView tvLoginPolitics) {
        this.root = root;
        this.btnLoginEmail = btnLoginEmail;
        this.btnLoginFacebook = btnLoginFacebook;
        this.btnLoginForgotPassword = btnLoginForgotPassword;
        this.btnLoginRegistration = btnLoginRegistration;
        this.btnLoginVk = btnLoginVk;
        this.btnLoginZaltaFen = btnLoginZaltaFen;
        this.cbLoginPolitics = cbLoginPolitics;
        this.etLoginEmail = etLoginEmail;
        this.etLoginPassword = etLoginPassword;
        this.pbLogin = pbLogin;
        this.tilLoginEmail = tilLoginEmail;
        this.tilLoginPassword = tilLoginPassword;
        this.tvLoginPolitics = tvLoginPolitics;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot to ScrollView.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root's layout parameters are not resolved against any
     * container and nothing is attached.
     */
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it
     * directly.
     */
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the inflated root itself, which bind needs; attaching
        // is then done by hand.
        View root = inflater.inflate(R.layout.login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches the whole tree under rootView and breaks out of the labeled block on
     * null, so views after the first missing one are never looked up.
     */
    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.btnLoginEmail;
            Button btnLoginEmail = rootView.findViewById(id);
            if (btnLoginEmail == null) {
                break missingId;
            }

            id = R.id.btnLoginFacebook;
            Button btnLoginFacebook = rootView.findViewById(id);
            if (btnLoginFacebook == null) {
                break missingId;
            }

            id = R.id.btnLoginForgotPassword;
            Button btnLoginForgotPassword = rootView.findViewById(id);
            if (btnLoginForgotPassword == null) {
                break missingId;
            }

            id = R.id.btnLoginRegistration;
            Button btnLoginRegistration = rootView.findViewById(id);
            if (btnLoginRegistration == null) {
                break missingId;
            }

            id = R.id.btnLoginVk;
            Button btnLoginVk = rootView.findViewById(id);
            if (btnLoginVk == null) {
                break missingId;
            }

            id = R.id.btnLoginZaltaFen;
            // findViewById is generic, so a view of another class under this id fails here with a
            // ClassCastException rather than returning null.
            ZaltaFenButton btnLoginZaltaFen = rootView.findViewById(id);
            if (btnLoginZaltaFen == null) {
                break missingId;
            }

            id = R.id.cbLoginPolitics;
            CheckBox cbLoginPolitics = rootView.findViewById(id);
            if (cbLoginPolitics == null) {
                break missingId;
            }

            id = R.id.etLoginEmail;
            TextInputEditText etLoginEmail = rootView.findViewById(id);
            if (etLoginEmail == null) {
                break missingId;
            }

            id = R.id.etLoginPassword;
            TextInputEditText etLoginPassword = rootView.findViewById(id);
            if (etLoginPassword == null) {
                break missingId;
            }

            id = R.id.pbLogin;
            ProgressBar pbLogin = rootView.findViewById(id);
            if (pbLogin == null) {
                break missingId;
            }

            id = R.id.tilLoginEmail;
            TextInputLayout tilLoginEmail = rootView.findViewById(id);
            if (tilLoginEmail == null) {
                break missingId;
            }

            id = R.id.tilLoginPassword;
            TextInputLayout tilLoginPassword = rootView.findViewById(id);
            if (tilLoginPassword == null) {
                break missingId;
            }

            id = R.id.tvLoginPolitics;
            TextView tvLoginPolitics = rootView.findViewById(id);
            if (tvLoginPolitics == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. A root that is not a ScrollView throws
            // ClassCastException here.
            return new LoginBinding((ScrollView) rootView, btnLoginEmail, btnLoginFacebook, btnLoginForgotPassword, btnLoginRegistration, btnLoginVk, btnLoginZaltaFen, cbLoginPolitics, etLoginEmail, etLoginPassword, pbLogin, tilLoginEmail, tilLoginPassword, tvLoginPolitics);
        }
        // getResourceName gives the full package:type/entry name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null makes a layout without a required view fail at
        // binding time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
