/*
 * Shows a form for creating or editing a traveller, contact or insured person, checks the input,
 * and sends it to the server before returning to the caller. onCreate reads the launch extras,
 * starts a background fetch of ID document types and fills the form from the passed passenger in
 * edit mode. Text watchers and the card-type picker keep the cardNumValid and phoneNumValid flags
 * current as the user types or switches type. Saving runs validateInput, then buildPassenger, then
 * addCompanion or updateCompanion, with an optional server check of the ID number first. The
 * submitting and cardTypeLoading flags, both shown through the shared shadow overlay, block input
 * while a request is in flight.
 */
package com.talnelia.fenbeitong.ui.companion;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.IDCardUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseLayoutDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.DatePickerDialogFragment;
import com.talnelia.fenbeitong.ui.airline.model.AirlinePassenger;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.companion.model.QueryNumberBean;
import com.talnelia.fenbeitong.view.StringUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * 新建、编辑差旅人、联系人或投保人信息
 */

public class EditCompanionActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener{

    /**
     * The bound views are filled by ButterKnife.bind in onCreate and cleared again on unbind, so
     * they are only usable between those points.
     */
    @Bind(R.id.tvName)
    TextView mTvName;
    @Bind(R.id.etName)
    EditText mEtName;
    @Bind(R.id.pbar_card_type)
    ProgressBar mPbarCardTypeRequest;
    @Bind(R.id.tv_card_type)
    TextView mTvCardType;
    @Bind(R.id.etCardNum)
    EditText mEtCardNum;
    @Bind(R.id.tv_card_num_prompt)
    TextView mTvCardNumPrompt;
    @Bind(R.id.et_phone_num)
    EditText mEtPhoneNum;
    @Bind(R.id.tv_phone_num_prompt)
    TextView mTvPhoneNumPrompt;
    @Bind(R.id.ivMale)
    ImageView mIvMale;
    @Bind(R.id.ivFemale)
    ImageView mIvFemale;
    @Bind(R.id.ll_choose_sex)
    LinearLayout mllChooseSex;
    @Bind(R.id.tv_birth_date)
    TextView mTvBirthDate;
    @Bind(R.id.ll_birth_date)
    LinearLayout mllBirthDate;
    @Bind(R.id.view_shadow)
    View mShadowView;
    @Bind(R.id.pbar_request)
    ProgressBar mPbarRequest;
    @Bind(R.id.linear_card)
    LinearLayout linearCard;
    @Bind(R.id.ll_card_number)
    LinearLayout llCardNumber;
    @Bind(R.id.tvImportantPrompt)
    TextView mTvImportantPrompt;
    @Bind(R.id.iv_name_prompt)
    View ivNamePrompt;

    /**
     * Intent extra keys; newIntent writes them and onCreate and initFormData read them back, so
     * both sides must use the same constants.
     */
    private static final String EXTRA_KEY_IS_EDIT_MODE = "extra_key_is_edit_mode";
    private static final String EXTRA_KEY_SOURCE_TYPE = "extra_key_source_type";
    private static final String EXTRA_KEY_SERVICE_TYPE = "extra_key_service_type";
    private static final String EXTRA_KEY_ORIGINAL_EMPLOYEE_ID = "extra_key_original_employee_id";
    private static final String EXTRA_KEY_PASSENGER = "extra_key_passenger";
    private static final String EXTRA_KEY_IS_EDIT_INSURANT = "extra_key_is_edit_insurant";//是否编辑投保人
    private static final String EXTRA_KEY_IS_EDIT_SELF = "extra_key_is_edit_self";//是否编辑乘机人为员工身份证，即是否为员工本人

    private final int PHONE_NUM_LENGTH = 11;

    private boolean isEditMode = false;
    private int sourceType;
    private Constants.TravelerRole serviceType;
    private String employeeId;
    private String passengerId;
    /**
     * Taken from the edited passenger; buildPassenger sends it back unchanged when sourceType is
     * neither 953 nor 931.
     */
    private boolean isEmployee;
    /**
     * The card number text as it was before the latest edit, captured in beforeTextChanged so a
     * rejected edit can be rolled back.
     */
    private String previousCardNum;
    /**
     * Compiled lazily the first time the card type with key 2 is in use, then reused for every
     * later keystroke.
     */
    private Pattern cardNumPattern;
    /**
     * True while an add or update request is pending; the save handler returns early while it is
     * set.
     */
    private boolean submitting;
    /**
     * True only while a user-triggered reload of card types is running; it decides whether
     * loadIdTypes shows toasts and opens the picker.
     */
    private boolean cardTypeLoading;

    /**
     * Set by the card-number watcher, by the picker on type change and by initFormData;
     * validateInput reads it only for service types other than HOTEL, CAR and CONTACT.
     */
    private boolean cardNumValid = false;
    /**
     * Set from the phone watcher's length check, or in edit mode from
     * StringUtil.isPhoneNumberValid; it starts false, so a new form needs a phone entry before it
     * can be saved.
     */
    private boolean phoneNumValid = false;
    private boolean isEditInsurant;//编辑投保人
    private boolean isEditSelf;//编辑乘机人为员工身份证

