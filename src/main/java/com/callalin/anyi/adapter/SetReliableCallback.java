/*
 * Receives the server's answer to the set-reliable request sent by SetReliableClickListener; on
 * success it shows the reply's hint text as a toast and stamps the tapped contact with today's
 * date in the adapter's yyyy-MM-dd format. Refreshing the adapter then moves that row to its
 * rely-date state, and any data-changed listener is told afterwards.
 */
package com.callalin.anyi.adapter;

import com.callalin.anyi.bean.ContactBean;

import common.utils.HttpUtils;
import common.utils.ToastUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

class SetReliableCallback implements HttpUtils.ResponseCallback<String> {

    final SetReliableClickListener holder;

    SetReliableCallback(SetReliableClickListener listener) {
        this.holder = listener;
    }

    @Override
    public void onError(String code, String message) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // A reply without a hint field throws here, before the contact is changed, so the list
            // stays as it was.
            String msg = json.getString("hint");
            ToastUtils.showToast(this.holder.adapter.context, msg);
            ((ContactBean) this.holder.adapter.contacts.get(this.holder.position)).setRely_datetime(this.holder.adapter.dateFormat.format(new Date()));
            this.holder.adapter.refresh();

            if (this.holder.adapter.changeListener != null) {
                this.holder.adapter.changeListener.onChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
