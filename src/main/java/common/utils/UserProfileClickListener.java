/*
 * A click listener that opens the profile of one fixed user id through Navigator, with no
 * source-list key.
 */
package common.utils;

import android.content.Context;
import android.view.View;

final class UserProfileClickListener implements View.OnClickListener {

    final Context context;
    final int userId;

    UserProfileClickListener(Context context, int userId) {
        this.context = context;
        this.userId = userId;
    }

    @Override
    public void onClick(View view) {
        Navigator.openUserProfile(context, userId);
    }

}
