/*
 * Wraps R.layout.dialog_auth_politics_info, a layout with one button. inflate creates the layout
 * and passes its root to bind. bind returns a binding only when btnDialogAuthPoliticsInfo is
 * found; otherwise it throws a NullPointerException naming that id.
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
 * View binding for R.layout.dialog_auth_politics_info.
 */
public final class DialogAuthPoliticsInfoBinding implements ViewBinding {
    /**
     * Must be a LinearLayout, because bind casts rootView to one once the button lookup succeeds.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button btnDialogAuthPoliticsInfo;

    private DialogAuthPoliticsInfoBinding(@NonNull LinearLayout root,
            @NonNull Button btnDialogAuthPoliticsInfo) {
        this.root = root;
        this.btnDialogAuthPoliticsInfo = btnDialogAuthPoliticsInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogAuthPoliticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAuthPoliticsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only shapes the root's LayoutParams. Attaching is left to the
        // addView below, so the view returned and bound is always the layout root.
        View root = inflater.inflate(R.layout.dialog_auth_politics_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAuthPoliticsInfoBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // With only one required view there is one way out of this block: a null button breaks
        // straight to the throw.
        missingId: {
            id = R.id.btnDialogAuthPoliticsInfo;
            Button btnDialogAuthPoliticsInfo = rootView.findViewById(id);
            if (btnDialogAuthPoliticsInfo == null) {
                break missingId;
            }

            return new DialogAuthPoliticsInfoBinding((LinearLayout) rootView, btnDialogAuthPoliticsInfo);
        }
        // The message carries the full resource name, in the form
        // package:id/btnDialogAuthPoliticsInfo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
