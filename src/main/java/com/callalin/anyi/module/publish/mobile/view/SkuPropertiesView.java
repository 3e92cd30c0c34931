package com.callalin.anyi.module.publish.mobile.view;

import com.callalin.anyi.bean.MobileProperty;
import com.callalin.anyi.bean.Sku;

import java.util.List;

/**
 * <ul>
 * <strong>SkuPropertiesView</strong>
 * <li>显示sku及手机属性</li>
 * </ul>
 */
public interface SkuPropertiesView {
	/**
	 * 显示查询的sku
	 * @param sku
	 */
	void showSku(Sku sku);

	/**
	 * 显示手机信息
	 * @param properties
	 */
	void showProperties(List<MobileProperty> properties);
	
	/**
	 * 请求错误
	 * @param status
	 * @param message
	 */
	public void showError(String status, String message);
	
	/**
	 * @param status
	 * @param message
	 */
	public void showWarning(String status, String message);
}
