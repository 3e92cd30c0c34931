package com.callalin.anyi.module.setting.view;

import android.widget.CompoundButton;

import common.utils.AppConstants;
import common.utils.PreferenceUtils;
import common.utils.UserSession;

/**
 * Saves the replace-friend-name switch for the current user and notifies the static listener on
 * every change.
 */
class ReplaceNameSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    ReplaceNameSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The listener is told before the login check, so it also hears changes that are reverted
        // below.
        if (SettingActivity.replaceNameListener != null) {
            SettingActivity.replaceNameListener.onReplaceNameChanged();
        }
        if (UserSession.isLoggedIn()) {
            // The key is the enum name plus the user id, so each account keeps its own setting.
            PreferenceUtils.putPreference(activity,
                    AppConstants.PrefKey.IS_REPLACE_FRIEND_NAME.name() +
                            UserSession.getUserInfo().getUser_id(), isChecked);
        } else {
            // Without a session, the switch is forced back off and the login screen opens instead
            // of storing anything.
            activity.replaceSwitch.setChecked(false);
            activity.openReplaceNameLogin();
        }
    }
}
