package app.ui.binding3;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

/**
 * Pairs a WebView with a progress bar under one root layout.
 */
public final class WebLoadingBinding implements ViewBinding {
    public final LinearLayout root;
    public final ProgressBar progress;
    public final WebView web;

    /**
     * The root is what getRoot exposes to the caller.
     */
    public WebLoadingBinding(LinearLayout root, ProgressBar progress, WebView web) {
        this.root = root;
        this.progress = progress;
        this.web = web;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
