/*
 * Because isFocused always returns true, the marquee keeps running even while another view holds
 * focus.
 */
package common.ui;

import android.content.Context;
import android.widget.TextView;

/**
 * 走马灯文字：总是当作有焦点，设了MARQUEE后不点也会滚动
 */
public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
