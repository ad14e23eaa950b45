package com.garbetix.utlis;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

/**
 * 动画创建器
 */
public class AnimationFactory {

    /**
     * 产生一个旋转动画
     *
     * @return android.view.animation.RotateAnimation
     */
    public static RotateAnimation createRotateAnimation(float x, float y, long duration, int repeatCount) {
        // x and y are the start and end angles in degrees, pivoting on the view's centre. The
        // linear interpolator keeps the speed constant across repeats, and repeatCount counts
        // extra runs.
        RotateAnimation ra = new RotateAnimation(
                x, y, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator interpolator = new LinearInterpolator();
        ra.setInterpolator(interpolator);
        ra.setDuration(duration);
        ra.setFillAfter(true);
        ra.setRepeatCount(repeatCount);
        return ra;
    }

    /**
     * 产生一个移动动画
     *
     * @return android.view.animation.Animation
     */
    public static Animation createTranslateAnimation(float startX, float endX, float startY, float
            endY, long duration, int repeatCount) {
        // Offsets are in pixels. Fill-after keeps the view drawn at the end position.
        Animation anim = new TranslateAnimation(startX, endX, startY, endY);
        anim.setFillAfter(true);
        anim.setDuration(duration);
        anim.setRepeatCount(repeatCount);
        return anim;
    }

    /**
     * 产生一个移动动画
     *
     * @return android.view.animation.TranslateAnimation
     */
    public static TranslateAnimation createRelativeTranslateAnimation(float fromXValue, float toXValue, long duration) {
        // Values are fractions of the view's own width; for example, 0 to 1 slides it right by its
        // full width. Y stays fixed.
        TranslateAnimation ta = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, fromXValue,
                TranslateAnimation.RELATIVE_TO_SELF, toXValue, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f);
        ta.setDuration(duration);
        return ta;
    }

    /**
     * 渐变透明动画效果
     *
     * @return {@link Animation}
     */
    public static Animation createAlphaAnimation(float from, float to, long duration, int repeatCount) {
        // There is no fill-after, so the view returns to its original alpha when finished.
        Animation mAlphaAnimation = new AlphaAnimation(from, to);
        mAlphaAnimation.setDuration(duration);
        mAlphaAnimation.setRepeatCount(repeatCount);
        return mAlphaAnimation;
    }
}
