/*
 * When an animation on the new-friend screen ends, it hides the title bar and shows the search
 * popup over the content layout.
 */
package com.callalin.anyi.module.relationship.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class NewFriendAnimListener implements Animation.AnimationListener {
    final NewFriendActivity activity;

    NewFriendAnimListener(NewFriendActivity activity) {
        this.activity=activity;
    }


    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A zero-distance translate is set on the content layout, so it applies no offset to the
        // content.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 0);
        activity.contentLayout.setAnimation(translateAnimation);
        activity.titleBarLayout.setVisibility(View.GONE);
        // On top of hiding the bar, a negative top padding equal to titleBarHeight shifts its
        // content up by its own height.
        activity.titleBarLayout.setPadding(0, -activity.titleBarHeight, 0, 0);
        // The popup is anchored to the content layout with a y offset of statusBarTop.
        activity.searchPopup.showAtLocation(activity.contentLayout, 128, 0, activity.statusBarTop);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
