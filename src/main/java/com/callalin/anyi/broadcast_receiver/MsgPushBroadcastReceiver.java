/*
 * Declares a broadcast receiver whose onReceive does nothing with any intent it is given.
 */
package com.callalin.anyi.broadcast_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MsgPushBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent)
	{
	}
}
