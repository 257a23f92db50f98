/*
 * Builds styled text with Android spans for titles with an inline icon, prices, highlighted
 * keywords and coloured notices, plus a helper that formats a discount string. Each method creates
 * a new SpannableString and applies spans over character ranges computed from the text. Colours
 * and sizes come from app resources and DensityUtil.
 */
package com.talnelia.fenbeitong.Utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;

import com.talnelia.fenbeitong.R;

public class SpanUtil {
    /**
     * 生成带有icon的title
     *
     * @param title 前缀
     * @param icon  后缀说明,带有icon的部分
     * @return 带有icon的title
     */
    public static SpannableString generateActionTitle(String title, String icon, Context context, int resourceId) {
        // Four spaces separate title and icon text; one of them is replaced visually by the image.
        SpannableString spannableString = new SpannableString(title + "    " + icon);
        Drawable drawable = context.getResources().getDrawable(resourceId);
        // The icon is drawn at 15 by 12 dp, whatever the drawable's own size.
        drawable.setBounds(0, 0, DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 12));
        // The image covers the third of the four spaces, e.g. for title "AB" the span is [4, 5).
        spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                title.length() + 2, title.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;

    }

    /**
     * 构建价格格式
     *
     * @param price              价格
     * @param relativeSizePrice  ¥符号之后价格数字的相对字体大小
     */
    public static SpannableString buildPrice(double price, float relativeSizePrice) {
        SpannableString spannableString = new SpannableString("¥" + PriceFormatUtil.twoDecimalFormat(price));
        // Starting at index 1 leaves the ¥ sign at normal size and scales everything after it.
        spannableString.setSpan(new RelativeSizeSpan(relativeSizePrice), 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 构建价格格式
     *
     * @param price              价格
     * @param relativeSizePrice1 价格整数部分的相对字体大小
     */
    public static SpannableString buildFormatPrice(double price, float relativeSizePrice1) {
        SpannableString spannableString = new SpannableString("¥" + PriceFormatUtil.twoDecimalFormat(price));
        // Stopping three characters before the end scales only the integer part when the price has
        // two decimals, e.g. "¥12.50" scales "12" and leaves ".50" alone.
        spannableString.setSpan(new RelativeSizeSpan(relativeSizePrice1), 1, spannableString.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 格式化折扣
     */
    public static String formatDiscount(float discount) {
        // The appended "0" and spaces give room for the two digits after the dot, e.g. 0.85 gives
        // "0.850   ", so first is "8", second is "5" and the result is "8.5折"; 0.9 gives "9.0折".
        String floatStr = String.valueOf(discount) + "0   ";
        int dot = floatStr.indexOf(".");
        String first = floatStr.substring(dot + 1, dot + 2);
        String second = floatStr.substring(dot + 2, dot + 3);
        return first + "." + second + "折";
    }

    /**
     * 关键字 颜色高亮
     */
    public static SpannableString generateLastMsg(Context context, String keyword, String str) {
        SpannableString spannableString = new SpannableString(keyword + str);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.c009));
        // Only the keyword part is coloured; str keeps the default colour.
        spannableString.setSpan(
                colorSpan, 0, keyword.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * 审批提示末尾两个字涂色
     */
    public static SpannableString approvalTipColorful(Context context, ClickableSpan clickableSpan) {
        String notice = context.getResources().getString(R.string.approval_flow_tip);
        SpannableString spannableString = new SpannableString(notice);
        // Colours the last two characters of the string resource, so that string must have at
        // least two characters.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c002)), notice.length() - 2, notice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 从全角左括号起涂色，并设置括号内文字的字号
     */
    public static SpannableString EmployeeExceedTypeColorful(Context context, String notice) {
        SpannableString spannableString = new SpannableString(notice);
        // The notice must contain a full-width "（", since the colour runs from it to the end of
        // the string.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c006)), notice.indexOf("（"), notice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The 14 dp size spans from "（" up to, but not including, "）", so "）" must come after "（".
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(context, 14)), notice.indexOf("（"), notice.indexOf("）"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 设置特定color的span
     */
    public static SpannableString setC002TextColor(Context context, String text, int start, int end, ClickableSpan clickableSpan) {
        SpannableString spannableString = new SpannableString(text);
        // Colours the half-open range [start, end), which must lie within the text.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c002)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
