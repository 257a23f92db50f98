/*
 * Builds a row of equally wide tabs from TabDescriptor entries. setTabs inflates one child per
 * descriptor, fills its title and icon, tags it and adds it with weight 1 and a height of 52 dp;
 * setEnabled passes the enabled state down to each child.
 */
package com.talnelia.fenbeitong.view.compound;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DensityUtil;

import java.util.List;

public class TabView extends LinearLayout {
    protected List<TabDescriptor> mTabDescriptors;

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Appends instead of replacing: a second call leaves the earlier children in place, while
     * mTabDescriptors holds only the new list.
     */
    public void setTabs(List<TabDescriptor> tabDescriptors){
        mTabDescriptors = tabDescriptors;
        for(TabDescriptor tabDescriptor : mTabDescriptors){
            View tabView = buildTabView(tabDescriptor);
            tabView.setTag(R.id.id_asc,true);
            // Width 0 with weight 1 splits a horizontal row evenly; four tabs on a 1080 px row
            // each get 270 px.
            addView(tabView,new LayoutParams(0,DensityUtil.dip2px(getContext(), 52), 1));
        }
    }

    private View buildTabView(TabDescriptor tabDescriptor){
        // Inflated without a parent, so the layout params given in setTabs apply instead of the
        // item layout's own root params.
        View tabView = inflate(getContext(), R.layout.item_tab_view,null);
        TextView textView = (TextView) tabView.findViewById(R.id.tvTitle);
        ImageView imageView = (ImageView) tabView.findViewById(R.id.ivIcon);
        textView.setText(tabDescriptor.title);
        imageView.setImageResource(tabDescriptor.iconResId);
        return tabView;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Only direct children change; views nested inside each tab keep their own enabled state.
        for(int i = 0;i < getChildCount();i ++){
            View view = getChildAt(i);
            view.setEnabled(enabled);
        }
    }

    public static class TabDescriptor{
        public String title;
        public int iconResId;

        public TabDescriptor(String title, int drawableId){
            this.title = title;
            this.iconResId = drawableId;
        }

    }
}
