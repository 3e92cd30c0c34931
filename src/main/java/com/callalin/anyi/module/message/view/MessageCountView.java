/*
 * Callback through which the unread-count presenter hands the three per-category counts to the
 * screen.
 */
package com.callalin.anyi.module.message.view;

public interface MessageCountView
{
	void updateCounts(int orderCount, int liuyanCount, int otherCount);
}
