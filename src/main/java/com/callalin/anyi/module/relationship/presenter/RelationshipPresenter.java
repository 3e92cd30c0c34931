/*
 * Connects the relationship view to the API. Load calls hand the response to ReliedCallback or
 * ReliableCallback, which map entries to ContactBean, sort them with sortContacts and push them to
 * the view. addContacts serializes the phone contacts with Gson and reports through
 * CreateCallback. The view field is package-private because those callbacks read it directly.
 */
package com.callalin.anyi.module.relationship.presenter;

import com.callalin.anyi.bean.ContactBean;
import com.callalin.anyi.bean.PhoneContact;
import com.callalin.anyi.module.relationship.api.RelationshipApi;
import com.callalin.anyi.module.relationship.api.RelationshipApiImpl;
import com.callalin.anyi.module.relationship.view.RelationShipView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import common.utils.ContactLetterComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RelationshipPresenter {
    private RelationshipApi api;
    RelationShipView view;

    public RelationshipPresenter(RelationShipView view){
           this.view=view;
           api=new RelationshipApiImpl();
    }

    public void loadRelied(int userId) {
        api.loadRelied(userId,new ReliedCallback(this));
    }

    public void loadReliable(int userId) {
        api.loadReliable(userId,new ReliableCallback(this));
    }

    /**
     * Sorts in place with ContactLetterComparator. Collections.sort is stable, so equal entries
     * keep their response order.
     */
    void sortContacts(List<ContactBean> contacts) {
            Collections.sort(contacts,new ContactLetterComparator());
    }

    public void addContacts(int created_user_id, List<PhoneContact> phoneContacts) {
        Gson gson=new Gson();
        String contacts=gson.toJson(phoneContacts);
        api.addContacts(created_user_id,contacts,new CreateCallback(this));
    }

    /**
     * 解析未登录状态的可信联系人
     */
    <M> List<M> parseContacts(String json, Class<M> clazz) {
        // Navigates to data.user.set_reliable_users with org.json, then re-parses that array with
        // Gson to map each element to clazz. A missing key raises JSONException before the loop,
        // so the method then returns an empty list.
        List<M> reliableBeen = new ArrayList<>();
        Gson gson = new Gson();
        JSONObject jobj;
        try {
            jobj = new JSONObject(json).getJSONObject("data").getJSONObject("user");
            JSONArray jsonArray = jobj.getJSONArray("set_reliable_users");

            JsonArray array = new JsonParser().parse(jsonArray.toString()).getAsJsonArray();

            for (JsonElement jsonElement : array) {
                reliableBeen.add(gson.fromJson(jsonElement,clazz));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return reliableBeen;
    }

}
