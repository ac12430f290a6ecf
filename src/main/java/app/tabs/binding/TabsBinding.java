package app.tabs.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding holding a tab strip and a ViewPager2 under a LinearLayout root.
 */
public final class TabsBinding implements androidx.viewbinding.ViewBinding {
	public final LinearLayout root;

	public final TabLayout tabs;

	public final ViewPager2 pager;

	public TabsBinding(final LinearLayout root, final TabLayout tabs, final ViewPager2 pager) {
		this.root = root;
		this.tabs = tabs;
		this.pager = pager;
	}

	@Override
	public View getRoot() {
		return root;
	}
}
