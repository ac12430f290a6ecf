/*
 * Binds the four checked text views of the training plan picker dialog layout under a LinearLayout
 * root. inflate builds that layout and passes its root to bind. bind can also be called on a view
 * that is already inflated. It looks up each required view by id in a fixed order and throws if
 * any is missing.
 */
package app.training.card.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import ru.melrano.green_marathon.R;

public final class CheckedItemsBinding implements ViewBinding {
    public final LinearLayout root;
    public final CheckedTextView firstItem;
    public final CheckedTextView secondItem;
    public final CheckedTextView thirdItem;
    public final CheckedTextView fourthItem;

    public CheckedItemsBinding(LinearLayout linearLayout, CheckedTextView checkedTextView, CheckedTextView checkedTextView2, CheckedTextView checkedTextView3, CheckedTextView checkedTextView4) {
        this.root = linearLayout;
        this.firstItem = checkedTextView;
        this.secondItem = checkedTextView2;
        this.thirdItem = checkedTextView3;
        this.fourthItem = checkedTextView4;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static CheckedItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckedItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view by hand, so bind always gets the inflated root
        // rather than the parent; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_training_plan_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckedItemsBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // A failed lookup breaks out of this labeled block to the throw below; the method returns
        // from inside the block only when all four views are found.
        missingId: {
            id = R.id.ctvTrainingPlan42;
            CheckedTextView ctvTrainingPlan42 = rootView.findViewById(id);
            if (ctvTrainingPlan42 == null) {
                break missingId;
            }

            id = R.id.ctvTrainingPlan44;
            CheckedTextView ctvTrainingPlan44 = rootView.findViewById(id);
            if (ctvTrainingPlan44 == null) {
                break missingId;
            }

            id = R.id.ctvTrainingPlan102;
            CheckedTextView ctvTrainingPlan102 = rootView.findViewById(id);
            if (ctvTrainingPlan102 == null) {
                break missingId;
            }

            id = R.id.ctvTrainingPlan104;
            CheckedTextView ctvTrainingPlan104 = rootView.findViewById(id);
            if (ctvTrainingPlan104 == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout, or it throws
            // ClassCastException.
            return new CheckedItemsBinding((LinearLayout) rootView, ctvTrainingPlan42, ctvTrainingPlan44, ctvTrainingPlan102, ctvTrainingPlan104);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
