/*
 * Reports a network failure as error "-1" with a fixed message, then calls onFinish, both on the
 * thread that runs it.
 */
package common.utils;

class RetryRunnable implements Runnable {
    final JsonResponseCallback owner;

    RetryRunnable(JsonResponseCallback owner) {
        this.owner = owner;
    }

    public void run() {
        owner.callback.onError("-1","请稍候再试");
        owner.callback.onFinish();
    }
}
