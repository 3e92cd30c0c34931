package com.callalin.anyi.module.main.me.view;

import android.content.Intent;
import android.view.View;

import com.callalin.anyi.module.login.view.LoginAcvitivity;

class LoginClickListener implements View.OnClickListener {
    final MeFragment fragment;

    LoginClickListener(MeFragment meFragment) {
        fragment = meFragment;
    }

    @Override
    public void onClick(View v) {

        Intent loginIntent = new Intent(fragment.getActivity(), LoginAcvitivity.class);
        fragment.pendingUserRefresh = true;
        fragment.startActivity(loginIntent);

    }
}
