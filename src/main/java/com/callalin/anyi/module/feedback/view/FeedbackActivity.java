/*
 * Feedback form screen. It finds the content and contact inputs and hooks the topbar's first
 * control to a listener that reads, checks and submits them.
 */
package com.callalin.anyi.module.feedback.view;

import android.widget.EditText;

import com.callalin.anyi.R;

import common.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {
	/**
	 * Package-private so the submit listener can read the text directly.
	 */
	EditText contentInput;
	EditText contactInput;

	@Override
	public void initParmers() {
	}

	@Override
	public void initViews() {
		setContentView(R.layout.activity_feedback);
		contentInput = (EditText) findViewById(R.id.et_feedback_content);
		contactInput = (EditText) findViewById(R.id.et_feedback_contact_info);
	}

	@Override
	public void initValues() {
		getTopbar().setOnControlOneListener(new FeedbackSubmitListener(this));
	}

	@Override
	public void releaseOnDestory() {
	}

	@Override
	public void onClickable(int index) {

	}
}
