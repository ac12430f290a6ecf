/*
 * Binds the fragment_favorite layout, a LinearLayout root holding a TabLayout and a ViewPager2, to
 * typed fields. The inflate overloads create the view and then call bind. bind checks the tabs
 * first and then the pager, and throws a NullPointerException that names the missing id.
 */
package app.tabs.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import ru.melrano.green_marathon.R;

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

    @NonNull
    public static TabsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the returned root stands alone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here, so the inflated view itself is returned and can be passed
        // to bind.
        View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
        if (attachToParent) {
            // Attaches the view by hand when asked, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabsBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // If tabs is missing, the pager is never looked up and the error names the tabs id.
        missingId: {
            id = R.id.tabs;
            TabLayout tabs = rootView.findViewById(id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new TabsBinding((LinearLayout) rootView, tabs, pager);
        }
        // The resource name gives the message a readable id instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
