package app.banner;

import ru.melrano.home.BannerDetailsActivity;
import androidx.activity.OnBackPressedCallback;

/**
 * The enabled flag is handed to the superclass.
 */
public final class BannerBackCallback extends OnBackPressedCallback {
    public final BannerDetailsActivity activity;

    public BannerBackCallback(BannerDetailsActivity bannerDetailsActivity, boolean enabled) {
        super(enabled);
        this.activity = bannerDetailsActivity;
    }

    @Override // OnBackPressedCallback
    public void handleOnBackPressed() {
        // Navigate back inside the web view first; close the screen when there is no history
        if (BannerDetailsActivity.getBinding(this.activity).webView.canGoBack()) {
            // Each back press pops one page of web history.
            BannerDetailsActivity.getBinding(this.activity).webView.goBack();
        } else {
            // Reached only when the web view has no page to go back to.
            this.activity.finish();
        }
    }
}
