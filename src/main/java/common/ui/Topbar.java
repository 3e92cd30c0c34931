/*
 * Builds a three-part top bar in code: a back area on the left, a centered title row, and an
 * optional right-hand group of one or two controls. The constructor reads styled attributes into
 * fields, and init() turns them into child views, so the mode and resource fields decide which
 * child views exist. Many view fields stay null in modes that never create them. Clicks from the
 * back area, the title row and the controls all reach onClick, which tells them apart by view id
 * and forwards them to the matching listener interface. Small dot images on the controls start
 * hidden and are toggled with showDot and hideDot.
 */
package common.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callalin.anyi.R;

import common.utils.DimenUtils;

/**
 * 顶栏布局
 */
public class Topbar extends FrameLayout implements View.OnClickListener {

    /** 控制按钮1的小点 */
    public static final int TYPE_CONTROL_ONE = 0;
    /** 控制按钮2的小点 */
    public static final int TYPE_CONTROL_TWO = 1;

    private MarqueeTextView tv_title;
    private ImageView iv_back_image;
    private LinearLayout ll_title_layout;
    private Context context;
    private FrameLayout fl_back_layout;// 后退布局
    private RelativeLayout rl_control_layout;// 控制布局
    private int backBg;
    private TextView tv_back_text;
    private TextView tv_control_one_text;
    private TextView tv_control_two_text;
    /** 控制按钮1布局 */
    private FrameLayout fl_control_one_dot_layout;
    /** 控制按钮2布局 */
    private FrameLayout fl_control_two_dot_layout;
    /**
     * Width in dp of the back area in BACKMODE_FINISH and BACKMODE_OTHER; init converts it with
     * DimenUtils.dp2px.
     */
    private int backLayoutWidth = 50;
    private ImageView iv_control_one_image;
    private ImageView iv_control_two_image;
    private String backText;
    private int backTextColor;
    private int titleMode;
    private String titleText;
    /**
     * Holds one of the BACKMODE_ values; onClick reads it on every back click, so changing it
     * later changes click behaviour without rebuilding any view.
     */
    private int backMode;
    /**
     * Image shown after the title text, used only in TITLEMODE_CLICK.
     */
    private int titleBelowBg;
    private ImageView iv_title_lable;
    private int titleTextColor;
    private float titleTextSize;
    private int controlOneBg;
    private int controlTwoBg;
    /**
     * One drawable shared by the dots of both controls.
     */
    private int controlDotBg;
    private String controlOneText;
    private String controlTwoText;

    private int controlOneTextColor;

    private int controlTwoTextColor;

    /** 控制按钮2小点按钮 */
    private ImageView iv_control_two_dot;
    /** 控制按钮1小点按钮 */
    private ImageView iv_control_one_dot;

    /**
     * OTHER forwards back clicks to OnOtherListener, NORMAL gives the back area zero size and no
     * click listener, and FINISH finishes the hosting Activity.
     */
    public static final int BACKMODE_OTHER = 0;
    public static final int BACKMODE_NORMAL = 1;
    public static final int BACKMODE_FINISH = 2;

    /**
     * CLICK adds the titleBelowBg image and makes the title row clickable, EDIT adds a hidden
     * number-only EditText beside the title, and NORMAL shows only the text.
     */
    public static final int TITLEMODE_CLICK = 0;
    public static final int TITLEMODE_NORMAL = 1;
    public static final int TITLEMODE_EDIT = 2;

    /**
     * Fixed view id given to the title EditText in edit mode.
     */
    private static final int ETITTEXT_TITLE_ID = 1234;
    private EditText et_title;

