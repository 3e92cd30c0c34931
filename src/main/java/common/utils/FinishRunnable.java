/*
 * Runs the callback's onFinish; it is posted after the success or error runnable for the same
 * response.
 */
package common.utils;

class FinishRunnable implements Runnable {
    final JsonResponseCallback owner;

    FinishRunnable(JsonResponseCallback owner) {
        this.owner = owner;
    }

    public void run() {
        owner.callback.onFinish();
    }
}
