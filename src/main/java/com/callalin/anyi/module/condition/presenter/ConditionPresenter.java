/*
 * Connects the condition screen to its goods service. Each load call sends the request with a
 * fresh callback that carries the load type, so the reply later reaches the view's showItems or
 * showError.
 */
package com.callalin.anyi.module.condition.presenter;

import android.os.Handler;

import com.callalin.anyi.module.condition.model.ConditionService;
import com.callalin.anyi.module.condition.model.ConditionServiceImpl;
import com.callalin.anyi.module.condition.view.ConditionView;
import com.callalin.anyi.request.ConditionRequest;

import common.utils.AppConstants;

public class ConditionPresenter {

	/**
	 * Package-private so the load callback can call back into the view.
	 */
	ConditionView view;
	private ConditionService service;
	private Handler handler;

	public ConditionPresenter(ConditionView view) {
		this.view = view;
		service = new ConditionServiceImpl();
		handler = new Handler();
	}

	public void load(ConditionRequest request, AppConstants.ListLoadType type) {
		service.load(request, new ConditionLoadCallback(this, type));
	}

}
