/*
 * Builds a rounded-rectangle background for a tag TextView in one of two styles. Unselected gives
 * a white fill with the colour as border and text; selected gives the colour as fill with white
 * text. The colour is looked up as a resource, and R.color.c002 is used if that lookup throws.
 */
package com.talnelia.fenbeitong.Utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.DeviceInfo;

/**
 * 标签通用类
 */
public class TagUtil {
    /**
     * @param tag        标签控件
     * @param content    显示的内容
     * @param bgColor    标签颜色。非选中时为边框色和文字色，背景色是color.white；选中时为背景色，文字是白色
     * @param isSelected true 选中状态（背景色为bgColor，文字为白色），false 非选中状态（边框色和文字色为bgColor，背景色为color.white）
     * @Name showTag4Conner
     * @Description 标签设置，四角圆角弧
     */
    public static void showTag4Conner(TextView tag, String content, int bgColor, boolean isSelected) {

        tag.setText(content);
        GradientDrawable mGroupDrawable = new GradientDrawable();
        // The 3 dp corner radius is converted to pixels once and repeated eight times, because
        // setCornerRadii takes an x and y radius for each of the four corners.
        int circular = DensityUtil.dip2px(DeviceInfo.getContext(), 3);
        float[] radiis = {circular, circular, circular, circular, circular, circular, circular, circular};
        //设置四个角为弧
        if (isSelected == false) {
            // In the unselected style bgColor is read as a colour resource id. If getColor throws,
            // both text and border use R.color.c002 instead.
            try {
                tag.setTextColor(DeviceInfo.getContext().getResources().getColor(bgColor));
                mGroupDrawable.setStroke(DensityUtil.dip2px(DeviceInfo.getContext(), 1), DeviceInfo.getContext().getResources().getColor(bgColor));
            } catch (Exception e) {
                e.printStackTrace();
                tag.setTextColor(DeviceInfo.getContext().getResources().getColor(R.color.c002));
                mGroupDrawable.setStroke(DensityUtil.dip2px(DeviceInfo.getContext(), 1), DeviceInfo.getContext().getResources().getColor(R.color.c002));
            }
            mGroupDrawable.setCornerRadii(radiis);
            mGroupDrawable.setColor(DeviceInfo.getContext().getResources().getColor(R.color.white));
        } else {
            // Only the fill needs the fallback here, because the text colour is a literal white.
            tag.setTextColor(Color.WHITE);
            try {
                mGroupDrawable.setColor(DeviceInfo.getContext().getResources().getColor(bgColor));
            } catch (Exception e) {
                e.printStackTrace();
                mGroupDrawable.setColor(DeviceInfo.getContext().getResources().getColor(R.color.c002));
            }//设置矩形的颜色
            mGroupDrawable.setCornerRadii(radiis);
        }
        // A new drawable is built on every call and replaces the view's whole background.
        tag.setBackgroundDrawable(mGroupDrawable);

    }


}
