/*
 * Holds a CoordinatorLayout root with a title text, a button, a ViewPager2, a header image, a
 * TabLayout and a hint text, all found by the caller; nothing is inflated or looked up here.
 */
package app.view.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TabbedPagerBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final Button btnRegisterToChallenge;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TextView tvChallengeNotStartHint;
    public TabbedPagerBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
                               @NonNull TextView titleText, @NonNull Button actionButton,
                               @NonNull ViewPager2 viewPager, @NonNull ImageView headerImage,
                               @NonNull TabLayout tabLayout, @NonNull TextView footerText) {
        this.root = root;
        this.titleText = titleText;
        this.btnRegisterToChallenge = actionButton;
        this.viewPager = viewPager;
        this.headerImage = headerImage;
        this.tabLayout = tabLayout;
        this.tvChallengeNotStartHint = footerText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
