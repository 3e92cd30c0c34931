/*
 * Declares the asynchronous goods-list load, whose JSON text reply is passed to the given
 * callback.
 */
package com.callalin.anyi.module.condition.model;

import com.callalin.anyi.request.ConditionRequest;

import common.utils.HttpUtils;

public interface ConditionService {

	/**
	 * 加载物品
	 * 
	 * @param request
	 *            请求参数
	 */
	void load(ConditionRequest request, HttpUtils.ResponseCallback<String> callback);

}
