/*
 * Binds a LinearLayout root that holds a single text view with id btnDialogPermissionConfirm; bind
 * finds it or throws NullPointerException naming that id.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import ru.melrano.green_marathon.R;

public final class LabelRowBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final TextView btnDialogPermissionConfirm;

    /**
     * The title argument is stored as btnDialogPermissionConfirm.
     */
    public LabelRowBinding(LinearLayout root, TextView title) {
        this.root = root;
        this.btnDialogPermissionConfirm = title;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LabelRowBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.btnDialogPermissionConfirm;
            TextView btnDialogPermissionConfirm = rootView.findViewById(id);
            if (btnDialogPermissionConfirm == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new LabelRowBinding((LinearLayout) rootView, btnDialogPermissionConfirm);
        }
        // Reached only when the lookup failed, with id still holding btnDialogPermissionConfirm.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
