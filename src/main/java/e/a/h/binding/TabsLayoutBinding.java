/*
 * View binding for the tabs_layout resource. inflate builds the layout and passes its root to
 * bind, which requires the tabs, holder and pager views in that order and fails on the first
 * absent one. The resulting object exposes the root, the TabLayout and the ViewPager2.
 */
package e.a.h.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import ru.melrano.green_marathon.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class TabsLayoutBinding implements ViewBinding {
    @NotNull
    public final LinearLayout root;
    @NotNull
    public final TabLayout tabs;
    @NotNull
    public final ViewPager2 pager;

    public TabsLayoutBinding(@NotNull LinearLayout root, @NotNull TabLayout tabs, @NotNull LinearLayout holder, @NotNull ViewPager2 pager) {
        
        super();
        this.root = root;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    @NotNull
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static TabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so no layout params are derived and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the layout params here; attaching is done below so that bind gets
        // the new root, not the parent.
        View root = inflater.inflate(R.layout.tabs_layout, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabsLayoutBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.tabs;
            TabLayout tabs = rootView.findViewById(id);
            if (tabs == null) {
                // A missing view exits the labeled block, and the code after it reports the id set
                // just before.
                break missingId;
            }

            id = R.id.holder;
            LinearLayout holder = rootView.findViewById(id);
            if (holder == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            // The holder is checked for presence and passed on, but only tabs and pager get
            // fields.
            return new TabsLayoutBinding((LinearLayout) rootView, tabs, holder, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
