package com.callalin.anyi.module.publish.mobile.view;

import com.callalin.anyi.bean.Property_groups;

import java.util.List;

/**
 * <ul>
 * <strong>PropertyGroupsView</strong>
 * <li>显示明细属性</li>
 * </ul>
 */
public interface PropertyGroupsView {
	/**
	 * 显示明细属性
	 * @param groups
	 */
	void showGroups(List<Property_groups> groups);
	
	/**
	 * 请求错误
	 * @param status
	 * @param message
	 */
	public void showError(String status, String message);
}
