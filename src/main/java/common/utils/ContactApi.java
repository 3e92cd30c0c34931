/*
 * Requests one user's contact list, sending the id and two flags as key and value arrays that line
 * up index by index, and leaves the response to ContactListCallback.
 */
package common.utils;

public class ContactApi {

    /**
     * 加载指定用户的联系人
     *
     * @param userId
     */
    public static void fetchContacts(int userId) {

        String[] keys = {"user_id", "is_platform_contact", "is_phone_contact"};

        String[] values = {userId + "", "true", "true"};

        HttpUtils.request("http://api.example/ne/contact/list.json", UserSession.createAuthorizedRequest(),
                keys, values, new ContactListCallback());
    }

}
