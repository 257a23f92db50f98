/*
 * Hosts the attention screen: a view pager with a travel page, an approval page only for
 * company-bound users, and a message page, tied to a tab layout whose custom tab views show
 * counts. onCreate builds the page list once. Each onCreateView binds the views, registers on the
 * event bus and builds the pager, and onDestroyView undoes those steps. loadMessageNum fetches the
 * counts, and its reply updates the tab labels, the launcher badge and the host activity.
 * Visibility changes, resume, tab selection and bus events reload the counts and the child pages'
 * lists once each page has done its first load.
 */
package com.talnelia.fenbeitong.ui.Index;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.UIUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.Index.model.IndexRefresh;
import com.talnelia.fenbeitong.ui.Index.model.UserRefreshInfo;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalMessageNum;
import com.talnelia.fenbeitong.ui.attention.adapter.AttentionTabAdapter;
import com.talnelia.fenbeitong.ui.attention.fragment.AttentionApprovalFragment;
import com.talnelia.fenbeitong.ui.attention.fragment.AttentionMessageFragment;
import com.talnelia.fenbeitong.ui.attention.fragment.TravelAttentionFragment;
import com.talnelia.fenbeitong.ui.base.BaseFragment;
import com.talnelia.fenbeitong.ui.base.GuideActivity;
import com.talnelia.fenbeitong.view.xtablayout.XTabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttentionFragment extends BaseFragment {

    @Bind(R.id.tablayout)
    XTabLayout tablayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    private AttentionTabAdapter tabAdapter;
    private AttentionApprovalFragment approvalFragment;
    private AttentionMessageFragment messageFragment;
    private TravelAttentionFragment travelFragment;
    /**
     * Pages in tab order: travel at 0, then approval at 1 when the user is company-bound, then
     * messages last. The position checks in the tab listener and updateMessageNum depend on this
     * order.
     */
    private ArrayList fragments;

    /**
     * Set in onCreate and never cleared. It lets setUserVisibleHint, which can run before
     * onCreate, skip the refresh until the pages exist.
     */
    protected boolean created = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
        fragments = new ArrayList();
        travelFragment = new TravelAttentionFragment();
        messageFragment = new AttentionMessageFragment();
        fragments.add(travelFragment);
        // Example: a company-bound user gets [travel, approval, message] (3 pages); otherwise the
        // list is [travel, message] (2 pages), so the message tab is at 2 or 1.
        if (UserPrefs.getInstance().isCompanyBind()){
            approvalFragment = new AttentionApprovalFragment();
            fragments.add(approvalFragment);
        }
        fragments.add(messageFragment);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attention, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, as the events rebuild the bound views.
        EventBus.getDefault().register(this);
        setupViewPager();
        return view;
    }

    /**
     * Runs on every onCreateView and again on a user info change, each time building a new adapter
     * over the shared fragments list. The counts request goes out first; a reply that arrives
     * while tabAdapter is still null is dropped by updateMessageNum.
     */
    private void setupViewPager() {
        loadMessageNum();

        tabAdapter = new AttentionTabAdapter(getActivity(), getChildFragmentManager(), fragments);
        viewpager.setAdapter(tabAdapter);
        viewpager.setCurrentItem(0);
        // The limit is the page count minus one, so with 3 pages (limit 2) or 2 pages (limit 1)
        // every page stays alive while off screen.
        if (UserPrefs.getInstance().isCompanyBind()) {
            viewpager.setOffscreenPageLimit(2);
        }else {
            viewpager.setOffscreenPageLimit(1);
        }
        // Custom tab views are set only after setupWithViewPager creates the tabs, because
        // getTabAt returns no tab before that. A rebuild drops the listener first: it reads the
        // custom view of the tab that setupWithViewPager selects, and setupTabListener sets it again.
        tablayout.setOnTabSelectedListener(null);
        tablayout.setupWithViewPager(viewpager);
        setupTabViews();
        setupTabListener();
    }

    private void setupTabListener() {
        tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // A selected title gets color c004 and an unselected one gets c005 (below). Both
                // read the custom view that setupTabViews installs.
                TextView title = (TextView) tab.getCustomView().findViewById(R.id.tv_attention_title);
                title.setTextColor(getResources().getColor(R.color.c004));
                viewpager.setCurrentItem(tab.getPosition());
                //刷新消息数
                if (UserPrefs.getInstance().isCompanyBind()) {
                    if (tab.getPosition() == 2) {
                        loadMessageNum();
                    }
                } else {
                    if (tab.getPosition() == 1) {
                        loadMessageNum();
                    }
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                TextView title = (TextView) tab.getCustomView().findViewById(R.id.tv_attention_title);
                title.setTextColor(getResources().getColor(R.color.c005));
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    /**
     * Replaces each tab's default view with the adapter's view for the same position. Positions
     * for which getTabAt returns no tab are skipped.
     */
    private void setupTabViews() {
        if (tabAdapter != null) {
            for (int i = 0; i < tabAdapter.getCount(); i++) {
                XTabLayout.Tab tab = tablayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(tabAdapter.createTabView(i));
                }
            }
        }
    }

    /**
     * Fills the count labels. With the approval page, tab 1 shows approve_num and tab 2 shows
     * unread_count; without it, tab 1 shows unread_count. Tab 0 is never touched, and a count of 0
     * hides the label. Nothing happens when the adapter is gone or the data is null. Each tab
     * needs its custom view from setupTabViews before this runs.
     */
    private void updateMessageNum(ApprovalMessageNum approvalMessageNum) {
        if (tabAdapter != null) {
            for (int i = 0; i < tabAdapter.getCount(); i++) {
                if (approvalMessageNum != null) {
                    TextView textView = (TextView) tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv_message_num);
                    if (UserPrefs.getInstance().isCompanyBind()){
                        if (i == 1){
                            // Example: approve_num 3 makes tab 1's label visible with the text
                            // from getApproveMsgNumString(3); approve_num 0 hides it.
                            textView.setVisibility(approvalMessageNum.getApprove_num() == 0? View.GONE: View.VISIBLE);
                            textView.setText(UIUtil.getApproveMsgNumString(approvalMessageNum.getApprove_num()));
                        } else if (i == 2){
                            textView.setVisibility(approvalMessageNum.getUnread_count()== 0? View.GONE: View.VISIBLE);
                            textView.setText(UIUtil.getApproveMsgNumString(approvalMessageNum.getUnread_count()));
                        }
                    }else {
                        if (i == 1){
                            textView.setVisibility(approvalMessageNum.getUnread_count()== 0? View.GONE: View.VISIBLE);
                            textView.setText(UIUtil.getApproveMsgNumString(approvalMessageNum.getUnread_count()));
                        }
                    }
                }
            }
        }
    }


    /**
     * Only an IndexRefresh with index 1 refreshes the pages; any other index is ignored. POSTING
     * runs the handler on the thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(IndexRefresh message) {
        if (message.getIndex() == 1)
            refreshFragments();
    }

    /**
     * On a user info change, inserts or removes the approval page so that the list matches the
     * current binding, then rebuilds the pager. Example: an unbound user (2 pages) who becomes
     * bound gets a new approval page at index 1, making 3. The size checks skip the change when
     * the list already matches.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(UserRefreshInfo userRefreshInfo) {
        if (userRefreshInfo.isChange()) {
            if (UserPrefs.getInstance().isCompanyBind()){
                if (fragments.size() == 2){
                    approvalFragment = new AttentionApprovalFragment();
                    fragments.add(1,approvalFragment);
                }
            } else {
                if (fragments.size() == 3){
                    fragments.remove(approvalFragment);
                }
            }
            // Bus registration only spans onCreateView to onDestroyView, so the bound views exist
            // whenever this rebuild runs.
            setupViewPager();
        }
    }

    /**
     * Reloads the counts only for a logged-in user. Each child's list is reloaded only after that
     * child's first load, so a page that has never loaded is left to load itself. The message page
     * is reinitialised when initRefresh returns false.
     */
    private void refreshFragments() {
        if (UserPrefs.getInstance().isLoggedIn()) {
            //刷新消息数
            loadMessageNum();
        }

        if (UserPrefs.getInstance().isCompanyBind()) {
            //刷新审批列表
            if (approvalFragment != null && !approvalFragment.isFirstLoad()) {
                approvalFragment.loadApprovals();
            }
        }
        if (travelFragment != null && !travelFragment.isFirstLoad()){
            travelFragment.loadTravelList();
        }
        //刷新消息列表
        if (messageFragment != null && !messageFragment.initRefresh()) {
            messageFragment.initRecycler();
        }
    }

    @Override
    public void onResume() {
        // Returning to the screen reloads the travel list, but only after its first load.
        super.onResume();
        if (travelFragment != null && !travelFragment.isFirstLoad()){
            travelFragment.loadTravelList();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getContext() != null) {
            // The guide opens every time this tab becomes visible while attached, until the
            // "guide_trip" cache entry holds true. A missing entry counts as not yet shown.
            if (ACache.get(DeviceInfo.getContext()).getAsObject("guide_trip") == null || !(Boolean) ACache.get(DeviceInfo.getContext()).getAsObject("guide_trip")) {
                startActivity(GuideActivity.actIntent(getContext(),GuideActivity.GUIDE_TRIP));
            }
        }
        // Runs the same reload steps as refreshFragments whenever the hint is true and onCreate
        // has already run.
        if (getUserVisibleHint() && created) {
            if (UserPrefs.getInstance().isLoggedIn()) {
                //刷新消息数
                loadMessageNum();
            }

            if (UserPrefs.getInstance().isCompanyBind()) {
                //刷新审批列表
                if (approvalFragment != null && !approvalFragment.isFirstLoad()) {
                    approvalFragment.loadApprovals();
                }
            }
            if (travelFragment != null && !travelFragment.isFirstLoad()){
                travelFragment.loadTravelList();
            }
            //刷新消息列表
            if (messageFragment != null && !messageFragment.initRefresh()) {
                messageFragment.initRecycler();
            }
        }
    }


    private void loadMessageNum() {
        // Failures and completion are ignored, so after an error the count labels keep their last
        // values.
        ApiRequestFactory.queryMessageNum(this, new ApiRequestListener<ApprovalMessageNum>() {
            @Override
            public void onSuccess(ApprovalMessageNum data) {
                onMessageNum(data);
            }

            @Override
            public void onFailure(long err, String errMsg, @Nullable String data) {

            }

            @Override
            public void onFinish() {

            }

            public void onMessageNum(ApprovalMessageNum data) {
                // A null reply leaves the tabs, the launcher badge and the host activity
                // unchanged.
                if (data != null) {
                    updateMessageNum(data);
                    // approve_num goes to the launcher badge and total_count goes to the host. The cast
                    // requires this fragment to sit inside MainActivity.
                    me.leolin.shortcutbadger.ShortcutBadger.applyCount(getContext(), data.getApprove_num());
                    ((MainActivity)getActivity()).updateApproveCount(data.getTotal_count());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, tablayout, viewpager and tabAdapter stay null until onCreateView sets them again.
        ButterKnife.unbind(this);
        // Cleared so that updateMessageNum and setupTabViews skip their work while there is no
        // view.
        tabAdapter = null;
        EventBus.getDefault().unregister(this);
    }
}
