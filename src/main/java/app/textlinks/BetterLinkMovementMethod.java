/*
 * A LinkMovementMethod that finds the ClickableSpan under a finger on a TextView, highlights it
 * while pressed, and calls its onClick when the finger lifts over that same span. onTouchEvent
 * maps the touch to a character offset, records the span pressed on ACTION_DOWN, and compares it
 * on ACTION_UP. highlightSpan and removeHighlight add and remove a background span plus a
 * selection, and they hand the span between each other through a view tag. All state lives in
 * instance fields, so every TextView using the shared instance shares it.
 */
package app.textlinks;

import android.graphics.RectF;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import ru.melrano.green_marathon.R;

public class BetterLinkMovementMethod extends LinkMovementMethod {

    /**
     * Created on the first getInstance call and reused afterward.
     */
    public static BetterLinkMovementMethod instance;

    /**
     * Guard flag. highlightSpan returns early while it is true and removeHighlight returns early
     * while it is false, so at most one highlight exists at a time.
     */
    public boolean isHighlighting;
    /**
     * Reused on every event to hold the touched line's text bounds in layout coordinates.
     */
    public final RectF linkBounds = new RectF();
    /**
     * The span under the finger at ACTION_DOWN; it stays null when the press started off a link
     * and is cleared on UP and CANCEL.
     */
    public ClickableSpan pressedSpan;
    public LongPressRunnable longPressTask;
    public boolean linkPressed;
    /**
     * Hash of the TextView seen last, used to detect a switch to a different view.
     */
    public int lastViewHash;

    public static BetterLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new BetterLinkMovementMethod();
        }
        return instance;
    }

    /**
     * Runnable whose run method does nothing; it is only cancelled through removeCallbacks.
     */
    public static final class LongPressRunnable implements Runnable {
        @Override
        public void run() {
        }
    }

    public static class LinkTarget {
        public String url;
        public ClickableSpan span;

        public LinkTarget(ClickableSpan span, String url) {
            this.span = span;
            this.url = url;
        }

        /**
         * Requires the view's text to be Spanned, or the cast throws. A URLSpan yields its URL;
         * any other span yields the text it covers, e.g. a span over chars 4 to 8 of "tap here
         * now" gives "here".
         */
        public static LinkTarget create(TextView tv, ClickableSpan span) {
            Spanned buffer = (Spanned) tv.getText();
            String url;
            if (span instanceof URLSpan) {
                url = ((URLSpan) span).getURL();
            } else {
                int start = buffer.getSpanStart(span);
                int end = buffer.getSpanEnd(span);
                url = buffer.subSequence(start, end).toString();
            }
            return new LinkTarget(span, url);
        }

    }



    public BetterLinkMovementMethod() {
    }

    @Override
    public boolean onTouchEvent(TextView textView, Spannable text, MotionEvent event) {
        // A different TextView: turn off its auto-link mask.
        if (lastViewHash != textView.hashCode()) {
            lastViewHash = textView.hashCode();
            textView.setAutoLinkMask(0);
        }

        // Converts the touch point to layout coordinates: subtract total padding, then add scroll.
        // For example, x 50 with padding-left 16 and scrollX 0 becomes 34.
        int x = (int) event.getX();
        int y = (int) event.getY();

        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();

        x += textView.getScrollX();
        y += textView.getScrollY();

        Layout layout = textView.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        // Bounds cover only the line's drawn text. getOffsetForHorizontal returns the nearest
        // offset even past a short line's end, so the contains check keeps taps in blank space
        // from hitting a link.
        linkBounds.left = layout.getLineLeft(line);
        linkBounds.top = layout.getLineTop(line);
        linkBounds.right = layout.getLineWidth(line) + linkBounds.left;
        linkBounds.bottom = layout.getLineBottom(line);

        ClickableSpan[] linkSpans = null;
        ClickableSpan targetSpan = null;

        if (linkBounds.contains(x, y)) {
            // A zero-length range returns spans that touch the offset; the first one is treated as
            // the target.
            linkSpans = text.getSpans(off, off, ClickableSpan.class);
            if (linkSpans.length > 0) { // We found what we think is the link the user touched.
                targetSpan = linkSpans[0];
            }
        }

        // pressedSpan is set only on DOWN, so the return value for the whole gesture depends on
        // whether the press began on a link.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressedSpan = targetSpan;
        }

        boolean gestureConsumed = (pressedSpan != null);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (targetSpan != null) {
                    highlightSpan(textView, targetSpan, text);
                }

                break;

            case MotionEvent.ACTION_MOVE:
                // Sliding off the pressed span cancels any pending long-press task.
                if (targetSpan != pressedSpan) {
                    if (longPressTask != null) {
                        textView.removeCallbacks(longPressTask);
                        longPressTask = null;
                    }
                }

                if (!linkPressed) {
                    if (targetSpan != null) {
                        highlightSpan(textView, targetSpan, text);
                    } else {
                        removeHighlight(textView);
                    }
                }

                break;

            case  MotionEvent.ACTION_UP:
                // A click needs the finger to be lifted over the same span it went down on;
                // releasing over a different link fires nothing.
                if ((!linkPressed) && (targetSpan != null)) {
                    if (targetSpan == pressedSpan) { // They very likely want to click
                        LinkTarget target = LinkTarget.create(textView, targetSpan);
                        target.span.onClick(textView);

                    }
                }

                // UP and CANCEL reset the same state, but CANCEL below also reports the event as
                // not consumed.
                linkPressed = false;
                pressedSpan = null;
                removeHighlight(textView);
                if (longPressTask != null) {
                    textView.removeCallbacks(longPressTask);
                    longPressTask = null;
                }

                break;

            case MotionEvent.ACTION_CANCEL:
                linkPressed = false;
                pressedSpan = null;
                removeHighlight(textView);
                if (longPressTask != null) {
                    textView.removeCallbacks(longPressTask);
                    longPressTask = null;
                }
                gestureConsumed = false;

                break;
            // Any other action, such as a second pointer, is reported as not consumed.
            default: {
                gestureConsumed = false;
            }
        }

        return gestureConsumed;
    }

    /**
     * Covers the span's range with a BackgroundColorSpan in the view's highlight color, stores
     * that span in the view tag so removeHighlight can find it, and selects the range. While a
     * highlight exists, moving onto another link leaves the first highlight in place.
     */
    public void highlightSpan(TextView textView, ClickableSpan span, Spannable text) {
        if (isHighlighting) {
            return;
        }

        isHighlighting = true;

        int start = text.getSpanStart(span);
        int end = text.getSpanEnd(span);
        BackgroundColorSpan highlightSpan = new BackgroundColorSpan(textView.getHighlightColor());
        text.setSpan(highlightSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setTag(R.id.bettermovementmethod_highlight_background_span, highlightSpan);

        Selection.setSelection(text, start, end);
    }

    /**
     * Reads the span back from this view's tag. The guard flag is per instance, not per view, so
     * the view passed in must be the one that was highlighted.
     */
    public void removeHighlight(TextView textView) {
        if (!isHighlighting) {
            return;
        }

        isHighlighting = false;

        Spannable text = (Spannable) textView.getText();

        text.removeSpan((BackgroundColorSpan) textView.getTag(R.id.bettermovementmethod_highlight_background_span));
        Selection.removeSelection(text);
    }
}
