package app.banner;

import ru.melrano.home.BannerDetailsActivity;

/**
 * The enabled flag is handed to the superclass.
 */
public final class BannerBackCallback extends c0.a.b {
    public final BannerDetailsActivity activity;

    public BannerBackCallback(BannerDetailsActivity bannerDetailsActivity, boolean enabled) {
        super(enabled);
        this.activity = bannerDetailsActivity;
    }

    @Override // c0.a.b
    public void a() {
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
