/*
 * Drives property animations for list and filter screens. Panels slide in or out by their own
 * height along Y, from below or above. Dim background layers fade between alpha 0 and 0.5. There
 * are also a shake for rejected input, a city-swap animation with a width correction, scale
 * pulses, and a guide animation shown once per app version. Most show/hide methods return the
 * requested flag unchanged so callers can store the new state in one line, and none of them wait
 * for the animation to finish before returning.
 */
package com.talnelia.fenbeitong.Utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.AppSettingsPrefs;
import com.talnelia.fenbeitong.app.DeviceInfo;

public class AnimatorUtil {

    /**
     * Filter view
     */
    public static boolean showFilterLayout(View container, boolean filterShow, int duration) {
        boolean show;
        ObjectAnimator animator;
        if (filterShow) {
            animator = ObjectAnimator.ofFloat(container, "translationY", container.getHeight(), 0F);
            animator.setDuration(400);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
            show = true;
        } else {
            animator = ObjectAnimator.ofFloat(container, "translationY", 0,
                    container.getHeight());
            animator.setDuration(400);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
            show = false;
        }
        return show;
    }

    /**
     * Slides the panel via the three-argument overload, then fades the background in step with it
     * over the same 400 ms.
     */
    public static boolean showFilterLayout(View container, boolean filterShow, int duration, final View backgroundView) {
        boolean show;
        ObjectAnimator alphaLayerAnimator;
        showFilterLayout(container, filterShow, duration);
        if (filterShow) {
            // show
            backgroundView.setVisibility(View.VISIBLE);
            alphaLayerAnimator = ObjectAnimator.ofFloat(backgroundView, "alpha", 0, 0.5f);
            alphaLayerAnimator.setDuration(400);
            alphaLayerAnimator.setInterpolator(new DecelerateInterpolator());
            alphaLayerAnimator.start();
            show = true;
        } else {
            // close
            alphaLayerAnimator = ObjectAnimator.ofFloat(backgroundView, "alpha", 0.5f, 0);
            alphaLayerAnimator.setDuration(400);
            alphaLayerAnimator.setInterpolator(new DecelerateInterpolator());
            // The background is set to GONE on both end and cancel, so a hidden dim layer stops
            // taking touches either way.
            alphaLayerAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    backgroundView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    backgroundView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            alphaLayerAnimator.start();
            show = false;
        }
        return show;
    }
    /**
     * 顶部弹出遮障
     * @param container
     * @param filterShow
     * @param duration
     * @param backgroundView
     * @return
     */
    public static boolean showFilterLayout_Top(View container, boolean filterShow, int duration, final View backgroundView) {
        boolean show;
        ObjectAnimator alphaLayerAnimator;
        showFilterLayout_Top(container, filterShow, duration);
        if (filterShow) {
            // show
            backgroundView.setVisibility(View.VISIBLE);
            alphaLayerAnimator = ObjectAnimator.ofFloat(backgroundView, "alpha", 0, 0.5f);
            alphaLayerAnimator.setDuration(400);
            alphaLayerAnimator.setInterpolator(new DecelerateInterpolator());
            alphaLayerAnimator.start();
            show = true;
        } else {
            // close
            alphaLayerAnimator = ObjectAnimator.ofFloat(backgroundView, "alpha", 0.5f, 0);
            alphaLayerAnimator.setDuration(400);
            alphaLayerAnimator.setInterpolator(new DecelerateInterpolator());
            alphaLayerAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    backgroundView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    backgroundView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            alphaLayerAnimator.start();
            show = false;
        }
        return show;
    }

    /**
     * Slides only the top panel, with no background layer, and returns the requested state.
     */
    public static boolean showFilterLayout_Top_bg(View container, boolean filterShow, int duration) {
        showFilterLayout_Top(container, filterShow, duration);
        return filterShow;
    }

    public static boolean showFilterLayout_Top(View container, boolean filterShow, int duration) {
        boolean show;
        ObjectAnimator animator;
        if (filterShow) {
            // A negative start of one container height places the panel just above its own top
            // edge before it slides down into place.
            animator = ObjectAnimator.ofFloat(container, "translationY", -container.getHeight(), 0F);
            animator.setDuration(400);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
            show = true;
        } else {
            animator = ObjectAnimator.ofFloat(container, "translationY", 0,
                    -container.getHeight());
            animator.setDuration(400);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
            show = false;
        }
        return show;
    }


    /**
     * rotation
     */
    public static ObjectAnimator createRotateAnimator(View logoImage, float from, float to) {
        // Returned unstarted so the caller decides when to run it; it runs for 1000 ms.
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(logoImage, "rotation", from, to);
        rotationAnimator.setDuration(1000);
        rotationAnimator.setInterpolator(new DecelerateInterpolator());
        return rotationAnimator;
    }

