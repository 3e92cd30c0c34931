/*
 * Turns the relied-contacts response into sorted ContactBean rows for the view. It mirrors
 * ReliableCallback but reads each entry's user rather than its contact user. The response shape
 * depends on login state, matching the endpoint loadRelied picked. When logged in, the list under
 * the contact key is parsed by JsonUtils; when logged out, the presenter parses the profile's
 * set_reliable_users array.
 */
package com.callalin.anyi.module.relationship.presenter;

import com.callalin.anyi.bean.ContactBean;
import com.callalin.anyi.bean.ReliedBean;

import common.utils.HttpUtils;
import common.utils.JsonUtils;
import common.utils.PinyinUtils;
import common.utils.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

class ReliedCallback implements HttpUtils.ResponseCallback<String> {
    final RelationshipPresenter presenter;

    ReliedCallback(RelationshipPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        List<ReliedBean> relied_contacts = null;
        try {
            // Login state is read again when the reply arrives, so it must still match the state
            // used when the request was sent.
            if (UserSession.isLoggedIn()) {
                relied_contacts = JsonUtils.parseNestedList(response, ReliedBean.class, "contact");

            } else {
                relied_contacts = presenter.parseContacts(response, ReliedBean.class);
            }

            List<ContactBean> contactBeen = new ArrayList<>();
            // An empty list skips the loop and shows an empty contact list.
            for (int i = 0; i < relied_contacts.size(); i++) {
                ContactBean contactBean = new ContactBean();
                contactBean.setUsername(relied_contacts.get(i).getUser().getUsername());
                contactBean.setFirstLetter(PinyinUtils.firstLetter(relied_contacts.get(i).getUser().getUsername()).toUpperCase());
                contactBean.setUser_photo_address(relied_contacts.get(i).getUser().getPhoto_address());
                contactBean.setUser_id(relied_contacts.get(i).getUser().getUser_id());
                contactBean.setRely_datetime(relied_contacts.get(i).getRely_datetime());
                contactBeen.add(contactBean);
            }
            presenter.sortContacts(contactBeen);
            presenter.view.showContacts(contactBeen);
        } catch (JSONException e) {
            e.printStackTrace();
            // JSON errors are reported with the exception's simple class name and message.
            presenter.view.onLoadFailed(e.getClass().getSimpleName(), e.getMessage());
        }
    }

    @Override
    public void onError(String error, String msg) {
        presenter.view.onLoadFailed(error, msg);
    }

    @Override
    public void onFinish() {

    }
}
