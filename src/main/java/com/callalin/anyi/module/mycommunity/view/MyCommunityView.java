/*
 * Callbacks through which the community presenter updates the screen: a full list, a failure with
 * code and message, a toast, or removal of one row.
 */
package com.callalin.anyi.module.mycommunity.view;

import com.callalin.anyi.bean.MyCommunity;

import java.util.List;

public interface MyCommunityView
{
	void showCommunities(List<MyCommunity> communities);
	
	void showLoadFailure(String code, String message);
	
	void showMessage(String message);
	
	void removeCommunity(int pos);
}
