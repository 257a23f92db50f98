/*
 * Animates views opening and closing by height, scrolls a ListView or ScrollView so a newly opened
 * view fits on screen, plays a frame-by-frame loading animation, and flips one view out while
 * another flips in. The open methods measure the view at its current width and then start a
 * ResizeAnimation up to the measured height. The screen-adjust methods must run after that
 * measure, because they read the measured height. The loading animation is kept in one static
 * field, so a stop call acts on whichever animation was started last.
 */
package com.talnelia.fenbeitong.Utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;

import com.talnelia.fenbeitong.view.anim.ResizeAnimation;

public class AnimUtil {
    /**
     * Holds the most recently started loading animation; each startLoadingAnimation call replaces
     * it, and stopLoadingAnimation reads it.
     */
    private static AnimationDrawable animationDrawable = null;

    /**
     * 打开view，宽为之前设定的width，高从当前height变为测量出的height
     *
     * @param view
     */
    public static void openView(View view) {
        // The height spec 0 equals MeasureSpec UNSPECIFIED with size 0, so the view reports its
        // full content height for the fixed current width.
        view.measure(
                View.MeasureSpec.makeMeasureSpec(view.getWidth(),
                        View.MeasureSpec.EXACTLY), 0);
        int measuredHeight = view.getMeasuredHeight();

        ResizeAnimation resizeAnimation = new ResizeAnimation(view,
                view.getWidth(), view.getHeight(), view.getWidth(),
                measuredHeight);
        view.startAnimation(resizeAnimation);

    }

    /**
     * 打开view，宽为之前设定的width，高从传入的height变为测量出的height
     *
     * @param view
     * @param height
     */
    public static void openView(View view, int height) {
        // Measured the same way as the one-argument openView; only the starting height of the
        // resize differs.
        view.measure(
                View.MeasureSpec.makeMeasureSpec(view.getWidth(),
                        View.MeasureSpec.EXACTLY), 0);
        int measuredHeight = view.getMeasuredHeight();
        ResizeAnimation resizeAnimation = new ResizeAnimation(view,
                view.getWidth(), height, view.getWidth(),
                measuredHeight);
        view.startAnimation(resizeAnimation);
    }

    /**
     * 打开view，调整整个view组在窗口中的显示位置
     *
     * @param view 打开的view
     * @param rootView  根view，即看到的整个大的layout界面
     * @param scrollContainer 可以scroll的view容器，listview或者scrollview
     */
    public static void openViewAndAdjustInScreen(View view, ViewGroup rootView, ViewGroup scrollContainer) {
        // The open must come first: it calls measure, and adjustPositionInScreen reads
        // getMeasuredHeight.
        AnimUtil.openView(view);
        adjustPositionInScreen(view, rootView, scrollContainer);
    }
    /**
     * 打开view，调整整个view组在窗口中的显示位置
     *
     * @param view 打开的view
     * @param expandHeight 打开前的起始高度
     * @param rootView  根view，即看到的整个大的layout界面
     * @param scrollContainer 可以scroll的view容器，listview或者scrollview
     */
    public static void expandViewAndAdjustInScreen(View view, int expandHeight, ViewGroup rootView, ViewGroup scrollContainer) {
        AnimUtil.openView(view, expandHeight);
        adjustPositionInScreen(view, rootView, scrollContainer);
    }

