/*
 * Shows the complaint reasons for a car order as radio buttons and submits the chosen reason with
 * optional extra text. Callers start it with the intent from newIntent, which carries the reason
 * items and the order id. onCreate binds the views, reads those extras and builds one button per
 * item. Checking a button and editing the text field keep the reasonId and content fields current,
 * and the commit click copies them into a CarComplaintRequest before submitting it. On success the
 * activity returns an OK result flagged car_complaint and closes.
 */
package com.talnelia.fenbeitong.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.stetho.common.LogUtil;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.order.model.CarComplaintRequest;
import com.talnelia.fenbeitong.ui.order.model.ComplaintItemResult;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;

import javax.annotation.Nullable;

/**
 * 网约车投诉原因
 */

public class CarCompaintsReasonActivity extends BaseActivity {

    @Bind(R.id.rg_compaints_reason)
    RadioGroup rgCompaintsReason;
    @Bind(R.id.tv_commit_compaints)
    TextView tvCommitCompaints;
    @Bind(R.id.et_supplement)
    EditText etSupplement;
    @Bind(R.id.pb_save_progress)
    ProgressBar pbSaveProgress;
    /**
     * Null if the caller passed no items; then no buttons are built and no listeners are attached.
     */
    private ArrayList<ComplaintItemResult.ItemsBean> complaintItems;
    private String orderId;
    /**
     * Read from the checked button's tag; stays 0 until a button is checked.
     */
    private int reasonId;
    private String content;
    /**
     * Created in populateReasons even when there are no items, and filled only on commit.
     */
    private CarComplaintRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_compaints_reason);
        // Binding must come before populateReasons, which uses rgCompaintsReason and etSupplement.
        ButterKnife.bind(this);
        initActionBar("投诉", "");
        readIntentExtras();
        populateReasons();
    }

    private void readIntentExtras() {
        // These keys must match the ones written by newIntent.
        complaintItems = getIntent().getParcelableArrayListExtra("complaint_item");
        orderId = getIntent().getStringExtra("order_id");
    }

    public static Intent newIntent(Context context, ArrayList<ComplaintItemResult.ItemsBean> complaintItems, String orderId) {
        Intent carCompaintsReasonIntent = new Intent(context, CarCompaintsReasonActivity.class);
        carCompaintsReasonIntent.putExtra("order_id", orderId);
        carCompaintsReasonIntent.putExtra("complaint_item", complaintItems);
        return carCompaintsReasonIntent;
    }

    private void populateReasons() {
        request = new CarComplaintRequest();
        if (complaintItems != null) {
            // Clears any existing children so the group holds only the generated buttons and
            // divider lines.
            rgCompaintsReason.removeAllViews();
            for (int i = 0; i < complaintItems.size(); i++) {
                // Inflating against the content view with attachToRoot false applies the item
                // layout's own layout params, while the group adds the view itself below.
                RadioButton radioButton = (RadioButton) LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_radio_button, (ViewGroup) findViewById(android.R.id.content), false);
                rgCompaintsReason.addView(radioButton);
                // A divider follows each button, so two items give four children: button, line,
                // button, line.
                View rView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.include_line, (ViewGroup) findViewById(android.R.id.content), false);
                rgCompaintsReason.addView(rView);
                radioButton.setText(complaintItems.get(i).getText());
                // The item is kept as the tag so the checked-change listener can read its id back
                // without indexing into the list.
                radioButton.setTag(complaintItems.get(i));
            }
            rgCompaintsReason.setTag(true);
            rgCompaintsReason.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    LogUtil.e("hbb" + checkedId);
                    // checkedId is the view id of the newly checked button, and its tag holds the
                    // item set above.
                    View checkedButton = group.findViewById(checkedId);
                    reasonId = ((ComplaintItemResult.ItemsBean) checkedButton.getTag()).getId();
                }
            });
            // Captures any text already present, because the watcher only reports later edits.
            content = etSupplement.getText().toString().trim();
            etSupplement.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    content = s.toString().trim();
                }
            });
        }
    }

    /**
     * Back closes the screen; commit validates the selection and sends the request.
     */
    @OnClick({R.id.actionbar_back, R.id.tv_commit_compaints})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.tv_commit_compaints:
                // -1 means no button is checked, so nothing is sent until a reason is picked.
                if (rgCompaintsReason.getCheckedRadioButtonId() == -1) {
                    ToastUtil.show(getBaseContext(), "请选择投诉原因");
                } else {
                    //选择了什么原因
                    request.setOrder_id(orderId);
                    request.setReasonId(reasonId);
                    //填写的什么内容
                    if (!StringUtil.isEmpty(content)) {
                        request.setContent(content);
                    } else {
                        request.setContent("");
                    }
                    // The bar stays visible until one of the callbacks below hides it.
                    pbSaveProgress.setVisibility(View.VISIBLE);
                    ApiRequestFactory.submitComplaint(CarCompaintsReasonActivity.this, request, new ApiRequestListener<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean response) {
                            handleSubmitSuccess(response);
                        }

                        private void handleSubmitSuccess(BaseBean response) {
                            ToastUtil.show(getBaseContext(), "提交投诉成功");
                            // Disabling the button blocks a second submit before finish takes
                            // effect.
                            tvCommitCompaints.setEnabled(false);
                            pbSaveProgress.setVisibility(View.GONE);
                            // The result must be set before finish so the caller receives it.
                            setComplaintResult(true);
                            finish();
                        }

                        @Override
                        public void onFailure(long errorCode, String message, @Nullable String exception) {
                            ToastUtil.show(getBaseContext(), message);
                            pbSaveProgress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFinish() {
                            // Also hides the bar here, which covers any outcome not handled by
                            // onSuccess or onFailure.
                            pbSaveProgress.setVisibility(View.GONE);
                        }
                    });
                }
                break;
        }
    }

    private void setComplaintResult(boolean car_complaint) {
        // The launching intent is reused as the result, so the caller gets order_id and
        // complaint_item back along with car_complaint.
        Intent resultIntent = getIntent();
        resultIntent.putExtra("car_complaint", car_complaint);
        setResult(Activity.RESULT_OK, resultIntent);
    }
}
