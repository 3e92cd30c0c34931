/*
 * Clips the image to a rounded rectangle. The clip path is rebuilt on each size change and applied
 * around the normal ImageView drawing.
 */
package common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片：图片裁成圆角矩形
 */
public class RoundImageView extends ImageView {

    private final Path clipPath = new Path();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path is reset first so the old rectangle is dropped; otherwise each resize would add
        // another shape to the path.
        clipPath.reset();
        addClip(clipPath, w, h);
    }

    /** 裁剪区域，圆角半径10dp */
    protected void addClip(Path path, int w, int h) {
        // Subclasses can override addClip to change the shape. At density 3 the radius comes to 30
        // px.
        float radius = 10 * getResources().getDisplayMetrics().density;
        path.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving, then restoring to the saved count, keeps the clip from affecting anything drawn
        // after this view.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
