/*
 * Dropdown popup for filtering by price range and star rating. showAt takes the caller's
 * FilterParams, fills the inputs from it and keeps that same object. Reset and confirm then write
 * into it in place before notifying FilterListener, so the caller's copy changes too. Confirm is
 * refused with a toast when both bounds are set and the minimum exceeds the maximum. Showing and
 * dismissing are reported through FilterStateListener, dismissal by way of PopupDismissListener.
 * showAt must run before either button is used, since params is null until then.
 */
package com.callalin.anyi.module.search_goods.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.callalin.anyi.R;

import common.ui.CustomRatingBar;
import common.ui.custom_tab.ArrowLayout;
import common.utils.AppConstants;
import common.utils.ScreenUtils;
import common.utils.TextInputs;
import common.utils.ToastUtils;

public class PriceFilterPopup implements View.OnClickListener {

    /**
     * Package-private so PopupDismissListener can read it; may stay null.
     */
    FilterStateListener dismissListener;

    public interface FilterListener {
        void onReset();
        void onApply(FilterParams filterParams);
    }

    public interface FilterStateListener {
        void onShown();
        void onDismissed();
    }

    /**
     * Price bounds of -100 mean "not set".
     */
    public static class FilterParams {
        public int minPrice;
        public int maxPrice;
        /**
         * Rating bar progress; showAt displays 0 as 1, and reset stores 1.
         */
        public int starProgress;


        public FilterParams() {
        }

        public FilterParams(int minPrice, int maxPrice, int starProgress) {
            this.minPrice = minPrice;
            this.maxPrice = maxPrice;
            this.starProgress = starProgress;
        }
    }

    private PopupWindow popupWindow;
    private Context context;
    private EditText minPriceInput, maxPriceInput;
    private CustomRatingBar ratingBar;
    private Button resetButton, confirmButton;
    /**
     * The caller's object from the last showAt, changed by reset and confirm rather than copied.
     */
    private FilterParams params;
    private FilterListener listener;

    public PriceFilterPopup(Context context) {
        this.context = context;
        // createPopup must run first, because bindListeners uses the views it looks up.
        createPopup();
        bindListeners();
    }

    private void bindListeners() {
        minPriceInput.addTextChangedListener(new TextInputs.DecimalTextWatcher(context,minPriceInput));
        maxPriceInput.addTextChangedListener(new TextInputs.DecimalTextWatcher(context,maxPriceInput));
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    private void createPopup() {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_search_goods_filter, null);

        minPriceInput = (EditText) view.findViewById(R.id.et_beginPrice);
        maxPriceInput = (EditText) view.findViewById(R.id.et_endPrice);
        ratingBar = (CustomRatingBar) view.findViewById(R.id.customRatingBar);

        resetButton = (Button) view.findViewById(R.id.btn_reset);
        confirmButton = (Button) view.findViewById(R.id.btn_ok);

        // Full screen width; the last argument makes the window focusable so the price fields can
        // receive typing.
        popupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(R.style.sku_popup);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Every dismissal, including those from the button handlers below, goes through
        // PopupDismissListener.
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reset:
                // The shared params are reset before onReset, so the listener already sees cleared
                // bounds and one star.
                resetParams(params);
                if (listener != null) {
                    listener.onReset();
                }
                // dismiss also fires onDismissed through PopupDismissListener.
                dismiss();
                break;
            case R.id.btn_ok:
                FilterParams res = collectFilter();
                // The popup stays open so the bounds can be corrected.
                if (res == null) {
                    ToastUtils.showToast(context, "最小值不得大于最大值");
                } else {
                    if (listener != null) {
                        listener.onApply(res);
                    }
                    dismiss();
                }
                break;
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void showAt(ArrowLayout layout, FilterParams params) {
        this.params = params;
        // Negative values, the not-set marker included, leave the field empty; 0 is shown as 0.
        if (params.minPrice >= 0) {
            minPriceInput.setText(String.valueOf(params.minPrice));
        } else {
            minPriceInput.setText(null);
        }

        if (params.maxPrice >= 0) {
            maxPriceInput.setText(String.valueOf(params.maxPrice));
        } else {
            maxPriceInput.setText(null);
        }

        // A stored 0, as in a FilterParams from the no-argument constructor, is shown as one star.
        ratingBar.setStar_progress(params.starProgress == 0 ? 1 : params.starProgress);

        // Anchored below the given layout; onShown is sent only after the window is showing.
        popupWindow.showAsDropDown(layout);

        if (dismissListener != null) {
            dismissListener.onShown();
        }
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void focusMinPrice() {
        minPriceInput.requestFocus();
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the updated params, or null when the minimum exceeds the maximum.
     */
    private FilterParams collectFilter() {
        String min = minPriceInput.getText().toString();
        String max = maxPriceInput.getText().toString();

        // Empty fields stay at CODE_NEG_100; typed text is parsed as an int.
        int minPrice = AppConstants.CODE_NEG_100;
        int maxPrice = AppConstants.CODE_NEG_100;

        if (!TextUtils.isEmpty(min)) {
            minPrice = Integer.parseInt(min);
        } else {
            params.minPrice = AppConstants.CODE_NEG_100;
        }

        if (!TextUtils.isEmpty(max)) {
            maxPrice = Integer.parseInt(max);
        } else {
            params.maxPrice = AppConstants.CODE_NEG_100;
        }

        // Checked only when both bounds are set. Example: min "50" and max "20" give null, while
        // an empty min with max "20" passes and stores CODE_NEG_100 and 20.
        if (minPrice != AppConstants.CODE_NEG_100 && maxPrice != AppConstants.CODE_NEG_100
                && minPrice > maxPrice) {
            return null;
        }

        // Null is only possible when both fields are filled, so the early writes above never
        // happen before a refused confirm, and a refused confirm leaves params unchanged.
        params.minPrice = minPrice;
        params.maxPrice = maxPrice;
        // The star value is taken from the rating bar on every confirm.
        params.starProgress = ratingBar.getStar_progress();

        return params;
    }

    private void resetParams(FilterParams params) {
        params.minPrice = AppConstants.CODE_NEG_100;
        params.maxPrice = AppConstants.CODE_NEG_100;
        params.starProgress = 1;
    }

    public void setDismissListener(FilterStateListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
