/*
 * Loads the friend-activity feed from a fixed URL with an authorized session request, sending the
 * last read time and the ts/max_id cursor as string parameters.
 */
package com.callalin.anyi.module.condition.model;

import com.callalin.anyi.request.ConditionRequest;

import common.utils.HttpUtils;
import common.utils.UserSession;

public class ConditionServiceImpl implements ConditionService {

	/**
	 * Each getter value is turned into text by concatenation, so a value of 0 goes out as "0"; the
	 * name and value arrays must stay the same length and order.
	 */
	@Override
	public void load(ConditionRequest request, HttpUtils.ResponseCallback<String> callback) {
		// 好友动态：可信联系人新上架的商品，按 ts/max_id 游标翻页
		HttpUtils.request("https://community-shop.example/ne/item/reliable_new/list.json",
				UserSession.createAuthorizedRequest(),
				new String[]{"last_read_ts", "ts", "max_id"},
				new String[]{"" + request.getLast_read_ts(), "" + request.getTs(), "" + request.getMax_id()},
				callback);
	}
}
