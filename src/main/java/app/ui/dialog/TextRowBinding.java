/*
 * Binds a LinearLayout root holding one text view with id btnDialogBackgroundPermissionConfirm;
 * bind returns the binding or throws NullPointerException carrying that id's resource name.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import ru.melrano.green_marathon.R;

public final class TextRowBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final TextView btnDialogBackgroundPermissionConfirm;

    /**
     * The title argument becomes btnDialogBackgroundPermissionConfirm.
     */
    public TextRowBinding(LinearLayout root, TextView title) {
        this.root = root;
        this.btnDialogBackgroundPermissionConfirm = title;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TextRowBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // A null lookup breaks out of this block, so control skips the return and reaches the
        // exception.
        missingId: {
            id = R.id.btnDialogBackgroundPermissionConfirm;
            TextView btnDialogBackgroundPermissionConfirm = rootView.findViewById(id);
            if (btnDialogBackgroundPermissionConfirm == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a LinearLayout.
            return new TextRowBinding((LinearLayout) rootView, btnDialogBackgroundPermissionConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
