/*
 * Turns a goods-list HTTP reply into view calls. On success it parses the items and passes them
 * on, with the load type kept at construction. On bad JSON or a failed request it reports an error
 * to the presenter's view.
 */
package com.callalin.anyi.module.condition.presenter;

import com.callalin.anyi.bean.ErrorMsg;
import com.callalin.anyi.bean.GoodsItem;

import common.utils.AppConstants;
import common.utils.HttpUtils;
import common.utils.JsonUtils;

import java.util.List;

import org.json.JSONException;

class ConditionLoadCallback implements HttpUtils.ResponseCallback<String> {
	final ConditionPresenter presenter;
	final AppConstants.ListLoadType loadType;

	ConditionLoadCallback(ConditionPresenter outer,
			AppConstants.ListLoadType loadType) {
		presenter = outer;
		this.loadType = loadType;
	}

	@Override
	public void onSuccess(String result) {
		try {
			// Reads the list under the "items" key; a parse failure falls to the catch and is
			// reported with a null error code.
			List<GoodsItem> items = JsonUtils.parseNestedList(result,
					GoodsItem.class, "items");
			presenter.view.showItems(items, loadType);
		} catch (JSONException e) {
			e.printStackTrace();
			presenter.view.showError(new ErrorMsg(null, e.getMessage()));
		}
	}

	@Override
	public void onError(String errorCode, String msg) {
		presenter.view.showError(new ErrorMsg(errorCode, msg));
	}

	@Override
	public void onFinish() {

	}
}
