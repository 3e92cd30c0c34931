/*
 * Checks whether a user's custom properties include a given property grade. The user's data is a
 * map nested three deep, from group name to property id to grade id, and the ids are turned into
 * strings before the lookup.
 */
package common.utils;

import com.callalin.anyi.bean.Property_groups;
import com.callalin.anyi.bean.UserCustomProperty;

import java.util.Map;

public class UserPropertyChecker {
	public static boolean hasCustomProperty(UserCustomProperty userCustomProperty, Property_groups.Properties properties, Property_groups.Properties.PropertyGrades propertyGrades) {
		boolean containCustomerProperty = UserPropertyChecker.containsProperty(userCustomProperty,
                properties.getGroup_name(), properties.getId()+"", propertyGrades.getId()+"");
		return containCustomerProperty;
	}

	/**
	 * 是否存在含有特定属性的分组
	 * @param customProperties 客户自定义属性
	 * @param groupName 分组名称
	 */
	private static boolean containsProperty(UserCustomProperty customProperties,
                                            String groupName, String propertyId, String gradeId) {
		Map<String, Map<String,Map<String,String>>> modifiedUserCustomerProperties = customProperties
				.getUserCustomerProperties();
		// True only when all three keys exist; the string stored for the grade is never read.
		// Example: group "size", property 3 and grade 7 match only if the "size" map holds key "3"
		// and that map holds key "7".
		if (modifiedUserCustomerProperties.containsKey(groupName)) {
			Map<String, Map<String,String>> specifiedGroupCustomProperties = modifiedUserCustomerProperties
					.get(groupName);
			if (specifiedGroupCustomProperties.containsKey(propertyId)) {
				Map<String, String> specifiedPropertyItems = specifiedGroupCustomProperties
						.get(propertyId);
				if (specifiedPropertyItems.containsKey(gradeId)) {
					return true;
				}
			}
		}
		return false;
	}
}
