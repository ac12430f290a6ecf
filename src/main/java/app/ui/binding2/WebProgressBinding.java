package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a progress bar and a web view placed in one linear layout; a() returns that layout root.
 */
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

}
