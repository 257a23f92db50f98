/*
 * Hosts the international flight search result fragment and keeps the action bar title in step
 * with the shared InternationalBookingHolder singleton. onCreate restores the holder from a saved
 * bundle before it builds the title and the fragment. The fragment's SearchStateListener switches
 * the title between the outbound and return legs. The action bar back button and, when backHandled
 * is set, the hardware back key go to a registered OnBackListener. onDestroy clears the holder or
 * rolls it back to the outbound leg.
 */
package com.talnelia.fenbeitong.ui.internationalairline.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.SpanUtil;
import com.talnelia.fenbeitong.airline.InternationalBookingHolder;
import com.talnelia.fenbeitong.ui.airline.model.SeatInfo;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.citylist.model.InterCityListModel;
import com.talnelia.fenbeitong.ui.internationalairline.fragment.InternationalFlightSearchResultFragment;
import com.talnelia.fenbeitong.ui.internationalairline.fragment.InternationalSearchFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class InternationalSearchResultActivity extends BaseActivity  {
    /**
     * Back callback, called from the action bar back click and from onKeyDown when backHandled is
     * true.
     */
    public interface OnBackListener
    {
        void onBack();
    }

    private OnBackListener backListener;
    private InternationalBookingHolder bookingHolder;

    /**
     * 是否需要处理回退键
     */
    private boolean backHandled = false;

    @Override
    public void onClick(View view) {
        // isRealClick is inherited state that records whether this click passed ClickUtil's check;
        // only a passing click is acted on.
        if (!ClickUtil.isRealClick()) {
            isRealClick = false;
        } else {
            isRealClick = true;
            switch (view.getId()) {
                case R.id.actionbar_back:
                    // With no listener registered, the action bar back button does nothing and the
                    // activity stays open.
                    if (null != backListener)
                        backListener.onBack();
                    break;
                default:
                    break;
            }
        }
    }

    public void setBackListener(OnBackListener backListener)
    {
        this.backListener = backListener;
    }

    public boolean getBackHandled() {
        return backHandled;
    }

    /**
     * Controls whether onKeyDown sends the back key to backListener or uses the default handling.
     */
    public void setBackHandled(boolean backHandled) {
        this.backHandled = backHandled;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The holder is shared across screens; on recreation restoreState refills it from the
        // bundle before updateTitle reads the city names.
        bookingHolder = InternationalBookingHolder.getInstance();
        if (null != savedInstanceState) {
            bookingHolder.restoreState(savedInstanceState);
        }

        updateTitle();

        // Each onCreate puts a new result fragment into frame_content.
        initFragment();
    }

    private void initFragment() {

        InternationalFlightSearchResultFragment fragment = new InternationalFlightSearchResultFragment();
        Bundle b = new Bundle();
        fragment.setArguments(b);

        fragment.setResultListener(new InternationalFlightSearchResultFragment.SearchStateListener()
        {
            @Override
            public void onSearchStateChanged(boolean isReturn)
            {
                // The return leg swaps the cities, so a trip from A to B shows "回程：B" then A, and
                // the outbound leg shows "去程：A" then B.
                if (isReturn) {
                    setCenterTitle(SpanUtil.generateActionTitle("回程：" + bookingHolder.getArrivalCity().getName(), bookingHolder.getDepartCity().getName(), getBaseContext(), R.drawable.icon_navigation_one_way));
                } else {
                    setCenterTitle(SpanUtil.generateActionTitle("去程：" + bookingHolder.getDepartCity().getName(), bookingHolder.getArrivalCity().getName(), getBaseContext(), R.drawable.icon_navigation_one_way));
                }
            }
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, fragment).commit();
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_airline_result;
    }

    /**
     * Only the one-way and round-trip modes set a title; any other mode, including null, leaves
     * the title unchanged.
     */
    private void updateTitle()
    {
        if (bookingHolder.getBookingMode() == InternationalSearchFragment.TripType.INTER_ONEWAY)
        {
            // 机票搜索的navigationBar单程
            setCenterTitle(SpanUtil.generateActionTitle(bookingHolder.getDepartCity().getName(), bookingHolder.getArrivalCity().getName(), getBaseContext(), R.drawable.icon_navigation_one_way));
        }
        else if (bookingHolder.getBookingMode() == InternationalSearchFragment.TripType.INTER_ROUNDTRIP)
        {
            // 机票搜索的navigationBar往返
            setCenterTitle(SpanUtil.generateActionTitle("去程：" + bookingHolder.getDepartCity().getName(), bookingHolder.getArrivalCity().getName(), getBaseContext(), R.drawable.icon_navigation_one_way));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Makes sure saveState has a holder even if the field has not been set yet.
        if (null == bookingHolder)
            bookingHolder = InternationalBookingHolder.getInstance();

        bookingHolder.saveState(outState);
    }

    @Override
    protected void onDestroy()
    {
        // One-way clears everything. A round trip on its return leg only resets the return flag
        // and the outbound seat and reasons, keeping mode, cities and dates. A round trip on its
        // outbound leg clears everything.
        super.onDestroy();

        // 销毁时处理预订携带的参数
        if (bookingHolder.getBookingMode() == InternationalSearchFragment.TripType.INTER_ONEWAY) {
            clearSearchState();
        } else {
            // 往返
            if (bookingHolder.isBookingForReturn()) {
                // 返程
                bookingHolder.setBookingForReturn(false);
                bookingHolder.setOutboundSeat((SeatInfo) null);
                bookingHolder.setOutboundReasons((ArrayList) null);
            } else {
                clearSearchState();
            }
        }
    }

    private void clearSearchState() {
        // Resets mode, cities, dates and both reason lists; the outbound seat is not touched here.
        bookingHolder.setBookingMode((InternationalSearchFragment.TripType) null);
        bookingHolder.setDepartCity((InterCityListModel.CityListBean) null);
        bookingHolder.setArrivalCity((InterCityListModel.CityListBean) null);
        bookingHolder.setDepartDate((Calendar) null);
        bookingHolder.setReturnDate((Calendar) null);
        bookingHolder.setOutboundReasons((ArrayList) null);
        bookingHolder.setReasons((List) null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        // The back key goes to the listener only when backHandled is set and a listener exists,
        // and then returns false; otherwise the superclass handles the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && getBackHandled() && null != backListener) {
            backListener.onBack();
            ret = false;
        }
        else
            ret = super.onKeyDown(keyCode, event);
        return ret;
    }
}
