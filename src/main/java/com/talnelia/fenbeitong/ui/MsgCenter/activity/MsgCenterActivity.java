/*
 * Shows the message list fragment under a header whose selector opens a drop-down of message
 * categories. The drop-down counts as open while its adapter holds data. showMsgTypes loads
 * msgTypes, shows the mask and turns the arrow to 180 degrees; hideMsgTypes empties the adapter,
 * hides the mask and turns the arrow back. Choosing a category updates the label and the adapter's
 * selection, closes the drop-down and hands the category's type number to the fragment.
 */
package com.talnelia.fenbeitong.ui.MsgCenter.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.ui.MsgCenter.adapter.MsgTypeAdapter;
import com.talnelia.fenbeitong.ui.MsgCenter.fragment.MsgCenterFragment;
import com.talnelia.fenbeitong.ui.rule.activity.RuleBaseActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class MsgCenterActivity extends RuleBaseActivity {

    @Bind(R.id.rvSelectMsg)
    RecyclerView mRvSelectMsg;
    @Bind(R.id.tvMsgType)
    TextView mTvMsgType;
    @Bind(R.id.ivExpandArrow)
    ImageView mIvExpandArrow;
    @Bind(R.id.masker)
    View mMasker;

    MsgTypeAdapter msgAdapter;
    /**
     * Categories offered in the drop-down, in declaration order, built once in onCreate.
     */
    ArrayList<MsgType> msgTypes;
    RotateAnimation expandAnim;
    RotateAnimation collapseAnim;

    private MsgCenterFragment msgFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_center);
        // Binding must come before initMsgTypes and initViews, because both use the bound views.
        ButterKnife.bind(this);

        initMsgTypes();
        initViews();

        msgFragment = new MsgCenterFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, msgFragment).commit();
    }

    private void initMsgTypes() {
        msgTypes = new ArrayList<>();
        // With the consume flag off, CONSUME is skipped and the list holds the other four
        // categories.
        for(MsgType msgType : MsgType.values()) {
            // 消费通知只在 isMessageConsumeView() 为 true 时显示
            if(msgType != MsgType.CONSUME || UserPrefs.getInstance().isMessageConsumeView()) {
                msgTypes.add(msgType);
            }
        }
        // 设置masker的触摸事件，用来隐藏消息分类的popup
        mMasker.setOnTouchListener(MaskTouchListener.create(this));
    }


    private void initViews() {
        mTvMsgType.setText(MsgType.ALL.getLabel());

        mRvSelectMsg.setLayoutManager(new LinearLayoutManager(this));
        // Starting with no data keeps the drop-down closed, and ALL is preselected to match the
        // label set above.
        msgAdapter = new MsgTypeAdapter(null, MsgType.ALL);
        mRvSelectMsg.setAdapter(msgAdapter);
        mRvSelectMsg.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter is filled from msgTypes, so the item is cast back to MsgType.
                MsgType selectedType = (MsgType) adapter.getItem(position);
                msgAdapter.setSelectedType(selectedType);
                mTvMsgType.setText(selectedType.getLabel());

                hideMsgTypes();
                // The fragment receives the numeric code; for example, picking ORDER passes 8.
                msgFragment.changeMessageType(selectedType.getType());
            }
        });

        // Rotates the arrow 180 degrees about its centre in 200 ms. setFillAfter holds it at the
        // end angle, so it stays flipped while the list is open.
        expandAnim = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        expandAnim.setDuration(200);
        expandAnim.setFillAfter(true);

        collapseAnim = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        collapseAnim.setDuration(200);
        collapseAnim.setFillAfter(true);
    }

    /**
     * 显示可选择的消息类型
     */
    private void showMsgTypes() {
        // Cancels pending OkHttpUtils requests tagged with this activity before the list opens.
        OkHttpUtils.getInstance().cancelTag(this);
        mIvExpandArrow.startAnimation(expandAnim);
        mMasker.setVisibility(View.VISIBLE);
        // Filling the adapter is what marks the drop-down as open for onClick.
        msgAdapter.setNewData(msgTypes);
    }

    /**
     * 隐藏可选择的消息类型
     */
    final void hideMsgTypes() {
        mIvExpandArrow.startAnimation(collapseAnim);
        mMasker.setVisibility(View.GONE);
        // Emptying the data both clears the list and marks it as closed.
        msgAdapter.setNewData(null);
    }

    @OnClick({R.id.actionbar_back, R.id.llSelectMsgType})
    @Override
    public void onClick(View v) {
        if (!ClickUtil.isRealClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.llSelectMsgType:
                // Toggles the drop-down: an empty adapter means closed, so the click opens it;
                // otherwise the click closes it.
                if (ListUtil.isEmpty(msgAdapter.getData())) {
                    showMsgTypes();
                } else {
                    hideMsgTypes();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the arrow animation, which fill-after keeps attached to the view.
        mIvExpandArrow.clearAnimation();
    }

    /**
     * Each category holds a label, the type number passed to the fragment, and an icon.
     * Declaration order sets the drop-down order.
     */
    public enum MsgType {
        ALL("全部通知", 0, R.drawable.ic_msg_center_all),
        APPROVE("审批通知", 4, R.drawable.ic_msg_center_approve),
        ORDER("订单通知", 8, R.drawable.ic_msg_center_order),
        CONSUME("消费通知", 2, R.drawable.ic_msg_center_consume),
        SYSTEM("系统通知", 32, R.drawable.ic_msg_center_system)
        ;

        MsgType(String msgLabel, int type, int iconRes) {
            label = msgLabel;
            this.type = type;
            this.iconRes = iconRes;
        }

        String label;

        int type;

        int iconRes;

        public String getLabel() {
            return label;
        }

        public int getType() {
            return type;
        }

        public int getIconRes() {
            return iconRes;
        }
    }
}
