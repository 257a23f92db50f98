/*
 * Abstract base for a seat cell. The constructor inflates the subclass's layout into this frame
 * and then calls initViews, so subclasses look up their children there. Subclass field
 * initialisers run only after this constructor returns.
 */
package com.talnelia.fenbeitong.ui.train.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public abstract class SeatItemView extends FrameLayout {

    public Context context;
    protected String selectType;
    protected boolean checked = false;
    protected boolean onItemClickEnabled = true;

    public SeatItemView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(this.context).inflate(getLayoutId(), this);
        initViews();
    }

    public void setOnItemClick(boolean enabled) {
        this.onItemClickEnabled = enabled;
    }

    protected abstract void initViews();

    protected abstract View getView();

    protected abstract int getLayoutId();

    protected abstract String getSelectType();

    public abstract void setSelectType(String selectType);

    public abstract void setItemContentText(String text);
}