    /**
     * 整个view组在窗口中的显示位置调整
     *
     * @param view 打开的view
     * @param rootView  根view，即看到的整个大的layout界面
     * @param scrollContainer 可以scroll的view容器，listview或者scrollview
     */
    private static void adjustPositionInScreen(View view, ViewGroup rootView, ViewGroup scrollContainer) {
        // A null container skips all scrolling; the view still opens.
        if(scrollContainer == null) {
            return;
        }
        int viewHeight = view.getMeasuredHeight();
        int[] rootViewLoc = new int[2];
        rootView.getLocationOnScreen(rootViewLoc);
        int top = rootViewLoc[1];
        int[] scrollContainerLoc = new int[2];
        scrollContainer.getLocationOnScreen(scrollContainerLoc);
        int containTop = scrollContainerLoc[1];
        // Measures how far the root's bottom plus the opened view's height extends past the
        // container's bottom edge. Example: viewHeight 200, root top 800, root height 100,
        // container top 100, container height 900 gives 200+800+100-1000 = 100, so the container
        // scrolls down 100 px.
        int downHeight = viewHeight + top + rootView.getHeight() - (containTop + scrollContainer.getHeight());
        if (viewHeight + rootView.getHeight() > scrollContainer.getHeight()) {
            // If root and opened view together are taller than the container, the scroll distance
            // becomes the root's offset from the container top instead, so the root's top lines up
            // with the container top.
            downHeight = top - containTop;
        }
        // Negative when the root sits above the container's top edge, which triggers a scroll back
        // up by that amount.
        int upHeight = top - containTop;
        if (scrollContainer instanceof ListView) {
            if (downHeight > 0) {
                // The ListView argument pairs follow smoothScrollBy(distance, duration in ms); the
                // ScrollView calls below follow smoothScrollBy(dx, dy).
                SDKUtil.getMethodBySdk(scrollContainer, "smoothScrollBy", null, Build.VERSION_CODES.FROYO, downHeight, 300);
            }

            if (upHeight < 0) {
                SDKUtil.getMethodBySdk(scrollContainer, "smoothScrollBy", null, Build.VERSION_CODES.FROYO, upHeight, 300);
            }
        }else if(scrollContainer instanceof ScrollView) {
            if (downHeight > 0) {
                SDKUtil.getMethodBySdk(scrollContainer, "smoothScrollBy", null, Build.VERSION_CODES.FROYO, 0, downHeight);
            }

            if (upHeight < 0) {
                SDKUtil.getMethodBySdk(scrollContainer, "smoothScrollBy", null, Build.VERSION_CODES.FROYO, 0, upHeight);
            }
        }
        scrollContainer.invalidate();

    }

    public static void closeView(View view, ViewGroup root) {
        closeView(view, root, 0);
    }

    /**
     * Does nothing for a null view. The root, when given, is invalidated so it redraws around the
     * shrinking view.
     */
    public static void closeView(View view, ViewGroup root, int targetHeight) {
        if (view != null) {
            ResizeAnimation resizeAnimation = new ResizeAnimation(view,
                    view.getWidth(), view.getHeight(), view.getWidth(), targetHeight);
            view.startAnimation(resizeAnimation);
            if(root != null) {
                root.invalidate();
            }
        }
    }

    /**
     * Frames are looked up by name, from loading_1 to loading_66, in this app's drawable
     * resources; each frame shows for 50 ms, so one loop lasts 3300 ms. A missing name makes
     * getIdentifier return 0, and getDrawable then throws Resources.NotFoundException.
     */
    public static void startLoadingAnimation(ImageView imageView, Context context) {
        int count = 1;

        animationDrawable = new AnimationDrawable();
        for (int i = count; i <= 66; i++) {
            int id = context.getResources().getIdentifier("loading_" + i, "drawable", context.getPackageName());
            Drawable drawable = context.getResources().getDrawable(id);
            animationDrawable.addFrame(drawable, 50);
        }
        animationDrawable.setOneShot(false);
        imageView.setBackgroundDrawable(animationDrawable);
        animationDrawable.start();
    }

    public static void stopLoadingAnimation() {
        if(animationDrawable != null) {
            animationDrawable.stop();
        }
    }
    /**
     * The old view rotates about the X axis from 0 to 90 degrees, where it is edge-on. Only when
     * that ends is it hidden, and the new view turns from -90 to 0, so the whole flip takes twice
     * the given time.
     */
    public static void FlipAnimatorXViewShow(final View oldView, final View newView,final long time) {

        final ObjectAnimator oa = ObjectAnimator.ofFloat(oldView,  "rotationX", 0.0F, 90.0F);

        final ObjectAnimator oa2 = ObjectAnimator.ofFloat(newView, "rotationX", -90.0F, 0.0F);

        oa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                oldView.setVisibility(View.GONE);
                oa2.setDuration(time).start();
                newView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        oa.setDuration(time).start();

    }





}
