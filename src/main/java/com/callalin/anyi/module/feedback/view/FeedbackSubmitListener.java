/*
 * Checks the feedback form when the topbar control is pressed, then posts the content and contact
 * info as the feedback and contact_info fields.
 */
package com.callalin.anyi.module.feedback.view;

import common.ui.Topbar;
import common.utils.HttpUtils;
import common.utils.ToastUtils;

class FeedbackSubmitListener implements Topbar.OnControlOneListener {
	final FeedbackActivity activity;

	FeedbackSubmitListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onControlOneListener() {
		String content = activity.contentInput.getText().toString();
		String contactInfo = activity.contactInput.getText().toString();
		// Content is checked first, so only one prompt shows at a time; the request is sent only
		// when both fields are non-empty.
		if (content == null || "".equals(content)) {
			ToastUtils.showToast(activity, "请输入反馈信息");
		} else if (contactInfo == null || "".equals(contactInfo)) {
			ToastUtils.showToast(activity, "请输入您的联系方式");
		} else {
			HttpUtils.request("http://shop.example/ne/feedback/create.json", new String[] { "feedback",
					"contact_info" }, new String[] { content, contactInfo },
					new FeedbackSubmitCallback(this));
		}
	}

}
