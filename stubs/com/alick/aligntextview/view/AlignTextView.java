// Stand-in for AlignTextView, a copied-in view no registry serves: a TextView; justifying the text
// is only visual.
package com.alick.aligntextview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AlignTextView extends TextView {

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAlingText(CharSequence text) {
        setText(text);
    }
}
