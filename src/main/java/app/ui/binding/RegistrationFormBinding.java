/*
 * Holds a form under a LinearLayout root: a title, a submit button, a progress bar, three text
 * inputs and three input layouts. The views arrive by position in the constructor and are stored
 * as given, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RegistrationFormBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button submitButton;
    public final TextView titleView;
    public final TextInputEditText firstField;
    public final TextInputEditText secondField;
    public final TextInputEditText thirdField;
    public final ProgressBar progressBar;
    public final TextInputLayout tilProfileSecuritySettingsNewPassword;
    public final TextInputLayout tilProfileSecuritySettingsNewPasswordDuplicate;
    public final TextInputLayout tilProfileSecuritySettingsPassword;

    /**
     * The three TextInputLayout arguments map in order to NewPassword, NewPasswordDuplicate and
     * Password. The edit texts are stored separately as the first to third field, and this class
     * keeps no link between a field and a layout.
     */
    public RegistrationFormBinding(LinearLayout linearLayout, Button button, TextView textView, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, ProgressBar progressBar, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3) {
        this.root = linearLayout;
        this.submitButton = button;
        this.titleView = textView;
        this.firstField = textInputEditText;
        this.secondField = textInputEditText2;
        this.thirdField = textInputEditText3;
        this.progressBar = progressBar;
        this.tilProfileSecuritySettingsNewPassword = textInputLayout;
        this.tilProfileSecuritySettingsNewPasswordDuplicate = textInputLayout2;
        this.tilProfileSecuritySettingsPassword = textInputLayout3;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
