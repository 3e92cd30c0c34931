package com.callalin.anyi.module.publish.mobile.view;

import com.callalin.anyi.bean.MobileType;

import java.util.List;

/**
 * <ul>
 * <strong>TypeListView</strong>
 * </ul>
 */
public interface TypeListView {
	/**
	 * 显示所有手机品牌和型号
	 * @param types
	 */
	public void showTypes(List<MobileType> types);
	
	/**
	 * 请求错误
	 * @param status
	 * @param message
	 */
	public void showError(String status, String message);
}
