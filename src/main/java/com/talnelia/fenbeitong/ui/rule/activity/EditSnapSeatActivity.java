/*
 * Lets the user set which seat types a rule allows: either follow the booking choice (the tvSame
 * toggle) or pick seats explicitly from two four-column grids. newIntent passes the same flag,
 * plus the earlier seats only when that flag is false. onCreate reads them back, and initViews
 * builds both grids from RuleConstants enums and then marks the passed seats. The isSameSeat field
 * and the selected state of tvSame are kept in step: tapping any seat leaves same mode, and
 * turning the toggle on clears every seat. Saving returns either the flag or the chosen list as an
 * OK result.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.rule.RuleConstants;
import com.talnelia.fenbeitong.ui.rule.adapter.SeatRuleAdapter;

import java.util.ArrayList;
import java.util.List;

public class EditSnapSeatActivity extends BaseActivity {

    @Bind(R.id.tvSame)
    TextView mTvSame;
    @Bind(R.id.rvHighSpeedRail)
    RecyclerView mRvHighSpeedRail;
    @Bind(R.id.rvTrain)
    RecyclerView mRvTrain;
    @Bind(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;

    private boolean isSameSeat=false;
    private ArrayList<KeyValueResponse> selectedSeats;

    private SeatRuleAdapter highSpeedRailAdapter;
    private SeatRuleAdapter trainAdapter;

    /**
     * The list extra is added only when isSameSeat is false, so a caller in same mode may pass
     * null for list; onCreate mirrors this by reading the list only when the flag is false.
     */
    public static Intent newIntent(Context context, boolean isSameSeat, ArrayList<KeyValueResponse> list){
        Intent intent = new Intent(context, EditSnapSeatActivity.class);
        intent.putExtra("REQUEST_KEY_IS_SAME", isSameSeat);
        if (!isSameSeat) intent.putExtra("REQUEST_KEY_LIST", list);
        return intent;
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_edit_snap_seat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar("抢票席位限制","保存");
        setRightClickHander(this);
        // Defaults to true, so an intent without the flag opens in same mode and no list is read.
        isSameSeat =getIntent().getBooleanExtra("REQUEST_KEY_IS_SAME",true);
        if (!isSameSeat){
            selectedSeats =getIntent().getParcelableArrayListExtra("REQUEST_KEY_LIST");
        }
        initViews();
    }

    protected void initViews() {
        // One listener instance serves both grids and casts whatever adapter it receives, so every
        // grid must use SeatRuleAdapter. A seat tap first leaves same mode, then flips that seat's
        // selection and redraws only that cell.
        OnItemClickListener mTouchListener =new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                if (isSameSeat) {
                    isSameSeat =false;
                    mTvSame.setSelected(false);
                }

                SeatRuleAdapter adapter = (SeatRuleAdapter) baseQuickAdapter;
                KeyValueResponse keyValueResponse = adapter.getData().get(i);
                keyValueResponse.setSelect(!keyValueResponse.isSelect());
                baseQuickAdapter.notifyItemChanged(i);
            }
        };

        // Pads every cell by 5dp on each side, so neighbouring cells sit 10dp apart. The pixel
        // values are computed once from the display density when the decoration is created, and
        // the same instance is added to both grids.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {

            int left = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
            int top = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
            int right = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
            int bottom = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(left,top,right,bottom);
            }
        };

        mRvHighSpeedRail.setLayoutManager(new GridLayoutManager(this, 4));
        mRvHighSpeedRail.addItemDecoration(itemDecoration);
        // Each grid gets its own adapter over a freshly built list, so selection flags in one grid
        // never touch the other.
        highSpeedRailAdapter = new SeatRuleAdapter(buildHighSpeedItems());
        mRvHighSpeedRail.setAdapter(highSpeedRailAdapter);
        mRvHighSpeedRail.addOnItemTouchListener(mTouchListener);

        mRvTrain.setLayoutManager(new GridLayoutManager(this, 4));
        mRvTrain.addItemDecoration(itemDecoration);
        trainAdapter = new SeatRuleAdapter(buildTrainItems());
        mRvTrain.setAdapter(trainAdapter);
        mRvTrain.addOnItemTouchListener(mTouchListener);

        // Restoring runs only after both adapters exist; it sets flags on the adapter lists
        // directly and then refreshes both grids in full. Example: a passed key of 12 is searched
        // only in the train list and selects the first item keyed 12, while a passed key with no
        // match is ignored.
        mTvSame.setSelected(isSameSeat);
        if (!isSameSeat){
            List<KeyValueResponse> highData = highSpeedRailAdapter.getData();
            List<KeyValueResponse> trainData = trainAdapter.getData();
            // keys up to 10 belong to the high-speed rail list, the rest to the train list
            for (KeyValueResponse keyValue:selectedSeats){
                if (keyValue.getKey()<=10){
                    for (KeyValueResponse rvdata : highData){
                        if (rvdata.getKey()==keyValue.getKey()){
                            rvdata.setSelect(true);
                            break;
                        }
                    }
                }else {
                    for (KeyValueResponse rvdata : trainData){
                        if (rvdata.getKey()==keyValue.getKey()){
                            rvdata.setSelect(true);
                            break;
                        }
                    }
                }
            }
            highSpeedRailAdapter.notifyDataSetChanged();
            trainAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Handles both the tvSame tap and the action bar's right-hand save button, which
     * setRightClickHander routes here. The base class's onClick runs first, and the tap is ignored
     * whenever isRealClick is then false.
     */
    @Override
    @OnClick(R.id.tvSame)
    public void onClick(View view) {
        super.onClick(view);
        if (!isRealClick) return;
        switch (view.getId()){
            case R.id.actionbar_right: //保存
                Intent result = null;
                // In same mode the result carries only the flag. Otherwise the selected train
                // seats are collected first and the high-speed seats after them, into one list.
                if (isSameSeat){
                    result = new Intent();
                    result.putExtra("REQUEST_KEY_IS_SAME",true);
                }else {
                    //选中的席位
                    ArrayList<KeyValueResponse> trainIds =new ArrayList<>();
                    for (KeyValueResponse keyValueResponse : trainAdapter.getData()){
                        if (keyValueResponse.isSelect()){
                            trainIds.add(keyValueResponse);
                        }
                    }
                    for (KeyValueResponse keyValueResponse : highSpeedRailAdapter.getData()){
                        if (keyValueResponse.isSelect()){
                            trainIds.add(keyValueResponse);
                        }
                    }
                    // With nothing selected, a toast is shown and the switch exits without setting
                    // a result, so the screen stays open.
                    if (trainIds.size()<=0){
                        ToastUtil.show(this,"请选择抢票席位");
                       break;
                    }
                    result = new Intent();
                    result.putExtra("REQUEST_KEY_IS_SAME",false);
                    result.putParcelableArrayListExtra("REQUEST_KEY_LIST",trainIds);
                }
                setResult(RESULT_OK,result);
                finish();
                break;

            case R.id.tvSame: //同预定选中项一致
                // Acts only when the toggle is off: it turns same mode on and deselects every seat
                // in both grids. Tapping it while it is already on does nothing; leaving same mode
                // happens by tapping a seat.
                if (!mTvSame.isSelected()){
                    isSameSeat =true;
                    mTvSame.setSelected(true);
                    List<KeyValueResponse> trainData = trainAdapter.getData();
                    for (KeyValueResponse response: trainData){
                        response.setSelect(false);
                    }
                    List<KeyValueResponse> highSpeedData = highSpeedRailAdapter.getData();
                    for (KeyValueResponse response: highSpeedData){
                        response.setSelect(false);
                    }
                    trainAdapter.notifyDataSetChanged();
                    highSpeedRailAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Builds one unselected item per TrainSeatType constant, in declaration order, with the code
     * as key and the label as value.
     */
    private List<KeyValueResponse> buildTrainItems(){
        RuleConstants.TrainSeatType[] values =RuleConstants.TrainSeatType.values();
        List<KeyValueResponse> data =new ArrayList<>();
        for (RuleConstants.TrainSeatType type: values){
            KeyValueResponse response =new KeyValueResponse();
            response.setKey(type.getCode());
            response.setValue(type.getLabel());
            data.add(response);
        }
        return data;
    }

    /**
     * Same shape as buildTrainItems, but built from TrainClass; initViews restores passed seats
     * into this list only for keys up to 10.
     */
    private List<KeyValueResponse> buildHighSpeedItems(){
        RuleConstants.TrainClass[] values = RuleConstants.TrainClass.values();
        List<KeyValueResponse> data =new ArrayList<>();
        for (RuleConstants.TrainClass trainClass: values){
            KeyValueResponse keyValues =new KeyValueResponse();
            keyValues.setKey(trainClass.getCode());
            keyValues.setValue(trainClass.getLabel());
            data.add(keyValues);
        }
        return data;
    }
}
