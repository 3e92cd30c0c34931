/*
 * Callbacks the presenter uses to hand the view a loaded goods list with its load type, or an
 * error.
 */
package com.callalin.anyi.module.condition.view;

import com.callalin.anyi.bean.ErrorMsg;
import com.callalin.anyi.bean.GoodsItem;

import common.utils.AppConstants;

import java.util.List;

public interface ConditionView {
	void showItems(List<GoodsItem> items, AppConstants.ListLoadType loadType);

	void showError(ErrorMsg error);
}
