/*
 * Click handler for the button in the home fragment's empty-goods layout; a tap opens the
 * authority goods screen.
 */
package com.callalin.anyi.module.main.home.view;

import android.view.View;

class AuthorityClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	AuthorityClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.openAuthorityGoods();
	}
}