    public Topbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Attributes are read by position within R.styleable.Topbar, so these indexes must follow
        // that styleable's attribute order. Defaults are normal back and title modes, black back
        // and title text, white control text, and icon_tishi_n for the dots.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Topbar);
        backMode = ta.getInt(14, BACKMODE_NORMAL);
        titleMode = ta.getInt(15, TITLEMODE_NORMAL);
        backBg = ta.getResourceId(0, 0);
        backText = ta.getString(1);
        backTextColor = ta.getColor(2, 0xff000000);
        titleText = ta.getString(3);
        titleBelowBg = ta.getResourceId(4, 0);
        titleTextColor = ta.getColor(5, 0xff000000);
        // getDimension returns pixels, and init applies this value with COMPLEX_UNIT_PX, so the
        // fallback 16 also means 16 px rather than 16 sp.
        titleTextSize = ta.getDimension(6, 16);
        controlOneBg = ta.getResourceId(7, 0);
        controlTwoBg = ta.getResourceId(9, 0);
        controlDotBg = ta.getResourceId(11, R.drawable.icon_tishi_n);
        controlOneText = ta.getString(8);
        controlTwoText = ta.getString(10);
        controlOneTextColor = ta.getColor(12, 0xffffffff);
        controlTwoTextColor = ta.getColor(13, 0xffffffff);

