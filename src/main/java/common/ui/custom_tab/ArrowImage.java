/*
 * Draws a filled triangle over the image contents in an anti-aliased, resource-coloured paint. The
 * base runs along the bottom edge and the apex sits at the top centre, using the size cached on
 * each size change.
 */
package common.ui.custom_tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.callalin.anyi.R;

public class ArrowImage extends ImageView {

    /**
     * Stays 0 until the first onSizeChanged, so any earlier draw gives an empty path.
     */
    private int width;
    private int height;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ArrowImage(Context context) {
        this(context, null);
    }

    public ArrowImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(getContext().getResources().getColor(R.color.hui_ae));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = new Path();
        path.moveTo(0, height);
        path.lineTo(width, height);
        // Integer division puts the apex at x=10 for a 21-pixel-wide view.
        path.lineTo(width / 2, 0);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        height = getHeight();
    }
}
