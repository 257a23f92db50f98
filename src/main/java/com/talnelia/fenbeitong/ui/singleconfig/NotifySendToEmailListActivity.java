/*
 * Screen for editing the email addresses that receive one notification item. The caller passes the
 * current addresses and an item code, and each address becomes an editable, swipe-deletable row;
 * the add button appends blank rows up to twenty. Tapping done reads every row back in order,
 * checks each with isValidEmail, and posts the list with the item code. While the request runs,
 * setLoading shows a progress bar and a touch-absorbing shadow, and a successful save closes the
 * screen.
 */
package com.talnelia.fenbeitong.ui.singleconfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.singleconfig.model.SaveEmailRequest;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.SwipeLayout;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

public class NotifySendToEmailListActivity extends BaseActivity {
    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    @Bind(R.id.ll_add_email_list)
    LinearLayout llAddEmailList;
    @Bind(R.id.tv_add_email)
    TextView tvAddEmail;
    @Bind(R.id.scroll_view)
    NestedScrollView scrollView;
    @Bind(R.id.view_shadow)
    View mViewShadow;
    @Bind(R.id.pbar_request)
    ProgressBar mPbarRequest;

    /**
     * Filled from the intent, then rewritten by saveEmails with the rows' contents in display
     * order.
     */
    private ArrayList<String> emailList;
    private String itemCode;

    /**
     * These extra keys must match the ones read in loadExtras.
     */
    public static Intent getStartIntent(Context context, ArrayList<String> emailList, String itemCode) {
        Intent startIntent = new Intent(context, NotifySendToEmailListActivity.class);
        startIntent.putExtra("EMAIL_LIST", emailList);
        startIntent.putExtra("item_code", itemCode);
        return startIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_send_to_email_list);
        ButterKnife.bind(this);
        // Runs before initActionBar because the title uses emailList.size(), so the EMAIL_LIST
        // extra has to be present.
        loadExtras();
        initActionBar("已发送至" + emailList.size() + "个邮箱", "完成");
        showEmailList();
    }

    private void loadExtras() {
        emailList = getIntent().getStringArrayListExtra("EMAIL_LIST");
        itemCode = getIntent().getStringExtra("item_code");
    }

    private void showEmailList() {
        // Rows are built only when the list has entries; otherwise llAddEmailList keeps whatever
        // the layout inflated.
        if (!ListUtil.isEmpty(emailList)) {
            llAddEmailList.removeAllViews();
            for (int i = 0; i < emailList.size(); i++) {
                addEmailRow(emailList.get(i));
            }
        }
    }

    @OnClick({R.id.actionbar_back, R.id.actionbar_right, R.id.tv_add_email})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.actionbar_right:
                saveEmails();
                break;
            case R.id.tv_add_email:
                addEmailRow(null);
                break;
            default:
                break;
        }
    }

    private void addEmailRow(String emailAddress) {
        // The row is inflated before the limit check, so a refused row is simply discarded.
        final View addView = View.inflate(this, R.layout.include_add_emial, null);
        LinearLayout llItemEmail = (LinearLayout) addView.findViewById(R.id.ll_item_email);
        final EditText etEmail = (EditText) addView.findViewById(R.id.et_email);
        final TextView tvCheckTip = (TextView) addView.findViewById(R.id.tv_check_tip);
        SwipeLayout swipelayout = (SwipeLayout) addView.findViewById(R.id.swipelayout);
        // The limit counts the current rows: with 20 present, a 21st add shows a toast and
        // returns. A passed-in list longer than 20 is therefore shown only up to its 20th entry.
        if (llAddEmailList.getChildCount() >= 20) {
            ToastUtil.show(this, "配置邮箱最多20个");
            return;
        }
        llAddEmailList.addView(addView);
        swipelayout.getDeleteView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing a row shifts the later rows up, so saveEmails numbers rows by their
                // position at save time.
                llAddEmailList.removeView(addView);
            }
        });

        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isValidEmail(s.toString())) {
                    tvCheckTip.setVisibility(View.GONE);
                } else {
                    tvCheckTip.setVisibility(View.VISIBLE);
                }
            }
        });

        // setText runs after the watcher is attached, so a prefilled address gets its tip state at
        // once; a null or empty address leaves a blank row.
        if (!(StringUtil.isEmpty(emailAddress))) {
            etEmail.setText(emailAddress);
        }
    }

    private void saveEmails() {
        // The list is cleared first and refilled in row order. A blank or invalid row stops the
        // loop with a toast naming its 1-based position (the third row gives 3), and no request is
        // sent.
        emailList.clear();
        for (int i = 0; i < llAddEmailList.getChildCount(); i++) {
            // Relies on the row layout's nesting: the row LinearLayout, then a SwipeLayout as
            // child 0, then a LinearLayout, then the EditText as its first child. Changing
            // include_add_emial breaks these casts.
            LinearLayout itemLayout = (LinearLayout) llAddEmailList.getChildAt(i);
            SwipeLayout swipeLayout = (SwipeLayout) itemLayout.getChildAt(0);
            LinearLayout linearLayout = (LinearLayout) swipeLayout.getChildAt(0);
            EditText editText = (EditText) linearLayout.getChildAt(0);
            String emailAddress = editText.getText().toString().trim();
            if (!StringUtil.isEmpty(emailAddress)) {
                if (!isValidEmail(emailAddress)) {
                    ToastUtil.show(getBaseContext(), "请检查第" + (i + 1) + "个邮箱是否正确");
                    return;
                } else {
                    emailList.add(emailAddress);
                }
            } else {
                ToastUtil.show(getBaseContext(), "请检查第" + (i + 1) + "个邮箱是否正确");
                return;
            }
        }

        // Loading is shown before the request is built, and the listener's onFinish hides it
        // again.
        setLoading(true);
        SaveEmailRequest saveEmailRequest = new SaveEmailRequest();
        saveEmailRequest.setItem_code(itemCode);
        saveEmailRequest.setEmail_list(emailList);
        ApiRequestFactory.saveMessageSetupEmail(this, saveEmailRequest, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                onSaveSuccess((BaseBean) response);
            }

            // The response body is not read; success only shows a toast and finishes.
            public void onSaveSuccess(BaseBean baseBean) {
                ToastUtil.show(NotifySendToEmailListActivity.this, "保存成功");
                finish();
            }

            @Override
            public void onFailure(long errorCode, String msg, @Nullable String hint) {
                ToastUtil.show(NotifySendToEmailListActivity.this, msg);
            }

            @Override
            public void onFinish() {
                setLoading(false);
            }
        });
    }

    private void setLoading(boolean isLoading) {
        if (isLoading) {
            mPbarRequest.setVisibility(View.VISIBLE);
            mViewShadow.setVisibility(View.VISIBLE);
            // While visible, the shadow consumes every touch, so the rows and buttons underneath
            // don't react during the request; the listener is removed when loading ends.
            mViewShadow.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else {
            mPbarRequest.setVisibility(View.GONE);
            mViewShadow.setVisibility(View.GONE);
            mViewShadow.setOnTouchListener(null);
        }
    }

    //邮箱验证
    private boolean isValidEmail(String emailAddress) {
        Pattern patternEmailAddress = Pattern.compile("^[a-z0-9A-Z]([-|_|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
        Matcher matcherEmailAddress = patternEmailAddress.matcher(emailAddress);
        return matcherEmailAddress.matches();
    }
}
