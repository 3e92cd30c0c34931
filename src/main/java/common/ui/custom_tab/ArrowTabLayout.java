/*
 * Builds a tab label with a text and an arrow image side by side, centred in an inner horizontal
 * LinearLayout. A click does not change state itself: it asks the listener to open or close this
 * index, depending on isOpened. The owner then calls open() or close(), which flip isOpened,
 * recolour the text and rotate the arrow to 180 or 0 degrees over 200 ms.
 */
package common.ui.custom_tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.animation.ObjectAnimator;
import com.callalin.anyi.R;

import common.ui.custom_tab.base.BaseTabLayout;
import common.utils.DimenUtils;

public class ArrowTabLayout extends BaseTabLayout {
    private Context context;
    /**
     * Toggled rather than set by both open() and close(), so it matches the display only while
     * those calls alternate.
     */
    boolean isOpened;
    private int arrow_img;
    private String arrow_text;
    private TextView tv_text;
    private ImageView iv_arrow;
    private LinearLayout innerLinearLayout;

    public ArrowTabLayout(Context context) {
        this(context, null);
    }

    public ArrowTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs);
        initView();
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArrowTabLayout);
        // Default arrow from the first styleable attribute, 0 when unset; setTabImage can replace
        // it later.
        arrow_img = typedArray.getResourceId(0, 0);
        typedArray.recycle();
    }

    private void initView() {
        // ArrowLayout replaces these params through setLayoutParams when it adds the label.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(layoutParams);
        innerLinearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The value 1 equals Gravity.CENTER_HORIZONTAL.
        params.gravity = 1;
        innerLinearLayout.setLayoutParams(params);
        innerLinearLayout.setGravity(Gravity.CENTER);
        innerLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        tv_text = new TextView(context);
        tv_text.setText(arrow_text);
        tv_text.setTextColor(context.getResources().getColor(R.color.hei_33));
        tv_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15f);
        // A 5 dp right padding separates the text from the arrow.
        tv_text.setPadding(tv_text.getPaddingLeft(),tv_text.getPaddingTop(), DimenUtils.dp2px(context,5.0f),tv_text.getPaddingBottom());
        iv_arrow = new ImageView(context);
        iv_arrow.setImageResource(arrow_img);
        innerLinearLayout.addView(tv_text);
        innerLinearLayout.addView(iv_arrow);
        addView(innerLinearLayout);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until a listener has been set.
                if (onClickLabelListener != null) {
                    if (!isOpened) {
                        onClickLabelListener.onOpening(index);
                    } else {
                        onClickLabelListener.onClosing(index);
                    }
                }
            }
        });
    }

    @Override
    public void setTabText(String text) {
        tv_text.setText(text);
    }

    @Override
    public void setTabImage(int img_res) {
        iv_arrow.setImageResource(img_res);
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void open() {
        isOpened = !isOpened;
        tv_text.setTextColor(context.getResources().getColor(R.color.main_hong));
        // Given a single value, the animator starts from the current rotation, so an interrupted
        // close turns back to 180 from wherever it stopped.
        ObjectAnimator animator = ObjectAnimator.ofFloat(iv_arrow, "rotation", new float[]{180.0F});
        animator.setDuration(200L);
        animator.start();
    }

    @Override
    public void close() {
        isOpened = !isOpened;
        tv_text.setTextColor(context.getResources().getColor(R.color.hei_33));
        ObjectAnimator animator = ObjectAnimator.ofFloat(iv_arrow, "rotation", new float[]{0.0F});
        animator.setDuration(200L);
        animator.start();
    }

}
