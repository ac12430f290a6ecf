package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import c0.d0.a;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for a form with three text inputs and their matching input layouts, plus a button,
 * a text view and a progress bar. The nth input layout argument pairs with the nth input by
 * position, so the argument order must be kept.
 */
public final class RegistrationFormBinding implements a {
    public final LinearLayout root;
    public final Button button;
    public final TextView text;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextInputEditText thirdInput;
    public final ProgressBar progressBar;
    public final TextInputLayout firstInputLayout;
    public final TextInputLayout secondInputLayout;
    public final TextInputLayout thirdInputLayout;

    public RegistrationFormBinding(LinearLayout linearLayout, Button button, TextView textView, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, ProgressBar progressBar, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3) {
        this.root = linearLayout;
        this.button = button;
        this.text = textView;
        this.firstInput = textInputEditText;
        this.secondInput = textInputEditText2;
        this.thirdInput = textInputEditText3;
        this.progressBar = progressBar;
        this.firstInputLayout = textInputLayout;
        this.secondInputLayout = textInputLayout2;
        this.thirdInputLayout = textInputLayout3;
    }

    @Override
    public View a() {
        return this.root;
    }
}
