/*
 * Lets the user log in to a 12306 account, see the account currently saved in UserPrefs, or sign
 * out. setupViews shows either the login form or the current-account panel. It loads the cached
 * account list stored under "mor_info_list" and, when that list is non-empty, shows it through a
 * TrainAccountAdapter. The adapter's callback hides the list once the cached accounts are gone, or
 * closes the screen for any other change. A successful login stores the credentials under
 * "MOR_INFO", updates or adds the entry in accountList and writes the list back. Both login and
 * sign-out finish with RESULT_OK.
 */
package com.talnelia.fenbeitong.ui.train;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.train.adapter.TrainAccountAdapter;
import com.talnelia.fenbeitong.ui.train.model.MORResult;
import com.talnelia.fenbeitong.ui.train.model.MORinfo;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.Collections;

public class LoginMORActivity extends BaseActivity{

    @Bind(R.id.edit_phone_login)
    EditText editPhoneLogin;
    @Bind(R.id.edit_authcode_login)
    EditText editAuthcodeLogin;
    @Bind(R.id.ll_login)
    LinearLayout llLogin;
    @Bind(R.id.text_login)
    TextView textLogin;
    @Bind(R.id.ll_login_more)
    LinearLayout llLoginMore;
    @Bind(R.id.tv_current_account)
    TextView tvCurrentAccount;
    @Bind(R.id.tv_sing_out)
    TextView tvSingOut;
    @Bind(R.id.ll_train_current_account)
    LinearLayout llTrainCurrentAccount;
    @Bind(R.id.recycler_already_exist_account)
    RecyclerView recyclerAlreadyExistAccount;
    @Bind(R.id.ll_account_list)
    LinearLayout llAccountList;

    /**
     * Both flags start true because the fields start empty, and the TextWatchers recompute them
     * after every edit.
     */
    private boolean phoneEmpty = true;
    private boolean authCodeEmpty = true;
    private MORinfo currentInfo;

    private TrainAccountInfoLoader adapter;

    private String userName;

