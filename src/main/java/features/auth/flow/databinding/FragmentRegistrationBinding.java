/*
 * Bundles the registration form's views. Name, email and password are each held as a
 * TextInputLayout and a TextInputEditText, alongside the policy checkbox, the policy text, the
 * registration button and a progress bar. There is no inflate or bind, so the caller must find
 * every view itself and pass them to the public constructor in its parameter order. The binding
 * only stores them, and getRoot returns the FrameLayout root.
 */
package features.auth.flow.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for the fragment_registration layout, which the caller inflates.
 */
public final class FragmentRegistrationBinding implements ViewBinding {
    /**
     * The form's outermost view; getRoot returns exactly this FrameLayout.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final Button btnRegistration;

    @NonNull
    public final CheckBox cbRegistrationPolitics;

    @NonNull
    public final TextInputEditText etRegistrationEmail;

    @NonNull
    public final TextInputEditText etRegistrationName;

    @NonNull
    public final TextInputEditText etRegistrationPassword;

    @NonNull
    public final ProgressBar pbRegistration;

    @NonNull
    public final TextInputLayout tilRegistrationEmail;

    @NonNull
    public final TextInputLayout tilRegistrationName;

    @NonNull
    public final TextInputLayout tilRegistrationPassword;

    @NonNull
    public final TextView tvRegistrationPolitics;

    /**
     * Parameters of the same type, such as the three TextInputEditText or the three
     * TextInputLayout arguments, can be swapped without any compile error, since only their order
     * tells them apart. The NonNull annotations are not checked at run time.
     */
    public FragmentRegistrationBinding(@NonNull FrameLayout root, @NonNull Button btnRegistration,
            @NonNull CheckBox cbRegistrationPolitics, @NonNull TextInputEditText etRegistrationEmail,
            @NonNull TextInputEditText etRegistrationName, @NonNull TextInputEditText etRegistrationPassword,
            @NonNull ProgressBar pbRegistration, @NonNull TextInputLayout tilRegistrationEmail,
            @NonNull TextInputLayout tilRegistrationName, @NonNull TextInputLayout tilRegistrationPassword,
            @NonNull TextView tvRegistrationPolitics) {
        this.root = root;
        this.btnRegistration = btnRegistration;
        this.cbRegistrationPolitics = cbRegistrationPolitics;
        this.etRegistrationEmail = etRegistrationEmail;
        this.etRegistrationName = etRegistrationName;
        this.etRegistrationPassword = etRegistrationPassword;
        this.pbRegistration = pbRegistration;
        this.tilRegistrationEmail = tilRegistrationEmail;
        this.tilRegistrationName = tilRegistrationName;
        this.tilRegistrationPassword = tilRegistrationPassword;
        this.tvRegistrationPolitics = tvRegistrationPolitics;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
