/*
 * Holds a form's views under a LinearLayout root: a submit button, a check box, three text input
 * fields and a progress bar. The constructor takes the views by position and stores them, and
 * getRoot returns the root. Nothing here looks views up by id, so the caller must pass each view
 * in its matching position.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button submitButton;
    public final CheckBox checkBox;
    /**
     * The three fields are stored in argument order; nothing here ties first, second or third to a
     * particular input.
     */
    public final TextInputEditText firstField;
    public final TextInputEditText secondField;
    public final TextInputEditText thirdField;
    public final ProgressBar progressBar;

    // the three input layouts are accepted but not kept
    public FormBinding(LinearLayout linearLayout, Button button, CheckBox checkBox, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, ProgressBar progressBar, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3) {
        this.root = linearLayout;
        this.submitButton = button;
        this.checkBox = checkBox;
        this.firstField = textInputEditText;
        this.secondField = textInputEditText2;
        this.thirdField = textInputEditText3;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