    /**
     * Replaced wholesale by a non-empty server list; indexes in this list are the option indexes
     * shown by the card-type picker.
     */
    private List<KeyValueResponse> cardTypes = new ArrayList<>();
    /**
     * Becomes true only after a non-empty list arrives, so an empty response leaves the picker
     * unavailable and a later click retries the fetch.
     */
    private boolean idTypesLoaded = false;



    /**
     * Same as the overload below but without the self-edit flag, so onCreate reads isEditSelf as
     * false for intents built here.
     */
    public static Intent newIntent(Context context, boolean isEditMode, @CompanionSourceCtg int sourceType,
                                   Constants.TravelerRole serviceType, @NonNull PassengerResponse passenger,
                                   @Nullable String originalEmployeeId, boolean isEditInsurant) {
        Intent intent = new Intent(context, EditCompanionActivity.class);
        intent.putExtra(EXTRA_KEY_IS_EDIT_MODE, isEditMode);
        intent.putExtra(EXTRA_KEY_SOURCE_TYPE, sourceType);
        intent.putExtra(EXTRA_KEY_SERVICE_TYPE, serviceType);
        intent.putExtra(EXTRA_KEY_PASSENGER, passenger);
        intent.putExtra(EXTRA_KEY_ORIGINAL_EMPLOYEE_ID, originalEmployeeId);
        intent.putExtra(EXTRA_KEY_IS_EDIT_INSURANT, isEditInsurant);
        return intent;
    }

