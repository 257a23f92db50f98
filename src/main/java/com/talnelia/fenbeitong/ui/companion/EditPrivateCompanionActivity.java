/*
 * A form for adding or editing a passenger record: a Chinese name or an English surname and given
 * name, a document type and number, a phone number, and for non-ID-card documents a gender and
 * birth date. onCreate reads the launch extras, starts the document-type request and calls
 * setupViews, which fills the form via loadPassengerData and adds watchers that keep
 * isCardNumValid and isPhoneValid current. The action bar save button reaches onClick, which runs
 * validateInput and buildPassenger, then addCompanion or updateCompanion. An error code 10001
 * opens an overwrite dialog that resends with is_coverage set. The card-type tag on mTvCardType,
 * the validity flags and idTypes are shared by most methods.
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
import com.talnelia.fenbeitong.view.StringUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * 支持编辑和新增保险人和私有乘车人，可根据不同情景进行不同的上传
 */

public class EditPrivateCompanionActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * These intent extra keys are written by createIntent and read in onCreate and
     * loadPassengerData. finishWithResult reuses EXTRA_KEY_PASSENGER as the key for the result it
     * returns.
     */
    private static final String EXTRA_KEY_IS_EDIT_MODE = "extra_key_is_edit_mode";
    private static final String EXTRA_KEY_SOURCE_TYPE = "extra_key_source_type";
    private static final String EXTRA_KEY_SERVICE_TYPE = "extra_key_service_type";
    private static final String EXTRA_KEY_ORIGINAL_EMPLOYEE_ID = "extra_key_original_employee_id";
    private static final String EXTRA_KEY_PASSENGER = "extra_key_passenger";
    private static final String EXTRA_KEY_IS_EDIT_INSURANT = "extra_key_is_edit_insurant";

    /**
     * Taken from the launch extra, then replaced by the passenger's selected employee id when
     * editing a passenger that has one. buildPassenger sends it for source type 953, and
     * submitNewCompanion sends it for new CAR passengers.
     */
    private String employeeId; //乘车人所属员工的id
    private boolean isEditMode = false;
    /**
     * Set only in edit mode. buildPassenger copies it into the request so that the update targets
     * the existing record.
     */
    private String passengerId;

    /**
     * Compared against 928, 931 and 953 throughout the class. It defaults to 953 when the extra is
     * missing.
     */
    @CompanionSourceCtg
    private int sourceType; //指定乘车人的来源

    /**
     * Decides which rows show and which checks run. CONTACT always hides the document, gender and
     * birth rows. HOTEL and CAR hide them unless an insurant is being edited. All three roles skip
     * the card-number and age checks. PLANE changes the title and the name hint.
     */
    private Constants.TravelerRole serviceType;
    /**
     * Defaults to true when the extra is absent. Besides the banner logic, it hides the name help
     * icon and chooses the wording of the under-age dialog.
     */
    private boolean isEditInsurant; //是否是编辑投保人，如果是，投保人信息不完整时给出文案提示


    @Bind(R.id.etName)
    EditText mEtName;
    @Bind(R.id.tvName)
    TextView mTvName;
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
    @Bind(R.id.iv_ch_select)
    ImageView ivChSelect;
    @Bind(R.id.ed_en_name_top)
    EditText edEnNameTop;
    @Bind(R.id.iv_en_select)
    ImageView ivEnSelect;
    @Bind(R.id.ll_en_name_top)
    LinearLayout llEnNameTop;
    @Bind(R.id.ed_en_name_bottom)
    EditText edEnNameBottom;
    @Bind(R.id.ll_en_name_bottom)
    LinearLayout llEnNameBottom;
    @Bind(R.id.view_line)
    View view_line;
    @Bind(R.id.ll_ch_top)
    LinearLayout llChTop;


    /**
     * Compiled lazily the first time a number is typed for document type key 2.
     */
    private Pattern cardNumPattern;
    /**
     * Replaced wholesale when the document-type request returns a non-empty list. Until then it is
     * empty, and lookups by key fall back to the ID-card name.
     */
    private List<KeyValueResponse> idTypes = new ArrayList<>();
    /**
     * True only while a user tap on the card row is waiting for loadIdTypes. During that time
     * saving is blocked, and the request callbacks are allowed to show the picker or error toasts.
     */
    private boolean isCardTypeLoading = false;
    private boolean isSubmitting = false;

    /**
     * Written by the card-number watcher, by the initial edit-mode load and by type changes in the
     * picker. validateInput reads it for every role except HOTEL, CAR and CONTACT.
     */
    private boolean isCardNumValid = false;
    private boolean isPhoneValid = false;
    /**
     * Captured in beforeTextChanged so that an invalid edit to a key-2 number can be rolled back.
     */
    private String previousCardNum;

    private String extraType;

    /**
     * Packs all launch parameters into one intent. The passenger is read only in edit mode, and
     * originalEmployeeId may be null.
     */
    public static Intent createIntent(Context context, boolean isEditMode, @CompanionSourceCtg int sourceType,
                                      Constants.TravelerRole serviceType, @NonNull PassengerResponse passenger, @Nullable String
                                              originalEmployeeId, boolean isEditInsurant) {
        Intent intent = new Intent(context, EditPrivateCompanionActivity.class);
        intent.putExtra(EXTRA_KEY_IS_EDIT_MODE, isEditMode);
        intent.putExtra(EXTRA_KEY_SOURCE_TYPE, sourceType);
        intent.putExtra(EXTRA_KEY_SERVICE_TYPE, serviceType);
        intent.putExtra(EXTRA_KEY_PASSENGER, passenger);
        intent.putExtra(EXTRA_KEY_ORIGINAL_EMPLOYEE_ID, originalEmployeeId);
        intent.putExtra(EXTRA_KEY_IS_EDIT_INSURANT, isEditInsurant);
        return intent;

    }

    /**
     * A source-retention marker used only to tag sourceType parameters and the field. It
     * constrains nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CompanionSourceCtg {
    }


    /**
     * Sent as the category only in the name-and-phone-only cases handled in buildPassenger.
     */
    private final int categoryCode = 11;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_private_passenger_info);
        // Binding must follow setContentView, because loadPassengerData and setupViews use the
        // bound fields immediately afterwards.
        ButterKnife.bind(this);
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);


        // The type request starts before the intent is read and completes asynchronously.
        // idTypesLoaded may therefore still be false when loadPassengerData runs, in which case it
        // uses a locally built ID-card entry with key 1.
        loadIdTypes();
        isEditMode = getIntent().getBooleanExtra(EXTRA_KEY_IS_EDIT_MODE, false);
        sourceType = getIntent().getIntExtra(EXTRA_KEY_SOURCE_TYPE, 953);
        serviceType = (Constants.TravelerRole) getIntent().getSerializableExtra(EXTRA_KEY_SERVICE_TYPE);
        // A missing extra counts as editing an insurant.
        isEditInsurant = getIntent().getBooleanExtra(EXTRA_KEY_IS_EDIT_INSURANT, true);
        // A missing key makes getStringExtra return null rather than throw. The catch only
        // substitutes an empty string if reading the extras fails.
        try {
            extraType = getIntent().getStringExtra("extra_key_type");
        } catch (Exception e) {
            extraType = "";
        }

        setupViews();
    }

    private void setupViews() {
        //初始化标题
        String title = "";
        // Source type 928 gets the insurance title and insurant hints. The PLANE and CAR branches
        // below still override the name hint, and PLANE also overrides the title.
        if (sourceType == 928) {
            title = "投保信息";
            mEtName.setHint(R.string.edit_insurant_info_name_hint);
            mEtCardNum.setHint(R.string.edit_insurant_info_card_num_hint);
        } else {
            // Both branches produce the same title, so only isEditMode decides the text here.
            if (serviceType == Constants.TravelerRole.CONTACT) {
                title = isEditMode ? "编辑乘车人" : "新增乘车人";
            } else {
                title = isEditMode ? "编辑乘车人" : "新增乘车人";

            }
        }
        // 机票
        if (serviceType == Constants.TravelerRole.PLANE){
            mEtName.setHint("与乘机人证件一致");
            title = "新增乘机人";
        }else if (serviceType == Constants.TravelerRole.CAR){
            mEtName.setHint("请填写真实姓名");
        }


        // The right button, labelled save, reports to this activity's onClick under the id
        // actionbar_right.
        initActionBar(title, "保存");
        setRightClickHander(EditPrivateCompanionActivity.this);

        //加载编辑乘车人或投保人信息
        loadPassengerData();

        // The watchers are added after loadPassengerData has filled the fields, so those initial
        // setText calls do not trigger them. loadPassengerData sets isCardNumValid and
        // isPhoneValid itself instead.
        mEtCardNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousCardNum = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Key 2 accepts letters and digits with no further format check. An edit
                // containing anything else restores the previous text and shows the prompt; for
                // example, typing "-" after "E12" puts back "E12". The restoring setText re-enters
                // this watcher with the old text, which passes the pattern. Any non-empty key-2
                // number counts as valid. Other types go through validateCardNumber, which also
                // shows or hides the prompt.
                if (((KeyValueResponse) mTvCardType.getTag()).getKey() == 2) {
                    if (cardNumPattern == null) {
                        cardNumPattern = Pattern.compile("[a-zA-Z0-9]*");
                    }
                    Matcher matcher = cardNumPattern.matcher(s);
                    if (!matcher.matches()) {
                        //限制输入字符串格式
                        mEtCardNum.setText(previousCardNum);
                        mEtCardNum.setSelection(mEtCardNum.length());
                        mTvCardNumPrompt.setVisibility(View.VISIBLE);
                        mTvCardNumPrompt.setText(getResources().getString(R.string.edit_passenger_info_card_num_prompt));
                    } else {
                        mTvCardNumPrompt.setVisibility(View.GONE);
                    }
                    isCardNumValid = !StringUtil.isEmpty(s.toString());

                } else {
                    isCardNumValid = validateCardNumber((KeyValueResponse) mTvCardType.getTag(), s.toString());
                }


            }
        });

        mEtPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked here. Any 11 characters make the phone valid and hide
                // the prompt, while 10 or 12 characters show it.
                if (s.length() == 11) {
                    mTvPhoneNumPrompt.setVisibility(View.GONE);
                    isPhoneValid = true;
                } else {
                    mTvPhoneNumPrompt.setVisibility(View.VISIBLE);
                    isPhoneValid = false;
                }
            }
        });
    }

    /**
     * In edit mode this copies the passenger from the intent into the form. In add mode it sets
     * the ID-card default and the banner. In both cases it then hides the document, gender and
     * birth rows for the roles that do not collect them.
     */
    private void loadPassengerData() {
        employeeId = getIntent().getStringExtra(EXTRA_KEY_ORIGINAL_EMPLOYEE_ID);

        //如果是编辑投保人，则不显示默认的提示
        if (isEditInsurant) {
            ivNamePrompt.setVisibility(View.GONE);

        }

        if (isEditMode) {
           // The soft keyboard stays hidden on open because the fields are already filled.
           getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            PassengerResponse passenger = getIntent().getParcelableExtra(EXTRA_KEY_PASSENGER);
            passengerId = passenger.getId();
            // Kept for buildPassenger, which sends it when sourceType is neither 953 nor 931.
            isEmployee = passenger.is_employee();

            if (!StringUtil.isEmpty(passenger.getSelected_employee_id())) {
                employeeId = passenger.getSelected_employee_id();
            }

            mTvImportantPrompt.setVisibility(View.GONE);

            if (passenger.getName() != null) {
                mEtName.setText(passenger.getName());
            }

            if (passenger.getFamily_name() != null) {
                edEnNameTop.setText(passenger.getFamily_name());
            }

            if (passenger.getGiven_name() != null) {
                edEnNameBottom.setText(passenger.getGiven_name());
            }

            // A passenger without a Chinese name opens in the English layout: the Chinese row is
            // hidden, and the surname row, given-name row and divider are shown.
            if (StringUtil.isEmpty(passenger.getName())) {
                llChTop.setVisibility(View.GONE);
                llEnNameBottom.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.VISIBLE);
                llEnNameTop.setVisibility(View.VISIBLE);
            }

            mEtPhoneNum.setText(passenger.getPhone_num());
            boolean hasIdType = passenger.getId_type() != null;
            boolean hasIdNumber = passenger.getId_number() != null;

            // If either the type or the number is missing, the form falls back to ID card with key
            // 1 and an empty number. isCardNumValid then stays false until the user types.
            if (!hasIdType || !hasIdNumber) {
                mTvCardType.setText("身份证");
                mTvCardType.setTag(new KeyValueResponse(1, "身份证"));
                mEtCardNum.setText(null);

            } else {
                mTvCardType.setText(passenger.getId_type().getValue());
                mTvCardType.setTag(passenger.getId_type());
                mEtCardNum.setText(passenger.getId_number());

                // The initial validity is computed only for roles that validateInput checks. A
                // key-2 number counts as valid whenever it is non-empty, matching the watcher's
                // rule.
                if (serviceType != Constants.TravelerRole.HOTEL && serviceType != Constants.TravelerRole.CAR && serviceType != Constants.TravelerRole.CONTACT) {
                    if (!StringUtil.isEmpty(passenger.getId_number())) {
                        if (passenger.getId_type().getKey() != 2) {
                            isCardNumValid = validateCardNumber(passenger.getId_type(), passenger.getId_number());
                        } else {
                            isCardNumValid = true;
                        }
                    } else {
                        isCardNumValid = false;
                    }

                }

            }

            // Non-ID-card documents need gender and birth date entered by hand. A missing gender
            // becomes 1 before it is compared with GENDER_MALE's key. A missing birth date shows
            // today's date in GMT+8.
            if (hasIdType && hasIdNumber && !passenger.getId_type().getValue().equals("身份证")) {
                mllChooseSex.setVisibility(View.VISIBLE);
                mllBirthDate.setVisibility(View.VISIBLE);
                ivChSelect.setVisibility(View.VISIBLE);

                int sex;
                if (passenger.getGender() != null) {
                    sex = passenger.getGender();
                } else {
                    sex = 1;
                }
                if (sex == Constants.GENDER_MALE.getKey()) {
                    setGenderSelected(true);
                } else {
                    setGenderSelected(false);
                }
                String birthDateString;
                if (passenger.getBirth_date() == null) {
                    birthDateString = DateUtil.getYYYY_MM_ddString(DateUtil.getGMT8CalenderInstance());
                } else {
                    birthDateString = DateUtil.getYYYY_MM_ddString(parseBirthCalendar(passenger.getBirth_date()));
                }
                mTvBirthDate.setText(birthDateString);

            }


            String phoneNumString = passenger.getPhone_num();
            // The stored phone is checked with StringUtil.isPhoneNumberValid rather than the
            // watcher's length test. Because no watcher is attached yet, this result stands until
            // the user edits the field.
            if (phoneNumString == null || !StringUtil.isPhoneNumberValid(phoneNumString)) {
                isPhoneValid = false;
            } else {
                isPhoneValid = true;
            }
            mEtPhoneNum.setText(phoneNumString);


            // The banner text is shown only for an insurant of source 928 whose record
            // IDCardUtil.isInsurantInValid flags. In every other case the banner is hidden.
            if (isEditInsurant && sourceType == 928 && IDCardUtil.isInsurantInValid(passenger)) {
                String prompt = getResources().getString(R.string.edit_insurant_prompt);
                mTvImportantPrompt.setText(prompt);
            } else {
                mTvImportantPrompt.setVisibility(View.GONE);
            }
        } else {


            // When the list has loaded, the default type is the list's entry whose value is the
            // ID-card name, so its key comes from the server. Otherwise a local entry with key 1
            // is used.
            if (idTypesLoaded) {
                for (final KeyValueResponse keyValueResponse : idTypes) {
                    if (keyValueResponse.getValue().equals("身份证")) {
                        mTvCardType.setTag(keyValueResponse);
                        mTvCardType.setText((keyValueResponse.getValue()));
                        break;
                    }
                }
            } else {
                mTvCardType.setTag(new KeyValueResponse(1, "身份证"));
                mTvCardType.setText("身份证");
            }

            if (serviceType == Constants.TravelerRole.CONTACT) {
                mTvImportantPrompt.setVisibility(View.GONE);
            } else {
                String prompt = null;
                // Sources 953 and 931 get different banner strings, and other sources leave the
                // banner text unchanged. The bold and 14sp spans run from the first "重" up to the
                // first full-width "：". Both prompt strings must therefore contain those
                // characters, in that order.
                if (sourceType == 953 || sourceType == 931) {
                    if (sourceType == 953) {
                        prompt = getResources().getString(R.string.create_copy_employee_prompt);
                    }
                    if (sourceType == 931) {
                        prompt = getResources().getString(R.string.create_non_employee_prompt);
                    }
                    SpannableString spannableString = new SpannableString(prompt);
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(boldSpan, prompt.indexOf("重"), prompt.indexOf("："), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(EditPrivateCompanionActivity.this, 14)), prompt.indexOf
                            ("重"), prompt.indexOf("："), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    mTvImportantPrompt.setText(spannableString);
                }
            }


        }

        //非编辑投保人时的酒店、用车，以及联系人，隐藏证件、生日和性别
        if (((serviceType == Constants.TravelerRole.HOTEL || serviceType == Constants.TravelerRole.CAR) && !isEditInsurant) ||
                serviceType == Constants.TravelerRole.CONTACT) {
            mllBirthDate.setVisibility(View.GONE);
            mllChooseSex.setVisibility(View.GONE);
            linearCard.setVisibility(View.GONE);
            llCardNumber.setVisibility(View.GONE);
        }

    }

    private boolean isEmployee;

    /**
     * Handles every bound click plus the save button, after BaseActivity.onClick has run. Nothing
     * happens unless the base class has set isRealClick.
     */
    @OnClick({R.id.llFemale, R.id.llMale, R.id.tv_birth_date, R.id.linear_card, R.id.iv_name_prompt,
            R.id.iv_ch_select, R.id.iv_en_select, R.id.iv_name_prompt_en})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (!isRealClick) {
            return;
        }
        switch (v.getId()) {

            case R.id.llMale:
                // Tapping the gender that is already selected does nothing. setGenderSelected
                // keeps exactly one of the two icons selected.
                if (!mIvMale.isSelected()) {
                    setGenderSelected(true);
                }
                break;

            case R.id.llFemale:
                if (!mIvFemale.isSelected()) {
                    setGenderSelected(false);
                }
                break;

            case R.id.tv_birth_date:
                //点击出生日期

                showBirthDatePicker();
                break;
            case R.id.iv_name_prompt_en:
            case R.id.iv_name_prompt:
                openNameDescription();
                break;
            // iv_ch_select switches to the English name rows, and iv_en_select switches back to
            // the Chinese row. Text in the hidden rows is kept, and buildPassenger still sends all
            // three name fields.
            case R.id.iv_ch_select:
                view_line.setVisibility(View.VISIBLE);
                llChTop.setVisibility(View.GONE);
                llEnNameTop.setVisibility(View.VISIBLE);
                llEnNameBottom.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_en_select:
                view_line.setVisibility(View.GONE);
                llChTop.setVisibility(View.VISIBLE);
                llEnNameTop.setVisibility(View.GONE);
                llEnNameBottom.setVisibility(View.GONE);
                break;
            case R.id.actionbar_right:
                //点击保存
                if (isSubmitting || isCardTypeLoading) {
                    return;
                }

                //如果用户输入不合法，则不发出网络请求
                if (!validateInput())
                    return;

                AirlinePassenger passenger = buildPassenger();
                // Loading is turned on before the request, so the shadow view swallows touches
                // until the listener's onFinish turns it off.
                if (isEditMode) {
                    setSubmitLoading(true);
                    updateCompanion(passenger);

                } else {
                    setSubmitLoading(true);
                    submitNewCompanion(passenger);
                }
                break;
            case R.id.linear_card:

                //点击选择证件

                if (idTypesLoaded) {
                    showCardTypePicker();
                } else {
                    setCardTypeLoading(true);
                    loadIdTypes();
                }
                break;
            default:
                break;
        }
    }

    private void openNameDescription() {
        Intent intent = new Intent(this, CompamionNameDescActivity.class);
        startActivity(intent);
    }

    /**
     * Display values are listed in the same order as idTypes, so options1 indexes idTypes
     * directly. The wheel always starts at index 0, not at the current type.
     */
    private void showCardTypePicker() {

        List<String> kvList = new ArrayList<>();
        for (KeyValueResponse keyValueResponse : idTypes) {
            kvList.add(keyValueResponse.getValue());
        }
        final OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                KeyValueResponse keyValueResponse = idTypes.get(options1);
                // This is a reference comparison, so only re-picking the exact entry already
                // stored in the tag is ignored. The locally built key-1 entry never matches any
                // list entry.
                if (keyValueResponse == (KeyValueResponse) mTvCardType.getTag()) {
                    return;
                }
                mTvCardType.setText(keyValueResponse.getValue());
                mTvCardType.setTag(keyValueResponse);
                // A type change clears the number and marks it invalid, because the old number was
                // checked against the old type. Non-ID-card types show the gender row, select male
                // and show today's date as the birth date.
                mEtCardNum.setText(null);
                isCardNumValid = false;

                if (!keyValueResponse.getValue().equals("身份证")) {
                    mllBirthDate.setVisibility(View.VISIBLE);
                    mllChooseSex.setVisibility(View.VISIBLE);
                    ivChSelect.setVisibility(View.VISIBLE);
                    setGenderSelected(true);
                    String birthDateString = DateUtil.getYYYY_MM_ddString(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")));
                    mTvBirthDate.setText(birthDateString);
                } else {
                    // Returning to ID card hides the manual gender and birth fields and forces the
                    // Chinese name row. buildPassenger derives birth date and gender from the
                    // number for this type.
                    ivChSelect.setVisibility(View.GONE);
                    mllBirthDate.setVisibility(View.GONE);
                    mllChooseSex.setVisibility(View.GONE);
                    llEnNameBottom.setVisibility(View.GONE);
                    llEnNameTop.setVisibility(View.GONE);
                    llChTop.setVisibility(View.VISIBLE);
                }


            }
        }).isCenterLabel(false)
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .setCancelColor(getResources().getColor(R.color.c005))
                .setSubmitColor(getResources().getColor(R.color.c002))
                .setSelectOptions(0)
                .build();

        pvOptions.setPicker(kvList);
        pvOptions.show();
    }


    /**
     * 显示日期选择框
     */
    private void showBirthDatePicker() {

        // The fragment opens at the date currently shown, or at today in GMT+8 when the text is
        // empty. The chosen date comes back through this activity's onDateSet.
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        Bundle bundle = new Bundle();
        Calendar calendar = parseBirthCalendar(mTvBirthDate.getText().toString());
        bundle.putSerializable("bundle_key_calender", calendar);
        datePickerDialogFragment.setArguments(bundle);
        datePickerDialogFragment.show(getFragmentManager(), "DatePickerDialogFragment");
    }

    /**
     * Checks run in order and stop at the first failure, which shows a toast: names, then the card
     * number, then the phone, then the age. Each of the three name booleans is true when its
     * trimmed field is empty.
     */
    private boolean validateInput() {
        boolean isValid = true;
        boolean isEnname_downFull = StringUtil.isEmpty(mEtName.getText().toString().trim());
        boolean isEnname_topFull = StringUtil.isEmpty(edEnNameTop.getText().toString().trim());
        boolean isEnname_bottomFull = StringUtil.isEmpty(edEnNameBottom.getText().toString().trim());
        //检查姓名是否为空
        if (isEnname_downFull && isEnname_topFull && isEnname_bottomFull) {
            ToastUtil.show(this, "请填写姓名");
            isValid = false;

        } else if (((isEnname_downFull && isEnname_topFull && !isEnname_bottomFull) || (!isEnname_downFull && isEnname_topFull &&
                !isEnname_bottomFull))) {
            ToastUtil.show(this, "请填写姓(surname)");
            isValid = false;
        } else if (((isEnname_downFull && !isEnname_topFull && isEnname_bottomFull) || (!isEnname_downFull && !isEnname_topFull &&
                isEnname_bottomFull))) {
            ToastUtil.show(this, "请填写名(Given name)");
            isValid = false;
        } else if ((serviceType != Constants.TravelerRole.HOTEL && serviceType != Constants.TravelerRole.CAR && serviceType != Constants.TravelerRole
                .CONTACT) && !isCardNumValid) {
            ToastUtil.show(this, "请核对证件号码是否正确");
            isValid = false;
        } else if (!isPhoneValid) {
            ToastUtil.show(this, "请核对手机号码是否正确");
            isValid = false;

        } else {
            if (!(serviceType == Constants.TravelerRole.HOTEL || serviceType == Constants.TravelerRole.CAR || serviceType == Constants.TravelerRole
                    .CONTACT)) {

                // For key 1 the age comes from the number itself. Other types parse the birth-date
                // text. When IDCardUtil.isLessThan12 reports true, a one-button dialog blocks the
                // save.
                if (((KeyValueResponse) mTvCardType.getTag()).getKey() == 1) {
                    if (IDCardUtil.isLessThan12(mEtCardNum.getText().toString().trim())) {
                        DialogUtil.build1BtnDialog(this, "暂不支持增加儿童" + ((isEditInsurant ? "投保人" : "差旅人")), "知道了", true, null).show();
                        isValid = false;
                    }
                } else {
                    String birthday = mTvBirthDate.getText().toString().trim();
                    // The birth text must split on "-" into exactly three integers. For example,
                    // "1990-05-17" yields 1990, 5 and 17. Anything else shows a toast and fails.
                    String[] birthdayArray = birthday.split("-");
                    if (birthdayArray.length != 3) {
                        ToastUtil.show(EditPrivateCompanionActivity.this, "生日填写有误，请重新填写");
                        isValid = false;
                    } else {

                        int year, month, day;
                        try {
                            year = Integer.valueOf(birthdayArray[0]);
                            month = Integer.valueOf(birthdayArray[1]);
                            day = Integer.valueOf(birthdayArray[2]);
                        } catch (NumberFormatException e) {
                            ToastUtil.show(EditPrivateCompanionActivity.this, "生日填写有误，请重新填写");
                            isValid = false;
                            return false;
                        }

                        if (IDCardUtil.isLessThan12(year, month, day)) {

                            DialogUtil.build1BtnDialog(this, "暂不支持增加儿童" + ((isEditInsurant ? "投保人" : "差旅人")), "知道了", true, null)
                                    .show();


                            isValid = false;
                        }
                    }


                }
            }


        }
        return isValid;
    }

    /**
     * Empty text means today in GMT+8. Any other text is parsed by DateUtil as yyyy-MM-dd.
     */
    private Calendar parseBirthCalendar(String calendarString) {
        Calendar calendar;
        if (StringUtil.isEmpty(calendarString)) {
            calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        } else {
            calendar = DateUtil.getCalendarFromString_YYYY_MM_DD(calendarString);
        }
        return calendar;
    }


    /**
     * Checks the number's shape by type key and shows or hides the prompt to match. Key 1 needs 15
     * or 18 characters. Key 3 needs one letter and then eight digits, so "G12345678" passes and
     * "G1234567" fails. Key 4 needs 18 or 8 characters. Any other key passes, and a null type
     * hides the prompt and passes.
     */
    private boolean validateCardNumber(KeyValueResponse cardType, String cardNumber) {
        String prompt = null;
        boolean isValid = true;
        if (cardType == null) {
            showCardNumPrompt(true, null);
            return true;
        }
        if (cardType.getKey() == 1) { //身份证
            if (cardNumber.length() != 18 && cardNumber.length() != 15) {
                isValid = false;
                prompt = "位数错误";
            }
        } else if (cardType.getKey() == 3) {

            if (!cardNumber.matches("[A-Za-z][0-9]{8}")) {
                prompt = "请输入正确的证件号";
                isValid = false;
            }


        } else if (cardType.getKey() == 4) {
            if (cardNumber.length() == 18 || cardNumber.length() == 8) {

            } else {
                isValid = false;
                prompt = "位数错误";
            }

        }

        showCardNumPrompt(isValid, prompt);

        return isValid;

    }


    /**
     * 添加新乘车人
     *
     * @param passenger
     */
    private void submitNewCompanion(final AirlinePassenger passenger) {

        //为员工新增用车乘车人时，带上所选员工的id
        if (sourceType == 953 && serviceType == Constants.TravelerRole.CAR && !isEditMode) {
            // Applies only to new CAR passengers from source type 953, and only when an employee
            // id is known.
            if (!TextUtils.isEmpty(employeeId)) {
                passenger.setSelected_employee_id(employeeId);
            }
        }


        // Both the add and update requests send use type 2.
        passenger.setUse_type(2);
        // On success the result intent carries a null passenger. Error 10001 opens the overwrite
        // dialog, any other failure toasts the server message, and onFinish turns off the loading
        // state.
        ApiRequestFactory.addCompanion(EditPrivateCompanionActivity.this, passenger, new ApiRequestListener() {
            @Override
            public void onSuccess(Object object) {
                //跳回乘车人页面
                PassengerResponse response = null;
                finishWithResult(response);
            }

            @Override
            public void onFailure(long errorCode, String message, String exception) {

                if (errorCode == 10001L) {

                    showOverrideDialog(passenger);
                } else {
                    ToastUtil.show(DeviceInfo.getContext(), message);

                }
            }

            @Override
            public void onFinish() {
                setSubmitLoading(false);
            }
        });
    }

    /**
     * Sends the edited record. On success it rebuilds a PassengerResponse for the caller, naming
     * the type by looking its key up in idTypes and defaulting to ID card.
     */
    private void updateCompanion(final AirlinePassenger passenger) {

        passenger.setUse_type(2);
        ApiRequestFactory.updateCompanion(EditPrivateCompanionActivity.this, passenger, new ApiRequestListener() {
            @Override
            public void onSuccess(Object object) {
                //跳回乘车人页面
                ToastUtil.show(DeviceInfo.getContext(), "更新成功");

                String idTypeName = "身份证";
                if (idTypes != null) {

                    for (KeyValueResponse idType : idTypes) {
                        // The loop has no break, so if several entries share a key, the last
                        // matching value wins.
                        idTypeName = passenger.getId_type() == idType.getKey() ? idType.getValue() : idTypeName;
                    }
                }
                PassengerResponse response = new PassengerResponse(passenger, idTypeName);
                finishWithResult(response);

            }

            @Override
            public void onFailure(long errorCode, String message, String exception) {

                if (errorCode == 10001L) {

                    showOverrideDialog(passenger);
                } else {
                    ToastUtil.show(DeviceInfo.getContext(), message);

                }
            }

            @Override
            public void onFinish() {
                setSubmitLoading(false);
            }
        });
    }

    /**
     * Shows the name, type name and number of the record being saved. OK sets is_coverage and
     * resends the same passenger object through the same add or update path. Cancel leaves the
     * form open.
     */
    private void showOverrideDialog(final AirlinePassenger passenger) {

        String cardType = null;

        if (idTypesLoaded) {

            for (KeyValueResponse idType : idTypes) {
                if (passenger.getId_type() == idType.getKey()) {
                    cardType = idType.getValue();
                    break;
                }
            }
        }

        if (cardType == null) {
            cardType = "身份证";
        }


        IsOverrideCompanionInfoDialog overrideCompanion3Dialog = new IsOverrideCompanionInfoDialog(this, passenger.getName(), cardType, passenger
                .getId_number());
        overrideCompanion3Dialog.setOnButtonClicked(new BaseLayoutDialog.DialogButtonListener() {
            @Override
            public void onOkClicked() {
                passenger.setIs_coverage(true);
                if (isEditMode) {
                    updateCompanion(passenger);
                } else {
                    submitNewCompanion(passenger);
                }
            }

            @Override
            public void onCancelClicked() {

            }
        });

        overrideCompanion3Dialog.show();

    }


    /**
     * Returns RESULT_OK with the passenger under EXTRA_KEY_PASSENGER. The overridden finish then
     * plays the slide animation.
     */
    private void finishWithResult(PassengerResponse passenger) {

        Intent intent = new Intent();
        intent.putExtra(EXTRA_KEY_PASSENGER, passenger);
        EditPrivateCompanionActivity.this.setResult(RESULT_OK, intent);
        this.finish();
    }

    /**
     * 日期选择器的回调
     *
     * @param view
     * @param year
     * @param month
     * @param dayOfMonth
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker's month is zero-based, which is what Calendar.set expects. The GMT+8 zone
        // matches parseBirthCalendar, so the date shown round-trips unchanged.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        calendar.set(year, month, dayOfMonth);
        String formatString = DateUtil.getYYYY_MM_ddString(calendar);
        mTvBirthDate.setText(formatString);


    }

    /**
     * Keeps the two icons mutually exclusive. buildPassenger reads only mIvMale.
     */
    private void setGenderSelected(boolean isMaleSelected) {
        mIvMale.setSelected(isMaleSelected);
        mIvFemale.setSelected(!isMaleSelected);
    }



    private void showCardNumPrompt(boolean isValid, String prompt) {
        if (!isValid) {
            mTvCardNumPrompt.setVisibility(View.VISIBLE);
            mTvCardNumPrompt.setText(prompt);
        } else {
            mTvCardNumPrompt.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the spinner and a shadow view whose touch listener consumes every touch, which blocks
     * the form. Passing false removes both. isSubmitting is what the save branch in onClick
     * checks.
     */
    private void setSubmitLoading(boolean isLoading) {

        if (isLoading) {
            isSubmitting = true;
            mPbarRequest.setVisibility(View.VISIBLE);
            mShadowView.setVisibility(View.VISIBLE);
            mShadowView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else {
            isSubmitting = false;
            mPbarRequest.setVisibility(View.GONE);
            mShadowView.setVisibility(View.GONE);
            mShadowView.setOnTouchListener(null);
        }
    }

    /**
     * Swaps the type label for its own spinner and uses the same shadow view as setSubmitLoading
     * to block touches.
     */
    private void setCardTypeLoading(boolean isLoading) {
        if (isLoading) {
            isCardTypeLoading = true;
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
            isCardTypeLoading = false;
            mTvCardType.setVisibility(View.VISIBLE);
            mPbarCardTypeRequest.setVisibility(View.GONE);
            mShadowView.setVisibility(View.GONE);
            mShadowView.setOnTouchListener(null);
        }
    }

    /**
     * Builds the request from the current form. Document data is sent only when a number is
     * entered and a type tag exists. For ID card, IDCardUtil derives birth date and gender from
     * the number; other types take the date text and the gender icons.
     */
    private AirlinePassenger buildPassenger() {
        AirlinePassenger passenger = new AirlinePassenger();

        if (isEditMode) {
            passenger.setId(passengerId);
        }

        passenger.setName(mEtName.getText().toString().trim());
        passenger.setFamily_name(edEnNameTop.getText().toString().trim());
        passenger.setGiven_name(edEnNameBottom.getText().toString().trim());
        passenger.setPhone_num(mEtPhoneNum.getText().toString().trim());

        String cardNum = mEtCardNum.getText().toString();
        KeyValueResponse idCardType = (KeyValueResponse) mTvCardType.getTag();


        if (!StringUtil.isEmpty(cardNum) && idCardType != null) {
            passenger.setId_type(idCardType.getKey());
            passenger.setId_number(cardNum);


            //根据不同的证件类型分别设置证件类型，证件号，生日，性别
            if (!"身份证".equals(idCardType.getValue())) {

                passenger.setBirth_date(DateUtil.getYYYY_MM_ddString(parseBirthCalendar(mTvBirthDate.getText().toString())));
                passenger.setGender(mIvMale.isSelected() ? Constants.GENDER_MALE.getKey() : Constants.GENDER_FEMALE.getKey());
            } else {
                passenger.setBirth_date(IDCardUtil.getBirthDay(cardNum));
                passenger.setGender(IDCardUtil.getGender(cardNum));
            }


        }

        //非编辑投保人时的酒店、用车，以及联系人，只需姓名和手机，设置类别
        if (!((serviceType == Constants.TravelerRole.HOTEL || serviceType == Constants.TravelerRole.CAR) && !isEditInsurant) && !(serviceType ==
                Constants.TravelerRole.CONTACT)) {
        } else {
            // The category is set only for CONTACT, and for HOTEL or CAR when not editing an
            // insurant. The empty branch above leaves it unset for every other case.
            passenger.setCategory(categoryCode);
        }


        // Source 953 forces employee status with the selected employee id, and 931 forces
        // non-employee. Any other source keeps the flag loaded in edit mode, which is false in add
        // mode.
        if (sourceType == 953) {
            passenger.setIs_employee(true);
            passenger.setSelected_employee_id(employeeId);
        } else if (sourceType == 931) {
            passenger.setIs_employee(false);
        } else {
            passenger.setIs_employee(isEmployee);
        }
        passenger.setIs_orgnazation(false);

        return passenger;
    }

    private boolean idTypesLoaded = false;

    /**
     * A non-empty response replaces idTypes and sets idTypesLoaded. The picker and error toasts
     * appear only when a user tap set isCardTypeLoading; the silent call from onCreate only caches
     * the list.
     */
    private void loadIdTypes() {
        ApiRequestFactory.getIdType(EditPrivateCompanionActivity.this, new ApiRequestListener() {
            @Override
            public void onSuccess(Object o) {
                // The listener delivers an Object, and it is cast unchecked to the list of
                // key-value entries.
                List<KeyValueResponse> list = (List<KeyValueResponse>) o;
                handleIdTypes(list);
            }

            public void handleIdTypes(List<KeyValueResponse> list) {
                if (list != null && list.size() >= 1) {
                    idTypes = list;
                    idTypesLoaded = true;

                    if (isCardTypeLoading) {
                        showCardTypePicker();
                    }

                } else if (isCardTypeLoading) {
                    ToastUtil.show(EditPrivateCompanionActivity.this, "获取证件类型失败，请重试");
                }
            }

            @Override
            public void onFailure(long errorCode, String msg, String error) {
                if (isCardTypeLoading) {
                    ToastUtil.show(EditPrivateCompanionActivity.this, "获取证件类型失败，请重试");
                }
            }

            @Override
            public void onFinish() {
                // onFinish hides the spinner only after onSuccess has already opened the picker.
                if (isCardTypeLoading) {
                    setCardTypeLoading(false);
                }
            }
        });
    }


    @Override
    public void finish() {
        // The bottom animation plays on every finish, including the one called from
        // finishWithResult.
        super.finish();
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }
}
