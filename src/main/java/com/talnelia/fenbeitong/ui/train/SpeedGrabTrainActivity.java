/*
 * Lets the user pick a ticket-grabbing speed tier on a seek bar and returns the chosen fee tier to
 * the caller. The caller passes the current tier as a parcelable extra through createIntent.
 * onCreate reads that tier and the tier list from the UserPrefs train config, labels the seek-bar
 * ticks with the tier names and moves the thumb to the matching tier. Seek callbacks keep
 * selectedIndex and selectedFee in step with the thumb and refresh the price texts. A confirm
 * click puts selectedFee, or the config's default tier when selectedFee is null, into the result
 * intent under train_grab_speed.
 */
package com.talnelia.fenbeitong.ui.train;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.train.model.GrabFeeListBean;
import com.talnelia.fenbeitong.ui.train.model.TrainGrabFeeResult;
import com.talnelia.fenbeitong.ui.train.view.GrabSpeedSeekBar;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.indicatorseekbar.IndicatorSeekBar;
import com.talnelia.fenbeitong.view.indicatorseekbar.OnSeekChangeListener;
import com.talnelia.fenbeitong.view.indicatorseekbar.SeekParams;

import java.util.ArrayList;
import java.util.List;

public class SpeedGrabTrainActivity extends BaseRefreshActivity {

