/*
 * Reports a failure on whatever thread runs it, as error code "-1" with the exception's message,
 * which may be null.
 */
package common.utils;

final class ExceptionRunnable implements Runnable {
    final HttpUtils.ResponseCallback callback;
    final Exception exception;

    ExceptionRunnable(HttpUtils.ResponseCallback callback, Exception exception) {
        this.callback = callback;
        this.exception = exception;
    }

    public void run() {
        callback.onError("-1", exception.getMessage());
    }
}
