/*
 * View binding for a support-category header holding a LinearLayout root, a question button and a
 * search text input. bind requires three ids to be present, checked in order, and throws naming
 * the first missing one.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.annotation.NonNull;
import ru.melrano.green_marathon.R;

public final class InputFormBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button btnHeaderSupportCategoryQuestion;
    public final TextInputEditText etHeaderSupportCategorySearch;

    public InputFormBinding(LinearLayout root, Button button, TextInputEditText input, TextInputLayout inputLayout) {
        this.root = root;
        this.btnHeaderSupportCategoryQuestion = button;
        this.etHeaderSupportCategorySearch = input;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Looks up the button, the search input and its TextInputLayout under rootView; the root is
     * cast to LinearLayout when the binding is built.
     */
    @NonNull
    public static InputFormBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.btnHeaderSupportCategoryQuestion;
            Button btnHeaderSupportCategoryQuestion = rootView.findViewById(id);
            if (btnHeaderSupportCategoryQuestion == null) {
                break missingId;
            }

            id = R.id.etHeaderSupportCategorySearch;
            TextInputEditText etHeaderSupportCategorySearch = rootView.findViewById(id);
            if (etHeaderSupportCategorySearch == null) {
                break missingId;
            }

            // This lookup must succeed as well, so a layout without tilHeaderSupportCategorySearch
            // makes bind throw.
            id = R.id.tilHeaderSupportCategorySearch;
            TextInputLayout tilHeaderSupportCategorySearch = rootView.findViewById(id);
            if (tilHeaderSupportCategorySearch == null) {
                break missingId;
            }

            return new InputFormBinding((LinearLayout) rootView, btnHeaderSupportCategoryQuestion, etHeaderSupportCategorySearch, tilHeaderSupportCategorySearch);
        }
        // The resource name, rather than the raw integer id, goes into the exception message so
        // the missing view can be read from a stack trace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
