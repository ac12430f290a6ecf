/*
 * Holds a FrameLayout root and returns it from getRoot. The constructor also takes a
 * FragmentContainerView argument.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class RootFrameBinding implements ViewBinding {
    public final FrameLayout root;
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public RootFrameBinding(FrameLayout root, FragmentContainerView fragmentContainer) {
       this.root = root;
    }
}
