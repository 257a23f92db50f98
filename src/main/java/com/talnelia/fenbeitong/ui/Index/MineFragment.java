/*
 * Shows the signed-in user's profile page: name, company, avatar, role badge and a grid of
 * workbench entries, with links to orders, addresses, coupons, rules, customer service and
 * settings. When the view is created it reads cached operation settings and asks the server for
 * fresh login info. A successful reply is saved to UserPrefs and then drawn by updateUserInfo,
 * which reads nearly everything back from UserPrefs. The refresh() hook sends the same request
 * again. The quit-preview row starts a logout whose LogoutListener calls back into
 * updateUserInfo(null) and stopRefresh on this fragment.
 */
package com.talnelia.fenbeitong.ui.Index;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtilView;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.Index.adapter.WorkbenchAdapter;
import com.talnelia.fenbeitong.ui.Index.model.OperationInfo;
import com.talnelia.fenbeitong.ui.account.CommonInfoActivity;
import com.talnelia.fenbeitong.ui.account.LoginActivity;
import com.talnelia.fenbeitong.ui.account.UserInfoActivity;
import com.talnelia.fenbeitong.ui.base.BaseRefreshFragment;
import com.talnelia.fenbeitong.ui.coupon.activity.CouponGalleryActivity;
import com.talnelia.fenbeitong.ui.employee.MyRuleAndBudgetActivity;
import com.talnelia.fenbeitong.ui.food.FoodAddressActivity;
import com.talnelia.fenbeitong.ui.login.model.UserLoginInfo;
import com.talnelia.fenbeitong.ui.order.OrderHomeActivity;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.purchase.CollectionActivity;
import com.talnelia.fenbeitong.ui.purchase.PurcahseChooseAddressActivity;
import com.talnelia.fenbeitong.ui.web.WebAtivity;

