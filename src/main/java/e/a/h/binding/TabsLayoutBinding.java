package e.a.h.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.NotNull;

import c0.d0.a;

public final class TabsLayoutBinding implements a {
    @NotNull
    public final LinearLayout root;
    @NotNull
    public final TabLayout tabs;
    @NotNull
    public final ViewPager2 pager;

    /**
     * The holder layout is accepted but not kept, so only root, tabs and pager are reachable.
     */
    public TabsLayoutBinding(@NotNull LinearLayout root, @NotNull TabLayout tabs, @NotNull LinearLayout holder, @NotNull ViewPager2 pager) {
        
        super();
        this.root = root;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    @NotNull
    public View a() {
        return this.root;
    }
}
