/*
 * Performs one step of a CountdownTimer: it takes one second off the remaining time and reports
 * hours, minutes and seconds. It then calls scheduleTick, which either posts the next step or
 * finishes the timer.
 */
package common.utils;

class CountdownTicker implements Runnable {
    final CountdownTimer owner;
    CountdownTicker(CountdownTimer ct) {
        owner = ct;
    }

    @Override 
    public void run() {
        owner.remainingMillis -= 1000;
        // For example, 3,661,000 ms gives "01", "01", "01". Hours are not wrapped, so 100 hours
        // prints "100".
        owner.listener.onTick(owner,
                owner.formatter.format(owner.remainingMillis / 1000 / 60 / 60), 
                owner.formatter.format(owner.remainingMillis / 1000 / 60 % 60),
                owner.formatter.format(owner.remainingMillis / 1000 % 60));

        owner.scheduleTick();
    }
}
