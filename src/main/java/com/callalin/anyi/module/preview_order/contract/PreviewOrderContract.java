/*
 * Declares an empty interface with no members to implement.
 */
package com.callalin.anyi.module.preview_order.contract;

public interface PreviewOrderContract {
}
