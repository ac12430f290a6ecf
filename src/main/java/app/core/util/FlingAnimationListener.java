package app.core.util;

import android.animation.Animator;
import android.os.SystemClock;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Drives the pager's fake-drag state from animator callbacks, starting at animation start and
 * finishing at animation end.
 */
public final class FlingAnimationListener implements Animator.AnimatorListener {
    public final ViewPager2 pager;

    public FlingAnimationListener(ViewPager2 pager) {
        this.pager = pager;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        c0.f0.c.d adapter = pager.n;
        c0.f0.c.f_2 scrollAdapter = adapter.b;
        boolean dragging = scrollAdapter.m;
        // Does nothing unless a fake drag is still active.
        if (dragging) {
            if ((scrollAdapter.f == 1 ? 1 : 0) == 0 || dragging) {
                // Clears the drag flag before settling, so settle logic sees the drag as finished.
                scrollAdapter.m = false;
                scrollAdapter.h();
                c0.f0.c.f_2.a scrollValues = scrollAdapter.g;
                // With no leftover offset, the pager is exactly on a page: report that page if it
                // changed, then go idle.
                if (scrollValues.c == 0) {
                    int position = scrollValues.a;
                    if (position != scrollAdapter.h) {
                        scrollAdapter.c(position);
                    }
                    scrollAdapter.d(0);
                    scrollAdapter.f();
                } else {
                    // A nonzero offset means the pager still has to settle, so the state is set to
                    // 2.
                    scrollAdapter.d(2);
                }
            }
            VelocityTracker velocityTracker = adapter.d;
            // Velocity is measured in pixels per 1000 ms and capped at the maximum fling velocity
            // stored when the drag started.
            velocityTracker.computeCurrentVelocity(1000, adapter.e);
            int xVelocity = (int) velocityTracker.getXVelocity();
            int yVelocity = (int) velocityTracker.getYVelocity();
            // If the fling did not start, snap to the nearest page
            if (!adapter.c.H(xVelocity, yVelocity)) {
                ViewPager2 viewPager2 = adapter.a;
                View snapView = viewPager2.k.d(viewPager2.g);
                if (snapView != null) {
                    int[] distances = viewPager2.k.b(viewPager2.g, snapView);
                    // Only scrolls when the snap distance is nonzero, which avoids an empty
                    // scroll.
                    if (distances[0] != 0 || distances[1] != 0) {
                        viewPager2.j.m0(distances[0], distances[1]);
                    }
                }
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        c0.f0.c.d adapter = pager.n;
        // Starts a fake drag only when the scroll state is not 1.
        if ((adapter.b.f == 1 ? 1 : 0) == 0) {
            adapter.g = 0;
            adapter.f = 0;
            adapter.h = SystemClock.uptimeMillis();
            VelocityTracker velocityTracker = adapter.d;
            if (velocityTracker == null) {
                // Creates the velocity tracker on first use and reads the maximum fling velocity
                // once; after that the tracker is cleared and reused.
                adapter.d = VelocityTracker.obtain();
                adapter.e = ViewConfiguration.get(adapter.a.getContext()).getScaledMaximumFlingVelocity();
            } else {
                velocityTracker.clear();
            }
            c0.f0.c.f_2 scrollAdapter = adapter.b;
            scrollAdapter.e = 4;
            scrollAdapter.g(true);
            // Stops any scroll already running so the fake drag begins from rest.
            if (!adapter.b.e()) {
                adapter.c.t0();
            }
            // Sends the first drag event at the recorded start time with zero offset.
            adapter.a(adapter.h, 0, 0.0F, 0.0F);
        }
    }
}
