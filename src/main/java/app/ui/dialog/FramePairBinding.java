/*
 * Wraps a layout whose root is a FrameLayout holding another FrameLayout with id endPanel. inflate
 * creates the layout and can attach it to a parent; bind checks for endPanel and fails with the
 * missing id's resource name.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import ru.melrano.green_marathon.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class FramePairBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout endPanel;
    public final FrameLayout startPanel;

    /**
     * The first argument is the root itself, stored as startPanel, which getRoot also returns.
     */
    public FramePairBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.startPanel = frameLayout;
        this.endPanel = frameLayout2;
    }

    @Override
    public View getRoot() {
        return this.startPanel;
    }

    @NonNull
    public static FramePairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FramePairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root and not parent;
        // adding it by hand when attachToParent is true needs a non-null parent.
        View root = inflater.inflate(R.layout.frame_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FramePairBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.endPanel;
            FrameLayout endPanel = rootView.findViewById(id);
            if (endPanel == null) {
                break missingId;
            }

            return new FramePairBinding((FrameLayout) rootView, endPanel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