    /**
     * The passenger extra is read back only in edit mode, but it is written either way;
     * originalEmployeeId may be null and is then replaced by the passenger's selected employee id
     * if that one is non-empty.
     */
    public static Intent newIntent(Context context, boolean isEditMode, @CompanionSourceCtg int sourceType,
                                   Constants.TravelerRole serviceType, @NonNull PassengerResponse passenger,
                                   @Nullable String originalEmployeeId, boolean isEditInsurant, boolean isEditSelf) {
        Intent intent = new Intent(context, EditCompanionActivity.class);
        intent.putExtra(EXTRA_KEY_IS_EDIT_MODE, isEditMode);
        intent.putExtra(EXTRA_KEY_SOURCE_TYPE, sourceType);
        intent.putExtra(EXTRA_KEY_SERVICE_TYPE, serviceType);
        intent.putExtra(EXTRA_KEY_PASSENGER, passenger);
        intent.putExtra(EXTRA_KEY_ORIGINAL_EMPLOYEE_ID, originalEmployeeId);
        intent.putExtra(EXTRA_KEY_IS_EDIT_INSURANT, isEditInsurant);
        intent.putExtra(EXTRA_KEY_IS_EDIT_SELF, isEditSelf);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_passenger_info);
        ButterKnife.bind(this);
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
        // The card-type fetch starts before the extras are read, so it runs in the background
        // while the form is filled; its result is only used silently here because cardTypeLoading
        // is still false.
        loadIdTypes();
        isEditSelf = getIntent().getBooleanExtra(EXTRA_KEY_IS_EDIT_SELF, false);
        isEditMode = getIntent().getBooleanExtra(EXTRA_KEY_IS_EDIT_MODE, false);
        // A missing source type falls back to 953, which buildPassenger treats as an employee
        // entry.
        sourceType = getIntent().getIntExtra(EXTRA_KEY_SOURCE_TYPE, 953);
        serviceType = (Constants.TravelerRole)getIntent().getSerializableExtra(EXTRA_KEY_SERVICE_TYPE);
        // Unlike the other booleans this defaults to true, so an intent without the flag is
        // handled as editing the insured person, which hides the name hint icon and changes which
        // rows are hidden.
        isEditInsurant = getIntent().getBooleanExtra(EXTRA_KEY_IS_EDIT_INSURANT, true);
        initViews();
    }


    /**
     * Sets the title, fills the form, then attaches the watchers; that order matters because the
     * setText calls in initFormData would otherwise run the watchers before the card type tag is
     * set.
     */
    private void initViews() {
        String actionbarTitle = null;
        // Source type 928 gets the insurance title and insured-person hints; otherwise the title
        // is built from the mode, e.g. edit mode with CONTACT gives 编辑联系人.
        if (sourceType == 928) {
            actionbarTitle = "投保信息";
            mEtName.setHint(R.string.edit_insurant_info_name_hint);
            mEtCardNum.setHint(R.string.edit_insurant_info_card_num_hint);
        } else {
            if (serviceType == Constants.TravelerRole.CONTACT) {
                actionbarTitle = (isEditMode ? "编辑" : "新建") + "联系人";
            } else {
                actionbarTitle = (isEditMode ? "编辑" : "新建") + "差旅信息";
            }

        }
        initActionBar(actionbarTitle, "保存");
        // Registers this activity as the right-button handler, so the save tap arrives in onClick
        // as the actionbar_right case.
        setRightClickHander(this);  //保存
        // The watchers are not yet attached during this call, so the validity flags for the
        // prefilled values are computed explicitly inside initFormData.
        initFormData();
        mEtCardNum.addTextChangedListener(new TextWatcher() { //证件号码
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Captured before every change so afterTextChanged can restore it if the new text
                // fails the pattern.
                previousCardNum = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //其他证件 只要是字母 数字即可
                if (((KeyValueResponse) mTvCardType.getTag()).getKey() == 2) {  // other card type, need only a number whatever the number looks like
                    if (cardNumPattern == null)
                        cardNumPattern = Pattern.compile("[a-zA-Z0-9]*");
                    if (!cardNumPattern.matcher(s).matches()) {
                        // Restoring the previous text runs this watcher again at once with the
                        // restored value; the prompt is set after that nested pass, so it stays
                        // visible with the error message.
                        mEtCardNum.setText(previousCardNum);
                        mEtCardNum.setSelection(mEtCardNum.length());
                        mTvCardNumPrompt.setVisibility(View.VISIBLE);
                        mTvCardNumPrompt.setText(getResources().getString(R.string.edit_passenger_info_card_num_prompt));
                    } else {
                        mTvCardNumPrompt.setVisibility(View.GONE);
                    }
                    // For this type any non-empty alphanumeric value counts as valid; the Editable
                    // already holds the restored text if the edit was rejected.
                    cardNumValid =!StringUtil.isEmpty(s.toString());
                } else {
                    // validateCardNum also shows or hides the inline error, so the prompt always
                    // reflects the latest text.
                    cardNumValid =validateCardNum((KeyValueResponse) mTvCardType.getTag(), s.toString());
                }
            }
        });
        mEtPhoneNum.addTextChangedListener(new TextWatcher() { //手机号
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked while typing, e.g. 11 digits pass and 10 do not; the
                // prefilled number in edit mode is checked with StringUtil.isPhoneNumberValid
                // instead.
                if (s.length() == 11) {
                    mTvPhoneNumPrompt.setVisibility(View.GONE);
                    phoneNumValid=true;
                } else {
                    mTvPhoneNumPrompt.setVisibility(View.VISIBLE);
                    phoneNumValid=false;
                }
            }
        });
    }

    /**
     * Fills the form from the intent: in edit mode from the passed passenger, otherwise with the
     * default ID card type and a prompt chosen by sourceType; it ends by hiding the ID-related
     * rows for roles that do not need them.
     */
    private void initFormData() {
        employeeId = getIntent().getStringExtra(EXTRA_KEY_ORIGINAL_EMPLOYEE_ID);
        if (isEditInsurant) {//编辑投保人
            ivNamePrompt.setVisibility(View.GONE);
        }
        // The soft keyboard is kept hidden on entry because the fields are already filled.
        if (isEditMode) { //如果是编辑模式，传入旅客信息。
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            PassengerResponse passenger = getIntent().getParcelableExtra(EXTRA_KEY_PASSENGER);
            passengerId = passenger.getId();
            isEmployee = passenger.is_employee();
            // A non-empty employee id stored on the passenger overrides the one passed as an
            // extra.
            if (!StringUtil.isEmpty(passenger.getSelected_employee_id())) {
                employeeId = passenger.getSelected_employee_id();
            }
            mTvImportantPrompt.setVisibility(View.GONE);
            mEtName.setText(passenger.getName());
            mEtPhoneNum.setText(passenger.getPhone_num());
            // Card type and number are only shown when both are present; otherwise the type falls
            // back to key 1 with 身份证 and the number is cleared.
            boolean isIdTypeNotNull = passenger.getId_type() != null;
            boolean isIdNumberNotNull = passenger.getId_number() != null;

            if (isIdTypeNotNull && isIdNumberNotNull) {
                mTvCardType.setText(passenger.getId_type().getValue());
                mTvCardType.setTag(passenger.getId_type());
                mEtCardNum.setText(passenger.getId_number());
                //宾馆 新建差旅 联系人不需要校验证件号码
                if (serviceType != Constants.TravelerRole.HOTEL
                        && serviceType != Constants.TravelerRole.CAR
                        && serviceType != Constants.TravelerRole.CONTACT
                        ) {
                    // An empty number is invalid, key 2 accepts any stored value, and other types
                    // go through validateCardNum, which also shows its error prompt on open.
                    if (StringUtil.isEmpty(passenger.getId_number())) {
                        cardNumValid = false;
                    } else if (passenger.getId_type().getKey() != 2) {
                        cardNumValid =validateCardNum(passenger.getId_type(), passenger.getId_number());
                    } else {
                        cardNumValid = true;
                    }
                }
            } else {
                mTvCardType.setText("身份证");
                mTvCardType.setTag(new KeyValueResponse(1, "身份证"));
                mEtCardNum.setText(null);
            }
            // Gender and birth date rows appear only for types other than 身份证, because for that
            // type buildPassenger derives both from the number.
            if (isIdTypeNotNull && isIdNumberNotNull && !passenger.getId_type().getValue().equals("身份证")) {
                mllChooseSex.setVisibility(View.VISIBLE);
                mllBirthDate.setVisibility(View.VISIBLE);
                // A missing gender falls back to 1 and is then compared against GENDER_MALE's key
                // to pick which icon is selected.
                int gender = passenger.getGender() == null ? 1 : passenger.getGender();
                if (gender == Constants.GENDER_MALE.getKey()) {
                    setGender(true);
                } else {
                    setGender(false);
                }
                // With no stored birth date the field shows today's date in GMT+8; otherwise the
                // stored string is parsed and reformatted as yyyy-MM-dd.
                mTvBirthDate.setText(passenger.getBirth_date() == null ?
                        DateUtil.getYYYY_MM_ddString(DateUtil.getGMT8CalenderInstance()) :
                        DateUtil.getYYYY_MM_ddString(parseBirthDate(passenger.getBirth_date())));
            }
            String phoneNum = passenger.getPhone_num();
            // Computed directly because the phone watcher is not attached yet, so the setText
            // below does not update this flag.
            phoneNumValid = phoneNum != null && StringUtil.isPhoneNumberValid(phoneNum);
            mEtPhoneNum.setText(phoneNum);
            // The insured-person warning is shown only when editing an insured person from source
            // 928 whose data IDCardUtil reports as invalid.
            if (isEditInsurant&& sourceType==928&&IDCardUtil.isInsurantInValid(passenger)) {//编辑投保人
                mTvImportantPrompt.setVisibility(View.VISIBLE);
                String string = getResources().getString(R.string.edit_insurant_prompt);
                mTvImportantPrompt.setText(string);
            } else {//新建出差人 新建协作人
                mTvImportantPrompt.setVisibility(View.GONE);
            }
        } else {

            //init cardtype
            if (idTypesLoaded) {
                // Picks the entry whose value is 身份证 from the loaded list; if none matches, the
                // tag stays unset.
                for (KeyValueResponse cardType : cardTypes) {
                    if (cardType.getValue().equals("身份证")) {
                        mTvCardType.setTag(cardType);
                        mTvCardType.setText(cardType.getValue());
                        break;
                    }
                }
            } else {
                mTvCardType.setTag(new KeyValueResponse(1, "身份证"));
                mTvCardType.setText("身份证");
            }

            // Contacts get no prompt; other new entries show one, and only sources 953 and 931
            // fill it with text.
            if (serviceType == Constants.TravelerRole.CONTACT) {
                mTvImportantPrompt.setVisibility(View.GONE);
            } else {
                mTvImportantPrompt.setVisibility(View.VISIBLE);
                String string = null;
                //新建出差人
                if (sourceType == 953 || sourceType == 931) {
                    if (sourceType==953){
                        string = getResources().getString(R.string.create_copy_employee_prompt);
                    }
                    if (sourceType==931){
                        string = getResources().getString(R.string.create_non_employee_prompt);
                    }
                    // Bold and 14sp are applied from the first 重 up to, but not including, the
                    // first full-width colon, so the heading of the prompt stands out.
                    SpannableString ss = new SpannableString(string);
                    ss.setSpan(new StyleSpan(Typeface.BOLD), string.indexOf("重"), string.indexOf("："),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    ss.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this, 14)),
                            string.indexOf("重"), string.indexOf("："), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                    mTvImportantPrompt.setText(ss);
                }
            }
        }
        // Since && binds tighter than ||, CONTACT always hides these rows while HOTEL and CAR hide
        // them only when not editing an insured person; buildPassenger uses the same condition to
        // set category 11.
        if (((serviceType == Constants.TravelerRole.HOTEL) || (serviceType == Constants.TravelerRole.CAR))
                && !isEditInsurant || (serviceType == Constants.TravelerRole.CONTACT)) {
            mllBirthDate.setVisibility(View.GONE);
            mllChooseSex.setVisibility(View.GONE);
            linearCard.setVisibility(View.GONE);
            llCardNumber.setVisibility(View.GONE);
        }
    }


    /**
     * Handles the bound views plus the action bar save button; BaseActivity's onClick runs first
     * and the inherited isRealClick flag must be set or the tap is ignored.
     */
    @OnClick({R.id.llMale, R.id.llFemale, R.id.linear_card, R.id.tv_birth_date, R.id.iv_name_prompt})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (!isRealClick) {
            return;
        }
        switch (v.getId()) {
            // If types are not loaded yet, a reload starts with the loading overlay, and
            // loadIdTypes opens the picker when it succeeds.
            case R.id.linear_card:
                if (idTypesLoaded) {
                    showCardTypePicker();
                } else {
                    setCardTypeLoading(true);
                    loadIdTypes();
                }
                break;
            case R.id.tv_birth_date:
                showBirthDatePicker();
                break;
            case R.id.llMale:
                if (!mIvMale.isSelected()) {
                    setGender(true);
                }
                break;
            case R.id.llFemale:
                if (!mIvFemale.isSelected()) {
                    setGender(false);
                }
                break;
            // Save is ignored while a request or type reload is running or when validateInput
            // fails, so repeated taps cannot send twice.
            case R.id.actionbar_right: //保存
                if (submitting || cardTypeLoading || !validateInput()) { //input error
                    return;
                }
                // Self-edits first ask the server whether the ID number matches the organisation's
                // records; checkIdNumberConflict then decides whether to submit.
                if(isEditSelf){

                    checkIdNumberConflict(mEtCardNum.getText().toString());
                }else{
                    AirlinePassenger newPassenger = buildPassenger();
                    if (isEditMode) {
                        setSubmitting(true);
                        updateCompanion(newPassenger);
                    } else {
                        setSubmitting(true);
                        addCompanion(newPassenger);
                    }
                }

                break;
            case R.id.iv_name_prompt:
                showNameDescription();
                break;
        }
    }

    /**
     * 跳转名字提示
     */
    private void showNameDescription() {
        Intent intent = new Intent(this, CompamionNameDescActivity.class);
        startActivity(intent);
    }

    /**
     * 选择证件类型
     */
    private void showCardTypePicker() {
        // The picker shows type names in list order, so an option index maps straight back into
        // cardTypes.
        ArrayList<String> options = new ArrayList<>();
        for (KeyValueResponse item : cardTypes) {
            options.add(item.getValue());
        }
        OptionsPickerView oPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                KeyValueResponse selectedType = cardTypes.get(options1);
                // Compares by reference, so choosing the entry already set as the tag changes
                // nothing, while the tag from a prefilled passenger never equals a list entry and
                // is always replaced.
                if (selectedType!= mTvCardType.getTag()) {
                    mTvCardType.setText(selectedType.getValue());
                    mTvCardType.setTag(selectedType);
                    mEtCardNum.setText(null);
                    cardNumValid = false;
                    // Switching away from 身份证 shows the gender and birth rows reset to male and
                    // today's date; switching to it hides them because both come from the number.
                    if (!selectedType.getValue().equals("身份证")) {
                        mllBirthDate.setVisibility(View.VISIBLE);
                        mllChooseSex.setVisibility(View.VISIBLE);
                        setGender(true);
                        String birthDateText = DateUtil.getYYYY_MM_ddString(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")));
                        mTvBirthDate.setText(birthDateText);
                    } else {
                        mllBirthDate.setVisibility(View.GONE);
                        mllChooseSex.setVisibility(View.GONE);
                    }
                }
            }
        })
                .isCenterLabel(false)
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .setCancelColor(getResources().getColor(R.color.c005))
                .setSubmitColor(getResources().getColor(R.color.c002))
                .setSelectOptions(0)
                .build();
        // setSelectOptions(0) opens the wheel on the first type, not on the current one.
        oPicker.setPicker(options);
        oPicker.show();
    }

    private void showBirthDatePicker() {
        DatePickerDialogFragment dialog = new DatePickerDialogFragment();
        Bundle params = new Bundle();
        // The current birth text is parsed, or today in GMT+8 if empty, and passed as the dialog's
        // start date; onDateSet writes the chosen date back.
        params.putSerializable("bundle_key_calender", parseBirthDate(mTvBirthDate.getText().toString()));
        dialog.setArguments(params);
        dialog.show(getFragmentManager(), "DatePickerDialogFragment");
    }

    /**
     * Checks in order name, card number, phone and age, showing a toast or dialog for the first
     * failure only, so earlier fields are reported first.
     */
    private boolean validateInput() {
        if (StringUtil.isEmpty(mEtName.getText().toString().trim())) {
            ToastUtil.show(this, "请填写姓名");
            return false;
        }
        // HOTEL, CAR and CONTACT skip the card check, matching the hidden card rows for those
        // roles.
        if (serviceType != Constants.TravelerRole.HOTEL
                && serviceType != Constants.TravelerRole.CAR&&serviceType!= Constants.TravelerRole.CONTACT&& !cardNumValid) {
            ToastUtil.show(this, "请核对证件号码是否正确");
            return false;
        }
        if (!phoneNumValid) {
            ToastUtil.show(this, "请核对手机号码是否正确");
            return false;
        }

        //宾馆 联系人 新建差旅 不需要校验年龄
        if (serviceType!= Constants.TravelerRole.HOTEL
                && serviceType!= Constants.TravelerRole.CAR&&serviceType!= Constants.TravelerRole.CONTACT) {
            // Type key 1 takes the age from the card number; other types parse the yyyy-MM-dd
            // birth text, e.g. 1990-05-17 splits into 1990, 5 and 17.
            if (((KeyValueResponse) mTvCardType.getTag()).getKey() == 1) {
                if (IDCardUtil.isLessThan12(mEtCardNum.getText().toString().trim())) {
                    String dialogTip = "暂不支持增加儿童" + (isEditInsurant ? "投保人" : "差旅人");
                    DialogUtil.build1BtnDialog(EditCompanionActivity.this, dialogTip, "知道了", true, null).show();
                    return false;
                }
            } else {
                String dateString = mTvBirthDate.getText().toString().trim();
                // A text such as 1990-05 splits into two parts and is rejected before any number
                // is parsed.
                String[] split = dateString.split("-");
                if (split.length != 3) {
                    ToastUtil.show(this, "生日填写有误，请重新填写");
                    return false;
                }
                int year;
                int month;
                int day;
                try {
                    year = Integer.valueOf(split[0]);
                    month = Integer.valueOf(split[1]);
                    day = Integer.valueOf(split[2]);
                } catch (NumberFormatException e) {
                    ToastUtil.show(this, "生日填写有误，请重新填写");
                    return false;
                }
                if (IDCardUtil.isLessThan12(year, month, day)) {
                    String dialogTip = "暂不支持增加儿童" + (isEditInsurant ? "投保人" : "差旅人");
                    DialogUtil.build1BtnDialog(EditCompanionActivity.this, dialogTip, "知道了", true, null).show();
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * An empty string yields the current time in GMT+8 rather than a parse attempt.
     */
    private Calendar parseBirthDate(String dateString) {
        return StringUtil.isEmpty(dateString) ? Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")) :
                DateUtil.getCalendarFromString_YYYY_MM_DD(dateString);
    }

    /**
     * Checks the number against the rules for a few type keys, updates the inline error and
     * returns the result; a null type or any other key is treated as valid.
     */
    private boolean validateCardNum(KeyValueResponse cardType, String cardNum) {
        boolean isValid = true;
        String errorPrompt = null;
        if (cardType != null) {
            // Key 1 accepts lengths 15 or 18 only, so a 17-character value shows 位数错误.
            if (cardType.getKey() == 1) {
                if (!(cardNum.length() == 18 || cardNum.length() == 15)) {
                    isValid = false;
                    errorPrompt = "位数错误";
                }
            } else if (cardType.getKey() == 3) {
                // Key 3 needs one letter followed by exactly eight digits, e.g. G12345678 passes
                // and 123456789 fails.
                isValid = cardNum.matches("[A-Za-z][0-9]{8}");
                if (!isValid) {
                    errorPrompt = "请输入正确的证件号";
                }
            } else if (cardType.getKey() == 4) {
                // Key 4 accepts lengths 8 or 18 only.
                if (!(cardNum.length() == 18 || cardNum.length() == 8)) {
                    isValid = false;
                    errorPrompt = "位数错误";
                }
            }
        }
        //other card type, need only a number whatever the number looks like
        showCardNumError(isValid, errorPrompt);
        return isValid;
    }

    /**
     * Exactly one icon is selected at a time; buildPassenger reads mIvMale's selection to choose
     * the gender key.
     */
    private void setGender(boolean isMale) {
        mIvMale.setSelected(isMale);
        mIvFemale.setSelected(!isMale);
    }

    private void showCardNumError(boolean valid, String prompt) {
        if (!valid) {
            mTvCardNumPrompt.setVisibility(View.VISIBLE);
            mTvCardNumPrompt.setText(prompt);
        } else {
            mTvCardNumPrompt.setVisibility(View.GONE);
        }
    }

    /**
     * While submitting, the progress bar and shadow are shown and the shadow's touch listener
     * consumes every touch, so the form cannot be changed; false restores input.
     */
    private void setSubmitting(boolean submitting) {
        if (submitting) {
            this.submitting = true;
            mPbarRequest.setVisibility(View.VISIBLE);
            mShadowView.setVisibility(View.VISIBLE);
            mShadowView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else {
            this.submitting = false;
            mPbarRequest.setVisibility(View.GONE);
            mShadowView.setVisibility(View.GONE);
            mShadowView.setOnTouchListener(null);
        }
    }

    /**
     * Swaps the card type label for its progress bar and blocks touches with the same shadow
     * overlay used during submission.
     */
    private void setCardTypeLoading(boolean loading) {
        if (loading) {
            cardTypeLoading = true;
            mTvCardType.setVisibility(View.GONE);
            mPbarCardTypeRequest.setVisibility(View.VISIBLE);
            mShadowView.setVisibility(View.VISIBLE);
            mShadowView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else {
            cardTypeLoading = false;
            mTvCardType.setVisibility(View.VISIBLE);
            mPbarCardTypeRequest.setVisibility(View.GONE);
            mShadowView.setVisibility(View.GONE);
            mShadowView.setOnTouchListener(null);
        }
    }

    /**
     * Builds the request body from the current form; the id is included only in edit mode, so the
     * server can tell an update from a new entry.
     */
    private AirlinePassenger buildPassenger() {
        AirlinePassenger passenger = new AirlinePassenger();
        if (isEditMode) {
            passenger.setId(passengerId);
        }
        passenger.setName(mEtName.getText().toString().trim());
        passenger.setPhone_num(mEtPhoneNum.getText().toString().trim());
        String cardNum = mEtCardNum.getText().toString();
        KeyValueResponse cardType = (KeyValueResponse) mTvCardType.getTag();
        // Card fields are sent only when both a number and a type are present; an empty number
        // sends no type, birth date or gender.
        if (!StringUtil.isEmpty(cardNum) && cardType != null) {
            passenger.setId_type(cardType.getKey());
            passenger.setId_number(cardNum);
            // For 身份证 the birth date and gender are read from the number; for other types they
            // come from the birth text and the gender icons.
            if ("身份证".equals(cardType.getValue())) {
                passenger.setBirth_date(IDCardUtil.getBirthDay(cardNum));
                passenger.setGender(IDCardUtil.getGender(cardNum));

            } else {
                passenger.setBirth_date(DateUtil.getYYYY_MM_ddString(parseBirthDate(mTvBirthDate.getText().toString())));
                passenger.setGender(mIvMale.isSelected() ? Constants.GENDER_MALE.getKey() : Constants.GENDER_FEMALE.getKey());
            }
        }

        //新建的差旅 联系人的时候 没有年龄 性别
        if (((serviceType == Constants.TravelerRole.HOTEL)
                || (serviceType == Constants.TravelerRole.CAR))
                && !isEditInsurant || (serviceType == Constants.TravelerRole.CONTACT)) {
            passenger.setCategory(11);
        }

        // Source 953 marks an employee and attaches employeeId, 931 marks a non-employee, and any
        // other source keeps the flag read from the edited passenger, false for a new entry.
        if (sourceType==953){
            //新建员工
            passenger.setIs_employee(true);
            passenger.setSelected_employee_id(employeeId);
        }else if (sourceType==931){
            //非员工
            passenger.setIs_employee(false);
        }else {//非新建乘机人
            passenger.setIs_employee(isEmployee);
        }
        passenger.setIs_orgnazation(false);
        return passenger;
    }

    /**
     * Fetches the ID types; errors and the picker are shown only when cardTypeLoading is set, so
     * the silent fetch from onCreate never shows a toast.
     */
    private void loadIdTypes() {
        ApiRequestFactory.getIdType(this, new ApiRequestListener<List<KeyValueResponse>>() {
            @Override
            public void onSuccess(List<KeyValueResponse> cardTypes) {
                // An empty or null list is handled like a failure, leaving idTypesLoaded false so
                // the next card-row tap retries.
                if (cardTypes != null && cardTypes.size() >= 1) {
                    EditCompanionActivity.this.cardTypes = cardTypes;
                    idTypesLoaded = true;
                    if (cardTypeLoading) showCardTypePicker();
                } else if (cardTypeLoading) {
                    ToastUtil.show(EditCompanionActivity.this, "获取证件类型失败，请重试");
                }
            }

            @Override
            public void onFailure(long returnCode, String errorCode, String message) {
                if (cardTypeLoading) ToastUtil.show(EditCompanionActivity.this, "获取证件类型失败，请重试");
            }

            @Override
            public void onFinish() {
                // Clearing here hides the overlay in both outcomes once the request ends.
                if (cardTypeLoading) setCardTypeLoading(false);
            }
        });
    }

    /**
     * Sends a new passenger; on success the caller gets RESULT_OK with a null passenger extra.
     */
    private void addCompanion(final AirlinePassenger passenger) {
        // For a new CAR entry from source 953, a non-empty employeeId is set again on the
        // passenger before sending.
        if (sourceType == 953&&serviceType == Constants.TravelerRole.CAR&&!isEditMode) {
            //新建员工
            if(!TextUtils.isEmpty(employeeId)){
                passenger.setSelected_employee_id(employeeId);
            }
        }
        passenger.setUse_type(1);
        ApiRequestFactory.addCompanion(this, passenger, new ApiRequestListener<Object>() {
            @Override
            public void onSuccess(Object response) {
                ToastUtil.show(DeviceInfo.getContext(),"新建差旅信息成功");
                returnResult(null);

            }

            @Override
            public void onFailure(long returnCode, String errorCode, String message) {
                // Return code 10001 leads to the overwrite dialog, which can resend the same
                // passenger; other failures show the error code as a toast.
                if (returnCode == 10001) {
                    confirmOverride(passenger);
                } else {
                    ToastUtil.show(DeviceInfo.getContext(), errorCode);
                }
            }

            @Override
            public void onFinish() {
                setSubmitting(false);
            }
        });
    }

    /**
     * Sends the edited passenger; on success it returns a PassengerResponse built from the sent
     * data so the caller can update its list without a reload.
     */
    private void updateCompanion(final AirlinePassenger passenger) {
        passenger.setUse_type(1);
        ApiRequestFactory.updateCompanion(this, passenger, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                ToastUtil.show(DeviceInfo.getContext(), "更新成功");
                //此处将证件名修改
                String cardName = "身份证";
                // Scans the whole list and keeps the last entry whose key matches the sent type;
                // with no match the name stays 身份证.
                if (cardTypes != null) {
                    for (KeyValueResponse item : cardTypes) {
                        cardName = passenger.getId_type() == item.getKey() ?
                                item.getValue() : cardName;
                    }
                }
                PassengerResponse passengerResponse = new PassengerResponse(passenger, cardName);
                returnResult(passengerResponse);
            }

            @Override
            public void onFailure(long returnCode, String errorCode, String message) {
                if (returnCode == 10001) {
                    confirmOverride(passenger);
                } else {
                    ToastUtil.show(DeviceInfo.getContext(), errorCode);
                }
            }

            @Override
            public void onFinish() {
                setSubmitting(false);
            }
        });
    }


    /**
     * Shows the existing-record dialog with the passenger's name, type name and number; the type
     * name is resolved only from a loaded list and falls back to 身份证.
     */
    private void confirmOverride(final AirlinePassenger passenger) {
        String cardType = null;
        if (idTypesLoaded) {
            for (KeyValueResponse cardTypeResponse : cardTypes) {
                if (passenger.getId_type() == cardTypeResponse.getKey()) {
                    cardType = cardTypeResponse.getValue();
                    break;
                }
            }
        }
        cardType = (cardType == null) ? "身份证" : cardType;
        IsOverrideCompanionInfoDialog dialog = new IsOverrideCompanionInfoDialog(this,
                passenger.getName(), cardType, passenger.getId_number());
        dialog.setOnButtonClicked(new BaseLayoutDialog.DialogButtonListener() {
            @Override
            public void onOkClicked() {
                // Confirming marks the passenger with is_coverage and resends the same object
                // through the request that failed.
                passenger.setIs_coverage(true);
                if (isEditMode) {
                    updateCompanion(passenger);
                } else {
                    addCompanion(passenger);
                }
            }

            @Override
            public void onCancelClicked() {

            }
        });
        dialog.show();

    }

    /**
     * Used by both add and update; the result key equals EXTRA_KEY_PASSENGER, and the add path
     * passes null.
     */
    private void returnResult(PassengerResponse passengerResponse) {
        //编辑和新建成功都返回给上一个界面成功。
        Intent intentResult = new Intent();
        intentResult.putExtra("extra_key_passenger", passengerResponse);
        setResult(RESULT_OK, intentResult);
        finish();
    }

    /**
     * DatePicker's month is zero-based, as is Calendar's, so it is passed straight through, e.g.
     * month 4 sets May.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        Calendar temp = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        temp.set(year, month, day);
        String birthString = DateUtil.getYYYY_MM_ddString(temp);
        mTvBirthDate.setText(birthString);
    }

    /**
     * Applies the same bottom slide animations on exit as onCreate does on entry.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }


    /**
     * Has no members and SOURCE retention, so it only marks sourceType parameters in source and is
     * not kept after compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CompanionSourceCtg {
    }


    /**
     * 校验证件信息是否与组织架构中的一致
     * @param idNumber
     */
    private void checkIdNumberConflict(String idNumber) {
        // Only the isEditSelf save path uses this; it builds and submits the passenger only after
        // the server answers, and no submission happens if the query fails.
        ApiRequestFactory.queryNumber(this, idNumber, new ApiRequestListener<QueryNumberBean>() {
            @Override
            public void onSuccess(QueryNumberBean response) {
                // A null response ends the save silently, with no dialog and no request.
                if(response!=null){
                    // When the number is not found, a two-button dialog warns about the mismatch;
                    // only the negative callback goes on to submit.
                    if(!response.is_exist()){
                        DialogUtil.build2BtnTitleDialog(EditCompanionActivity.this, "证件信息不一致", "证件信息与组织架构中的不一致，为他人预订将违反公司规定", "取消", "继续保存", false, new DialogUtil.DialogListener2Btn() {
                            @Override
                            public void onPositiveClick(View view) {

                            }

                            @Override
                            public void onNegativeClick(View view) {
                                AirlinePassenger newPassenger = buildPassenger();
                                if (isEditMode) {
                                    setSubmitting(true);
                                    updateCompanion(newPassenger);
                                } else {
                                    setSubmitting(true);
                                    addCompanion(newPassenger);
                                }
                            }
                        }).show();
                    }else{
                        // A matching number submits straight away through the same add or update
                        // path as a normal save.
                        AirlinePassenger newPassenger = buildPassenger();
                        if (isEditMode) {
                            setSubmitting(true);
                            updateCompanion(newPassenger);
                        } else {
                            setSubmitting(true);
                            addCompanion(newPassenger);
                        }
                    }
                }

            }

            @Override
            public void onFailure(long returnCode, String errorCode, @javax.annotation.Nullable String message) {
            }

            @Override
            public void onFinish() {
            }
        });

    }
}
