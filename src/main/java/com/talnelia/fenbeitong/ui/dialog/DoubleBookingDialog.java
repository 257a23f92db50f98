/*
 * Centered dialog that lists existing bookings and offers either a cancel/submit pair or a single
 * acknowledge button. initDialog sets up a vertical list with no item gaps and caps its height at
 * half the screen. Unlike the rule dialogs, its layout listener removes itself after the first
 * pass whether or not the cap applied. Callers then pick the button mode, set the title and
 * service type, and pass the list. The service type and list go to bookingAdapter, so initDialog
 * must have run first. Only submit calls onButtonClicked before dismissing; cancel and btnKnow
 * just dismiss.
 */
package com.talnelia.fenbeitong.ui.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.talnelia.fenbeitong.ui.dialog.adapter.DoubleBookingAdapter;
import com.talnelia.fenbeitong.ui.dialog.model.DoubleBookingInfo;

import java.util.List;

public class DoubleBookingDialog extends LoadingDialog implements View.OnClickListener {

    @Bind(R.id.tvTitle)
    TextView mTvTitle;
    @Bind(R.id.rvContent)
    RecyclerView mRvContent;
    @Bind(R.id.btnCancel)
    Button mBtnKnow;
    @Bind(R.id.btnSubmit)
    Button mBtnSubmit;
    @Bind(R.id.normal_layout)
    LinearLayout normalLayout;
    @Bind(R.id.btnKnow)
    Button btnKnow;
    /**
     * Half the display height in pixels, fixed at construction; for example, 1600 px gives 800.
     */
    private final int maxListHeight;
    private DoubleBookingAdapter bookingAdapter;

    public DoubleBookingDialog(Context context) {
        super(context);
        maxListHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.5f);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_double_booking;
    }

    @Override
    protected void initDialog() {
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        ViewTreeObserver observer = mRvContent.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Clamps only when the list is taller than the cap. For example, a 1000 px list
                // with an 800 px cap becomes 800 px, while a 600 px list is left alone.
                int measuredHeight = mRvContent.getMeasuredHeight();
                if (measuredHeight > maxListHeight) {
                    ViewGroup.LayoutParams layoutParams = mRvContent.getLayoutParams();
                    layoutParams.height = maxListHeight;
                    mRvContent.setLayoutParams(layoutParams);
                }

                // Removed after the first layout in every case, so only that first measurement is
                // checked against the cap.
                if (observer.isAlive()) {
                    observer.removeGlobalOnLayoutListener(this);
                } else {
                    ViewTreeObserver viewTreeObserver = mRvContent.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.removeGlobalOnLayoutListener(this);
                    }
                }
            }
        });
        // Created empty; the booking type and the list arrive through setServiceType and
        // showBookingList.
        bookingAdapter = new DoubleBookingAdapter(null, null);
        mRvContent.setAdapter(bookingAdapter);
    }

    /**
     * Opposite of setTwoButtonMode: hides the cancel/submit row and shows btnKnow alone.
     */
    public void showKnowButton() {
        normalLayout.setVisibility(View.GONE);
        btnKnow.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the cancel and submit pair instead of btnKnow.
     */
    public void setTwoButtonMode() {
        normalLayout.setVisibility(View.VISIBLE);
        btnKnow.setVisibility(View.GONE);
    }

    public void setTitleText(String s) {
        mTvTitle.setText(s);
    }

    /**
     * Passed to the adapter instead of being stored here, so this call must come after initDialog.
     */
    public void setServiceType(Constants.ProductType productType) {
        bookingAdapter.setBookingType(productType);
    }

    public void showBookingList(List<DoubleBookingInfo> list) {
        bookingAdapter.setNewData(list);
    }

    @Override
    @OnClick({R.id.btnSubmit, R.id.btnKnow, R.id.btnCancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                // Submit is the only button that notifies the listener, and it does so before the
                // dismiss.
                if (onButtonClicked != null) {
                    onButtonClicked.onOkClicked();
                }
                this.dismiss();
                break;
            case R.id.btnKnow:
                this.dismiss();
                break;
            case R.id.btnCancel:
                this.dismiss();
                break;
        }
    }
}
