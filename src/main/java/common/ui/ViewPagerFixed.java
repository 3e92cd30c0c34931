/*
 * Wraps ViewPager touch handling so that an IllegalArgumentException thrown while a touch is
 * processed is caught instead of propagating, and the event is then reported as not handled.
 */
package common.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import common.utils.Logger;

/**
 * 捕获触摸事件中的异常（java.lang.IllegalArgumentException：pointerIndex out of range）
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean b = false;
        try {
            // If the exception is thrown, b stays false and the stack trace is printed.
            b = super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return b;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean b = false;
        try {
            // On failure, false means the event is not intercepted, and the failure is logged
            // through Logger.
            b = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Logger.logStubSingle("java.lang.IllegalArgumentException: pointerIndex out of range--->ViewPagerFixed");
        }
        return b;
    }
}