    @Bind(R.id.tv_grab_speed)
    TextView tvGrabSpeed;
    @Bind(R.id.tv_grab_price)
    TextView tvGrabPrice;
    @Bind(R.id.tv_grab_price_discount)
    TextView tvGrabPriceDiscount;
    @Bind(R.id.tv_confirm)
    Button tvConfirm;
    @Bind(R.id.grab_seek_bar)
    GrabSpeedSeekBar grabSeekBar;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.listener)
    IndicatorSeekBar listener;
    @Bind(R.id.tv_speed_operation)
    TextView tvSpeedOperation;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Tier list and default tier, read once from UserPrefs in loadGrabFee; when it is null,
     * bindGrabFees does nothing.
     */
    private TrainGrabFeeResult grabFeeResult;
    /**
     * Tier returned on confirm: it starts as the tier passed in and is replaced only when the user
     * releases the thumb.
     */
    private GrabFeeListBean selectedFee;
    /**
     * 0-based tick position of the thumb, used as an index into grab_fee_list.
     */
    private int selectedIndex;

    /**
     * The fee is stored under SPEED_GRAB_FEE, the key loadGrabFee reads back; the cast selects the
     * Parcelable overload of putExtra.
     */
    public static Intent createIntent(Context context, GrabFeeListBean grabFee) {
        Intent intent = new Intent(context, SpeedGrabTrainActivity.class);
        intent.putExtra("SPEED_GRAB_FEE", (Parcelable) grabFee);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_grab_train);
        ButterKnife.bind(this);
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        initActionBar("抢票加速","");
        // The base class sets up the swipe layout, but it is disabled because refresh() is empty
        // and the data comes from local prefs.
        swipeRefreshLayout.setEnabled(false);
        loadGrabFee();
    }

    @Override
    protected void refresh() {

    }

    private void loadGrabFee() {
        // Must be read before bindGrabFees, which compares against this tier's grad and shows its
        // name and prices.
        selectedFee = getIntent().getParcelableExtra("SPEED_GRAB_FEE");

        grabFeeResult = UserPrefs.getInstance().getTrainConfig();
        bindGrabFees(grabFeeResult);
    }

    private void bindGrabFees(final TrainGrabFeeResult grabFeeResult) {
        if (grabFeeResult != null) {
            llDetail.setVisibility(View.VISIBLE);
            List<String> texts = new ArrayList<>();
            for (GrabFeeListBean greb : grabFeeResult.getGrab_fee_list()) {
                texts.add(greb.getName());
            }
            // str only sizes the array for toArray; the names fill it in list order, one tick per
            // tier.
            String[] str = new String[texts.size()];
            listener.customTickTexts(texts.toArray(str));
            // selectedIndex is the position of the tier whose grad equals the passed fee's grad.
            // It stays 0 when no tier matches.
            for (int i = 0; i < grabFeeResult.getGrab_fee_list().size(); i++) {
                if (grabFeeResult.getGrab_fee_list().get(i).getGrad() == selectedFee.getGrad()) {
                    selectedIndex = i;
                    break;
                }
            }
            // Maps the index to a share of the bar: with 4 tiers, index 2 and a max of 100,
            // progress is 2 / 3 * 100 ≈ 66.7. The float cast stops the division from truncating to
            // 0, and a single tier skips the division by zero and puts the thumb at max.
            listener.setProgress(grabFeeResult.getGrab_fee_list().size() > 1 ? (float) selectedIndex / (grabFeeResult.getGrab_fee_list().size() - 1) * listener.getMax() : listener.getMax());
            listener.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    // Only records the tick; the tier is checked and applied when the touch ends.
                    selectedIndex = seekParams.thumbPosition;
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                    // selectedFee changes only for a tier the user may grab; otherwise a toast is
                    // shown and the thumb is moved back.
                    if (grabFeeResult.getGrab_fee_list().get(selectedIndex).isCan_grab()) {
                        selectedFee = grabFeeResult.getGrab_fee_list().get(selectedIndex);
                    } else {
                        ToastUtil.show(getBaseContext(), "超出可选抢票费用权限");
                        // snap back to the last tier the user is allowed to pick
                        for (int i = 0; i < grabFeeResult.getGrab_fee_list().size(); i++) {
                            if (!grabFeeResult.getGrab_fee_list().get(i).isCan_grab()) {
                                // With 5 tiers where index 3 is the first tier not allowed,
                                // progress becomes 2 / 4 * max, and the tier at index 2 becomes
                                // selectedFee.
                                listener.setProgress((float) (i - 1) / (grabFeeResult.getGrab_fee_list().size() - 1) * listener.getMax());
                                selectedFee = grabFeeResult.getGrab_fee_list().get(i - 1);
                                break;
                            }
                        }
                    }

                    // The labels are refreshed from selectedFee after every release, so after a
                    // rejected move they show the tier the thumb was moved back to.
                    tvGrabSpeed.setText(selectedFee.getName() + "抢票");
                    tvGrabPrice.setText(getResources().getString(R.string.rmb) + selectedFee.getPrice() + "/份");
                    tvGrabPriceDiscount.setText(getString(R.string.rmb) + PriceFormatUtil.DecimalFormat(selectedFee.getOrig()));
                    // An empty note hides the line entirely, so it takes no space in the layout.
                    if(!StringUtil.isEmpty(selectedFee.getNote())) {
                        tvSpeedOperation.setVisibility(View.VISIBLE);
                        tvSpeedOperation.setText(selectedFee.getNote());
                    }else{
                        tvSpeedOperation.setVisibility(View.GONE);
                    }
                }
            });

            // Initial labels show the passed-in tier before the user touches the bar.
            tvGrabSpeed.setText(selectedFee.getName() + "抢票");
            tvGrabPrice.setText(getResources().getString(R.string.rmb) + selectedFee.getPrice() + "/份");
            tvGrabPriceDiscount.setText(getString(R.string.rmb) + PriceFormatUtil.DecimalFormat(selectedFee.getOrig()));
            tvSpeedOperation.setText(selectedFee.getNote());
            // The strike-through shows the original price as crossed out; anti-alias is included
            // because setFlags replaces all of the paint's flags.
            tvGrabPriceDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

    @OnClick({R.id.tv_confirm, R.id.actionbar_back})
    public void onViewClicked(View view) {
        // The base class's onClick sees every click first; only tv_confirm has its own branch
        // here, so actionbar_back gets no handling beyond the base class.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_confirm:
                returnSelectedFee();
                break;
        }
    }

    private void returnSelectedFee() {
        // A null selection falls back to the config's grab_fee_def.
        if (selectedFee == null) {
            selectedFee = grabFeeResult.getGrab_fee_def();
        }
        Intent intent = new Intent();
        intent.putExtra("train_grab_speed", (Parcelable) selectedFee);
        // The result is set before finish so it goes out with the closing activity.
        this.setResult(Activity.RESULT_OK, intent);
        this.finish();
    }
}
