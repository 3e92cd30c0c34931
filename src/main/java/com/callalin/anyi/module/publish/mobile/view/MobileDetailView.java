package com.callalin.anyi.module.publish.mobile.view;

import com.callalin.anyi.bean.MobileModel;
import com.callalin.anyi.bean.UserCustomProperty;

import java.util.List;

/**
 * <ul>
 * <strong>MobileDetailView</strong>
 * <li>手机详情页面</li>
 * </ul>
 */
public interface MobileDetailView {

	/**
	 * 显示详情
	 * @param mobileModel
	 * @param userCustomProperty
	 * @param infos
	 */
	void showDetail(MobileModel mobileModel, UserCustomProperty userCustomProperty, List<String> infos);
	
	/**
	 * 显示错误
	 * @param status
	 * @param message
	 */
	void showLoadError(String status, String message);
}
