/*
 * Serves a fixed list of fragments to a view pager and builds the custom view for each tab.
 * getItem and getCount index straight into the list passed to the constructor. createTabView
 * inflates one tab layout, picks its label from one of two name arrays depending on whether the
 * user is bound to a company, and gives the first tab a distinct text colour.
 */
package com.talnelia.fenbeitong.ui.attention.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.Constants;

import java.util.ArrayList;

public class AttentionTabAdapter extends FragmentStatePagerAdapter {

    private Context context;

    private ArrayList<Fragment> fragments;

    public AttentionTabAdapter(Context context, FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles always come from the approval name array, whatever the company binding, so
        // position must be within that array's bounds.
        return Constants.APPROVAL_TAB_NAMES[position];
    }

    public View createTabView(int position) {
        // Inflating with a null root means the layout's own root layout params are not applied
        // until the tab container attaches the view.
        View tabView = LayoutInflater.from(context).inflate(R.layout.item_attention_tab, null);
        TextView title = (TextView) tabView.findViewById(R.id.tv_attention_title);
        TextView message = (TextView) tabView.findViewById(R.id.tv_message_num);
        // Company-bound users see the approval labels and others the message labels; both arrays
        // are indexed by the same position.
        if(UserPrefs.getInstance().isCompanyBind()){
            title.setText(Constants.APPROVAL_TAB_NAMES[position]);
        }else{
            title.setText(Constants.MESSAGE_TAB_NAMES[position]);
        }

        // Only position 0 gets the c004 colour here; other tabs keep the colour from the layout.
        if (position == 0) {
            title.setTextColor(context.getResources().getColor(R.color.c004));
        }
        return tabView;
    }
}
