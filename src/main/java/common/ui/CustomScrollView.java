/*
 * A ScrollView with no behavior of its own; its single constructor takes attributes, so it is
 * created from layout XML.
 */
package common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 商品详情页的ScrollView
 */
public class CustomScrollView extends ScrollView {

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
