package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import c0.d0.a;

import ru.melrano.core.widget.CodeView;

/**
 * View binding for a screen with a code entry view, a button and two text views under a linear
 * layout root.
 */
public final class CodeScreenBinding implements a {
    public final LinearLayout root;
    public final Button button;
    public final CodeView codeView;
    public final TextView firstText;
    public final TextView secondText;

    public CodeScreenBinding(LinearLayout linearLayout, Button button, CodeView codeView, TextView textView, TextView textView2) {
        this.root = linearLayout;
        this.button = button;
        this.codeView = codeView;
        this.firstText = textView;
        this.secondText = textView2;
    }

    @Override
    public View a() {
        return this.root;
    }
}
