package app.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;

/**
 * The first panel is the root; the second sits beside it.
 */
public final class FramePairBinding implements c0.d0.a {
    public final FrameLayout endPanel;
    public final FrameLayout startPanel;

    public FramePairBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.startPanel = frameLayout;
        this.endPanel = frameLayout2;
    }

    @Override
    public View a() {
        return this.startPanel;
    }
}
