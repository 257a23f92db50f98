/*
 * Edits one takeaway rule's three numeric limits and its list of allowed time ranges. The bean and
 * a previous range list arrive in the launching intent. The numbers fill three EditTexts, and the
 * ranges reach a RecyclerView through displayRanges, held as the single element of rangeGroups.
 * Reset and the time-range editor both replace the bean's range list and rebuild that wrapper.
 * Save copies the EditText values back into the same bean and returns it with the reset flag.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.rule.adapter.TakeawayTimeRangeAdapter;
import com.talnelia.fenbeitong.ui.rule.model.CarUsableTimeRange;
import com.talnelia.fenbeitong.ui.rule.model.TakeawayRule;

import java.util.ArrayList;
import java.util.List;

public class TakeAwayTimeRangeLimitActivity extends BaseActivity{
    @Bind(R.id.et_orderLimit)
    EditText etOrderLimit;
    @Bind(R.id.et_frequencyLimit)
    EditText etFrequencyLimit;
    @Bind(R.id.et_accumulativeLimit)
    EditText etAccumulativeLimit;
    @Bind(R.id.rv_timie_limit_list)
    RecyclerView rvTimieLimitList;

    private TakeawayTimeRangeAdapter adapter;
    /**
     * Mutated in place by reset, by the editor result and by save, then sent back as the result.
     */
    private TakeawayRule.TimeRangeListBean timeRangeBean;
    private ArrayList<CarUsableTimeRange> oldRanges;
    /**
     * The adapter's data; after setup, reset or an editor result it holds exactly one element,
     * displayRanges, because every rebuild clears it before adding.
     */
    private List<ArrayList<CarUsableTimeRange>> rangeGroups;
    private ArrayList<CarUsableTimeRange> displayRanges;
    /**
     * Set only by resetRangesToDefault and never cleared, so one reset marks the whole session;
     * saveResult returns it and uses it to force canDelete.
     */
    private boolean resetToDefault=false;

    /**
     * These extra keys must match the ones readIntentExtras reads back.
     */
    public static Intent newIntent(Context context, TakeawayRule.TimeRangeListBean timeRangeBean, ArrayList<CarUsableTimeRange>oldList){
       Intent i=new Intent(context,TakeAwayTimeRangeLimitActivity.class);
       i.putExtra("extra_key_time_range_bean",timeRangeBean);
       i.putParcelableArrayListExtra("EXTRA_KEY_TIME_OLD_RANGE",oldList);
       return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeaway_time_limit);
        ButterKnife.bind(this);
        readIntentExtras();
        setupViews();
    }

    private void readIntentExtras() {
        timeRangeBean= (TakeawayRule.TimeRangeListBean)getIntent().getExtras().get("extra_key_time_range_bean");
        oldRanges=getIntent().getParcelableArrayListExtra("EXTRA_KEY_TIME_OLD_RANGE");
        rangeGroups= new ArrayList<>();
        displayRanges=new ArrayList<>();
    }

    private void setupViews(){
        initActionBar("下单时段限制","保存");
        if(timeRangeBean!=null){
            // -1 means no limit, so the field is left empty; saveResult turns an empty field back
            // into -1, keeping the round trip stable.
            if(timeRangeBean.getAccumulativeLimitPrice()!=-1){
                etAccumulativeLimit.setText(timeRangeBean.getAccumulativeLimitPrice()+"");
            }
            if(timeRangeBean.getOrderLimitNum()!=-1){
                etOrderLimit.setText(timeRangeBean.getOrderLimitNum()+"");
            }
            if(timeRangeBean.getFrequencyLimitPrice()!=-1){
                etFrequencyLimit.setText(timeRangeBean.getFrequencyLimitPrice()+"");
            }
        }
        // Copies the ranges into a separate list, so the adapter's list is not the bean's own list
        // object.
        displayRanges.addAll(timeRangeBean.getRangeList());
        rangeGroups.add(displayRanges);
        adapter=new TakeawayTimeRangeAdapter(rangeGroups);
        rvTimieLimitList.setLayoutManager(new LinearLayoutManager(this));
        rvTimieLimitList.setAdapter(adapter);
    }

    /**
     * One handler serves all three views, chosen by view id.
     */
    @OnClick({R.id.tv_reset_default, R.id.tv_edit_limit_time,R.id.actionbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_right:
                saveResult();
               break;
            case R.id.tv_reset_default:
                resetRangesToDefault();
                break;
            case R.id.tv_edit_limit_time:
                // Request code 530 is the one onActivityResult matches; the bean and oldRanges go
                // to the editor unchanged.
                startActivityForResult(EditTimeRangeActivity.createIntentWithBean(this, Constants.ProductType.TAKEAWAY,false,timeRangeBean,oldRanges), 530);
                break;
        }
    }



    private void saveResult(){
        Intent i=new Intent();
        // An empty field stores -1; any other text is parsed, so text that is not a number makes
        // the parse throw.
        if(!"".equals(etAccumulativeLimit.getText().toString())){
            timeRangeBean.setAccumulativeLimitPrice(Double.parseDouble(etAccumulativeLimit.getText().toString()));
        }else{
            timeRangeBean.setAccumulativeLimitPrice(-1);
        }
        if(!"".equals(etFrequencyLimit.getText().toString())){
            timeRangeBean.setFrequencyLimitPrice(Double.parseDouble(etFrequencyLimit.getText().toString()));
        }else{
            timeRangeBean.setFrequencyLimitPrice(-1);
        }
        if(!"".equals(etOrderLimit.getText().toString())){
            // The order count is parsed as an int, so an entry such as "2.5" that the two price
            // fields would accept throws here.
            timeRangeBean.setOrderLimitNum(Integer.parseInt(etOrderLimit.getText().toString()));
        }else{
            timeRangeBean.setOrderLimitNum(-1);
        }
        // A reset forces canDelete to 2; otherwise the current value is written back unchanged.
        if(resetToDefault){
            timeRangeBean.setCanDelete(2);
        }else{
            timeRangeBean.setCanDelete(timeRangeBean.getCanDelete());
        }
        // The caller must read these two keys to get the edited bean and whether a reset happened.
        i.putExtra("EXTRA_LEY_TIME_RANGE_EDIT_RESULT",timeRangeBean);
        i.putExtra("EXTRA_LEY_TIME_RANGE_EDIT_SETTING_DEFAULT",resetToDefault);
        setResult(RESULT_OK,i);
        this.finish();
    }

    private void resetRangesToDefault(){
        if(timeRangeBean!=null){
            if(ListUtil.isEmpty(timeRangeBean.getRangeList())){
                timeRangeBean.getRangeList().clear();
            }
            displayRanges.clear();
            rangeGroups.clear();
            List<CarUsableTimeRange>list=new ArrayList<>();
            // Builds seven ranges with dayType 1 through 7 (i = 0 gives 1, i = 6 gives 7), each
            // running 00:00 to 00:00 and marked overnight.
            for(int i=0;i<7;i++){
                CarUsableTimeRange range=new CarUsableTimeRange();
                range.setBeginTime("00:00");
                range.setEndTime("00:00");
                range.setDayType(i+1);
                range.setIsOvernight(true);
                list.add(range);
            }
            // The new list replaces the bean's range list before it is copied into displayRanges.
            timeRangeBean.setRangeList(list);
            displayRanges.addAll(timeRangeBean.getRangeList());
            rangeGroups.add(displayRanges);
            // A full refresh, because the group list was cleared and rebuilt rather than edited
            // item by item.
            adapter.notifyDataSetChanged();
            resetToDefault=true;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves the bean and the list untouched.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case 530:
                    ArrayList<CarUsableTimeRange>rangeList=data.getParcelableArrayListExtra("RESULT_KEY_TIME_LIST");
                    // Only a non-empty returned list, as ListUtil.isEmpty judges it, replaces the
                    // ranges; otherwise the current ones stay.
                    if(!ListUtil.isEmpty(rangeList)){
                        timeRangeBean.getRangeList().clear();
                        displayRanges.clear();
                        rangeGroups.clear();
                        timeRangeBean.setRangeList(rangeList);
                        displayRanges.addAll(timeRangeBean.getRangeList());
                        rangeGroups.add(displayRanges);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }
}