    /**
     * 顶部弹出警告条
     * @param container
     * @param filterShow
     * @param containerHeight
     * @return
     */
    public static boolean showTopNotice(ViewGroup container, boolean filterShow, int containerHeight) {
        boolean show;
        ObjectAnimator animator;
        if (filterShow) {
            animator = ObjectAnimator.ofFloat(container, "translationY", -containerHeight, 0F);
            animator.setDuration(600);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
            show = true;
        } else {
            animator = ObjectAnimator.ofFloat(container, "translationY", 0, -containerHeight);
            animator.setDuration(600);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
            show = false;
        }
        return show;
    }


    /**
     * nope animation
     *
     * @param view
     */
    public static void nopeHorizontal(View view) {
        // Keyframes shake the view with shrinking amplitude. For a dimension of 10 px the path is
        // 0, 10, -10, 10, -10, 6, -6, 2, -2, 0 px, spread over 500 ms at a constant rate.
        float dp = DeviceInfo.getContext().getResources().getDimensionPixelSize(R.dimen.nope_horizental_size);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, dp, -dp, dp, -dp, dp * 0.6f, -dp * 0.6f, dp * 0.2f, -dp * 0.2f, 0).setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Corrects the swapped positions set by swapCity after the two views change width; the two
     * widths passed in are the widths the translations were computed for. When fromView has no
     * translation, the views are not swapped and nothing is done.
     */
    public static void measureTranslationX(final View fromView, final View toView, final float actualWidth1, final float actualWidth2) {
        if (fromView.getTranslationX() == 0)
            return;

        // 宽度变化后修正 translationX
        DeviceInfo.getHandler().post(new Runnable() {
            @Override
            public void run() {
                float translationOri1 = fromView.getTranslationX();
                float translationOri2 = toView.getTranslationX();
                float actualWidthCur1 = fromView.getWidth();
                float actualWidthCur2 = toView.getWidth();
                if (actualWidthCur1 != actualWidth1) {
                    // Adds the lost width to fromView's translation. Example: expected width 100,
                    // now 80, translation 200 becomes 220, so its right edge stays at left + 300.
                    float shouldBeTranslation1 = translationOri1 + actualWidth1 - actualWidthCur1;
                    fromView.setTranslationX(shouldBeTranslation1);
                }

                if (actualWidthCur2 != actualWidth2) {
                    // Shifts toView by the width change in the other direction. Example: expected
                    // 120, now 150, translation -300 becomes -270.
                    float shouldBeTranslation2 = translationOri2 - (actualWidth2 - actualWidthCur2);
                    toView.setTranslationX(shouldBeTranslation2);
                }
            }
        });
    }

