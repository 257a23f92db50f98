/*
 * A compound banner view that inflates its tip_view layout into itself, binds four children and
 * sets the message text up as a single-line marquee. Callers then set the background, icon,
 * message and a trailing control image. They can attach separate click handlers to the whole
 * banner area and to that control image.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class TipView extends LinearLayout {

    @Bind(R.id.tips_icon)
    ImageView tipsIcon;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.iv_tip_contron)
    ImageView ivTipContron;
    @Bind(R.id.ll_tip_bg)
    LinearLayout llTipBg;


    public TipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Both constructors go through init, so the layout is built the same way from XML and from
        // code.
        init(context);
    }

    public TipView( Context context) {
        super(context, null);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot true puts the layout's children under this LinearLayout, which is why
        // ButterKnife.bind(this) can find them next; binding before inflating would fail the
        // required lookups.
        LayoutInflater.from(context).inflate(R.layout.tip_view, this, true);
        ButterKnife.bind(this);
        // single-line scrolling text; needs selection/focus for the marquee to run
        content.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        content.setSingleLine(true);
        content.setSelected(true);
        content.setFocusable(true);
        content.setFocusableInTouchMode(true);
    }

    /**
     * Expects a drawable or color resource id, since it goes to setBackgroundResource, not a raw
     * color value.
     */
    public void setTipsBackground(int color ){
        llTipBg.setBackgroundResource(color);
    }

    public void setTipsIconDrawable(int icon){
        tipsIcon.setImageResource(icon);
    }

    public void setTipStr(String tip){
        content.setText(tip);
    }

    public void setIvTipControu(int tipControu){
        // Forces the control image visible whenever an image is set; nothing in this class hides
        // it again.
        ivTipContron.setVisibility(VISIBLE);
        ivTipContron.setImageResource(tipControu);

    }

    public void setOnClickListener4TipBg(View.OnClickListener clickListener){
        llTipBg.setOnClickListener(clickListener);
    }

    public void setOnClickListener4IvTip(View.OnClickListener clickListener){
        ivTipContron.setOnClickListener(clickListener);
    }

}
