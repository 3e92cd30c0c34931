/*
 * Wraps one three-level nested map of user-defined properties behind a getter and setter, with no
 * other logic.
 */
package com.callalin.anyi.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class UserCustomProperty implements Serializable{
	/**
	 * 商品管理-创建商品-自定义属性-用户管理的属性
	 */
	
	//  { 属性名称:{属性单位：{属性值：属性值对应的id}}}
	/*
	 * {"颜色":{"":{"白":"0","蓝":"0"}},"尺寸":{"跨":{"小":"0","大":"0"},"寸":{"小":"0","大":"0"}}}
	 * 
	 */
	private Map<String , Map<String , Map<String,String>>> userCustomerProperties = new HashMap<String, Map<String,Map<String,String>>>();// 用户创建的属性名
	public UserCustomProperty(){
		
	}
	/**
	 * Stores the given map as-is, not a copy, so it may be null and the caller's later changes
	 * show through; the no-argument constructor instead starts with an empty HashMap.
	 */
	public UserCustomProperty(Map<String , Map<String , Map<String,String>>> userCustomerProperties){
		this.userCustomerProperties = userCustomerProperties;
	}
	public Map<String, Map<String, Map<String, String>>> getUserCustomerProperties() {
		return userCustomerProperties;
	}

	public void setUserCustomerProperties(
			Map<String, Map<String, Map<String, String>>> userCustomerProperties) {
		this.userCustomerProperties = userCustomerProperties;
	}
	
}
