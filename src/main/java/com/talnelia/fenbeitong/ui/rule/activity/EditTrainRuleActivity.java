/*
 * Lets a user create or edit a train travel rule: allowed train classes and seat types, a price
 * cap, minimum and maximum days of advance booking, a morning-train switch, a ticket-grabbing
 * speed tier and the seats used for ticket grabbing. initViews fills two seat grids and either
 * applies defaults or copies the fields of an existing rule. Two child screens return the grabbing
 * seats and the grabbing tier through onActivityResult, which stores them in sameSeat,
 * grabSeatTypes and grabFee. save reads all of this state back, validates it, builds a
 * TrainRuleParam and passes it to createRule or modifyRule, which finish the screen once the
 * server call succeeds.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;
import com.talnelia.fenbeitong.ui.rule.RuleConstants;
import com.talnelia.fenbeitong.ui.rule.adapter.SeatRuleAdapter;
import com.talnelia.fenbeitong.ui.rule.model.TrainRule;
import com.talnelia.fenbeitong.ui.rule.model.TrainRuleParam;
import com.talnelia.fenbeitong.ui.rule.model.TrainTicketBookingBean;
import com.talnelia.fenbeitong.ui.rule.watcher.PriceTextWatcher;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class EditTrainRuleActivity extends BaseEditRuleActivity<TrainRule> {

    /**
     * Request codes that let onActivityResult tell the snap-seat screen apart from the
     * ticket-booking tier screen.
     */
    private static final int REQUEST_CODE_SNAP = 101;
    private static final int REQUEST_CODE_TICKET_BOOKING = 102;
    private SeatRuleAdapter highSpeedSeatAdapter;

    private SeatRuleAdapter trainSeatAdapter;
    /**
     * True when grabbing uses the same seats as normal booking; it is false until initViews sets
     * it from the defaults or from the rule.
     */
    private boolean sameSeat = false;
    /**
     * Seats chosen for grabbing when sameSeat is false. It stays null until edit mode loads a rule
     * that is not same-seat, or until the snap-seat screen returns a list.
     */
    private ArrayList<KeyValueResponse> grabSeatTypes;

    @Bind(R.id.etLargestPreBookDay)
    EditText mEtLargestPreBookDay;
    @Bind(R.id.etLeastPreBookDay)
    EditText mEtLeastPreBookDay;
    @Bind(R.id.etPrice)
    EditText mEtPrice;
    @Bind(R.id.et_rule_name)
    EditText mEtRuleName;
    @Bind(R.id.ivArrow)
    ImageView mIvArrow;
    @Bind(R.id.rvHighSpeedRail)
    RecyclerView mRvHighSpeedRail;
    @Bind(R.id.rvTrain)
    RecyclerView mRvTrain;
    @Bind(R.id.swtMorning)
    SwitchCompat mSwtMorning;
    @Bind(R.id.tvModify)
    TextView mTvModify;
    @Bind(R.id.tvSnapSeat)
    TextView mTvSnapSeat;
    @Bind({R.id.tvTicketbookingPrice})
    TextView tvTicketBookingPrice;

    /**
     * Currently chosen grabbing tier; orig holds the fee amount, or -1 when grabbing is not
     * allowed, and name holds the label shown for it.
     */
    private TrainTicketBookingBean.GrabFeeListBean grabFee;

    /**
     * The rule is put in the intent only when operateType is false; with true, no rule travels
     * with the intent.
     */
    public static Intent createIntent(Context context, boolean operateType, TrainRule rule) {
        Intent intent = new Intent(context, EditTrainRuleActivity.class);
        intent.putExtra("extra_key_operate_type", operateType);
        if (!operateType) {
            intent.putExtra("extra_key_rule", rule);
        }
        return intent;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_train_rule;
    }

    @Override
    protected String getActionBarTitle() {
        return "火车票规则";
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void initViews() {
        // Pull-to-refresh is turned off because this form loads nothing on its own; loadData is
        // empty.
        swipeRefreshLayout.setEnabled(false);
        grabFee = new TrainTicketBookingBean.GrabFeeListBean();
        // One listener serves both grids: a tap flips the selection of the tapped item and redraws
        // only that position, so any number of classes and seats can be selected.
        final OnItemClickListener itemClickListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                KeyValueResponse keyValueResponse = (KeyValueResponse) adapter.getData().get(position);
                keyValueResponse.setSelect(!keyValueResponse.isSelect());
                adapter.notifyItemChanged(position);
            }
        };

        // The 5dp margins are converted to pixels once, when the decoration is built; on a screen
        // of density 2 each side gets 10px. The same decoration is added to both grids.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            int left = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()
            );
            int top = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()
            );
            int right = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()
            );
            int bottom = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()
            );

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(left, top, right, bottom);
            }
        };


        // Each grid shows four items per row; items are built from the RuleConstants enums, so the
        // grid grows whenever a constant is added.
        mRvHighSpeedRail.setLayoutManager(new GridLayoutManager(this, 4));
        mRvHighSpeedRail.addItemDecoration(itemDecoration);
        highSpeedSeatAdapter = new SeatRuleAdapter(buildHighSpeedSeatItems());
        mRvHighSpeedRail.setAdapter(highSpeedSeatAdapter);
        mRvHighSpeedRail.addOnItemTouchListener(itemClickListener);

        mRvTrain.setLayoutManager(new GridLayoutManager(this, 4));
        mRvTrain.addItemDecoration(itemDecoration);
        trainSeatAdapter = new SeatRuleAdapter(buildTrainSeatItems());
        mRvTrain.setAdapter(trainSeatAdapter);
        mRvTrain.addOnItemTouchListener(itemClickListener);

        // 添加特殊输入监听器
        mEtPrice.addTextChangedListener(new PriceTextWatcher(mEtPrice));

        // Create mode starts at tier 20, selects the SECOND and STAND classes and the USUAL and
        // STAND seat types, and makes grabbing follow normal booking.
        if (isCreateMode) {
            updateGrabFee(20);
            tvTicketBookingPrice.setText(grabFee.getName() + "档 ￥" + grabFee.getOrig());
            //设置默认选中项
            List<KeyValueResponse> highSpeedSeatAdapterData = highSpeedSeatAdapter.getData();
            for (KeyValueResponse keyValueResponse : highSpeedSeatAdapterData) {
                if (keyValueResponse.getKey() == RuleConstants.TrainClass.SECOND.getCode()
                        || keyValueResponse.getKey() == RuleConstants.TrainClass.STAND.getCode()) {
                    keyValueResponse.setSelect(true);
                }
            }

            List<KeyValueResponse> trainSeatAdapterData = trainSeatAdapter.getData();
            for (KeyValueResponse keyValueResponse : trainSeatAdapterData) {
                if (keyValueResponse.getKey() == RuleConstants.TrainSeatType.USUAL.getCode()
                        || keyValueResponse.getKey() == RuleConstants.TrainSeatType.STAND.getCode()) {
                    keyValueResponse.setSelect(true);
                }
            }
            sameSeat = true;

        } else {
            mEtRuleName.setText(rule.getRuleName());
            updateGrabFee(rule.getGrapLimit());

            List<KeyValueResponse> seatTypes = rule.getTrainSeatTypes();

            List<KeyValueResponse> highSpeedSeatData = highSpeedSeatAdapter.getData();
            List<KeyValueResponse> trainSeatData = trainSeatAdapter.getData();
            // A key no larger than the number of TrainClass constants is treated as a train class
            // and marked in the high-speed grid; any larger key is marked in the seat grid. A key
            // with no matching item is ignored.
            for (KeyValueResponse seatType : seatTypes) {
                //将seatTypes带来的选中信息显示给两个adapter的数据
                if (seatType.getKey() <= RuleConstants.TrainClass.values().length) {
                    //高铁动车类
                    for (KeyValueResponse item : highSpeedSeatData) {
                        if (item.getKey() == seatType.getKey()) {
                            item.setSelect(true);
                            break;
                        }
                    }
                } else {
                    //座位类
                    for (KeyValueResponse item : trainSeatData) {
                        if (item.getKey() == seatType.getKey()) {
                            item.setSelect(true);
                            break;
                        }
                    }
                }
            }

            // Price and day fields are filled only when the rule has a value, so an unset limit
            // shows as an empty field, which save later reads as no limit.
            if (rule.getPriceLImit() != null) {
                mEtPrice.setText(PriceFormatUtil.twoDecimalPlaces(rule.getPriceLImit()));
            }

            Integer minPrivOrderDay = rule.getMinPrivOrderDay();
            if (minPrivOrderDay != null) {
                mEtLeastPreBookDay.setText(minPrivOrderDay.toString());
            }

            Integer maxPrivOrderDay = rule.getMaxPrivOrderDay();
            if (maxPrivOrderDay != null) {
                mEtLargestPreBookDay.setText(maxPrivOrderDay.toString());
            }

            mSwtMorning.setChecked(rule.isDayLimit());

            sameSeat = rule.isSameSeat();
            if (sameSeat) {
                updateSnapSeatText(true);
            } else {
                // A fresh list is made even when the rule has no grabbing seats, so the label
                // shows an empty string rather than null.
                grabSeatTypes = new ArrayList<>();
                if (rule.getGrapSeatTypes() != null)
                    grabSeatTypes.addAll(rule.getGrapSeatTypes());
                updateSnapSeatText(false);
            }
        }
        //两个adapter notify
        highSpeedSeatAdapter.notifyDataSetChanged();
        trainSeatAdapter.notifyDataSetChanged();
    }

    /**
     * 更新抢票座位文本
     *
     * @param sameSeat 抢票座位与普通预订是否一致
     */
    private void updateSnapSeatText(boolean sameSeat) {
        // In same-seat mode the label shows a fixed text; otherwise it lists the grabbing seat
        // names joined by formatSeatNames.
        if (sameSeat) {
            mTvSnapSeat.setText("与普通预订时保持一致");
        } else {
            //显示选择的座位类型
            mTvSnapSeat.setText(formatSeatNames(grabSeatTypes));
        }
    }

    /**
     * Stores the tier amount, picks its label from the amount and refreshes the tier text. For 20
     * the text becomes the "高速" label followed by "档 ￥20"; for -1 only the forbidden label is
     * shown. An amount outside the listed cases keeps the name that grabFee already had.
     */
    private void updateGrabFee(int orig) {
        if (grabFee == null) {
            grabFee = new TrainTicketBookingBean.GrabFeeListBean();
        }
        grabFee.setOrig(orig);
        switch (orig) {
            case -1:
                grabFee.setName("禁止使用");
                break;
            case 10:
                grabFee.setName("快速");
                break;
            case 20:
                grabFee.setName("高速");
                break;
            case 40:
                grabFee.setName("极速");
                break;
            case 50:
                grabFee.setName("光速");
                break;
            default:
                break;
        }
        tvTicketBookingPrice.setText(orig == -1 ? grabFee.getName() : grabFee.getName() + "档 ￥" + grabFee.getOrig());
    }

    /**
     * 用顿号拼接座位名称
     *
     * @param seatTypes 座位类型列表
     * @return 座位名称
     */
    @Nullable
    private String formatSeatNames(List<KeyValueResponse> seatTypes) {
        // Null gives null, and an empty list gives an empty string; ["A","B","C"] gives "A、B、C",
        // with no separator after the last name.
        if (seatTypes == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < seatTypes.size(); i++) {
            builder.append(seatTypes.get(i).getValue());
            if (i < seatTypes.size() - 1) {
                builder.append("、");
            }
        }
        return builder.toString();
    }


    /**
     * Builds one unselected item per TrainSeatType constant, in declaration order, with the code
     * as key and the label as value.
     */
    private List<KeyValueResponse> buildTrainSeatItems() {
        RuleConstants.TrainSeatType[] trainSeatTypes = RuleConstants.TrainSeatType.values();
        List<KeyValueResponse> results = new ArrayList<>();

        KeyValueResponse keyValueResponse;
        for (RuleConstants.TrainSeatType trainSeatType : trainSeatTypes) {
            keyValueResponse = new KeyValueResponse();
            keyValueResponse.setKey(trainSeatType.getCode());
            keyValueResponse.setValue(trainSeatType.getLabel());

            results.add(keyValueResponse);
        }
        return results;
    }

    /**
     * Same as buildTrainSeatItems, but for TrainClass constants; these keys are the ones that
     * initViews and save treat as the high-speed grid.
     */
    private List<KeyValueResponse> buildHighSpeedSeatItems() {
        RuleConstants.TrainClass[] trainClasses = RuleConstants.TrainClass.values();
        List<KeyValueResponse> results = new ArrayList<>();

        KeyValueResponse keyValueResponse;
        for (RuleConstants.TrainClass trainClass : trainClasses) {
            keyValueResponse = new KeyValueResponse();
            keyValueResponse.setKey(trainClass.getCode());
            keyValueResponse.setValue(trainClass.getLabel());

            results.add(keyValueResponse);
        }
        return results;
    }

    @Override
    @OnClick({R.id.ll_ticket_booking, R.id.SnapPanel})
    public void onClick(View view) {

        // The base class handles its own clicks first; the child screens open only when
        // isRealClick is true after that call.
        super.onClick(view);
        if (!isRealClick) {
            return;
        }

        switch (view.getId()) {
            case R.id.SnapPanel:
                // The current sameSeat flag and grabbing list are passed in, so the child screen
                // opens showing what is chosen now.
                startActivityForResult(
                        EditSnapSeatActivity.newIntent(this, sameSeat, grabSeatTypes),
                        REQUEST_CODE_SNAP);
                break;
            case R.id.ll_ticket_booking:
                // The current tier amount is passed so the tier screen can show it as chosen.
                startActivityForResult(TrainTicketBookingPriceLimitAcitivity.newIntent(this,
                        grabFee.getOrig()), REQUEST_CODE_TICKET_BOOKING);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed child screens leave all state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SNAP:
                    // If the extra is missing, same-seat mode is assumed. The list is replaced
                    // only in custom mode, so switching to same-seat keeps the earlier list for
                    // the next time the screen is opened.
                    sameSeat = data.getBooleanExtra("REQUEST_KEY_IS_SAME", true);
                    if (!sameSeat) {
                        grabSeatTypes = data.getParcelableArrayListExtra("REQUEST_KEY_LIST");
                    }
                    updateSnapSeatText(sameSeat);
                    break;
                case REQUEST_CODE_TICKET_BOOKING:
                    // The returned bean replaces grabFee, and updateGrabFee then sets its label
                    // from the amount, so the text stays consistent with the tier.
                    grabFee = data.getParcelableExtra("RESULT_KEY_GRABFEE");
                    if (grabFee != null)
                        updateGrabFee(grabFee.getOrig());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Checks run in the order of the form and each failure shows a toast and stops; a rule is sent
     * only after every check has passed.
     */
    @Override
    protected void save() {

        // 数据校验
        TrainRuleParam trainRuleParam = new TrainRuleParam();
        //  规则名称
        String ruleName = mEtRuleName.getText().toString().trim();
        if (TextUtils.isEmpty(ruleName)) {
            ToastUtil.show(this, "请填写规则名称");
            return;
        }
        trainRuleParam.setRuleName(ruleName);

        //  抢票档规
        if (grabFee != null) {
            // An amount of 0 is sent as -1, the same value the form uses for the forbidden tier.
            if (grabFee.getOrig() == 0) {
                trainRuleParam.setGrapLimit(-1);
            } else trainRuleParam.setGrapLimit(grabFee.getOrig());
        }
        //  各种座位选中状态
        ArrayList<Integer> trainSeatSelectedList = new ArrayList<>();
        KeyValueResponse keyValueResponse;

        // Selected keys are gathered from the high-speed grid first and then from the seat grid,
        // so the list keeps that order.
        List<KeyValueResponse> highSpeedSeatAdapterData = highSpeedSeatAdapter.getData();
        for (int k = 0; k < highSpeedSeatAdapterData.size(); k++) {
            keyValueResponse = highSpeedSeatAdapterData.get(k);
            if (keyValueResponse.isSelect()) {
                trainSeatSelectedList.add(keyValueResponse.getKey());
            }
        }

        List<KeyValueResponse> trainSeatAdapterData = trainSeatAdapter.getData();
        for (int m = 0; m < trainSeatAdapterData.size(); m++) {
            keyValueResponse = trainSeatAdapterData.get(m);
            if (keyValueResponse.isSelect()) {
                trainSeatSelectedList.add(keyValueResponse.getKey());
            }
        }

        //  未选择任何座位类型
        if (trainSeatSelectedList.size() > 0) {
            trainRuleParam.setTrainSeatTypes(trainSeatSelectedList);
            trainRuleParam.setTrainSeatFlag(true);//是否勾选了限制车座
        } else {
            ToastUtil.show(this, "席别限制中请至少选择一种席别");
            return;
        }

        /* --------------高级设置--------------*/
        //  单张车票最高价格
        //  最少提前天数
        //  最多提前天数
        //  早班时段车次优先

        // 已添加的限制类数，席别限制计为一类
        int limitCount = 1;

        String price = mEtPrice.getText().toString().trim();
        try {
            if (!TextUtils.isEmpty(price)) {
                // BigDecimal accepts text such as "12.50" and throws NumberFormatException for
                // text that is not a number, which gives the price error.
                trainRuleParam.setPriceLimit(new BigDecimal(price));
                limitCount++;
            }
        } catch (NumberFormatException e) {
            ToastUtil.show(this, "您填写的单张车票最高价格不正确，请重新填写");
            return;
        }
        String minDay = mEtLeastPreBookDay.getText().toString().trim();
        try {
            if (!TextUtils.isEmpty(minDay)) {
                // Integer.valueOf rejects text that is not a whole number or that is out of int
                // range, and either case gives the format error.
                trainRuleParam.setMinPrivOrderDay(Integer.valueOf(minDay));
                limitCount++;
            }
        } catch (NumberFormatException e) {
            ToastUtil.show(this, "最少提前天数填写格式有误，请重新填写");
            return;
        }

        String maxDay = mEtLargestPreBookDay.getText().toString().trim();
        try {
            if (!TextUtils.isEmpty(maxDay)) {
                trainRuleParam.setMaxPrivOrderDay(Integer.valueOf(maxDay));
                limitCount++;
            }
        } catch (NumberFormatException e) {
            ToastUtil.show(this, "最多提前天数填写格式有误，请重新填写");
            return;
        }

        // The check runs only when both days are filled; the maximum must be strictly larger, so
        // min 3 with max 3 is rejected while min 3 with max 4 passes.
        if (trainRuleParam.getMinPrivOrderDay() != null
                && trainRuleParam.getMaxPrivOrderDay() != null
                && trainRuleParam.getMaxPrivOrderDay() <= trainRuleParam.getMinPrivOrderDay()) {
            ToastUtil.show(this, "最多提前天数应大于最少提前天数");
            return;
        }

        if (mSwtMorning.isChecked()) {
            trainRuleParam.setDayLimit(true);
            limitCount++;
        }

        if (limitCount <= 0) {
            ToastUtil.show(this, "请至少添加一类限制");
        } else {

            /* --------------抢票设置--------------*/
            trainRuleParam.setSameSeat(sameSeat);
            // In same-seat mode the grabbing seats are the ones just selected for booking;
            // otherwise they are the keys of grabSeatTypes, in order.
            if (sameSeat) {
                trainRuleParam.setGrapSeatTypes(trainRuleParam.getTrainSeatTypes());
            } else {
                ArrayList<Integer> grabSeatTypesKeyList = new ArrayList<>();
                for (KeyValueResponse grabSeatType : grabSeatTypes) {
                    grabSeatTypesKeyList.add(grabSeatType.getKey());
                }
                trainRuleParam.setGrapSeatTypes(grabSeatTypesKeyList);
            }

            // Edit mode copies the id of the loaded rule so the server updates that rule instead
            // of creating a new one.
            if (isCreateMode) {
                createRule(trainRuleParam);
            } else {
                trainRuleParam.setRuleId(rule.getRuleId());
                modifyRule(trainRuleParam);
            }
        }
    }

    /**
     * On success the screen returns RESULT_OK and closes; on failure it shows the server message
     * and stays open with the form unchanged.
     */
    private void createRule(TrainRuleParam trainRuleParam) {
        ApiRequestFactory.createTrainRule(this, trainRuleParam, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                ToastUtil.show(EditTrainRuleActivity.this, "规则创建成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(long code, String message, @Nullable String displayMessage) {
                ToastUtil.show(EditTrainRuleActivity.this, message);
            }

            // Runs after success or failure: it stops the refresh spinner and enables the right
            // title button.
            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
                textViewRightTitle.setEnabled(true);
            }
        });
    }

    /**
     * Same flow as createRule, but sends the parameters to the modify call.
     */
    private void modifyRule(TrainRuleParam trainRuleParam) {
        ApiRequestFactory.modifyTrainRule(this, trainRuleParam, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                ToastUtil.show(EditTrainRuleActivity.this, "规则修改成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(long code, String message, @Nullable String displayMessage) {
                ToastUtil.show(EditTrainRuleActivity.this, message);
            }

            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
                textViewRightTitle.setEnabled(true);
            }
        });
    }
}
