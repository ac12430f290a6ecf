/*
 * View binding for a scrolling support-question form, holding the ScrollView root, the send
 * button, three text inputs and the email input layout; it has no bind or inflate, so callers
 * build it directly.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormScrollBinding implements ViewBinding {
    public final ScrollView root;
    public final Button btnSupportQuestionSend;
    public final TextInputEditText etSupportQuestionEmail;
    public final TextInputEditText etSupportQuestionProblem;
    public final TextInputEditText etSupportQuestionTheme;
    public final TextInputLayout tilSupportQuestionEmail;

    /**
     * Arguments are positional: input becomes the email field, input1 the problem field and input2
     * the theme field, so swapping them silently misroutes views.
     */
    public FormScrollBinding(ScrollView root, Button button, TextInputEditText input, TextInputEditText input1, TextInputEditText input2, TextInputLayout scrollInputLayout) {
        this.root = root;
        this.btnSupportQuestionSend = button;
        this.etSupportQuestionEmail = input;
        this.etSupportQuestionProblem = input1;
        this.etSupportQuestionTheme = input2;
        this.tilSupportQuestionEmail = scrollInputLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