public class MineFragment extends BaseRefreshFragment {

    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_com_name)
    TextView textComName;
    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    @Bind(R.id.text_service_phone)
    TextView textServicePhone;
    @Bind(R.id.linear_coupon)
    LinearLayout linearCoupon;
    @Bind(R.id.linear_content)
    LinearLayout linearContent;
    @Bind(R.id.linear_quit_preview)
    LinearLayout linearQuitPreview;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.circle_img_avatar)
    ImageView circle_img_avatar;
    @Bind(R.id.ll_organization)
    LinearLayout ll_organization;
    @Bind(R.id.ll_power)
    LinearLayout ll_power;
    @Bind(R.id.ll_budget)
    LinearLayout ll_budget;
    @Bind(R.id.ll_form)
    LinearLayout ll_form;
    @Bind(R.id.rl_work)
    RelativeLayout rl_work;
    @Bind(R.id.rl_coupon)
    RelativeLayout rl_coupon;
    @Bind(R.id.rl_public_rule)
    RelativeLayout rl_public_rule;
    @Bind(R.id.iv_manager_type)
    ImageView iv_manager_type;
    @Bind(R.id.iv_normal_type)
    ImageView iv_normal_type;
    @Bind(R.id.iv_form)
    ImageView ivForm;
    @Bind(R.id.tv_form)
    TextView tvForm;
    @Bind(R.id.iv_organization)
    ImageView ivOrganization;
    @Bind(R.id.tv_organization)
    TextView tvOrganization;
    @Bind(R.id.iv_power)
    ImageView ivPower;
    @Bind(R.id.tv_power)
    TextView tvPower;
    @Bind(R.id.recyclerView_work)
    RecyclerView recyclerView_work;
    /**
     * Replaced with a new adapter each time updateWorkSection finds a non-empty auth list. An
     * empty list keeps the old adapter but hides the section.
     */
    private WorkbenchAdapter workAdapter;
    /**
     * Loaded once in initViews from the ACache key "operation_info" and never reloaded by
     * refresh(). It is null when nothing has been cached.
     */
    private OperationInfo operationInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        // The fields have to be bound here, before onViewCreated calls initViews, because
        // initViews uses them at once.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        initSwipeRefreshLayout(swipeRefreshLayout);
        // If the cache holds no entry the result is null, and the customer-service tap then only
        // records analytics.
        operationInfo = (OperationInfo) ACache.get(DeviceInfo.getContext()).getAsObject("operation_info");
        actionbarBack.setVisibility(View.GONE);
        actionbarTitle.setText(R.string.mine);
        actionbarRight.setVisibility(View.GONE);
        // The request below counts as the first refresh, and its onFinish calls stopRefresh
        // whether it succeeds or fails.
        swipeRefreshLayout.setEnabled(true);
        requestLoginInfo();
    }

    /**
     * info is only used to build the workbench grid, and everything else comes from UserPrefs.
     * That is why callers must save to UserPrefs first. LogoutListener passes null after clearing
     * UserPrefs, and a null info hides the workbench section.
     */
    final void updateUserInfo(UserLoginInfo info) {
        textComName.setText(UserPrefs.getInstance().getUserComName());
        // The avatar is loaded only when a head URL is stored, so with no URL the previous image
        // stays in place. The target turns the center-cropped bitmap into a circular drawable
        // before showing it.
        if (UserPrefs.getInstance().getUserHeadUrl() != null) {
            Glide.with(getContext()).load(Uri.parse(UserPrefs.getInstance().getUserHeadUrl())).asBitmap().centerCrop().placeholder(R.drawable.icon_user_normal).into(new com.bumptech.glide.request.target.BitmapImageViewTarget(circle_img_avatar) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getContext().getResources(), resource);
                    drawable.setCircular(true);
                    circle_img_avatar.setImageDrawable(drawable);
                }
            });
        }
        // The company branch runs before the login check, so a logged-out state below overwrites
        // textName and textComName with the login prompts, whatever this branch wrote.
        if (UserPrefs.getInstance().isCompanyBind()) {
            rl_coupon.setVisibility(View.VISIBLE);
            rl_public_rule.setVisibility(View.VISIBLE);
            textName.setText(UserPrefs.getInstance().getDisplayName(1));
            updateWorkSection(info);
        } else {
            // Without a company binding the company line gets the fixed not-bound text in place of
            // the stored name. The badges and the company-only rows are hidden.
            textName.setText(UserPrefs.getInstance().getDisplayName(2));
            textComName.setText("暂未绑定企业");
            iv_manager_type.setVisibility(View.GONE);
            iv_normal_type.setVisibility(View.GONE);
            rl_work.setVisibility(View.GONE);
            rl_coupon.setVisibility(View.GONE);
            rl_public_rule.setVisibility(View.GONE);
        }
        if (UserPrefs.getInstance().isLoggedIn()) {
            linearContent.setVisibility(View.VISIBLE);
            // Only login type 4 shows the quit-preview row. Since that row is the only way into
            // logout, no other login type can start a logout from this page.
            if (UserPrefs.getInstance().getLoginType() == 4) {
                linearQuitPreview.setVisibility(View.VISIBLE);
            } else {
                linearQuitPreview.setVisibility(View.GONE);
            }

        } else {
            linearContent.setVisibility(View.GONE);
            textName.setText(R.string.click_to_login);
            textComName.setText(R.string.login_to_enjoy_service);
            linearQuitPreview.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs after super so the base class finishes first. Then every bound field is set to
        // null.
        ButterKnife.unbind(this);
    }

    /**
     * These ids and linear_quit_preview are wired by the view binder. An id in this list with no
     * matching case below falls through to default and does nothing.
     */
    @OnClick({R.id.linear_organization, R.id.frame_login, R.id.rl_work, R.id.rl_public_rule, R.id.rl_receiving_address
            , R.id.rl_car_address, R.id.rl_coupon, R.id.rl_service, R.id.rl_setting, R.id.linear_common_info, R.id.linear_my_order
            , R.id.linear_my_collection, R.id.rl_food_address})
    public void onClick(View view) {
        switch (view.getId()) {
            // Organization, public rule, coupon and collection check isLoggedIn and send
            // logged-out users to LoginActivity. The other entries open their screens with no
            // check.
            case R.id.linear_organization:
                AnalyticsHelper.trackEvent(getContext(), "Mine_Address_list");
                if (UserPrefs.getInstance().isLoggedIn()) {
                    Intent intent = OrganizationActivity.createIntent(getContext(), OrganizationActivity.SelectType.NOSELECT, true, null, "组织架构");
                    intent.putExtra("is_address_book", true);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            // The header opens the profile only for a logged-in user. For a logged-out user the
            // tap does nothing here.
            case R.id.frame_login:
                if (UserPrefs.getInstance().isLoggedIn()) {
                    AnalyticsHelper.trackEvent(getContext(), "Mine_Data");
                    startActivity(new Intent(getActivity(), UserInfoActivity.class));
                }
                break;
            case R.id.rl_work:
                startActivity(new Intent(getActivity(), WorkPlatformActivity.class));
                break;
            case R.id.rl_public_rule:
                AnalyticsHelper.trackEvent(getContext(), "Mine_Rule");
                if (UserPrefs.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getActivity(), MyRuleAndBudgetActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rl_receiving_address:
                AnalyticsHelper.trackEvent(getContext(), "Mine_Information");
                startActivity(PurcahseChooseAddressActivity.newIntent(getActivity()));
                break;
            case R.id.rl_food_address:
                startActivity(FoodAddressActivity.newIntent(getActivity(), 2, FoodAddressActivity.AddressMode.ADDRRESS_MANAGER));
                break;
            case R.id.rl_car_address:
                AnalyticsHelper.trackEvent(getContext(), "Mine_Information");
                startActivity(new Intent(getActivity(), CommonInfoActivity.class));
                break;
            case R.id.rl_coupon:
                if (UserPrefs.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getActivity(), CouponGalleryActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.rl_service:
                AnalyticsHelper.trackEvent(getContext(), "Mine_Custom_Service");
                // The service page opens only when cached operation settings hold a service-center
                // URL. The auth token is added as a query parameter, so a base URL of ".../help"
                // becomes ".../help?token=" plus the token.
                if (operationInfo != null && operationInfo.getCommon_config().getService_center_url() != null) {
                    startActivity(WebAtivity.newIntent(getActivity(), "", operationInfo.getCommon_config().getService_center_url() + "?" + "token=" + UserPrefs.getInstance().getUserAuth()));
                }
                break;
            case R.id.rl_setting:
                AnalyticsHelper.trackEvent(getContext(), "Mine_Set");
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.linear_common_info:
                AnalyticsHelper.trackEvent(getContext(), "Mine_Information");
                startActivity(new Intent(getActivity(), CommonInfoActivity.class));
                break;
            case R.id.linear_my_order:
                AnalyticsHelper.trackEvent(getContext(), "Mine_Order");
                startActivity(new Intent(getContext(), OrderHomeActivity.class));
                break;
            case R.id.linear_my_collection:
                if (UserPrefs.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getActivity(), CollectionActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Both the first load in initViews and every refresh() go through here. onFinish stops the
     * spinner on success and on failure alike.
     */
    private void requestLoginInfo() {
        ApiRequestFactory.requestRefreshLogininfo(this, new ApiRequestListener<UserLoginInfo>() {
            @Override
            public void onSuccess(UserLoginInfo response) {
                saveAndRefresh(response);
            }

            // The info is saved before updateUserInfo runs, because that method reads the name,
            // company, role and login state from UserPrefs, not from info.
            public void saveAndRefresh(UserLoginInfo info) {
                UserPrefs.getInstance().saveLoginInfo(info);
                updateUserInfo(info);
            }

            @Override
            public void onFailure(long code, String message, @javax.annotation.Nullable String response) {
                // Only this exact network-unavailable message shows the custom toast view. Other
                // failures are silent apart from the spinner stopping.
                if (message.equals("网络连接不可用")) {
                    ToastUtilView toastUtilView = new ToastUtilView(getContext());
                    toastUtilView.show();
                }
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * The row is shown only for a logged-in user of login type 4, as set in updateUserInfo.
     */
    @OnClick(R.id.linear_quit_preview)
    public void onViewClicked() {

        logout();
    }

    private void logout() {
        // The spinner is started before the request, and LogoutListener.onFinish stops it when the
        // request ends.
        startRefresh();
        ApiRequestFactory.newLogout(getActivity(),  new LogoutListener(this));
    }


    @Override
    public void refresh() {
        requestLoginInfo();

    }

    private void updateWorkSection(UserLoginInfo info) {
        rl_work.setVisibility(View.VISIBLE);
        // Role ids 1 and 6 show the manager badge with the system icon, id 2 shows it with the
        // regular manager icon, and id 3 shows the plain badge. Any other id leaves both badges as
        // they were.
        if (UserPrefs.getInstance().getUserRoleId() == 1 || UserPrefs.getInstance().getUserRoleId() == 6) {
            iv_manager_type.setVisibility(View.VISIBLE);
            iv_normal_type.setVisibility(View.GONE);
            rl_work.setVisibility(View.VISIBLE);
            iv_manager_type.setImageResource(R.drawable.icon_company_sys);
        } else if (UserPrefs.getInstance().getUserRoleId() == 2) {
            iv_manager_type.setVisibility(View.VISIBLE);
            iv_normal_type.setVisibility(View.GONE);
            iv_manager_type.setImageResource(R.drawable.icon_company_nor_manager);
        } else if (UserPrefs.getInstance().getUserRoleId() == 3) {
            iv_manager_type.setVisibility(View.GONE);
            iv_normal_type.setVisibility(View.VISIBLE);
        }
        // The grid has four columns, so an auth list with 6 entries is laid out as one full row of
        // 4 and a second row of 2.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        recyclerView_work.setLayoutManager(manager);
        // The visibility set above is provisional. Here rl_work ends up visible only if the auth
        // list is non-empty, so a null info, as LogoutListener passes, always hides it.
        if (info == null || ListUtil.isEmpty(info.getAuth_list())) {
            rl_work.setVisibility(View.GONE);
        } else {
            rl_work.setVisibility(View.VISIBLE);
            workAdapter = new WorkbenchAdapter(info.getAuth_list());
            recyclerView_work.setAdapter(workAdapter);
        }

    }
}
