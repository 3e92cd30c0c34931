/*
 * Result callbacks for community creation: a success message, or an error code with its message.
 */
package com.callalin.anyi.module.location.view;

public interface EditLocationView {

	void showMessage(String msg);

	void showError(String errno, String msg);
}
