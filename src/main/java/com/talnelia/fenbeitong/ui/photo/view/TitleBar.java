/*
 * Builds a photo-screen title bar by reading a style, a title and a back-button flag from XML
 * attributes, then inflating one of two layouts chosen by the style. In both layouts the back
 * arrow routes through onClick, which closes the hosting activity. Outside click listeners reach
 * only the style 1 layout's ok and title views.
 */
package com.talnelia.fenbeitong.ui.photo.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;

public class TitleBar extends RelativeLayout implements View.OnClickListener{
    private TextView titleView;
    private ImageView backView;
    private String title;
    private int style;
    private boolean showBack;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this two-argument constructor exists, so the bar has to be created with XML
        // attributes; the typed array is recycled right after the three reads.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // attribute indices within R.styleable.TitleBar
        style = a.getInt(2, 0);
        title = a.getString(0);
        // The back arrow defaults to shown when its attribute is absent; an unset title stays
        // null, and initViews then keeps the layout's own text.
        showBack = a.getBoolean(1, true);
        a.recycle();
        initViews();
    }

    private void initViews() {
        // Any style other than 0 or 1 inflates nothing and leaves titleView null, so both setTitle
        // methods would then throw.
        switch (style) {
            case 0:
                inflate(getContext(), R.layout.pick_photo_titlebar_default, this);
                titleView = ((TextView) findViewById(R.id.view_titlebar_default_title));
                backView = ((ImageView) findViewById(R.id.view_titlebar_default_back));
                if (!TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                }
                if (showBack) {
                    backView.setVisibility(VISIBLE);
                    backView.setOnClickListener(this);
                } else {
                    backView.setVisibility(GONE);
                }
                break;
            case 1:
                inflate(getContext(), R.layout.view_titlebar_photo_picker, this);
                titleView = ((TextView) findViewById(R.id.view_titlebar_photo_picker_title));
                findViewById(R.id.view_titlebar_photo_picker_back).setOnClickListener(this);
                break;
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        switch (style) {
            case 1:
                findViewById(R.id.view_titlebar_photo_picker_ok).setOnClickListener(l);
                findViewById(R.id.view_titlebar_photo_picker_title).setOnClickListener(l);
                break;
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_titlebar_default_back:
            case R.id.view_titlebar_photo_picker_back:
                ((Activity) getContext()).finish();
                break;
        }
    }
}
