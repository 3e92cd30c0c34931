package com.callalin.anyi.module.main.home.view;

import android.content.Intent;
import android.provider.Settings;

import common.utils.CommonDialog;

class GoToSettingsListener implements CommonDialog.CancelListener {
	final HomeFragment fragment;

	GoToSettingsListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCancel() {
		// Opens the system application settings screen, where location can be granted by hand.
		Intent intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
		fragment.startActivity(intent);
	}
}
