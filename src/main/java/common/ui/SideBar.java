/*
 * Draws a column of index letters, A to Z unless replaced, splitting the view's height into equal
 * cells. A touch's y position is mapped to a cell. When the cell changes, the listener gets the
 * letter and the optional TextView shows it. Lifting or cancelling the touch hides the TextView
 * and clears the highlight. Drawing reads choose to color the touched letter, so each touch event
 * ends with a redraw request.
 */
package common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录右侧的字母索引。触摸到的字母回调给监听器，并在设置的TextView里显示
 */
public class SideBar extends View {

    private List<String> letters = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 当前触摸的字母下标，-1为未触摸 */
    private int choose = -1;
    private TextView textView;
    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 默认A到Z
        for (char c = 'A'; c <= 'Z'; c++) {
            letters.add(String.valueOf(c));
        }
        paint.setTextAlign(Paint.Align.CENTER);
        // Multiplying by scaledDensity makes this 12sp, so it follows the user's font-size
        // setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLetterList(List<String> letters) {
        // The new list takes effect on the next draw or touch.
        this.letters = letters;
    }

    /** 触摸时显示当前字母的TextView */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = letters.size();
        if (size == 0) {
            return;
        }
        // Each letter gets an equal slice; for example, 520 px and 26 letters give 20 px cells.
        float cell = getHeight() / (float) size;
        for (int i = 0; i < size; i++) {
            paint.setColor(i == choose ? 0xFF3399FF : 0xFF666666);
            // Ascent is negative, so subtracting half of ascent plus descent places the text's
            // vertical middle at the cell's centre.
            canvas.drawText(letters.get(i), getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int size = letters.size();
        // For example, y 150 on a 520 px bar with 26 letters gives 7.5, which casts to 7, the
        // eighth letter. The cast truncates toward zero, so a y slightly above the top still
        // yields 0.
        int index = size == 0 ? -1 : (int) (event.getY() / getHeight() * size);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (textView != null) {
                    textView.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // Moves within the same cell are skipped, and a y past the bottom is ignored, so
                // the listener fires once per new letter.
                if (index != choose && index >= 0 && index < size) {
                    choose = index;
                    String letter = letters.get(index);
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letter);
                    }
                    if (textView != null) {
                        textView.setText(letter);
                        textView.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
        invalidate();
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    /**
     * 触摸的字母改变
     */
    public interface OnTouchingLetterChangedListener {

        void onTouchingLetterChanged(String s);
    }
}
