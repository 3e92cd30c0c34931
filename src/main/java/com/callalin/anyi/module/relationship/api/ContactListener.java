/*
 * Callback with no payload that reports only whether a contact operation succeeded or failed.
 */
package com.callalin.anyi.module.relationship.api;

public interface ContactListener {
    void onSuccess();
    void onFailure();
}
