package e.a.h.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import c0.d0.a;

public final class SimpleLinearBinding implements a {
    @NotNull
    public final LinearLayout root;

    /**
     * Only the root is kept; the holder and both text views are accepted and dropped.
     */
    public SimpleLinearBinding(@NotNull LinearLayout root, @NotNull View actionsHolder, @NotNull TextView emptyText, @NotNull TextView secondText) {
        
        super();
        this.root = root;
    }

    @Override
    @NotNull
    public View a() {
        return this.root;
    }
}