        // init() branches on every field set above, so it must run after them; the TypedArray is
        // recycled only once init has finished.
        init();
        ta.recycle();

    }

    @SuppressWarnings("deprecation")
    @SuppressLint("RtlHardcoded")
    public void init() {
        this.setId(R.id.topbar);

        /***************************** 后退布局 ***********************************************/

        fl_back_layout = new FrameLayout(context);
        FrameLayout.LayoutParams backLayoutParams = null;
        // In normal mode the back area is 0 by 0 and gets no children and no click listener, so it
        // takes no space and never reaches onClick.
        if (backMode == BACKMODE_NORMAL) {
            backLayoutParams = new FrameLayout.LayoutParams(DimenUtils.dp2px(context, 0), 0, Gravity.LEFT);
        } else if (backMode == BACKMODE_FINISH || backMode == BACKMODE_OTHER) {
            backLayoutParams = new FrameLayout.LayoutParams(DimenUtils.dp2px(context, backLayoutWidth),
                    LayoutParams.MATCH_PARENT, Gravity.LEFT);
        }
        fl_back_layout.setLayoutParams(backLayoutParams);
        fl_back_layout.setId(R.id.topbar_back);

        // The back area gets an image when backText is null or empty and a centered text
        // otherwise. In both cases the whole frame is the click target and reports the id
        // topbar_back.
        if (backMode == BACKMODE_FINISH || backMode == BACKMODE_OTHER) {
            // 判断是否设置了返回文字
            if (TextUtils.isEmpty(backText)) {
                iv_back_image = new ImageView(context);
                LayoutParams imageMlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                imageMlp.gravity = Gravity.CENTER_VERTICAL;
                imageMlp.leftMargin = DimenUtils.dp2px(context, 8);
                iv_back_image.setLayoutParams(imageMlp);
                iv_back_image.setImageResource(backBg);
                iv_back_image.setScaleType(ScaleType.CENTER_CROP);
                fl_back_layout.setOnClickListener(this);
                fl_back_layout.addView(iv_back_image);
            } else
            // 设置了返回文字
            {
                tv_back_text = new TextView(context);
                LayoutParams mlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER);
                tv_back_text.setLayoutParams(mlp);
                tv_back_text.setText(backText);
                tv_back_text.setTextColor(backTextColor);
                fl_back_layout.setOnClickListener(this);
                fl_back_layout.addView(tv_back_text);
            }
        }

        /**************************** 标题布局 *************************************************/

        ll_title_layout = new LinearLayout(context);
        // This id is how onClick recognizes a click on the title row.
        ll_title_layout.setId(R.id.topbar_title);
        ll_title_layout.setOrientation(LinearLayout.HORIZONTAL);
        ll_title_layout.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER);
        ll_title_layout.setLayoutParams(lp);
        tv_title = new MarqueeTextView(context);
        tv_title.setText(titleText);
        // titleTextSize is already in pixels, so it is applied as raw px.
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        tv_title.setTextColor(titleTextColor);
        tv_title.setSingleLine(true);
        tv_title.setGravity(Gravity.CENTER);
        ll_title_layout.addView(tv_title);

        // In click mode the whole row, including the indicator image, is clickable and reports to
        // OnTitleListener.
        if (titleMode == TITLEMODE_CLICK) {
            iv_title_lable = new ImageView(context);
            iv_title_lable.setImageResource(titleBelowBg);
            ll_title_layout.addView(iv_title_lable);
            ll_title_layout.setOnClickListener(this);

        } else if (titleMode == TITLEMODE_EDIT) {
            et_title = new EditText(context);
            et_title.setId(ETITTEXT_TITLE_ID);
            DisplayMetrics display = context.getResources().getDisplayMetrics();
            // 没有返回图片时不占宽度
            int backImageWidth = 0;
            // iv_back_image exists only in finish or other mode with no back text; in every other
            // case nothing is subtracted.
            if (iv_back_image != null) {
                iv_back_image.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                backImageWidth = iv_back_image.getMeasuredWidth();
            }
            // The width is the screen width minus the back image width counted on both sides,
            // which keeps the field centered. For example, a 1080 px screen and a 48 px image give
            // 1080 - 96 = 984 px.
            et_title.setLayoutParams(new FrameLayout.LayoutParams(display.widthPixels
                    - backImageWidth * 2, LayoutParams.WRAP_CONTENT));
            et_title.setBackgroundResource(R.drawable.shape_lan_solid_dark);
            et_title.setTextColor(context.getResources().getColor(R.color.bai_ff));
            et_title.setInputType(InputType.TYPE_CLASS_NUMBER);
            ll_title_layout.addView(et_title);
            // The field starts hidden; callers reach it through getTitleEditText to show it.
            et_title.setVisibility(GONE);
        }

        /****************************** 控制布局 **************************************************/

        if ((TextUtils.isEmpty(controlOneText) && TextUtils.isEmpty(controlTwoText))) {
            if ((controlOneBg != 0 || controlTwoBg != 0)) {
                rl_control_layout = new RelativeLayout(context);
                FrameLayout.LayoutParams controlLp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.MATCH_PARENT, Gravity.RIGHT);
                rl_control_layout.setLayoutParams(controlLp);
                rl_control_layout.setGravity(Gravity.CENTER);

                if (controlOneBg != 0) {
                    // 控制按钮1控件布局
                    fl_control_one_dot_layout = new FrameLayout(context);
                    // The frame and the image inside it share this id. The image carries the click
                    // listener, so its clicks reach onClick as topbar_control_one, while the frame
                    // is the direct child that RIGHT_OF refers to when both controls exist.
                    fl_control_one_dot_layout.setId(R.id.topbar_control_one);
                    FrameLayout.LayoutParams controlOneLayoutParams = new FrameLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    controlOneLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                    controlOneLayoutParams.rightMargin = DimenUtils.dp2px(getContext(), 12);

                    iv_control_one_image = new ImageView(context);
                    iv_control_one_image.setImageResource(controlOneBg);
                    iv_control_one_image.setScaleType(ScaleType.CENTER_CROP);
                    iv_control_one_image.setId(R.id.topbar_control_one);
                    iv_control_one_image.setOnClickListener(this);
                    // The same LayoutParams object is given to both the image and its frame, so
                    // the vertical centering and 12dp right margin apply to each.
                    iv_control_one_image.setLayoutParams(controlOneLayoutParams);
                    fl_control_one_dot_layout.setLayoutParams(controlOneLayoutParams);

                    iv_control_one_dot = new ImageView(context);
                    FrameLayout.LayoutParams controlOneDotParams = new FrameLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
                    iv_control_one_dot.setImageResource(controlDotBg);
                    iv_control_one_dot.setLayoutParams(controlOneDotParams);
                    // The top and right padding pull the dot inward from the frame's top-right
                    // corner.
                    iv_control_one_dot.setPadding(0, DimenUtils.dp2px(context, 8), DimenUtils.dp2px(context, 8), 0);

                    fl_control_one_dot_layout.addView(iv_control_one_image);
                    fl_control_one_dot_layout.addView(iv_control_one_dot);
                    rl_control_layout.addView(fl_control_one_dot_layout);
                    // The dot is added after the image so it draws on top of it. It stays hidden
                    // until showDot(TYPE_CONTROL_ONE) is called.
                    iv_control_one_dot.setVisibility(View.GONE);
                }

                if (controlTwoBg != 0) {

                    // 控制按钮2控件布局
                    fl_control_two_dot_layout = new FrameLayout(context);
                    fl_control_two_dot_layout.setId(R.id.topbar_control_two);
                    FrameLayout.LayoutParams controlTwoLayoutParams = new FrameLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

                    iv_control_two_image = new ImageView(context);
                    iv_control_two_image.setImageResource(controlTwoBg);
                    iv_control_two_image.setScaleType(ScaleType.CENTER_CROP);
                    iv_control_two_image.setId(R.id.topbar_control_two);
                    iv_control_two_image.setOnClickListener(this);
                    iv_control_two_image.setLayoutParams(controlTwoLayoutParams);
                    fl_control_two_dot_layout.setLayoutParams(controlTwoLayoutParams);

                    iv_control_two_dot = new ImageView(context);
                    FrameLayout.LayoutParams controlTwoDotParams = new FrameLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
                    iv_control_two_dot.setImageResource(controlDotBg);
                    iv_control_two_dot.setLayoutParams(controlTwoDotParams);
                    iv_control_two_dot.setPadding(0, DimenUtils.dp2px(context, 8), DimenUtils.dp2px(context, 8), 0);

                    fl_control_two_dot_layout.addView(iv_control_two_image);
                    fl_control_two_dot_layout.addView(iv_control_two_dot);
                    rl_control_layout.addView(fl_control_two_dot_layout);
                    iv_control_two_dot.setVisibility(View.GONE);
                }

                // 设置按钮1和2的位置 控件为两个时候需要设置
                if (controlOneBg != 0 && controlTwoBg != 0) {
                    RelativeLayout.LayoutParams twoLeftRules = new RelativeLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    twoLeftRules.addRule(RelativeLayout.RIGHT_OF, R.id.topbar_control_one);
                    fl_control_two_dot_layout.setLayoutParams(twoLeftRules);
                }
            }

        } else if (!TextUtils.isEmpty(controlOneText) || !TextUtils.isEmpty(controlTwoText)) {
            rl_control_layout = new RelativeLayout(context);
            FrameLayout.LayoutParams controlLp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT, Gravity.RIGHT);
            // Text controls get one 15dp right margin on the whole group, whereas image controls
            // each carry their own 12dp right margin.
            controlLp.rightMargin = DimenUtils.dp2px(context, 15);
            rl_control_layout.setLayoutParams(controlLp);
            rl_control_layout.setGravity(Gravity.CENTER);

            if (!TextUtils.isEmpty(controlOneText)) {
                fl_control_one_dot_layout = new FrameLayout(context);
                fl_control_one_dot_layout.setId(R.id.topbar_control_one);
                tv_control_one_text = new TextView(context);
                tv_control_one_text.setText(controlOneText);
                // Control one's text is 15sp and control two's is 14sp.
                tv_control_one_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tv_control_one_text.setTextColor(controlOneTextColor);
                tv_control_one_text.setId(R.id.topbar_control_one);
                // The TextView itself takes the click and shares the id topbar_control_one with
                // its frame.
                tv_control_one_text.setOnClickListener(this);

                iv_control_one_dot = new ImageView(context);
                FrameLayout.LayoutParams controlOneDotParams = new FrameLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
                iv_control_one_dot.setImageResource(controlDotBg);
                iv_control_one_dot.setLayoutParams(controlOneDotParams);

                fl_control_one_dot_layout.addView(tv_control_one_text);
                fl_control_one_dot_layout.addView(iv_control_one_dot);
                rl_control_layout.addView(fl_control_one_dot_layout);
                iv_control_one_dot.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(controlTwoText)) {
                fl_control_two_dot_layout = new FrameLayout(context);
                fl_control_two_dot_layout.setId(R.id.topbar_control_two);
                tv_control_two_text = new TextView(context);
                tv_control_two_text.setText(controlTwoText);
                tv_control_two_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_control_two_text.setTextColor(controlTwoTextColor);
                tv_control_two_text.setId(R.id.topbar_control_two);
                tv_control_two_text.setOnClickListener(this);

                iv_control_two_dot = new ImageView(context);
                FrameLayout.LayoutParams controlTwoDotParams = new FrameLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
                iv_control_two_dot.setImageResource(controlDotBg);
                iv_control_two_dot.setLayoutParams(controlTwoDotParams);

                fl_control_two_dot_layout.addView(tv_control_two_text);
                fl_control_two_dot_layout.addView(iv_control_two_dot);
                rl_control_layout.addView(fl_control_two_dot_layout);
                iv_control_two_dot.setVisibility(View.GONE);
            }

            // When both texts exist, control two sits right of control one with an 8dp gap.
            if (!TextUtils.isEmpty(controlOneText) && !TextUtils.isEmpty(controlTwoText)) {
                RelativeLayout.LayoutParams twoLeftRules = new RelativeLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                twoLeftRules.leftMargin = DimenUtils.dp2px(context, 8);
                twoLeftRules.addRule(RelativeLayout.RIGHT_OF, R.id.topbar_control_one);
                fl_control_two_dot_layout.setLayoutParams(twoLeftRules);
            }
        }

        // -------------------------------------总布局-------------------------------------------------
        // 添加新的控件
        this.addView(fl_back_layout);// 返回
        // Children are added in order: back, title, then controls. The back area is added even in
        // normal mode, where it has zero size, and the control group only if init built one.
        this.addView(ll_title_layout);// 标题
        if (rl_control_layout != null) {
            this.addView(rl_control_layout);// 控制，右侧
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

    }

    /**
     * These start null. onClick throws NullPointerException for a back click in other mode, or for
     * either control, when the matching listener was never set; a missing title listener is simply
     * skipped.
     */
    private OnControlTwoListener onControlTwoListener;
    private OnControlOneListener onControlOneListener;
    private OnOtherListener onOtherListener;
    private OnTitleListener onTitleListener;

    public void setOnOtherListener(OnOtherListener onOtherListener) {
        this.onOtherListener = onOtherListener;
    }

    public void setOnTitleListener(OnTitleListener onTitleListener) {
        this.onTitleListener = onTitleListener;
    }

    public void setOnControlOneListener(OnControlOneListener onControlOneListener) {
        this.onControlOneListener = onControlOneListener;
    }

    public void setOnControlTwoListener(OnControlTwoListener onControlTwoListener) {
        this.onControlTwoListener = onControlTwoListener;
    }

    /**
     * Besides setting the text, this resets the title row and the text view to wrap content, which
     * also drops the fixed 100dp width set by switchTitleMarquee(true).
     */
    public void setTitleText(String titleStr) {
        tv_title.setText(titleStr);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER);
        ll_title_layout.setLayoutParams(lp);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_title.setLayoutParams(llp);
    }

    /**
     * Only usable when control one was built as an image; in text mode, or when controlOneBg was
     * 0, iv_control_one_image is null.
     */
    public void setControlOneResource(int resourse) {
        iv_control_one_image.setImageResource(resourse);
    }

    /**
     * Only usable when control two was built as an image; otherwise iv_control_two_image is null.
     */
    public void setControlTwoResource(int resourse) {
        iv_control_two_image.setImageResource(resourse);

    }

    /**
     * 设置气泡的可见性
     * 
     * @param index
     * @param param
     */
    private void controlDot(int index, int param) {

        // An index other than TYPE_CONTROL_ONE or TYPE_CONTROL_TWO, or a control whose dot was
        // never built, is silently ignored.
        switch (index) {
        case TYPE_CONTROL_ONE:
            if (iv_control_one_dot != null) {
                iv_control_one_dot.setVisibility(param);
            }
            break;
        case TYPE_CONTROL_TWO:
            if (iv_control_two_dot != null) {
                iv_control_two_dot.setVisibility(param);
            }
            break;
        default:
            break;
        }

    }

    /**
     * Takes TYPE_CONTROL_ONE or TYPE_CONTROL_TWO as the index.
     */
    public void showDot(int index) {
        controlDot(index, View.VISIBLE);
    }

    public void hideDot(int index) {
        controlDot(index, View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The ids come from views built in init: topbar_back from the back frame, topbar_title
        // from the title row, and topbar_control_one or topbar_control_two from a control's image
        // or text. Any other id falls through with no action.
        switch (v.getId()) {
        case R.id.topbar_back:
            // In finish mode the Context passed to the constructor must be an Activity, because it
            // is cast before finish() is called.
            if (backMode == BACKMODE_FINISH) {

                ((Activity) context).finish();

            } else if (backMode == BACKMODE_OTHER) {
                if (onOtherListener == null) {
                    throw new NullPointerException("请先调用setOnOtherListener()");
                }
                onOtherListener.onOtherListener();
            }
            break;

        case R.id.topbar_title:
            if (onTitleListener != null) {
                onTitleListener.onTitleListener();
            }
            break;

        case R.id.topbar_control_one:
            if (onControlOneListener == null) {
                throw new NullPointerException("请先调用setOnControlOneListener()");
            }
            onControlOneListener.onControlOneListener();
            break;

        case R.id.topbar_control_two:
            if (onControlTwoListener == null) {
                throw new NullPointerException("请先调用setOnControlTwoListener()");
            }
            onControlTwoListener.onControlTwoListener();
            break;
        }
    }

    /**
     * 控制按钮1点击事件接口
     */
    public interface OnControlOneListener {

        void onControlOneListener();
    }

    /**
     * 控制按钮2点击事件接口
     */
    public interface OnControlTwoListener {

        void onControlTwoListener();
    }

    /**
     * 标题控件点击事件接口
     */
    public interface OnTitleListener {

        void onTitleListener();
    }

    /**
     * BACKMODE_OTHER模式下返回按钮点击事件接口
     */
    public interface OnOtherListener {

        void onOtherListener();
    }

    /**
     * 设置后退背景图片
     * 
     * @param background
     */
    public void setBackBg(int background) {
        // Needs the back image, which exists only in finish or other mode with an empty backText.
        // The new resource id is also stored in backBg.
        this.backBg = background;
        iv_back_image.setImageResource(backBg);
    }

    /**
     * 获取右控制键1的image
     */
    public ImageView getControlOneImage() {
        // Null unless control one was built in image mode.
        return iv_control_one_image;
    }

    /**
     * 切换标题的走马灯效果
     * 
     * @param flag
     */
    public void switchTitleMarquee(boolean flag) {
        // Turning the marquee on fixes the title width at 100dp so longer text scrolls, repeating
        // Integer.MAX_VALUE times. Turning it off returns to wrap content with an ellipsis at the
        // end.
        if (flag) {
            tv_title.setEllipsize(TruncateAt.MARQUEE);
            tv_title.setMarqueeRepeatLimit(Integer.MAX_VALUE);
            tv_title.setLayoutParams(new LinearLayout.LayoutParams(DimenUtils.dp2px(context, 100),
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            tv_title.setHorizontallyScrolling(true);
        } else {
            tv_title.setEllipsize(TruncateAt.END);
            tv_title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 设置后退模式并将返回按钮隐藏
     * 
     * @param backMode
     */
    public void setBackMode(int backMode) {
        // This hides the back area instead of rebuilding it, so the new mode changes only what
        // onClick would do on a back click, and the hidden area takes no clicks.
        this.backMode = backMode;
        fl_back_layout.setVisibility(View.GONE);
    }

    public EditText getTitleEditText() {
        // Null unless titleMode was TITLEMODE_EDIT when init ran.
        return et_title;
    }

    public void setControl_one_tex(String txt) {
        // Does nothing when control one was not built as text.
        if (tv_control_one_text != null)
            tv_control_one_text.setText(txt);
    }

    public TextView getTv_control_one_text() {
        return tv_control_one_text;
    }

    public void setTv_control_one_text(TextView tv_control_one_text) {
        // Replaces only the field; the given view is neither added to nor removed from the layout,
        // but later calls to setControl_one_tex and getTv_control_one_text act on it.
        this.tv_control_one_text = tv_control_one_text;
    }

    /**
     * 取消标题的显示
     */
    public void hideTitle() {
        // Hides the whole title row, including any indicator image or edit field.
        ll_title_layout.setVisibility(View.GONE);
    }

    /**
     * 显示标题
     */
    public void showTitle() {
        ll_title_layout.setVisibility(View.VISIBLE);
    }
}