    /**
     * swap city
     */
    public static boolean swapCity(final View fromView, final View toView, final View icon) {
        // True when the icon's rotation is a multiple of 360 before this call. Each call adds 180
        // degrees, so the result alternates between true and false on successive swaps.
        boolean hasSwap = icon.getRotation() % 360 == 0.0F;
        float rotation = icon.getRotation();
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(icon, "rotation", rotation, icon.getRotation() + 180F);
        rotateAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The icon cannot be clicked while the animation runs, so a second swap cannot
                // start halfway through.
                icon.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                icon.setClickable(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // 1.city2 向左移动到原city1的x轴
        float translation1FromPosition = fromView.getX();
        float translation1ToPosition = toView.getX();
        // toView moves left by this gap so its left edge lands on fromView's x. Example: from x
        // 50, to x 300 gives 250.
        float translation1 = Math.abs(translation1ToPosition - translation1FromPosition);

        // 2.city1 向右移动，右边缘对齐原city2
        float translation2 = Math.abs(toView.getX() - fromView.getX()) + toView.getWidth() - fromView.getWidth();
        ObjectAnimator moveAnimator1;
        ObjectAnimator moveAnimator2;
        // An untranslated fromView means the views are in their original order, so they move
        // apart; otherwise both animate back to translation 0.
        if (fromView.getTranslationX() == 0.0F) {
            moveAnimator1 = ObjectAnimator.ofFloat(fromView, "translationX", 0, translation2);
            moveAnimator2 = ObjectAnimator.ofFloat(toView, "translationX", 0, -translation1);
        } else {
            moveAnimator1 = ObjectAnimator.ofFloat(fromView, "translationX", translation2, 0);
            moveAnimator2 = ObjectAnimator.ofFloat(toView, "translationX", -translation1, 0);
        }

        AnimatorSet moveAnimatorSet = new AnimatorSet();
        // Setting duration and interpolator on the set applies them to all three child animators,
        // so the moves and the rotation finish together after 500 ms.
        moveAnimatorSet.setDuration(500);
        moveAnimatorSet.setInterpolator(new DecelerateInterpolator());
        moveAnimatorSet.playTogether(moveAnimator1, moveAnimator2, rotateAnimator);
        moveAnimatorSet.start();

        return hasSwap;
    }

    /**
     * 弹出所有类目遮障
     * @param layout_category_all
     * @param isOpenAll
     * @param duration
     * @return
     */
    public static boolean showAllCategory(View layout_category_all, boolean isOpenAll, float duration, View backgroundView) {

        ObjectAnimator alphaLayer;
        boolean show;
        float height = layout_category_all.getMeasuredHeight();

        if (isOpenAll) {
            alphaLayer = ObjectAnimator.ofFloat(backgroundView, "alpha", 0, 0.5f);
            alphaLayer.setDuration(400);
            alphaLayer.setInterpolator(new DecelerateInterpolator());
            alphaLayer.start();
        } else {
            alphaLayer = ObjectAnimator.ofFloat(backgroundView, "alpha", 0.5f, 0);
            alphaLayer.setDuration(400);
            alphaLayer.setInterpolator(new DecelerateInterpolator());
            alphaLayer.start();
        }

        if (!isOpenAll) {
            show = false;
            ObjectAnimator animator = ObjectAnimator.ofFloat(layout_category_all, "translationY", duration, -height);
            animator.setDuration(400);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
        } else {
            show = true;
            ObjectAnimator animator = ObjectAnimator.ofFloat(layout_category_all, "translationY", -height, duration);
            animator.setDuration(400);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
        }
        return show;
    }

	/**
	 * Starts at 1.8 times size and settles to normal through alternating overshoots (1.3, 1.4,
	 * 1.12, 1.2, 1), on both axes over 600 ms.
	 */
	public static void showCircleScale(View view) {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view,"scaleX",1.8f,1.3f,1.4f,1.12f,1.2f,1f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleY", 1.8f, 1.3f, 1.4f, 1.12f, 1.2f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(600);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.playTogether(animator1,animator2);
        animatorSet.start();

    }

	/**
	 * Shrinks from three times size to normal while fading from 0.3 to fully opaque, with a
	 * bouncing ease, over 3000 ms.
	 */
	public static void showScaleAlphaAnim(View anchor) {

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(anchor, "scaleX", 3F, 1F);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(anchor, "scaleY", 3F, 1F);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(anchor, "alpha", 0.3F, 1F);

        AnimatorSet maskAnimatorSet = new AnimatorSet();
        maskAnimatorSet.setDuration(3000);
        maskAnimatorSet.setInterpolator(new BounceInterpolator());
        maskAnimatorSet.playTogether(animator1, animator2, animator3);
        maskAnimatorSet.start();
    }

	/**
	 * Plays at most once per app version. Example: stored 5 and current 6 plays it and stores 6;
	 * the next call compares 6 with 6 and skips it.
	 */
	public static void guideAction(View anchor) {
        if(AppSettingsPrefs.getInstance().getGuideVersionCode()< DeviceInfo.versionCode) {
            showScaleAlphaAnim(anchor);
            AppSettingsPrefs.getInstance().setGuideVersionCode(DeviceInfo.versionCode);
        }
    }

    /**
     * 显示阴影层
     * @param filterShow
     * @param shadeContainer
     * @return
     */
    public static boolean showShadowView(boolean filterShow, View shadeContainer) {
        boolean show;
        ObjectAnimator alphaLayerAnimator;
        if (filterShow) {
            // show
            alphaLayerAnimator = ObjectAnimator.ofFloat(shadeContainer, "alpha", 0, 0.5f);
            alphaLayerAnimator.setDuration(400);
            alphaLayerAnimator.setInterpolator(new DecelerateInterpolator());
            alphaLayerAnimator.start();
            show = true;
        } else {
            // close
            alphaLayerAnimator = ObjectAnimator.ofFloat(shadeContainer, "alpha", 0.5f, 0);
            alphaLayerAnimator.setDuration(400);
            alphaLayerAnimator.setInterpolator(new DecelerateInterpolator());
            alphaLayerAnimator.start();
            show = false;
        }
        return show;
    }

    /**
     * 从下方滑入的动画
     * @param dialog
     * @param total
     */
    public static void welcomeAnim(View dialog, int total) {

        ObjectAnimator animator = ObjectAnimator.ofFloat(dialog, "translationY", 400, 0);
        animator.setDuration(total);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

}
