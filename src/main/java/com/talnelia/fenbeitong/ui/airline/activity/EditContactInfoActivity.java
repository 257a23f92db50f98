/*
 * Lets the user enter or edit a trip contact's name and phone number and returns it to the caller
 * as an AirlineCommunicator result. The fields can be typed, filled from the device contacts
 * picker or a companion picker, or bypassed by tapping one of the recent contacts loaded from
 * AirlineCommunicatorRepository. A text watcher on the phone field keeps it digits only and
 * maintains the phoneValid flag, which the confirm button checks before the contact is saved to
 * the repository and returned. Tapping a recent contact returns it directly without the confirm
 * path.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.ContactUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.airline.model.AirlineCommunicator;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.airline.repository.AirlineCommunicatorRepository;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.companion.SelectCompanionActivity;
import com.talnelia.fenbeitong.ui.companion.SelfSelectCompanionActivity;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

public class EditContactInfoActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    /**
     * Compiled lazily on the first text change and reused afterwards.
     */
    private Pattern phonePattern;
    /**
     * Phone text captured just before each edit, put back when an edit brings in a non-digit.
     */
    private String lastInput;
    /**
     * Upper bound on how many saved contacts are listed as recent contacts.
     */
    private final int maxRecentCount = 4;
    /**
     * Matched against the whole text, so only digits pass; the empty string also matches.
     */
    private final String digitsPattern = "[0-9]*";
    @Bind(R.id.etName)
    EditText mEtName;
    @Bind(R.id.etTel)
    EditText mEtPhoneNum;
    @Bind(R.id.tvHint)
    TextView mTvPhoneNumPrompt;
    @Bind(R.id.llLatestPassenger)
    LinearLayout mLLRecentContactContainer;
    private boolean editMode = false;
    /**
     * Read by validateInput; set by the watcher, by edit-mode setup and by each import path.
     */
    private boolean phoneValid = false;
    /**
     * The contact being edited, replaced by the one built on confirm; its id is carried into the
     * saved contact.
     */
    private AirlineCommunicator communicator;
    /**
     * 1 selects SelfSelectCompanionActivity for companion import; any other value, including the
     * default 0, selects SelectCompanionActivity.
     */
    private int selfMode = 0;

    /**
     * Launch intent without the self extra, so selfMode stays 0.
     */
    public static Intent newIntent(Context context, boolean isEditMode, @Nullable AirlineCommunicator communicator) {
        Intent intent = new Intent(context, EditContactInfoActivity.class);
        intent.putExtra("extra_key_is_edit_mode", isEditMode);
        intent.putExtra("extra_key_contact", communicator);
        return intent;
    }

    public static Intent newIntentForSelf(Context context, boolean isEditMode, @Nullable AirlineCommunicator communicator, int self) {
        Intent intent = new Intent(context, EditContactInfoActivity.class);
        intent.putExtra("extra_key_is_edit_mode", isEditMode);
        intent.putExtra("extra_key_contact", communicator);
        intent.putExtra("extra_key_self", self);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contact);
        ButterKnife.bind(this);
        editMode = getIntent().getBooleanExtra("extra_key_is_edit_mode", false);
        selfMode = getIntent().getIntExtra("extra_key_self", 0);
        setupViews();
    }

    private void setupViews() {
        initActionBar(editMode ? "编辑联系人" : "新建联系人", "确定");
        setRightClickHander(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A confirm tap validates, builds and saves the contact, sets it as the result and
                // finishes; when validation fails, validateInput has already shown a toast and the
                // screen stays open.
                if (ClickUtil.isRealClick()) {
                    if (validateInput()) {
                        AirlineCommunicator contact = buildCommunicator();
                        returnResult(contact);
                        finish();
                    }
                }
            }
        });

        if (editMode) {
            // Even in edit mode the extra may be absent; then both fields start empty and
            // phoneValid stays false.
            communicator = getIntent().getParcelableExtra("extra_key_contact");
            mEtName.setText(communicator == null ? "" : communicator.getName());
            mEtPhoneNum.setText(communicator == null ? "" : communicator.getTel());
            // The flag is computed here because the watcher is not attached yet, so the setText
            // calls above do not update it.
            phoneValid = communicator != null && isValidPhone(communicator.getTel());
        }

        // Attached after the prefill and before any import result can arrive, so every later
        // setText on the phone field runs through the watcher.
        mEtPhoneNum.addTextChangedListener(this);

        loadRecentContacts();
    }

    private void loadRecentContacts() {
        AirlineCommunicatorRepository communicatorRepository = new AirlineCommunicatorRepository();
        List<AirlineCommunicator> communicators = communicatorRepository.loadAll();

        // Shows only the last maxRecentCount entries of the list, highest index first. With 6
        // entries startIndex is 2 and the loop adds indices 5, 4, 3, 2; with 3 entries startIndex
        // is 0 and it adds 2, 1, 0.
        int startIndex = communicators.size() > maxRecentCount ? (communicators.size() - maxRecentCount) : 0;
        for (int i = communicators.size() - 1; i >= startIndex; i--) {
            AirlineCommunicator communicator = communicators.get(i);
            View communicatorView = createRecentView(communicator);
            mLLRecentContactContainer.addView(communicatorView);
        }
    }

    private View createRecentView(final AirlineCommunicator communicator) {
        View communicatorView = View.inflate(this, R.layout.layout_item_airline_communicator, null);
        TextView tvCommunicatorName = (TextView) communicatorView.findViewById(R.id.tvName);
        tvCommunicatorName.setText(communicator.getName());

        TextView tvCommunicatorTel = (TextView) communicatorView.findViewById(R.id.tvTel);
        tvCommunicatorTel.setText(communicator.getTel());

        communicatorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored number is reduced to its digits and must then be exactly 11 long, so
                // a number written with separators is accepted once they are removed.
                String strippedTel = StringUtil.getNumbers(communicator.getTel());
                if (strippedTel.length() == 11) {
                    // A new object keeps the id and name but carries the cleaned number; it is
                    // returned without validateInput or a repository save.
                    AirlineCommunicator updatedCommunicator = new AirlineCommunicator(communicator.getId(),
                            communicator.getName(), strippedTel);
                    returnResult(updatedCommunicator);
                    finish();
                } else {
                    ToastUtil.show(EditContactInfoActivity.this, "抱歉，此联系人手机号码无效，请重新选择");
                }
            }
        });

        return communicatorView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Saved for afterTextChanged, which restores it if the new text contains a non-digit.
        lastInput = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (phonePattern == null) {
            phonePattern = Pattern.compile(digitsPattern);
        }
        // matches() tests the whole text, so "138a" fails while "" and "138" pass.
        Matcher matcher = phonePattern.matcher(s);

        //验证输入是否符合规则
        if (matcher.matches() && s.toString().length() == 11) {
            mTvPhoneNumPrompt.setVisibility(View.GONE);
            phoneValid = true;
        } else if (!matcher.matches()) {
            //输入格式不正确
            mEtPhoneNum.setText(lastInput);
            // Moves the cursor to the end of the restored text; the setText above runs this
            // watcher again on the restored text.
            mEtPhoneNum.setSelection(mEtPhoneNum.length());
            // The format prompt is shown only when the restored text is not 11 long; phoneValid is
            // not changed in this branch.
            if (mEtPhoneNum.length() != 11) {
                mTvPhoneNumPrompt.setVisibility(View.VISIBLE);
                mTvPhoneNumPrompt.setText(getResources().getString(R.string.add_contact_phone_number_prompt2));
            }
        } else {
            //输入手机号码位数不是11位
            mTvPhoneNumPrompt.setVisibility(View.VISIBLE);
            // Reached for all-digit text of any other length, empty included, for example 10
            // digits.
            mTvPhoneNumPrompt.setText(getResources().getString(R.string.add_contact_phone_number_prompt1));
            phoneValid = false;
        }
    }


    @Override
    @OnClick({R.id.tvImportFromContact, R.id.llImportFromCompanion})
    public void onClick(View v) {
        super.onClick(v);
        // The inherited isRealClick flag is read after super.onClick; when it is false the click
        // is ignored.
        if (!isRealClick) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvImportFromContact:
                Intent importContactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                // 32 is the request code onActivityResult matches for the contacts picker result.
                startActivityForResult(importContactIntent, 32);
                break;
            case R.id.llImportFromCompanion:
                Intent importCompanionIntent;
                if (selfMode == 1) {
                    importCompanionIntent = SelfSelectCompanionActivity
                            .buildIntent(this, Constants.TravelerRole.CONTACT, 0, null, false, true);
                    // Both companion screens use request code 901, so their results are handled
                    // the same way in onActivityResult.
                    startActivityForResult(importCompanionIntent, 901);
                } else {
                    importCompanionIntent = SelectCompanionActivity.createIntent(this, Constants.TravelerRole.CONTACT, 0, null, false, true);
                    startActivityForResult(importCompanionIntent, 901);
                }
                break;
        }
    }

    private void returnResult(AirlineCommunicator contactPerson) {
        Intent intent = new Intent();
        // Same extra key as the incoming contact in newIntent, so callers send and read the
        // contact under one key.
        intent.putExtra("extra_key_contact", contactPerson);
        setResult(Activity.RESULT_OK, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, leaving the fields unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 32:
                    // The pair holds the contact's name first and its phone numbers second; null
                    // leads to the permission or no-number handling.
                    Pair<String, List<String>> contactInfo = ContactUtil.retrievePhones(EditContactInfoActivity.this, data);
                    handleImportedContact(contactInfo);
                    break;
                case 901:
                    ArrayList<PassengerResponse> passengerList = data.getParcelableArrayListExtra("extra_key_selected_companions");
                    if (!ListUtil.isEmpty(passengerList)) {
                        // Only the first selected companion is used.
                        handlePassengerSelected(passengerList.get(0));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void handleImportedContact(Pair<String, List<String>> contactInfo) {
        if (contactInfo == null) {
            // When no contact info came back, devices below Android M of one specific brand get a
            // dialog that can open this app's settings page; all others get a toast asking for
            // manual input.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.BRAND.equalsIgnoreCase("Meizu")) {
                DialogUtil.build2BtnDialog(this, "您未开启易行宝的读取联系人权限，请点击权限管理，允许读取联系人权限（不开启可能无法从通讯录中获取联系人）",
                        "去开启", "取消", true, new DialogUtil.DialogListener2Btn() {
                            @Override
                            public void onPositiveClick(View view) {
                                openAppSettings();
                            }

                            @Override
                            public void onNegativeClick(View view) {
                            }
                        }).show();
            } else {
                ToastUtil.show(EditContactInfoActivity.this, "未取得可用手机号,请手动输入");
            }
        } else {
            final String name = contactInfo.first;
            // A one-element array lets the dialog listener in showPhoneOptions write the chosen
            // number into a final variable.
            final String[] phoneNum = new String[1];
            List<String> phones = contactInfo.second;
            if (phones.isEmpty()) {
                ToastUtil.show(EditContactInfoActivity.this, "未取得可用手机号,请手动输入");
                phoneNum[0] = "";
            } else if (phones.size() == 1) {
                phoneNum[0] = StringUtil.getNumbers(phones.get(0));
                phoneValid = isValidPhone(phoneNum[0]);
                fillContactFields(name, phoneNum[0]);
            } else {
                // With several numbers the user picks one in a dialog, and the fields are filled
                // only after a choice.
                showPhoneOptions(name, phoneNum, phones);
            }
        }
    }

    private void handlePassengerSelected(PassengerResponse passenger) {
        if (passenger == null) {
            ToastUtil.show(EditContactInfoActivity.this, "未取得可用手机号,请手动输入");
        } else {
            String name = passenger.getName();
            String phoneNumber = passenger.getPhone_num();
            // The companion's number is stripped to digits, as for imported contacts, so the
            // watcher does not revert the field.
            if (!StringUtil.isEmpty(phoneNumber)) {
                phoneNumber = StringUtil.getNumbers(phoneNumber);
                phoneValid = isValidPhone(phoneNumber);
                fillContactFields(name, phoneNumber);
            } else {
                ToastUtil.show(EditContactInfoActivity.this, "未取得可用手机号,请手动输入");
            }
        }
    }

    private void showPhoneOptions(final String name, final String[] phoneNum, final List<String> phones) {
        DialogUtil.showPossibleOptions(this, "请选择手机号码", phones, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                phoneNum[0] = StringUtil.getNumbers(phones.get(which));
                // which is the index into phones of the tapped option.
                phoneValid = isValidPhone(phoneNum[0]);
                fillContactFields(name, phoneNum[0]);
            }
        });
    }

    private void fillContactFields(final String name, final String phoneNumber) {
        mEtName.setText(name);
        // This setText runs the phone watcher, so the prompt and phoneValid follow the filled
        // number as well.
        mEtPhoneNum.setText(phoneNumber);
    }

    private boolean isValidPhone(String phone) {
        // Only the trimmed length is checked, against 11.
        return phone.trim().length() == 11;
    }

    private boolean validateInput() {
        // The name is checked first, so a blank name is reported even when the phone is also
        // invalid; at most one toast appears per attempt.
        boolean validated = false;

        if (StringUtil.isEmpty(mEtName.getText().toString().trim())) {
            ToastUtil.show(this, "请填写姓名");
        } else if (!phoneValid) {
            ToastUtil.show(this, "请核对手机号码是否正确");
        } else {
            validated = true;
        }

        return validated;
    }

    private AirlineCommunicator buildCommunicator() {
        String name = mEtName.getText().toString().trim();
        String phoneNumber = mEtPhoneNum.getText().toString().trim();
        // Keeps the id of the contact being edited; a new contact gets 0.
        long id = communicator == null ? 0 : communicator.getId();
        communicator = new AirlineCommunicator(id, name, phoneNumber);
        AirlineCommunicatorRepository repository = new AirlineCommunicatorRepository();
        // Every contact confirmed through the action bar button is stored here before it is
        // returned.
        repository.save(communicator);

        return communicator;
    }

    private void openAppSettings() {
        Intent intent = new Intent();
        // The settings page opens in its own task, and the package URI set below selects this
        // app's details page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", this.getPackageName(), null));
        startActivity(intent);
    }
}
