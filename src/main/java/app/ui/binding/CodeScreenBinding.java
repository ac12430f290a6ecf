/*
 * Holds the views of a code entry screen: a LinearLayout root, a button, a CodeView, a title text
 * and a second text stored as tvEmailChangeSendAgain. It only stores the views it is given and
 * returns the root; the caller finds them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.melrano.core.widget.CodeView;

public final class CodeScreenBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button button;
    public final CodeView codeView;
    public final TextView titleView;
    public final TextView tvEmailChangeSendAgain;

    public CodeScreenBinding(LinearLayout linearLayout, Button button, CodeView codeView, TextView textView, TextView textView2) {
        this.root = linearLayout;
        this.button = button;
        this.codeView = codeView;
        this.titleView = textView;
        this.tvEmailChangeSendAgain = textView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
