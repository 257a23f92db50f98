/*
 * A compound view that lets the user pick a ticket-grab speed option with a seek bar, shown above
 * a one-row list of the option names. The constructors inflate the layout; setTrainGrabFeeResult
 * then builds the list and the seek bar from the fee result. Each option takes two seek-bar steps,
 * and moving the bar turns the progress back into an index. That index is shared through
 * selectedIndex between the bar listener and SpeedAdapter, which uses it to highlight one item,
 * and the index's option goes to the registered SpeedChangeListener.
 */
package com.talnelia.fenbeitong.ui.train.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.train.model.GrabFeeListBean;
import com.talnelia.fenbeitong.ui.train.model.TrainGrabFeeResult;

import java.util.List;

public class GrabSpeedSeekBar extends FrameLayout{
    private SpeedChangeListener speedChangeListener;
    private TrainGrabFeeResult grabFeeResult;
    public Context context;
    private int layoutId;
    /**
     * Index into the grab fee list; it starts at 0 and is written both by setTrainGrabFeeResult
     * and by the seek bar listener.
     */
    private int selectedIndex;

    public interface SpeedChangeListener{
        void onSpeedSelected(GrabFeeListBean trainSpeed);
    }

    public void setOnSpeedChangeListener(SpeedChangeListener speedChangeListener){
        this.speedChangeListener = speedChangeListener;
    }

    public TrainGrabFeeResult getTrainGrabFeeResult(){
        return grabFeeResult;
    }

    public GrabSpeedSeekBar(@NonNull Context context){
        super(context);
        this.context = context;
        inflate(context, getLayoutId(), this);
        init();
    }

    public GrabSpeedSeekBar(@NonNull Context context, @Nullable AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        inflate(context, getLayoutId(), this);
        init();
    }

    public GrabSpeedSeekBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr){
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, getLayoutId(), this);
        init();
    }

    /**
     * A null result is stored and the view is left unchanged; no list or seek bar setup happens.
     */
    public void setTrainGrabFeeResult(TrainGrabFeeResult grabFeeResult){
        this.grabFeeResult = grabFeeResult;
        if(grabFeeResult == null) return;
        int size = grabFeeResult.getGrab_fee_list().size();
        // Two steps per gap between options, so options sit at even progress values: 3 options
        // give max 4 with options at 0, 2 and 4.
        int max = (size - 1) * 2;
        // Picks the option whose name equals the default's name; if none matches, selectedIndex
        // keeps its previous value.
        for (int i = 0; i < size; i++) {
            if(grabFeeResult.getGrab_fee_def().getName().equals(grabFeeResult.getGrab_fee_list().get(i).getName())) {
                selectedIndex = i;
                break;
            }
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_grab_speed);
        // One column per option, so all names sit in a single row above the bar.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(size, StaggeredGridLayoutManager.VERTICAL));
        SpeedAdapter adapter = new SpeedAdapter(grabFeeResult.getGrab_fee_list());
        recyclerView.setAdapter(adapter);
        final AppCompatSeekBar seekBar = (AppCompatSeekBar) findViewById(R.id.grab_speed_seek_bar);
        seekBar.setMax(max);
        // The progress is set before the listener is attached, so this initial position does not
        // notify speedChangeListener.
        seekBar.setProgress(selectedIndex * 2);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Odd progress values round up to the next option: with max 4, progress 0 gives 0,
                // 1 and 2 give 1, 3 and 4 give 2. fromUser is ignored, so later programmatic
                // changes also notify.
                selectedIndex = (progress + 1) / 2;
                if(speedChangeListener != null)
                    speedChangeListener.onSpeedSelected(grabFeeResult.getGrab_fee_list().get(selectedIndex));
                // Rebinds every row so bindItem moves the highlight to the new selectedIndex.
                adapter.notifyDataSetChanged();
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

    }

    private void init(){

    }

    /**
     * Called from every constructor before init; it records the layout id and returns it for
     * inflate.
     */
    public int getLayoutId() {
        layoutId = R.layout.view_grab_seek_bar;
        return layoutId;
    }

    public class SpeedAdapter extends BaseQuickAdapter<GrabFeeListBean, BaseViewHolder> {

        public SpeedAdapter(List<GrabFeeListBean> list) {
            super(R.layout.item_grab_speed , list);
        }

        @Override
        protected void convert(BaseViewHolder helper, GrabFeeListBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, GrabFeeListBean item) {
            helper.setText(R.id.tv_item_grab_speed, item.getName());
            // Only the row at selectedIndex gets the selected state and the c002 colour bar; every
            // other row gets c005.
            if(selectedIndex == helper.getPosition()){
                helper.getView(R.id.tv_item_grab_speed).setSelected(true);
                helper.getView(R.id.view_speed).setBackgroundResource(R.color.c002);
            }else{
                helper.getView(R.id.tv_item_grab_speed).setSelected(false);
                helper.getView(R.id.view_speed).setBackgroundResource(R.color.c005);
            }
        }
    }
}
