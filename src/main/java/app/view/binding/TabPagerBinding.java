/*
 * Inflates the tab_pager layout with no parent and resolves its TabLayout and ViewPager2 into a
 * TabPagerBinding rooted at a LinearLayout, throwing if either is missing.
 */
package app.view.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.melrano.green_marathon.R;

public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public TabPagerBinding(@NonNull LinearLayout root, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Declared after the methods, yet as final fields they are still assigned in the constructor.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the root's layout attributes are not
        // resolved.
        return bind(inflater.inflate(R.layout.tab_pager, null, false));
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        int id = R.id.tabLayout;
        TabLayout tabLayout = rootView.findViewById(id);
        if (tabLayout != null) {
            // id is moved to the next view before its lookup, so a failure below names
            // R.id.viewPager, not R.id.tabLayout.
            id = R.id.viewPager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager != null) {
                return new TabPagerBinding((LinearLayout) rootView, tabLayout, viewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
