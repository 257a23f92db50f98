package com.talnelia.fenbeitong.Utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * View size helpers.
 */
public class ViewUtil {

    /**
     * Caps view's height at ratio of the screen height: once laid out taller, its height is set to
     * the cap; shorter views keep wrap_content.
     */
    public static void setMaxHeight(final View view, final double ratio) {
        if (view == null) {
            return;
        }
        view.post(new Runnable() {
            @Override
            public void run() {
                int max = (int) (view.getResources().getDisplayMetrics().heightPixels * ratio);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params == null) {
                    return;
                }
                view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(view.getWidth(), 0),
                        view.getWidth() > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int wanted = view.getMeasuredHeight();
                int height = wanted > max ? max : ViewGroup.LayoutParams.WRAP_CONTENT;
                if (params.height != height) {
                    params.height = height;
                    view.setLayoutParams(params);
                }
            }
        });
    }
}
