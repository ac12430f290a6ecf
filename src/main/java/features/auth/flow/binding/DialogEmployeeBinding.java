/*
 * Binds R.layout.dialog_employee, a layout with two buttons. inflate builds the layout and hands
 * its root to bind. bind looks up the two Button ids in the order the fields are declared and
 * returns a binding only when both exist; otherwise it throws naming the first id it could not
 * find.
 */
package features.auth.flow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melrano.green_marathon.R;

/**
 * View binding for R.layout.dialog_employee.
 */
public final class DialogEmployeeBinding implements ViewBinding {
    /**
     * This is the dialog layout's root. The cast in bind makes any root that is not a LinearLayout
     * fail with ClassCastException.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button btnDialogSberEmployeeNo;

    @NonNull
    public final Button btnDialogSberEmployeeYes;

    private DialogEmployeeBinding(@NonNull LinearLayout root, @NonNull Button btnDialogSberEmployeeNo,
            @NonNull Button btnDialogSberEmployeeYes) {
        this.root = root;
        this.btnDialogSberEmployeeNo = btnDialogSberEmployeeNo;
        this.btnDialogSberEmployeeYes = btnDialogSberEmployeeYes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEmployeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching gives the root proper LayoutParams, while
        // the returned view stays the root itself rather than the parent that attachToRoot true
        // would return.
        View root = inflater.inflate(R.layout.dialog_employee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEmployeeBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // If the first button is missing, the second is never looked up, so the message names only
        // the first.
        missingId: {
            id = R.id.btnDialogSberEmployeeNo;
            Button btnDialogSberEmployeeNo = rootView.findViewById(id);
            if (btnDialogSberEmployeeNo == null) {
                break missingId;
            }

            id = R.id.btnDialogSberEmployeeYes;
            Button btnDialogSberEmployeeYes = rootView.findViewById(id);
            if (btnDialogSberEmployeeYes == null) {
                break missingId;
            }

            // The arguments match the constructor's order: root, then the two buttons in
            // declaration order.
            return new DialogEmployeeBinding((LinearLayout) rootView, btnDialogSberEmployeeNo, btnDialogSberEmployeeYes);
        }
        // The message carries the full resource name, in the form package:id/entry, of the id that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
