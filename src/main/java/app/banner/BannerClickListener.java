/*
 * Turns a view click on the banner details screen into a back press on its activity.
 */
package app.banner;

import android.view.View;

import ru.melrano.home.BannerDetailsActivity;

public final class BannerClickListener implements View.OnClickListener {
    public final BannerDetailsActivity activity;

    public BannerClickListener(BannerDetailsActivity bannerDetailsActivity) {
        this.activity = bannerDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Going through the dispatcher lets any registered back callbacks act before the screen
        // closes.
        this.activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