    /**
     * accountList starts empty and is replaced by the cached list in setupViews. The login handler
     * then edits it and writes it back to the cache.
     */
    private ArrayList<MORinfo> accountList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_mor);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        if (UserPrefs.getInstance().hasMorInfo()){
            //有绑定信息
            initActionBar("12306帐号","");
            llLoginMore.setVisibility(View.GONE);
            llTrainCurrentAccount.setVisibility(View.VISIBLE);
            tvCurrentAccount.setText(UserPrefs.getInstance().getMorInfo().getUser_name());
            userName = UserPrefs.getInstance().getMorInfo().getUser_name();
        }else{
            initActionBar("登录12306帐号","");
            llLoginMore.setVisibility(View.VISIBLE);
            llTrainCurrentAccount.setVisibility(View.GONE);
        }

        //list
        adapter = new TrainAccountInfoLoader();
        // When nothing is cached under "mor_info_list", accountList stays the empty list from the
        // field initializer. The cast relies on the cache holding an ArrayList of MORinfo, which
        // is what login writes.
        if (ACache.get(DeviceInfo.getContext()).getAsObject("mor_info_list") != null) {
            accountList.clear();
            accountList = (ArrayList<MORinfo>) ACache.get(DeviceInfo.getContext()).getAsObject("mor_info_list");
        }
        if (ListUtil.isEmpty(accountList)) {
            llAccountList.setVisibility(View.GONE);
        }else {
            llAccountList.setVisibility(View.VISIBLE);
        }

        editPhoneLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so input made only of spaces counts as empty.
                phoneEmpty = StringUtil.isEmpty(s.toString().trim());
            }
        });
        editAuthcodeLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                authCodeEmpty = StringUtil.isEmpty(s.toString().trim());
            }
        });

        // An adapter is attached only when saved accounts exist, so an empty cache leaves the
        // recycler without one.
        if (!ListUtil.isEmpty(accountList)){
            recyclerAlreadyExistAccount.setLayoutManager(new LinearLayoutManager(this));
            recyclerAlreadyExistAccount.setNestedScrollingEnabled(false);
            TrainAccountAdapter adapter = new TrainAccountAdapter(this, R.layout.item_account, accountList);
            adapter.setAccountChangeListener(new TrainAccountAdapter.OnAccountChangeListener() {
                @Override
                public void onAccountStateChanged(boolean isDelete) {
                    // On a delete, visibility follows the list as it is now stored in the cache,
                    // not accountList.
                    if (isDelete){
                        ArrayList<MORinfo> savedAccounts = (ArrayList<MORinfo>) ACache.get(DeviceInfo.getContext()).getAsObject("mor_info_list");
                        if (ListUtil.isEmpty(savedAccounts)){
                            llAccountList.setVisibility(View.GONE);
                        }else {
                            llAccountList.setVisibility(View.VISIBLE);
                        }
                    }else {
                        // Any change other than a delete closes the screen with RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            });
            recyclerAlreadyExistAccount.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

    }

    @OnClick({R.id.ll_login,R.id.tv_sing_out})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.ll_login:
                if (validateInput()){
                    login();
                }
                break;

            case R.id.tv_sing_out:
                // Only the "MOR_INFO" entry is removed, so the saved account list under
                // "mor_info_list" keeps this account.
                ACache.get(DeviceInfo.getContext()).remove("MOR_INFO");
                setResult(RESULT_OK);
                finish();
                break;

        }

    }

    private void login() {
        // The login row stays disabled, showing the waiting text, until onFinish restores both.
        llLogin.setEnabled(false);
        textLogin.setText("请稍后...");
        // validateInput checks the untrimmed text, so an input of only spaces passes it and is
        // sent here as an empty string.
        final String phone = editPhoneLogin.getText().toString().trim();
        final String authCode = editAuthcodeLogin.getText().toString().trim();
        ApiRequestFactory.loginMOR(this, phone, authCode, new ApiRequestListener<MORResult>() {
            @Override
            public void onSuccess(MORResult result) {
                handleLoginResult(result);
            }

            private void handleLoginResult(MORResult result) {
                // A successful response can still carry a failure flag, in which case result's
                // message is shown instead.
                if (result.isSuccess()) {
                    currentInfo = new MORinfo(phone, authCode);//当前登录的信息
                    ACache.get(DeviceInfo.getContext()).put("MOR_INFO", currentInfo);
                    boolean hasThisMOR = false;
                    int foundIndex = 0;
                    // The search matches the exact user name and stops at the first match.
                    // foundIndex is used only when hasThisMOR is true.
                    for (int i = 0; i < accountList.size(); i++) {
                        if (accountList.get(i).getUser_name().equals(currentInfo.getUser_name())) {
                            hasThisMOR = true;
                            foundIndex = i;
                            break;
                        }
                    }

                    if (hasThisMOR) {
                        //已经登录过这个帐号，保存新密码
                        accountList.get(foundIndex).setUser_pwd(currentInfo.getUser_pwd());
                    } else {
                        //没有登录过，添加到本地帐号列表中
                        accountList.add(currentInfo);
                    }
                    // The whole list is reversed on every successful login. For example, a new
                    // login C on [A, B] becomes [A, B, C] and is saved as [C, B, A]. A repeat
                    // login of B on [A, B, C] is saved as [C, B, A].
                    Collections.reverse(accountList);
                    // The whole list is written back and replaces the cached one, so deletions
                    // made earlier in this session are overwritten by accountList.
                    ACache.get(DeviceInfo.getContext()).put("mor_info_list", accountList);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.show(LoginMORActivity.this, result.getMsg());
                }
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, String detailErrorMessage) {
                ToastUtil.show(LoginMORActivity.this, errorMessage);
            }

            @Override
            public void onFinish() {
                // Restoring the row and its label here covers success, server-side failure and
                // request failure alike.
                llLogin.setEnabled(true);
                textLogin.setText("登录12306帐号");
            }
        });
    }

    /**
     * The account is checked first, so at most one toast is shown and the password is checked only
     * when an account is present.
     */
    private boolean validateInput() {
        if (StringUtil.isEmpty(editPhoneLogin.getText().toString())){
            ToastUtil.show(this,"请输入帐号");
            return false;
        }else if (StringUtil.isEmpty(editAuthcodeLogin.getText().toString())){
            ToastUtil.show(this,"请输入密码");
            return false;
        }
        return true;
    }
}
