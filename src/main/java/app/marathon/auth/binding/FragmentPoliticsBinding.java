/*
 * Holds the views of a screen with a WebView and an accept button under a LinearLayout root. Both
 * inflate overloads end in bind. bind finds acceptButton, then webView, and builds the binding, or
 * throws a NullPointerException naming the first absent id.
 */
package app.marathon.auth.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melrano.green_marathon.R;

/**
 * View binding for R.layout.fragment_politics.
 */
public final class FragmentPoliticsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button acceptButton;

    @NonNull
    public final WebView webView;

    private FragmentPoliticsBinding(@NonNull LinearLayout root, @NonNull Button acceptButton,
            @NonNull WebView webView) {
        this.root = root;
        this.acceptButton = acceptButton;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPoliticsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left detached and gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPoliticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout parameters. addView then
        // attaches the view if attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_politics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPoliticsBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // Because acceptButton is looked up first, a layout missing both views reports only
            // acceptButton.
            id = R.id.acceptButton;
            Button acceptButton = rootView.findViewById(id);
            if (acceptButton == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // Casting to LinearLayout throws ClassCastException when the bound root is of another
            // type, even with both views present.
            return new FragmentPoliticsBinding((LinearLayout) rootView, acceptButton, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
