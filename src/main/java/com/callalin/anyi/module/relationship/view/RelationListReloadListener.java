/*
 * Retries the relationship list's load when the fail layout's reload button is tapped. It picks
 * the same presenter call that initValues makes for the activity's relationType.
 */
package com.callalin.anyi.module.relationship.view;

import android.view.View;

import common.ui.datacontent.IFailLayout;
import common.utils.UserSession;

class RelationListReloadListener implements IFailLayout.OnClickReloadButtonListener {
final RelationShipListActivity activity;

    RelationListReloadListener(RelationShipListActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // Type 0 reloads the signed-in user's reliable list, 1 the user's relied list, and 2 the
        // relied list of ownerId; any other type does nothing.
        switch (activity.relationType) {
            case 0:
                activity.presenter.loadReliable(UserSession.getUserInfo().getUser_id());
                break;
            case 1:
                activity.presenter.loadRelied(UserSession.getUserInfo().getUser_id());
                break;
            case 2:
                // ownerId is -1 when the launching intent carried no "owner_id", and then there is
                // no one to load for.
                if (activity.ownerId != -1) {
                    activity.presenter.loadRelied(activity.ownerId);
                }
                break;
            default:
                break;
        }
    }
}
