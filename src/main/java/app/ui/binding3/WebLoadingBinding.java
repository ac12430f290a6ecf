/*
 * View binding for the web_loading layout: a LinearLayout root holding a ProgressBar and a
 * WebView. inflate creates the tree and passes it to bind, which finds the progress bar first,
 * then the web view, and throws naming the first one missing.
 */
package app.ui.binding3;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import ru.melrano.green_marathon.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class WebLoadingBinding implements ViewBinding {
    public final LinearLayout root;
    public final ProgressBar progress;
    public final WebView web;

    public WebLoadingBinding(LinearLayout root, ProgressBar progress, WebView web) {
        this.root = root;
        this.progress = progress;
        this.web = web;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static WebLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated against parent only to get matching layout params; the add happens below when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.web_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on an existing view tree; the root must be a LinearLayout because it is cast when the
     * binding is built.
     */
    @NonNull
    public static WebLoadingBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.progress;
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.web;
            WebView web = rootView.findViewById(id);
            if (web == null) {
                break missingId;
            }

            // Reached only when both views were found.
            return new WebLoadingBinding((LinearLayout) rootView, progress, web);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
