/*
 * View binding for the activity_banner_details layout. inflate creates the layout, and bind finds
 * its progress bar and then its web view, throwing with the resource name of the first one that is
 * missing. The root must be a LinearLayout, because bind casts it to build the binding.
 */
package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import ru.melrano.green_marathon.R;

public final class WebProgressBinding implements ViewBinding {
  public final LinearLayout root;

  public final ProgressBar progressBar;

  public final WebView webView;

  public WebProgressBinding(LinearLayout rootView, ProgressBar progressBar, WebView webView) {
    this.root = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  public View getRoot() {
    return root;
  }

    @NonNull
    public static WebProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Adds the view to the parent manually after inflating, so the returned root is the
        // layout's own view. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_banner_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebProgressBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // Looked up first, so if both views are missing, the message names progressBar.
            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new WebProgressBinding((LinearLayout) rootView, progressBar, webView);
        }
        // getResourceName gives the readable package:type/name form of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
