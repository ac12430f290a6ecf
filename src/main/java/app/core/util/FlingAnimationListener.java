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
        // Finishes the fake drag (if one is active), flinging or snapping to the nearest page.
        pager.endFakeDrag();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Starts a fake drag unless the user is already dragging the pager.
        pager.beginFakeDrag();
    }
}
