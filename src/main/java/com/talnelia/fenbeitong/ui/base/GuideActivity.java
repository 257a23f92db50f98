/*
 * Shows a full-screen overlay guide for one of five sections, chosen by the "guide_type" int
 * extra. onCreate sets the layout and binds the views before init, because init reads the extra
 * and makes that section's panel visible through the bound fields. Each tap on tv_next calls next,
 * which advances the shared home_page counter and swaps the visible hints. On the last page it
 * finishes and stores a true flag in ACache under a key for that section. The car guide hides
 * tv_next and closes only through pop_car or pop_close, which store "guide_car".
 */
package com.talnelia.fenbeitong.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.zhy.autolayout.AutoRelativeLayout;

public class GuideActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Guide types are the values callers pass to actIntent; any other value leaves every panel in
     * its layout default state.
     */
    public static final int GUIDE_HOME = 1;
    public static final int GUIDE_TRIP = 2;
    public static final int GUIDE_WALLET = 3;
    public static final int GUIDE_ORDER = 4;
    public static final int GUIDE_CAR = 5;
    /**
     * Page numbers used by next; only the order guide reaches GUIDE_PAGE_THREE.
     */
    public static final int GUIDE_PAGE_ONE = 1;
    public static final int GUIDE_PAGE_TWO = 2;
    public static final int GUIDE_PAGE_THREE = 3;
    /**
     * Despite its name, this counts pages for whichever guide is showing, and it starts at one for
     * each new activity instance.
     */
    private int home_page = GUIDE_PAGE_ONE;
    private int guide_type = GUIDE_HOME;

    /**
     * Builds the launch intent; the caller still starts it, and init reads the extra back under
     * the same "guide_type" key.
     */
    public static Intent actIntent(Context context, int guide_type) {
        Intent intent = new Intent(context, GuideActivity.class);
        intent.putExtra("guide_type", guide_type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, otherwise Android throws when
        // the feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_home_guide);
        // Binding must precede init, since init dereferences the bound layouts and would hit null
        // fields otherwise.
        ButterKnife.bind(this);
        init();
    }


    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.tv_setting)
    TextView tvSetting;
    @Bind(R.id.iv_home_tag_public)
    ImageView ivHomeTagPublic;
    @Bind(R.id.iv_home_tag_private)
    ImageView ivHomeTagPrivate;
    @Bind(R.id.rl_home_guide)
    AutoRelativeLayout rlHomeGuide;
    @Bind(R.id.iv_trip_tag)
    ImageView ivTripTag;
    @Bind(R.id.iv_approval)
    ImageView ivApproval;
    @Bind(R.id.rl_approval_bottom)
    AutoRelativeLayout rlApprovalBottom;
    @Bind(R.id.rl_trip_guide)
    AutoRelativeLayout rlTripGuide;
    @Bind(R.id.iv_wallet_tag)
    ImageView ivWalletTag;
    @Bind(R.id.iv_wallet_fbb)
    ImageView ivWalletFbb;
    @Bind(R.id.rl_wallet_guide)
    AutoRelativeLayout rlWalletGuide;
    @Bind(R.id.iv_order_public)
    ImageView ivOrderPublic;
    @Bind(R.id.iv_order_private)
    ImageView ivOrderPrivate;
    @Bind(R.id.iv_order_company)
    ImageView ivOrderCompany;
    @Bind(R.id.rl_order_guide)
    AutoRelativeLayout rlOrderGuide;
    @Bind(R.id.rl_order_guide_company)
    AutoRelativeLayout rlOrderGuideCompany;
    @Bind(R.id.rl_popu_car)
    AutoRelativeLayout rlPopuCar;
    @Bind(R.id.pop_car)
    ImageView popCar;
    @Bind(R.id.pop_close)
    ImageView popClose;


    private void init() {
        // A missing extra falls back to GUIDE_HOME, so launching without actIntent shows the home
        // guide.
        guide_type = getIntent().getIntExtra("guide_type", GUIDE_HOME);
        switch (guide_type) {
            case GUIDE_HOME:
                rlHomeGuide.setVisibility(View.VISIBLE);
                break;
            case GUIDE_TRIP:
                rlTripGuide.setVisibility(View.VISIBLE);
                break;
            case GUIDE_WALLET:
                rlWalletGuide.setVisibility(View.VISIBLE);
                break;
            case GUIDE_ORDER:
                rlOrderGuide.setVisibility(View.VISIBLE);
                break;
            case GUIDE_CAR:
                // The car guide has a single page, so the next button is removed and the popup's
                // own images end it.
                tvNext.setVisibility(View.GONE);
                rlPopuCar.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    @Override
    @OnClick({R.id.tv_next, R.id.pop_car, R.id.pop_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                next();
                break;
            case R.id.pop_car://用车
            case R.id.pop_close:
                // Both popup images record the car guide as seen and close; the flag is written
                // before finish, which only schedules the close.
                ACache.get(DeviceInfo.getContext()).put("guide_car", true);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Each tap advances one page. Example for GUIDE_ORDER: first tap sets page 2 and shows the
     * company panel, second sets page 3 and relabels the button, third finishes and stores
     * "guide_order". GUIDE_CAR falls to default because tv_next is hidden for it.
     */
    private void next() {
        switch (guide_type) {
            case GUIDE_HOME:
                if (home_page == GUIDE_PAGE_ONE) {
                    home_page = GUIDE_PAGE_TWO;
                    tvSetting.setVisibility(View.VISIBLE);
                    // The button text changes only on the final page, marking that the next tap
                    // will close the guide.
                    tvNext.setText("知道了");
                    ivHomeTagPublic.setVisibility(View.GONE);
                    ivHomeTagPrivate.setVisibility(View.VISIBLE);
                } else {
                    // finish does not return from the method, so the cache write below still runs
                    // before the activity closes.
                    finish();
                    ACache.get(DeviceInfo.getContext()).put("guide_home", true);
                }
                break;
            case GUIDE_TRIP:
                if (home_page == GUIDE_PAGE_ONE) {
                    home_page = GUIDE_PAGE_TWO;
                    rlApprovalBottom.setVisibility(View.VISIBLE);
                    tvNext.setText("知道了");
                    ivTripTag.setVisibility(View.GONE);
                    tvSetting.setVisibility(View.VISIBLE);
                } else {
                    finish();
                    ACache.get(DeviceInfo.getContext()).put("guide_trip", true);
                }
                break;
            case GUIDE_WALLET:
                if (home_page == GUIDE_PAGE_ONE) {
                    home_page = GUIDE_PAGE_TWO;
                    ivWalletFbb.setVisibility(View.VISIBLE);
                    tvNext.setText("知道了");
                    ivWalletTag.setVisibility(View.GONE);
                    tvSetting.setVisibility(View.VISIBLE);
                } else {
                    finish();
                    ACache.get(DeviceInfo.getContext()).put("guide_wallet", true);
                }
                break;
            case GUIDE_ORDER:
                // The order guide is the only one with three pages: page two shows the company
                // panel and page three hides it again for the private tag.
                if (home_page == GUIDE_PAGE_ONE) {
                    home_page = GUIDE_PAGE_TWO;
                    rlOrderGuideCompany.setVisibility(View.VISIBLE);
                    ivOrderPublic.setVisibility(View.GONE);
                } else if (home_page == GUIDE_PAGE_TWO) {
                    home_page = GUIDE_PAGE_THREE;
                    tvNext.setText("知道了");
                    tvSetting.setVisibility(View.VISIBLE);
                    rlOrderGuideCompany.setVisibility(View.GONE);
                    ivOrderPrivate.setVisibility(View.VISIBLE);
                } else {
                    finish();
                    ACache.get(DeviceInfo.getContext()).put("guide_order", true);
                }

                break;
            default:
                break;
        }
    }
}
