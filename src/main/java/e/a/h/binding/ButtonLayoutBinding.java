package e.a.h.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.jetbrains.annotations.NotNull;

import c0.d0.a;

/**
 * Holds a linear root and its button; a() always returns the root.
 */
public final class ButtonLayoutBinding implements a {
    @NotNull
    public final LinearLayout root;
    @NotNull
    public final Button button;

    public ButtonLayoutBinding(@NotNull LinearLayout root, @NotNull Button button) {
        
        super();
        this.root = root;
        this.button = button;
    }

    @Override
    @NotNull
    public View a() {
        return this.root;
    }
}
