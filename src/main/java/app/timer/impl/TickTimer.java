/*
 * Abstract countdown with one-second ticks that turns the remaining time into elapsed whole
 * seconds plus offset, passing nonzero counts to onSecond and storing each in lastTick.
 */
package app.timer.impl;

import android.os.CountDownTimer;

public abstract class TickTimer extends CountDownTimer {

    public final long durationMillis;
    public boolean started;
    // Seconds added to the elapsed time reported to onSecond
    public int offset;

    public TickTimer(long durationMillis) {
        super(durationMillis, 1000);

        this.durationMillis = durationMillis;
    }

    public abstract void onSecond(int pastSeconds);

    public Integer lastTick = null;

    @Override
    public void onFinish() {
        this.onTick(this.durationMillis / 1000L);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!this.started) {
            this.started = true;
        }

        // With 60000 ms total, 57500 ms left and offset 3: 2500 / 1000 is 2, plus 3 gives 5.
        int pastSeconds = (int)((this.durationMillis - millisUntilFinished) / 1000) + this.offset;
        this.lastTick = pastSeconds;
        if (pastSeconds != 0) {
            this.onSecond(pastSeconds);
        }
    }
}
