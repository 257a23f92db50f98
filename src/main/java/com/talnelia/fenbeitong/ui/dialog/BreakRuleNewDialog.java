/*
 * Centered dialog that lists error codes from a BreakRuleNewResponse, with either a single
 * acknowledge row or a left/right button pair, plus a link that opens MyRuleAuthorityActivity.
 * initDialog builds the list as BreakRuleDialog does: a vertical layout, a 10 dp gap under each
 * item, and a height cap of half the screen. Callers configure the dialog through its setters
 * after the views are bound, because each setter writes straight to a bound view or to
 * ruleAdapter. Taps on the four wired views reach one onClick that branches on view id. The left
 * and right buttons report to an optional DialogClickListener and then dismiss.
 */
package com.talnelia.fenbeitong.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.dialog.adapter.BreakRuleNewAdapter;
import com.talnelia.fenbeitong.ui.dialog.model.BreakRuleNewResponse;
import com.talnelia.fenbeitong.ui.employee.MyRuleAuthorityActivity;

import java.util.ArrayList;

public class BreakRuleNewDialog extends LoadingDialog implements View.OnClickListener {

    @Bind(R.id.tvTitle)
    TextView mTvTitle;
    @Bind(R.id.rvContent)
    RecyclerView mRvContent;
    @Bind(R.id.btnKnow)
    Button mBtnKnow;
    @Bind(R.id.tvLeftButton)
    TextView tvLeftButton;
    @Bind(R.id.tvRightButton)
    TextView tvRightButton;
    @Bind(R.id.view_line)
    View view_line;
    @Bind(R.id.go_myrules)
    TextView go_myrules;
    @Bind(R.id.single_btn_layout)
    LinearLayout singleBtnLayout;
    @Bind(R.id.double_btn_layout)
    LinearLayout doubleBtnLayout;
    @Bind(R.id.tvContent)
    TextView tvContent;
    private BreakRuleNewAdapter ruleAdapter;
    /**
     * Half the screen height in pixels; for example, 2400 px gives 1200. The list is clamped to
     * this value.
     */
    int maxListHeight;
    /**
     * Optional; when it is null, the left and right buttons only dismiss.
     */
    private DialogClickListener clickListener;


    /**
     * Read only when go_myrules is tapped, so it can be set at any point before that.
     */
    public void setServiceType(Constants.ProductType serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Null means the rule screen opens without the service type extra.
     */
    private Constants.ProductType serviceType;

    public BreakRuleNewDialog(Context context) {
        super(context);
        maxListHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.5f);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_break_rule_new;
    }

    @Override
    protected void initDialog() {
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            // 10 dp in pixels for the current density, placed under each item.
            private int decorationOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getContext().getResources().getDisplayMetrics());

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, decorationOffset);
            }
        });
        ViewTreeObserver observer = mRvContent.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Clamps the height and unregisters only once the list is found taller than the
                // cap. Shorter lists keep the listener, so later data can still trigger the clamp.
                int measuredHeight = mRvContent.getMeasuredHeight();
                if (measuredHeight > maxListHeight) {
                    ViewGroup.LayoutParams layoutParams = mRvContent.getLayoutParams();
                    layoutParams.height = maxListHeight;
                    mRvContent.setLayoutParams(layoutParams);

                    // When the captured observer is no longer alive, removal uses the view's
                    // current observer.
                    if (observer.isAlive()) {
                        observer.removeGlobalOnLayoutListener(this);
                    } else {
                        ViewTreeObserver viewTreeObserver = mRvContent.getViewTreeObserver();
                        if (viewTreeObserver != null) {
                            viewTreeObserver.removeGlobalOnLayoutListener(this);
                        }
                    }
                }
            }
        });
        // Starts with no data; showErrorInfo or showErrCodes supply it.
        ruleAdapter = new BreakRuleNewAdapter(null);
        mRvContent.setAdapter(ruleAdapter);
    }

    public void setTitleText(String titleText) {
        mTvTitle.setText(titleText);
    }

    public void setRightButtonText(String rightButtonText) {
        this.tvRightButton.setText(rightButtonText);
    }

    /**
     * Hides the separator, the rule link and the content text together; no method here shows them
     * again.
     */
    public void hideExtraViews() {
        view_line.setVisibility(View.GONE);
        go_myrules.setVisibility(View.GONE);
        tvContent.setVisibility(View.GONE);
    }

    public void setLeftButtonText(String leftButtonText) {
        this.tvLeftButton.setText(leftButtonText);
    }

    public void setClickListener(DialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * After this call exactly one of the two rows is visible: true shows the single-button row,
     * false the two-button row.
     */
    public void setSingleButtonMode(boolean isSingle) {
        if (isSingle) {
            singleBtnLayout.setVisibility(View.VISIBLE);
            doubleBtnLayout.setVisibility(View.GONE);
        } else {
            singleBtnLayout.setVisibility(View.GONE);
            doubleBtnLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * If errMsgInfo is null, or ruleAdapter does not exist yet, the NullPointerException is caught
     * and the list keeps its previous contents.
     */
    public void showErrorInfo(BreakRuleNewResponse.ErrMsgInfoBean errMsgInfo) {
        try {
            ruleAdapter.setNewData(errMsgInfo.getErr_code_list());
        } catch (NullPointerException e) {
        }

    }

    /**
     * Takes the code list directly. A NullPointerException from a missing adapter is caught in the
     * same way.
     */
    public void showErrCodes(ArrayList<BreakRuleNewResponse.ErrMsgInfoBean.ErrCodeListBean> errCodeListBeanArrayList) {
        try {
            ruleAdapter.setNewData(errCodeListBeanArrayList);
        } catch (NullPointerException e) {

        }
    }

    @Override
    @OnClick({R.id.btnKnow, R.id.tvLeftButton, R.id.tvRightButton, R.id.go_myrules})
    public void onClick(View v) {
        // btnKnow only dismisses and calls no listener.
        switch (v.getId()) {
            case R.id.btnKnow:
                this.dismiss();
                break;
            // Opens the rule screen, adding the service type when one was set. This branch does
            // not dismiss, so the dialog stays open.
            case R.id.go_myrules:
                if (serviceType != null) {
                    Intent intent = new Intent(getContext(), MyRuleAuthorityActivity.class).putExtra("REQUEST_KEY_SERVICE_TYPE", serviceType);
                    getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), MyRuleAuthorityActivity.class);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.tvLeftButton:
                // The callback runs before the dismiss.
                if (clickListener != null) clickListener.leftClick();
                this.dismiss();
                break;
            case R.id.tvRightButton:
                if (clickListener != null) clickListener.rightClick();
                this.dismiss();
                break;
        }
    }

    /**
     * Receives taps on the two-button row; each method is called just before the dialog dismisses.
     */
    public interface DialogClickListener {
        void leftClick();

        void rightClick();
    }
}
