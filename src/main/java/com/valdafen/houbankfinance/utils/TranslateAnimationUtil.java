package com.valdafen.houbankfinance.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 平移动画: slides a view back into place from below.
 */
public class TranslateAnimationUtil {

    private static final long DURATION = 300;

    /**
     * Makes the view visible and slides it up from one view-height below its place. The listener
     * hears the animation's start, repeat and end.
     */
    public static void show(View view, Listener listener) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        animation.setAnimationListener(listener);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    /**
     * Animation callbacks that do nothing; subclasses override the ones they need.
     */
    public static class Listener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
