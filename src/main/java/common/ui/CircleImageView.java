/*
 * Only replaces the clip shape that RoundImageView asks for through addClip; everything else comes
 * from the parent class.
 */
package common.ui;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * 圆形图片：图片裁成居中的圆
 */
public class CircleImageView extends RoundImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void addClip(Path path, int w, int h) {
        // A 200x100 view gets a circle of radius 50 centered at (100, 50), touching the top and
        // bottom.
        path.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }
}
