/*
 * Has no inflate or bind. The public constructor takes a root and fragment container that the
 * caller has already found, stores them without checking, and getRoot returns that root.
 */
package features.auth.flow.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the activity_registration layout, which the caller inflates.
 */
public final class ActivityRegistrationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * The NonNull annotations are checked only by tooling, not at run time.
     */
    public ActivityRegistrationBinding(@NonNull LinearLayout root,
            @NonNull FragmentContainerView fragmentContainer) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
