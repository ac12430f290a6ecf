/*
 * Countdown timer that reports the remaining whole seconds to its owner. Each tick stores them in
 * owner.durationSeconds and passes them to every listener in owner.listeners, and finishing sends
 * 0 to each.
 */
package app.timer.impl;

import android.os.CountDownTimer;

import java.util.Iterator;

import app.review.listener.ProgressCallback;
import kotlin.collections.CollectionsKt;

public final class ListenersTimer extends CountDownTimer {
    public final HandlerTimer owner;

    @Override
    public void onFinish() {
        // Iterates a copy made by toList, so listeners can add or remove themselves from
        // owner.listeners during the callback.
        Iterator iterator = CollectionsKt.toList(this.owner.listeners).iterator();

        while(iterator.hasNext()) {
            ProgressCallback item = (ProgressCallback)iterator.next();
            item.setProgress(0);
        }

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up, so 4200 ms left gives 5 and 1 ms left gives 1.
        int tick = (int)Math.ceil((double)millisUntilFinished / 1000.0D);
        this.owner.durationSeconds = tick;
        Iterator iterator = CollectionsKt.toList(this.owner.listeners).iterator();

        while(iterator.hasNext()) {
            ProgressCallback listener = (ProgressCallback)iterator.next();
            listener.setProgress(tick);
        }

    }

    public ListenersTimer(HandlerTimer owner, long durationMillis, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }
}
