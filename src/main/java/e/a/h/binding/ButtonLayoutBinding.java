/*
 * View binding for the button_layout resource. inflate creates the layout and hands its root to
 * bind, which finds the button by id and wraps both, throwing a NullPointerException that names
 * the id if the button is absent.
 */
package e.a.h.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import ru.melrano.green_marathon.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ButtonLayoutBinding implements ViewBinding {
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
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no layout params from one and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent lets the inflater build matching layout params, while attaching is
        // done by hand so that the inflated root, not the parent, goes to bind.
        View root = inflater.inflate(R.layout.button_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonLayoutBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.button;
            Button button = rootView.findViewById(id);
            if (button == null) {
                // Leaves the labeled block and falls through to the exception below; success
                // returns from inside it.
                break missingId;
            }

            return new ButtonLayoutBinding((LinearLayout) rootView, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
