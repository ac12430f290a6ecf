// Stand-in for the sign-in SDK's button view (zaltafen.sdk.auth.view.ZaltaFenButton): a plain
// clickable frame with a label; the sign-in itself is not rebuilt (see k0.a.a.c.a).
package zaltafen.sdk.auth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import zaltafen.animation.ButtonAnimationRunnable;

public class ZaltaFenButton extends FrameLayout {
    /** The label; its left compound drawable is started by ButtonAnimationRunnable if animatable. */
    public TextView d;
    /** How many times the label's drawable animation was started. */
    public int a_4;

    public ZaltaFenButton(Context context) {
        this(context, null);
    }

    public ZaltaFenButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setFocusable(true);
        d = new TextView(context);
        d.setText("Sign in");
        d.setGravity(Gravity.CENTER);
        addView(d, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(new ButtonAnimationRunnable(this));
    }
}
