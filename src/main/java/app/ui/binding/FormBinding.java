package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import c0.d0.a;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for a form with three text inputs, a checkbox, a button and a progress bar.
 */
public final class FormBinding implements a {
    public final LinearLayout root;
    public final Button button;
    public final CheckBox checkBox;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextInputEditText thirdInput;
    public final ProgressBar progressBar;

    // the three input layouts are accepted but not kept
    public FormBinding(LinearLayout linearLayout, Button button, CheckBox checkBox, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, ProgressBar progressBar, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3) {
        this.root = linearLayout;
        this.button = button;
        this.checkBox = checkBox;
        this.firstInput = textInputEditText;
        this.secondInput = textInputEditText2;
        this.thirdInput = textInputEditText3;
        this.progressBar = progressBar;
    }

    @Override
    public View a() {
        return this.root;
    }
}
