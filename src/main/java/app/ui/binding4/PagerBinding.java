/*
 * Binds the fragment_on_boarding layout: a FrameLayout root with a TextView, a PageIndicatorView
 * and a ViewPager2. inflate inflates the layout and passes it to bind, which looks up the three
 * views in a fixed order and builds the binding only when all are present.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;
import ru.melrano.green_marathon.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class PagerBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView btnLeaveOnBoarding;
    public final PageIndicatorView pageIndicator;
    public final ViewPager2 vgOnBoardingPages;


    @NonNull @Override public View getRoot() { return root; }

    /**
     * The title argument is stored as btnLeaveOnBoarding; callers pass the TextView, indicator and
     * pager in that order.
     */
    public PagerBinding(FrameLayout root, TextView title, PageIndicatorView pageIndicator, ViewPager2 pager) {
        this.root = root;
        this.btnLeaveOnBoarding = title;
        this.pageIndicator = pageIndicator;
        this.vgOnBoardingPages = pager;
    }



    @NonNull
    public static PagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches to the parent; when attachToParent is true, the root is added
        // by hand, so parent must not be null then.
        View root = inflater.inflate(R.layout.fragment_on_boarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // Lookups run in order and stop at the first miss. If pageIndicator is missing, for
        // example, the exception names pageIndicator and the pager is never looked up.
        missingId: {
            id = R.id.btnLeaveOnBoarding;
            TextView btnLeaveOnBoarding = rootView.findViewById(id);
            if (btnLeaveOnBoarding == null) {
                break missingId;
            }

            id = R.id.pageIndicator;
            PageIndicatorView pageIndicator = rootView.findViewById(id);
            if (pageIndicator == null) {
                break missingId;
            }

            id = R.id.vgOnBoardingPages;
            ViewPager2 vgOnBoardingPages = rootView.findViewById(id);
            if (vgOnBoardingPages == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout.
            return new PagerBinding((FrameLayout) rootView, btnLeaveOnBoarding, pageIndicator, vgOnBoardingPages);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
