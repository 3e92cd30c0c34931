/*
 * Forwards any tap on the view it is attached to, the top bar's save control, to saveUserName on
 * the held activity.
 */
package com.callalin.anyi.module.modifyusername.view;

import android.view.View;

class SaveClickListener implements View.OnClickListener
{
	final ModifyUserName activity;
	
	SaveClickListener(ModifyUserName activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.saveUserName();
	}
}
