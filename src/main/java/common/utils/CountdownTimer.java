package common.utils;

import android.os.Handler;

import java.text.NumberFormat;

public class CountdownTimer{
    Handler handler;
    CountdownListener listener;
    long remainingMillis;
    NumberFormat formatter;

    /**
     * @param millisInFuture remaining time in milliseconds
     * @param listener callback receiver, {@link CountdownListener}
     */
    public CountdownTimer(long millisInFuture, CountdownListener listener) {
        this.remainingMillis = millisInFuture;
        this.listener = listener;

        this.handler = new Handler();

        // set number formatter
        formatter = NumberFormat.getInstance();
        formatter.setMinimumIntegerDigits(2);
        formatter.setGroupingUsed(false);
        this.listener.onStart(CountdownTimer.this, 
                formatter.format(millisInFuture / 1000 / 60 / 60), 
                formatter.format(millisInFuture / 1000 / 60 % 60),
                formatter.format(millisInFuture / 1000 % 60));
    }

    /* begin implement cycle count down */
    private Runnable tickRunnable = new CountdownTicker(this);

    /** Start down.*/
    public void start() {
        scheduleTick();
    }

    /** Cancel down.*/
    public void cancel() {
        if (handler != null) {
            handler.removeCallbacks(tickRunnable);
            listener.onFinish(CountdownTimer.this);
        }
    }

    final void scheduleTick() {
        if (remainingMillis <= 0) {
            handler.removeCallbacks(tickRunnable);
            listener.onFinish(CountdownTimer.this);
        } else {
            handler.postDelayed(tickRunnable, 1000);
        }
    }

    /* end implement cycle count down */

    /** Interface definition for a callback to be invoked when count down.
     */
    public interface CountdownListener {

        /** Callback fired before starting the countdown.
         *
         * @param timer
         *
         * @param hour
         *
         * @param min
         *
         * @param sec 
         */
        void onStart(CountdownTimer timer, String hour, String min, String sec);

        /** Callback fired on regular interval.
         *
         * @param timer
         *
         * @param hour
         *
         * @param min
         *
         * @param sec 
         */
        void onTick(CountdownTimer timer, String hour, String min, String sec);

        /** Callback fired when the down completes.
         *
         * @param timer
         */
        void onFinish(CountdownTimer timer);
    }
}
