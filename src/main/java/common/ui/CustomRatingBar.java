/*
 * Keeps a star count, draws five stars in equal-width cells with the first star_progress lit, and
 * turns touch position into a count from 1 to 5. setStar_progress takes any int: 0 lights no star
 * and 7 lights all five. Only touch input is clamped.
 */
package common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五颗星的评分条，点击或滑动选中1到5颗
 */
public class CustomRatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = 0xFFFFA800;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * Starts with one star lit.
     */
    private int star_progress = 1;

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getStar_progress() {
        return star_progress;
    }

    public void setStar_progress(int star_progress) {
        this.star_progress = star_progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 默认每颗星32dp见方
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        // resolveSize respects exact or at-most limits; at density 2 each star is 64px, so the
        // view asks for 320x64.
        setMeasuredDimension(resolveSize(size * STAR_COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STAR_COUNT;
        // A 320x64 view has 64px cells and outer radius 25.6, leaving a margin around each star.
        float r = Math.min(cell, getHeight()) * 0.4f;
        for (int i = 0; i < STAR_COUNT; i++) {
            buildStar(cell * i + cell / 2, getHeight() / 2f, r);
            paint.setColor(i < star_progress ? COLOR_ON : COLOR_OFF);
            canvas.drawPath(star, paint);
        }
    }

    /** 以(cx, cy)为中心、外接圆半径r的五角星 */
    private void buildStar(float cx, float cy, float r) {
        star.reset();
        for (int i = 0; i < 10; i++) {
            // Ten vertices, 36 degrees apart, alternate between outer and inner points; starting
            // at -90 degrees puts the first tip straight up.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            // Inner points sit at 0.4 of the outer radius, which gives the star its depth.
            float len = i % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (len * Math.cos(angle));
            float y = cy + (float) (len * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // 手指所在的星及其左边的都选中，至少一颗
            int progress = (int) (event.getX() / getWidth() * STAR_COUNT) + 1;
            setStar_progress(Math.max(1, Math.min(STAR_COUNT, progress)));
        }
        // Returning true for every event keeps MOVE events coming after DOWN.
        return true;
    }
}
