/*
 * Turns a contact-list response into a map from each contact's user id to the contact name and
 * swaps it into AppConstants.ITEM_STATUS_MAP, leaving that map unchanged when parsing fails.
 */
package common.utils;

import com.callalin.anyi.bean.ReliableBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

final class ContactListCallback implements HttpUtils.ResponseCallback<String> {

    @Override
    public void onSuccess(String ignore) {
        try {

            // The response must have data.contacts holding an array. Otherwise JSONException is
            // thrown before the shared map is touched.
            List<ReliableBean> relatedContactList = JsonUtils
                    .parseNestedList(ignore, ReliableBean.class,
                            "contacts");
            // 联系人用户id到联系人名称的映射
            Map<Integer, String> contactsMap = new HashMap<>();
            for (int i = 0; i < relatedContactList.size(); i++) {
                // When two entries share a user id, the later entry's name wins.
                contactsMap.put(relatedContactList.get(i).
                        getContact_user().getUser_id(), relatedContactList.get(i)
                        .getContact_name());
            }
            AppConstants.ITEM_STATUS_MAP.clear();
            AppConstants.ITEM_STATUS_MAP.putAll(contactsMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String code, String hint) {

    }

    @Override
    public void onFinish() {

    }
}
