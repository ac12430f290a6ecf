/*
 * View binding for a row whose root LinearLayout contains a single ImageView, built from an
 * existing view by bind.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import ru.melrano.green_marathon.R;

public final class IconRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;

    public IconRowBinding(LinearLayout root, ImageView icon) {
        this.root = root;
        this.icon = icon;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Looks up R.id.icon anywhere under rootView and throws NullPointerException with the resource
     * name if it is absent.
     */
    @NonNull
    public static IconRowBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            // The root is cast after the lookup, so a root that is not a LinearLayout fails with
            // ClassCastException.
            return new IconRowBinding((LinearLayout) rootView, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
