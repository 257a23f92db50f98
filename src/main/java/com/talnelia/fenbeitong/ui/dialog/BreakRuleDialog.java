/*
 * Centered dialog that lists rule codes from a BreakRuleResponse and closes when btnKnow is
 * tapped. initDialog needs the bound views, since it uses mRvContent. It sets up a vertical list
 * with a gap under each item and caps the list at half the screen height once a layout shows it is
 * taller. showBreakRules must come after initDialog, because it feeds ruleAdapter, which
 * initDialog creates. A tap first notifies onButtonClicked, inherited from the base dialog, and
 * then dismisses.
 */
package com.talnelia.fenbeitong.ui.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.model.BreakRuleResponse;
import com.talnelia.fenbeitong.ui.dialog.adapter.BreakRuleAdapter;

/**
 * 显示违反的规则号
 */
public class BreakRuleDialog extends LoadingDialog implements View.OnClickListener {

    @Bind(R.id.tvTitle)
    TextView mTvTitle;
    @Bind(R.id.rvContent)
    RecyclerView mRvContent;
    @Bind(R.id.btnKnow)
    Button mBtnKnow;
    private BreakRuleAdapter ruleAdapter;
    /**
     * Half the screen height in pixels. For example, a screen 1920 px tall gives 960, and the list
     * height is clamped to that value.
     */
    int maxListHeight;

    public BreakRuleDialog(Context context) {
        super(context);
        maxListHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.5f);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_break_rule;
    }

    @Override
    protected void initDialog() {
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            // 10 dp converted to pixels for the display density; for example, a density of 3.0
            // gives 30 px.
            private int decorationOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getContext().getResources().getDisplayMetrics());

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the bottom offset is set, so every item, including the last, gets the gap
                // below it.
                outRect.set(0, 0, 0, decorationOffset);
            }
        });
        ViewTreeObserver observer = mRvContent.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs after each layout pass. Fixing the height starts a new layout, so once the
                // clamp is applied the listener removes itself. A list that is not taller keeps
                // the listener, so later data can still trigger the clamp.
                int measuredHeight = mRvContent.getMeasuredHeight();
                if (measuredHeight > maxListHeight) {
                    ViewGroup.LayoutParams layoutParams = mRvContent.getLayoutParams();
                    layoutParams.height = maxListHeight;
                    mRvContent.setLayoutParams(layoutParams);

                    // The observer captured at setup may no longer be alive after the view is
                    // reattached, so removal falls back to the view's current observer.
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
        // Starts with no data; showBreakRules fills it later.
        ruleAdapter = new BreakRuleAdapter(null);
        mRvContent.setAdapter(ruleAdapter);
    }

    public void showBreakRules(BreakRuleResponse ruleResponse) {
        ruleAdapter.setNewData(ruleResponse.getCodeList());
    }

    @Override
    @OnClick({R.id.btnKnow})
    public void onClick(View v) {
        if (onButtonClicked != null) {
            onButtonClicked.onOkClicked();
        }
        this.dismiss();
    }
}
