package e.a.h.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import c0.d0.a;

public final class LinearImageBinding implements a {
    @NotNull
    public final LinearLayout root;
    @NotNull
    public final ImageView image;

    /**
     * Only root and image are kept; the holder and both text views are dropped.
     */
    public LinearImageBinding(@NotNull LinearLayout root, @NotNull View actionsHolder, @NotNull ImageView image, @NotNull TextView text, @NotNull TextView priceText) {
        
        super();
        this.root = root;
        this.image = image;
    }

    @Override
    @NotNull
    public View a() {
        return this.root;
    }
}
