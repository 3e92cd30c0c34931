package com.callalin.anyi.module.main.home.view;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import common.utils.CommonDialog;

class GoToSettingsListener implements CommonDialog.CancelListener {
	final HomeFragment fragment;

	GoToSettingsListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCancel() {
		// Opens this app's details screen in system settings, where location can be granted by hand.
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.fromParts("package", fragment.getActivity().getPackageName(), null));
		fragment.startActivity(intent);
	}
}
