/*
 * Provides a form for creating or editing a traveller profile for international flights and saving
 * it to the server. onCreate reads the intent flags and starts loading ID types. It then fills the
 * form either from a passed passenger or with a passport default. Text watchers keep cardNumValid
 * and phoneNumValid current while the user types. Clicks routed through onClick open the date,
 * nationality and ID-type pickers, or start a save. A save runs validateInput, can first check the
 * card number with the server, builds an InternationalAirlinePassenger and calls the add or update
 * API. Route data comes from the shared InternationalBookingHolder.
 */
package com.talnelia.fenbeitong.ui.companion;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.InternationalBookingHolder;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseLayoutDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.DatePickerDialogFragment;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.citylist.model.InterCityListModel;
import com.talnelia.fenbeitong.ui.companion.model.QueryNumberBean;
import com.talnelia.fenbeitong.ui.internationalairline.activity.NationalitySearchActivity;
import com.talnelia.fenbeitong.ui.internationalairline.fragment.InternationalSearchFragment;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalAirlinePassenger;
import com.talnelia.fenbeitong.ui.internationalairline.model.NationalityModel;
import com.talnelia.fenbeitong.ui.internationalairline.model.SegmentsBean;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * onDateSet receives the dates the user picks. pickerTarget decides whether a date fills the birth
 * date or the certificate validity date.
 */
public class EditInterCompanionActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {
    public static final String EXTRA_KEY_IS_EDIT_MODE = "extra_key_is_edit_mode";
    public static final String EXTRA_KEY_SOURCE_TYPE = "extra_key_source_type";
    public static final String EXTRA_KEY_SERVICE_TYPE = "extra_key_service_type";
    /**
     * This request code is matched in onActivityResult to read the chosen nationality.
     */
    private static final int REQUEST_CODE_NATIONALITY = 1;

    /**
     * These values are stored in pickerTarget by the two show*DatePicker methods and compared in
     * onDateSet.
     */
    private final static String TAG_BIRTH_DATE = "tv_birth_date";
    private final static String TAG_CERT_DATE = "etlimitDate";

    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    @Bind(R.id.rel_actionbar)
    RelativeLayout relActionbar;
    @Bind(R.id.tvImportantPrompt)
    TextView tvImportantPrompt;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.etName)
    EditText etName;
    @Bind(R.id.tvFamilyName)
    TextView tvFamilyName;
    @Bind(R.id.etFamilyName)
    EditText etFamilyName;
    @Bind(R.id.tvGivenName)
    TextView tvGivenName;
    @Bind(R.id.etGivenName)
    EditText etGivenName;
    @Bind(R.id.ivMale)
    ImageView ivMale;
    @Bind(R.id.llMale)
    LinearLayout llMale;
    @Bind(R.id.ivFemale)
    ImageView ivFemale;
    @Bind(R.id.llFemale)
    LinearLayout llFemale;
    @Bind(R.id.rl_choose_sex)
    LinearLayout rlChooseSex;
    @Bind(R.id.textView10)
    TextView textView10;
    @Bind(R.id.tv_birth_date)
    TextView tvBirthDate;
    @Bind(R.id.rl_birth_date)
    LinearLayout rlBirthDate;
    @Bind(R.id.rl_nationality)
    LinearLayout relNationality;
    @Bind(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @Bind(R.id.tv_area_num)
    TextView tvAreaNum;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.et_phone_num)
    EditText etPhoneNum;
    @Bind(R.id.tv_phone_num_prompt)
    TextView tvPhoneNumPrompt;
    @Bind(R.id.textView9)
    TextView textView9;
    @Bind(R.id.tv_card_type)
    TextView tvCardType;
    @Bind(R.id.pbar_card_type)
    ProgressBar pbarCardType;
    @Bind(R.id.linear_card)
    LinearLayout linearCard;
    @Bind(R.id.tvCardNum)
    TextView tvCardNum;
    @Bind(R.id.etCardNum)
    EditText etCardNum;
    @Bind(R.id.tv_card_num_prompt)
    TextView tvCardNumPrompt;
    @Bind(R.id.ll_card_number)
    LinearLayout llCardNumber;
    @Bind(R.id.etnationality)
    TextView etnationality;
    @Bind(R.id.tvlimitDate)
    TextView tvlimitDate;
    @Bind(R.id.etlimitDate)
    TextView etlimitDate;
    @Bind(R.id.llLatestPassenger)
    LinearLayout llLatestPassenger;
    @Bind(R.id.view_shadow)
    View viewShadow;
    @Bind(R.id.pbar_request)
    ProgressBar pbarRequest;
    /**
     * Set only after a non-empty ID type list arrives. onClick and showOverrideDialog check it
     * before relying on idTypes.
     */
    private boolean idTypesLoaded = false;
    private boolean isEditMode = false;
    /**
     * These two flags are kept current by the text watchers and fillPassengerInfo, and
     * validateInput reads them. They are not recomputed at save time.
     */
    private boolean cardNumValid = false;
    private boolean phoneNumValid = false;
    /**
     * Set from the nationality search result. While it is null, buildPassenger falls back to the
     * nationality of the passed passenger.
     */
    private NationalityModel selectedNationality;
    /**
     * Replaced by the server list in loadIdTypes and filtered in place there. The option picker
     * indexes straight into this list.
     */
    private List<KeyValueResponse> idTypes = new ArrayList<>();
    /**
     * True only while a reload started by a tap on the card-type row is pending. It decides
     * whether loadIdTypes' callbacks open the picker or show a failure toast.
     */
    private boolean cardTypeLoading;
    /**
     * Holds the card number text from just before the latest edit, so that an invalid passport
     * character can be undone.
     */
    private String previousCardNum;
    /**
     * Holds TAG_BIRTH_DATE or TAG_CERT_DATE. It is set just before a date picker is shown.
     */
    private String pickerTarget;
    private boolean submitting;
    private String passengerId;
    private boolean isEmployee;
    private PassengerResponse passenger;
    /**
     * Defaults to 953 when the intent lacks it. buildPassenger and addCompanion branch on the
     * values 953 and 931.
     */
    private int sourceType;
    private Constants.TravelerRole serviceType;
    private boolean isEditSelf;
    private InternationalBookingHolder sessionManager;
    private String originalEmployeeId;//保存订单时需要传
    private Pattern cardNumPattern;
    /**
     * On the create path this stays null until a certificate date is picked, and
     * checkCertValidity's null check catches that case.
     */
    private Calendar certValidDate;
    private boolean isEditInsurant;
    /**
     * Taken from the passed passenger. buildPassenger sends it as the id only in edit mode.
     */
    private String editPassengerId;

    /**
     * Packs the launch options that readIntentExtras and fillPassengerInfo read back. The
     * passenger extra is used only when isEditInsurant is true.
     */
    public static Intent newIntent(Context context, boolean isEdit, int sourceType, Constants.TravelerRole
            serviceType, @NonNull PassengerResponse passenger, @Nullable String selectedPassengerId, boolean
                                           isEditInsurant) {
        Intent intent = new Intent(context, EditInterCompanionActivity.class);
        intent.putExtra(EXTRA_KEY_IS_EDIT_MODE, isEdit);
        intent.putExtra(EXTRA_KEY_SOURCE_TYPE, sourceType);
        intent.putExtra(EXTRA_KEY_SERVICE_TYPE, serviceType);
        intent.putExtra("extra_key_passenger", passenger);
        intent.putExtra("extra_key_original_employee_id", selectedPassengerId);
        intent.putExtra("extra_key_is_edit_insurant", isEditInsurant);
        return intent;
    }

    /**
     * Carries the same extras as newIntent plus the edit-self flag. That flag makes a save check
     * the card number with the server before submitting.
     */
    public static Intent newIntentForSelf(Context context, boolean isEdit, int sourceType, Constants.TravelerRole
            serviceType, @NonNull PassengerResponse passenger, @Nullable String selectedPassengerId, boolean
                                                  isEditInsurant, boolean isEditSelf) {
        Intent intent = new Intent(context, EditInterCompanionActivity.class);
        intent.putExtra(EXTRA_KEY_IS_EDIT_MODE, isEdit);
        intent.putExtra(EXTRA_KEY_SOURCE_TYPE, sourceType);
        intent.putExtra(EXTRA_KEY_SERVICE_TYPE, serviceType);
        intent.putExtra("extra_key_passenger", passenger);
        intent.putExtra("extra_key_original_employee_id", selectedPassengerId);
        intent.putExtra("extra_key_is_edit_insurant", isEditInsurant);
        intent.putExtra("extra_key_is_edit_self", isEditSelf);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_inter_passenger_info);
        // Binding must follow setContentView because the fields are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);

        // readIntentExtras must run before setupViews, because fillPassengerInfo branches on the
        // isEditInsurant value set there.
        readIntentExtras();

        setupViews();
    }

    private void setupViews() {
        // The title prefix switches between the edit and the new label according to isEditMode,
        // and the right action button is labelled save.
        initActionBar((isEditMode ? "编辑" : "新建") + "差旅信息", "保存");
        setRightClickHander(this);

        // The form is filled before the watchers are attached, so setting the stored card number
        // and phone here does not run them. fillPassengerInfo sets both validity flags itself
        // instead.
        fillPassengerInfo();

        etCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records the text as it was before this change, so afterTextChanged can put it
                // back.
                previousCardNum = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //如果是护照，需要只可以输入字母和数字
                KeyValueResponse selectedCardType = (KeyValueResponse) tvCardType.getTag();
                // Key 2 is the type preset as passport in fillPassengerInfo. Only that type limits
                // input to letters and digits.
                if (selectedCardType != null && selectedCardType.getKey() == 2) {
                    if (cardNumPattern == null) {
                        cardNumPattern = Pattern.compile("[a-zA-Z0-9]*");
                    }

                    // Example: typing "-" after "E123" gives "E123-", which fails the pattern, so
                    // the field is reset to "E123" with the cursor at the end and the prompt
                    // shown.
                    Matcher matcher = cardNumPattern.matcher(s);
                    if (!matcher.matches()) {
                        // setText re-enters this watcher with the restored text, so that nested
                        // pass runs before the prompt below is made visible.
                        etCardNum.setText(previousCardNum);
                        etCardNum.setSelection(etCardNum.length());
                        tvCardNumPrompt.setVisibility(View.VISIBLE);
                        tvCardNumPrompt.setText(getResources().getString(R.string.edit_passenger_info_card_num_prompt));
                    } else {
                        tvCardNumPrompt.setVisibility(View.GONE);
                    }
                    // For a passport, any non-empty letters-and-digits value counts as valid.
                    cardNumValid = !StringUtil.isEmpty(s.toString());

                } else {
                    // Other types, and a missing tag, go through validateCardNumber, which also
                    // updates the prompt. A null type counts as valid there.
                    cardNumValid = validateCardNumber(((KeyValueResponse) tvCardType.getTag()), s.toString());
                }
            }
        });

        etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked. Exactly 11 characters is valid; 10 or 12 shows the
                // prompt and makes validateInput refuse to save.
                if (s.length() == 11) {
                    tvPhoneNumPrompt.setVisibility(View.GONE);
                    phoneNumValid = true;
                } else {
                    tvPhoneNumPrompt.setVisibility(View.VISIBLE);
                    phoneNumValid = false;
                }
            }
        });
    }

    /**
     * Reads originalEmployeeId from the intent first. When isEditInsurant is true it copies the
     * passed passenger into the form and derives the validity flags. Otherwise it only presets the
     * passport card type with key 2.
     */
    private void fillPassengerInfo() {
        originalEmployeeId = getIntent().getStringExtra("extra_key_original_employee_id");
        if (isEditInsurant) {
            // The form opens already filled, so the soft keyboard is kept hidden.
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            passenger = getIntent().getParcelableExtra("extra_key_passenger");
            // editPassengerId and passengerId both take the passenger's id, and buildPassenger
            // uses editPassengerId.
            editPassengerId = passenger.getId();
            passengerId = passenger.getId();

            isEmployee = passenger.is_employee();
            // A non-empty selected employee id on the passenger takes precedence over the one in
            // the intent.
            if (!StringUtil.isEmpty(passenger.getSelected_employee_id())) {
                originalEmployeeId = passenger.getSelected_employee_id();
            }

            etName.setText(passenger.getName());
            if (!StringUtil.isEmpty(passenger.getFamily_name())) {
                etFamilyName.setText(passenger.getFamily_name());
            }
            if (!StringUtil.isEmpty(passenger.getGiven_name())) {
                etGivenName.setText(passenger.getGiven_name());
            }
            // Gender 1 selects male, and any other value selects female, so exactly one icon ends
            // up selected on this path.
            setGender(passenger.getGender() == 1);
            // The nationality code is tested, but the nationality name is what gets displayed.
            if (!StringUtil.isEmpty(passenger.getNationality())) {
                etnationality.setText(passenger.getNationality_name());
            }
            // A missing birth date is shown as today's date in GMT+8.
            tvBirthDate.setText(passenger.getBirth_date() == null ? DateUtil.getYYYY_MM_ddString(DateUtil.getGMT8CalenderInstance()) : DateUtil.getYYYY_MM_ddString(parseCalendar(passenger.getBirth_date())));
            etPhoneNum.setText(StringUtil.isEmpty(passenger.getPhone_num()) ? "" : passenger.getPhone_num());
            // A stored phone number counts as valid whatever its length. The phone watcher
            // recomputes the flag only after the user edits the field.
            if (!StringUtil.isEmpty(passenger.getPhone_num())) {
                phoneNumValid = true;
            }

            boolean hasIdType = passenger.getId_type() != null;
            boolean hasIdNumber = passenger.getId_number() != null;
            // The card type and number are applied only together. If either is missing, the type
            // stays unset and tvCardType has no tag.
            if (hasIdType && hasIdNumber) {
                tvCardType.setText(passenger.getId_type().getValue());
                tvCardType.setTag(passenger.getId_type());
                etCardNum.setText(passenger.getId_number());
            }

            // Empty number gives invalid. A known type other than passport is checked by its
            // length rules, which also shows the prompt if they fail. A passport or a missing type
            // counts as valid.
            if (StringUtil.isEmpty(passenger.getId_number())) {
                cardNumValid = false;
            } else if (passenger.getId_type() != null && passenger.getId_type().getKey() != 2) {
                cardNumValid = validateCardNumber(passenger.getId_type(), passenger.getId_number());
            } else {
                cardNumValid = true;
            }

            etlimitDate.setText(passenger.getCert_valid_date() == null ? DateUtil.getYYYY_MM_ddString(DateUtil.getGMT8CalenderInstance()) : DateUtil.getYYYY_MM_ddString(parseCalendar(passenger.getCert_valid_date())));
            // certValidDate is parsed back from the same formatted string, so on this path it
            // always has a value, defaulting to today.
            certValidDate = DateUtil.getCalendarFromString_YYYY_MM_DD(passenger.getCert_valid_date() == null ? DateUtil.getYYYY_MM_ddString(DateUtil.getGMT8CalenderInstance()) : DateUtil.getYYYY_MM_ddString(parseCalendar(passenger.getCert_valid_date())));

        } else {
            KeyValueResponse response = new KeyValueResponse();
            response.setKey(2);
            response.setValue("护照");
            tvCardType.setText("护照");
            tvCardType.setTag(response);
        }
    }

    /**
     * Keeps exactly one of the two icons selected. On the create path neither is selected until
     * the user taps a row, which validateInput checks.
     */
    private void setGender(boolean male) {
        ivMale.setSelected(male);
        ivFemale.setSelected(!male);
    }

    /**
     * An empty string yields the current time in GMT+8. Otherwise the text is parsed as a
     * yyyy-MM-dd style date by DateUtil.
     */
    private Calendar parseCalendar(String dateString) {
        return StringUtil.isEmpty(dateString) ? Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")) : DateUtil.getCalendarFromString_YYYY_MM_DD(dateString);
    }

    /**
     * Missing extras default to: not editing self, not edit mode, source type 953, and
     * isEditInsurant true.
     */
    private void readIntentExtras() {
        isEditSelf = getIntent().getBooleanExtra("extra_key_is_edit_self", false);
        sessionManager = InternationalBookingHolder.getInstance();

        isEditMode = getIntent().getBooleanExtra(EXTRA_KEY_IS_EDIT_MODE, false);
        sourceType = getIntent().getIntExtra(EXTRA_KEY_SOURCE_TYPE, 953);
        serviceType = (Constants.TravelerRole) getIntent().getSerializableExtra(EXTRA_KEY_SERVICE_TYPE);
        isEditInsurant = getIntent().getBooleanExtra("extra_key_is_edit_insurant", true);

        // This preload runs with cardTypeLoading false, so its result is stored silently and
        // neither the picker nor a toast appears.
        loadIdTypes();
    }

    /**
     * Checks the number against the length or format rule for the type key: 1 needs 15 or 18
     * characters, 3 needs 9 or 11, and 4 needs 8 or 18. Key 5 needs one letter plus 8 digits, such
     * as "H12345678". Key 6 also accepts 8 digits alone. Any other key, including passport key 2,
     * and a null type pass.
     */
    private boolean validateCardNumber(KeyValueResponse keyValueResponse, String numTemp) {
        boolean isValidate = true;
        String message = null;
        if (keyValueResponse != null) {
            if (keyValueResponse.getKey() == 1) {
                //身份证
                if (numTemp.length() == 18 || numTemp.length() == 15) {
                    isValidate = true;
                } else {
                    message = "位数错误";
                    isValidate = false;
                }
            } else if (keyValueResponse.getKey() == 3) {
                if (numTemp.length() == 9 || numTemp.length() == 11) {
                    isValidate = true;
                } else {
                    message = "位数错误";
                    isValidate = false;
                }
            } else if (keyValueResponse.getKey() == 4) {
                if (numTemp.length() == 18 || numTemp.length() == 8) {
                    isValidate = true;
                } else {
                    message = "位数错误";
                    isValidate = false;
                }
            } else if (keyValueResponse.getKey() == 5) {
                if (numTemp.matches("[A-Za-z][0-9]{8}")) {
                    isValidate = true;
                } else {
                    message = "请输入正确的证件号";
                    isValidate = false;
                }
            } else if (keyValueResponse.getKey() == 6) {
                if (numTemp.matches("[A-Za-z][0-9]{8}") || numTemp.matches("[0-9]{8}")) {
                    isValidate = true;
                } else {
                    message = "请输入正确的证件号";
                    isValidate = false;
                }
            }
        }

        // The prompt is always updated, hidden on success and showing the message on failure.
        // Every caller therefore changes its visibility.
        showCardNumPrompt(isValidate, message);
        return isValidate;
    }

    private void showCardNumPrompt(boolean isValidate, String message) {
        if (!isValidate) {
            tvCardNumPrompt.setVisibility(View.VISIBLE);
            tvCardNumPrompt.setText(message);
        } else {
            tvCardNumPrompt.setVisibility(View.GONE);
        }
    }

    /**
     * All seven clickable views route here. The switch on view id picks the action for each.
     */
    @Override
    @OnClick({R.id.etlimitDate, R.id.llMale, R.id.actionbar_right, R.id.llFemale, R.id.tv_birth_date, R.id.linear_card, R.id.etnationality})
    public void onClick(View view) {
        super.onClick(view);
        // isRealClick is an inherited flag that is read after super.onClick. When it is false the
        // tap is ignored.
        if (!isRealClick) {
            return;
        }
        switch (view.getId()) {
            case R.id.llMale:
                if (!ivMale.isSelected()) {
                    setGender(true);
                }
                break;

            case R.id.llFemale:
                if (!ivFemale.isSelected()) {
                    setGender(false);
                }
                break;

            case R.id.tv_birth_date:
                showBirthDatePicker();
                break;

            case R.id.actionbar_right:
                // Nothing is sent unless every check in validateInput passes.
                if (validateInput()) {
                    if (isEditSelf) {
                        // When editing one's own profile, the number is first checked with the
                        // server, and queryCardNumber then continues the save.
                        queryCardNumber(etCardNum.getText().toString());
                    } else {
                        InternationalAirlinePassenger inputPassenger = buildPassenger();
                        if (isEditMode) {
                            // The touch-blocking overlay goes up before the request. The request's
                            // onFinish removes it.
                            setSubmitting(true);
                            updateCompanion(inputPassenger);
                        } else {
                            setSubmitting(true);
                            addCompanion(inputPassenger);
                        }
                    }
                }
                break;

            case R.id.etnationality:
                // The chosen nationality comes back in onActivityResult under
                // REQUEST_CODE_NATIONALITY.
                startActivityForResult(new Intent(EditInterCompanionActivity.this, NationalitySearchActivity.class), REQUEST_CODE_NATIONALITY);
                break;

            case R.id.linear_card:
                // If the preload has not finished or failed, a visible reload starts instead. Its
                // success callback opens the picker because cardTypeLoading is true.
                if (idTypesLoaded) {
                    showIdTypePicker();
                } else {
                    setCardTypeLoading(true);
                    loadIdTypes();
                }
                break;

            case R.id.etlimitDate:
                showCertDatePicker();
                break;

            default:
                break;
        }
    }

    /**
     * Fetches the ID types. On a non-empty reply it replaces idTypes and filters the list in place
     * by route. A null or empty reply leaves idTypesLoaded false, so the next tap on the card row
     * tries again.
     */
    private void loadIdTypes() {
        ApiRequestFactory.getIdType(this, new ApiRequestListener<List<KeyValueResponse>>() {
            @Override
            public void onSuccess(List<KeyValueResponse> response) {
                if (response != null && response.size() >= 1) {
                    idTypes = response;
                    if (isHkMoTwRoute()) {//有效证件类型筛选
                        // On a route among mainland China, Hong Kong, Macau and Taiwan, every key
                        // 1 entry is removed. The i-- makes the loop recheck the element that
                        // moved into the freed index.
                        for (int i = 0; i < idTypes.size(); i++) {
                            if (idTypes.get(i).getKey() == 1) {
                                idTypes.remove(i);
                                i--;
                            }
                        }
                    } else {
                        // On any other route only key 2 entries are kept. Example: keys [1,2,3]
                        // give [2,3], then [2] once key 3 is dropped at index 1.
                        for (int i = 0; i < idTypes.size(); i++) {
                            if (idTypes.get(i).getKey() != 2) {
                                idTypes.remove(i);
                                i--;
                            }
                        }
                    }
                    idTypesLoaded = true;

                    // The picker opens only when the user asked for it with the card-row tap.
                    if (cardTypeLoading) {
                        showIdTypePicker();
                    }
                } else {
                    // A failed preload stays silent. A failed user-started reload shows the retry
                    // toast.
                    if (cardTypeLoading) {
                        ToastUtil.show(EditInterCompanionActivity.this, "获取证件类型失败，请重试");
                    }
                }
            }

            @Override
            public void onFailure(long error, String msg, @Nullable String detailError) {
                if (cardTypeLoading) {
                    ToastUtil.show(EditInterCompanionActivity.this, "获取证件类型失败，请重试");
                }
            }

            @Override
            public void onFinish() {
                // Ends the loading state after success or failure, restoring the card type text
                // and removing the overlay.
                if (cardTypeLoading) {
                    setCardTypeLoading(false);
                }
            }
        });
    }

    private void showBirthDatePicker() {
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        Bundle bundle = new Bundle();
        // pickerTarget must be set before the picker is shown, so onDateSet writes the date into
        // the right field.
        pickerTarget = TAG_BIRTH_DATE;
        // The picker starts at the date currently displayed, or at now if the field is empty.
        bundle.putSerializable("bundle_key_calender", parseCalendar(tvBirthDate.getText().toString()));
        datePickerDialogFragment.setArguments(bundle);
        datePickerDialogFragment.show(getFragmentManager(), "DatePickerDialogFragment");
    }

    private void showCertDatePicker() {
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        Bundle bundle = new Bundle();
        // Marks the certificate field as the target, so onDateSet also stores the date into
        // certValidDate.
        pickerTarget = TAG_CERT_DATE;
        bundle.putSerializable("bundle_key_calender", parseCalendar(etlimitDate.getText().toString()));
        datePickerDialogFragment.setArguments(bundle);
        datePickerDialogFragment.show(getFragmentManager(), "DatePickerDialogFragment");
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // This local variable shadows the field. The field is assigned explicitly below, and only
        // for the certificate date. The month comes from DatePicker and is zero-based, as
        // Calendar.set expects.
        Calendar certValidDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        certValidDate.set(year, month, day);
        String dateString = DateUtil.getYYYY_MM_ddString(certValidDate);
        if (pickerTarget.equals(TAG_BIRTH_DATE)) {
            tvBirthDate.setText(dateString);
        } else {
            etlimitDate.setText(dateString);
            this.certValidDate = certValidDate;
        }
    }

    /**
     * Builds the labels with the same route filter that loadIdTypes applied to idTypes. The
     * selected index from idTypesStr therefore points at the matching entry in idTypes.
     */
    private void showIdTypePicker() {
        List<String> idTypesStr = new ArrayList<>();
        //根据 有效证件组合筛选 证件类型
        if (isHkMoTwRoute()) {
            for (KeyValueResponse keyValueResponse : idTypes) {
                if (keyValueResponse.getKey() != 1) {
                    idTypesStr.add(keyValueResponse.getValue());
                }
            }
        } else {
            for (KeyValueResponse keyValueResponse : idTypes) {
                if (keyValueResponse.getKey() == 2) {
                    idTypesStr.add(keyValueResponse.getValue());
                }
            }
        }
        // setSelectOptions(0) preselects the first option.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(EditInterCompanionActivity.this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        KeyValueResponse keyValueResponse = idTypes.get(options1);
                        // The comparison is by reference, so the first pick after a preset tag
                        // counts as a change even when the key is the same. In that case the
                        // number is cleared and cardNumValid reset.
                        if (keyValueResponse != (KeyValueResponse) tvCardType.getTag()) {//证件种类发生变化，清空证件号
                            tvCardType.setText(keyValueResponse.getValue());
                            tvCardType.setTag(keyValueResponse);
                            etCardNum.setText(null);
                            cardNumValid = false;
                            if (!keyValueResponse.getValue().equals("身份证")) {
                            }
                        }
                    }
                }).isCenterLabel(false).setTitleSize(20).setOutSideCancelable(true).setCancelColor(getResources().getColor(R.color.c005)).setSubmitColor(getResources().getColor(R.color.c002)).setSelectOptions(0).build();
        pvOptions.setPicker(idTypesStr);
        pvOptions.show();
    }

    /**
     * Swaps the card type text for its progress bar. The shared shadow view is shown and swallows
     * all touches until loading ends.
     */
    private void setCardTypeLoading(boolean bool) {
        if (bool) {
            cardTypeLoading = true;
            tvCardType.setVisibility(View.GONE);
            pbarCardType.setVisibility(View.VISIBLE);

            viewShadow.setVisibility(View.VISIBLE);
            viewShadow.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;//true消耗事件，false冒泡
                }
            });
        } else {
            cardTypeLoading = false;
            tvCardType.setVisibility(View.VISIBLE);
            pbarCardType.setVisibility(View.GONE);

            viewShadow.setVisibility(View.GONE);
            viewShadow.setOnTouchListener(null);
        }
    }

    /**
     * Shows the request progress bar and the touch-swallowing shadow while add, update or a
     * dialog-started resend is in flight.
     */
    private void setSubmitting(boolean bool) {
        if (bool) {
            submitting = true;
            pbarRequest.setVisibility(View.VISIBLE);
            viewShadow.setVisibility(View.VISIBLE);
            viewShadow.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else {
            submitting = false;
            pbarRequest.setVisibility(View.GONE);
            viewShadow.setVisibility(View.GONE);
            viewShadow.setOnTouchListener(null);
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast. The order is
     * name, card number, nationality, gender, birth date, phone flag, passport-only rule, card
     * number flag, then certificate validity.
     */
    private boolean validateInput() {
        if (StringUtil.isEmpty(etName.getText().toString().trim())) {
            ToastUtil.show(EditInterCompanionActivity.this, "请填写姓名");
            return false;

        } else if (StringUtil.isEmpty(etCardNum.getText().toString().trim())) {
            ToastUtil.show(EditInterCompanionActivity.this, "请填写证件号码");
            return false;

        } else if (StringUtil.isEmpty(etnationality.getText().toString().trim())) {
            ToastUtil.show(EditInterCompanionActivity.this, "请填写国籍");
            return false;

        } else if (!ivMale.isSelected() && !ivFemale.isSelected()) {
            ToastUtil.show(EditInterCompanionActivity.this, "请选择性别");
            return false;

        } else if (StringUtil.isEmpty(tvBirthDate.getText().toString().trim())) {
            ToastUtil.show(EditInterCompanionActivity.this, "请选择出生日期");
            return false;

        } else if (!phoneNumValid) {
            ToastUtil.show(EditInterCompanionActivity.this, "请核对手机号码是否正确");
            return false;

        } else if (!tvCardType.getText().toString().equals("护照") && !isHkMoTwRoute()) {
            ToastUtil.show(EditInterCompanionActivity.this, "行程仅支持护照证件");
            return false;

        } else if (!cardNumValid) {
            ToastUtil.show(EditInterCompanionActivity.this, "请输入正确的证件号");
            return false;

        } else {
            List<SegmentsBean> segments;
            // One-way bookings use the outbound segments; any other booking mode uses the return
            // segments.
            if (sessionManager.getBookingMode() == InternationalSearchFragment.TripType.INTER_ONEWAY) {
                segments = sessionManager.getGoSegment().getSegments();
            } else {
                segments = sessionManager.getBackSegment().getSegments();
            }
            // checkCertValidity returns true on failure, so a true result here blocks the save.
            if (checkCertValidity(segments)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Returns true when the check fails, after showing a toast. No certificate date counts as a
     * failure.
     */
    private boolean checkCertValidity(List<SegmentsBean> segments) {
        if (certValidDate == null) {
            ToastUtil.show(EditInterCompanionActivity.this, "请选择证件有效期");
            return true;
        }
        // The last segment's arrival date is converted by DateUtil.getCertificatesDate into a
        // threshold in milliseconds. Per the toast, the certificate must stay valid beyond six
        // months after the trip ends.
        long _certValidDate = DateUtil.getCertificatesDate(DateUtil.getCalendarFromString_YYYY_MM_DD(segments.get(segments.size() - 1).getArr_date()));
        if (certValidDate.getTimeInMillis() < _certValidDate) {
            ToastUtil.show(EditInterCompanionActivity.this, "证件有效期需大于行程结束日6个月");
            return true;
        }
        return false;
    }

    /**
     * True when both ends are among CN, HK, MO and TW and at least one end is not CN. Example: CN
     * to HK is true, CN to CN is false, and HK to JP is false.
     */
    private boolean isHkMoTwRoute() {
        InterCityListModel.CityListBean departCity = sessionManager.getDepartCity();
        InterCityListModel.CityListBean arrivalCity = sessionManager.getArrivalCity();
        if ((departCity.getCr_code().equals("HK") && (arrivalCity.getCr_code().equals("CN") || arrivalCity.getCr_code().equals("TW") || arrivalCity.getCr_code().equals("MO") || arrivalCity.getCr_code().equals("HK")))
                || (departCity.getCr_code().equals("MO") && (arrivalCity.getCr_code().equals("CN") || arrivalCity.getCr_code().equals("TW") || arrivalCity.getCr_code().equals("MO") || arrivalCity.getCr_code().equals("HK")))
                || (departCity.getCr_code().equals("TW") && (arrivalCity.getCr_code().equals("CN") || arrivalCity.getCr_code().equals("TW") || arrivalCity.getCr_code().equals("MO") || arrivalCity.getCr_code().equals("HK")))
                || (arrivalCity.getCr_code().equals("TW") && (departCity.getCr_code().equals("CN") || departCity.getCr_code().equals("HK") || departCity.getCr_code().equals("MO") || departCity.getCr_code().equals("TW")))
                || (arrivalCity.getCr_code().equals("MO") && (departCity.getCr_code().equals("CN") || departCity.getCr_code().equals("HK") || departCity.getCr_code().equals("MO") || departCity.getCr_code().equals("TW")))
                || (arrivalCity.getCr_code().equals("HK") && (departCity.getCr_code().equals("CN") || departCity.getCr_code().equals("HK") || departCity.getCr_code().equals("MO") || departCity.getCr_code().equals("TW")))
                )
            return true;
        return false;
    }

    /**
     * Builds the request body from the current form and the saved intent data. The id is set only
     * in edit mode.
     */
    private InternationalAirlinePassenger buildPassenger() {
        InternationalAirlinePassenger internationalAirlinePassenger = new InternationalAirlinePassenger();
        if (isEditMode) {
            internationalAirlinePassenger.setId(editPassengerId);
        }
        internationalAirlinePassenger.setName(etName.getText().toString().trim());
        internationalAirlinePassenger.setPhone_num(etPhoneNum.getText().toString().trim());
        internationalAirlinePassenger.setFamily_name(StringUtil.isEmpty(etFamilyName.getText().toString().trim()) ? "" : etFamilyName.getText().toString().trim());
        internationalAirlinePassenger.setGiven_name(StringUtil.isEmpty(etGivenName.getText().toString().trim()) ? "" : etGivenName.getText().toString().trim());

        String cardNum = etCardNum.getText().toString();
        KeyValueResponse cardType = (KeyValueResponse) tvCardType.getTag();
        // Type, number, birth date and gender are sent only when both a card number and a card
        // type tag exist.
        if (!StringUtil.isEmpty(cardNum) && cardType != null) {
            internationalAirlinePassenger.setId_type(cardType.getKey());
            internationalAirlinePassenger.setId_number(cardNum);
            internationalAirlinePassenger.setBirth_date(DateUtil.getYYYY_MM_ddString(parseCalendar(tvBirthDate.getText().toString())));
            internationalAirlinePassenger.setGender(ivMale.isSelected() ? Constants.GENDER_MALE.getKey() : Constants.GENDER_FEMALE.getKey());
        }

        internationalAirlinePassenger.setCategory(40);
        // A newly picked nationality takes precedence over the one on the passed passenger. With
        // neither, the nationality is left unset.
        if (selectedNationality != null) {
            internationalAirlinePassenger.setNationality(selectedNationality.getCode());
            internationalAirlinePassenger.setNationality_name(selectedNationality.getName());
        } else {
            if (passenger != null) {
                internationalAirlinePassenger.setNationality(passenger.getNationality());
                internationalAirlinePassenger.setNationality_name(passenger.getNationality_name());
            }
        }
        internationalAirlinePassenger.setCert_valid_date(etlimitDate.getText().toString().trim());

        // Source 953 marks the traveller as an employee and attaches originalEmployeeId. Source
        // 931 marks a non-employee. Any other source keeps the passed passenger's flag.
        if (sourceType == 953) {
            internationalAirlinePassenger.setIs_employee(true);
            internationalAirlinePassenger.setSelected_employee_id(originalEmployeeId);
        } else if (sourceType == 931) {
            internationalAirlinePassenger.setIs_employee(false);
        } else {
            internationalAirlinePassenger.setIs_employee(isEmployee);
        }
        internationalAirlinePassenger.setIs_orgnazation(false);
        internationalAirlinePassenger.setFrequent_type(2);

        return internationalAirlinePassenger;
    }

    /**
     * On success it resolves the label for the sent type key and returns the updated passenger to
     * the caller. Error 10001 leads to the override dialog, and every outcome clears the
     * submitting overlay in onFinish.
     */
    private void updateCompanion(final InternationalAirlinePassenger passenger) {
        ApiRequestFactory.updateCompanion(EditInterCompanionActivity.this, passenger, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                ToastUtil.show(DeviceInfo.getContext(), "更新成功");
                String idType = "身份证";
                // The loop keeps the label of the last entry whose key matches. With no match, the
                // fallback ID card label is used.
                if (idTypes != null) {
                    for (KeyValueResponse idTypeResponse : idTypes) {
                        idType = passenger.getId_type() == idTypeResponse.getKey() ? idTypeResponse.getValue() : idType;
                    }
                }
                PassengerResponse passengerResponse = new PassengerResponse(passenger, idType);
                finishWithPassenger(passengerResponse);
            }

            @Override
            public void onFailure(long error, String msg, @Nullable String detailError) {
                // Error code 10001 opens the override confirmation, whose OK button resends this
                // same passenger. Any other error shows the server message.
                if (error == 10001) {
                    showOverrideDialog(passenger);
                } else {
                    ToastUtil.show(DeviceInfo.getContext(), msg);
                }
            }

            @Override
            public void onFinish() {
                setSubmitting(false);
            }
        });
    }

    /**
     * Creates a new companion. Success returns a null passenger to the caller, and errors are
     * handled as in updateCompanion.
     */
    private void addCompanion(final InternationalAirlinePassenger passenger) {
        //用车：新建时，如果originalEmployeeId有值，就随着passenger信息一起上传
        if (sourceType == 953 && serviceType == Constants.TravelerRole.CAR && !isEditMode) {
            if (!TextUtils.isEmpty(originalEmployeeId)) {
                passenger.setSelected_employee_id(originalEmployeeId);
            }
        }
        ApiRequestFactory.addCompanion(this, passenger, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                ToastUtil.show(DeviceInfo.getContext(), "新建差旅信息成功");
                finishWithPassenger(null);
            }

            @Override
            public void onFailure(long error, String msg, @Nullable String detailError) {
                if (error == 10001) {
                    showOverrideDialog(passenger);
                } else {
                    ToastUtil.show(DeviceInfo.getContext(), msg);
                }
            }

            @Override
            public void onFinish() {
                setSubmitting(false);
            }
        });
    }

    /**
     * Returns RESULT_OK with the passenger extra, which is null after a create, and closes the
     * screen.
     */
    private void finishWithPassenger(PassengerResponse passengerResponse) {
        Intent intent = new Intent();
        intent.putExtra("extra_key_passenger", passengerResponse);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Looks up a readable label for the passenger's type key, but only if the types have loaded.
     * Without one it falls back to the ID card label.
     */
    private void showOverrideDialog(final InternationalAirlinePassenger passenger) {
        String idTypeName = null;
        if (idTypesLoaded) {
            for (KeyValueResponse keyValueResponse : idTypes) {
                if (passenger.getId_type() == keyValueResponse.getKey()) {
                    idTypeName = keyValueResponse.getValue();
                    break;
                }
            }
        }
        if (idTypeName == null) {
            idTypeName = "身份证";
        }
        IsOverrideCompanionInfoDialog dialog = new IsOverrideCompanionInfoDialog(this, passenger.getName(), idTypeName, passenger.getId_number());
        dialog.setOnButtonClicked(new BaseLayoutDialog.DialogButtonListener() {
            @Override
            public void onOkClicked() {
                // Confirming resends the same passenger through update or add, following
                // isEditMode.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_NATIONALITY:
                // Only REQUEST_CODE_NATIONALITY is handled, and only when data is present. The
                // result code is not checked.
                if (data != null) {
                    // The chosen NationalityModel is read from the "organization_item" extra.
                    // buildPassenger later uses it.
                    selectedNationality = (NationalityModel) data.getExtras().get("organization_item");
                    etnationality.setText(selectedNationality.getName());
                }
                break;
        }
    }

    /**
     * Asks the server about the entered card number before saving one's own profile. A null reply
     * or a failure ends the flow without saving, and no overlay was raised yet.
     */
    private void queryCardNumber(final String cardId) {
        ApiRequestFactory.queryNumber(this, cardId, new ApiRequestListener<QueryNumberBean>() {
            @Override
            public void onSuccess(QueryNumberBean queryNumber) {
                if (queryNumber != null) {
                    // If is_exist is true the save proceeds directly. Otherwise a two-button
                    // warning dialog appears, and its negative-button callback continues the save.
                    if (queryNumber.is_exist()) {
                        //同一个身份证号，不提醒。
                        InternationalAirlinePassenger internationalAirlinePassenger = buildPassenger();
                        if (isEditMode) {
                            setSubmitting(true);
                            updateCompanion(internationalAirlinePassenger);
                        } else {
                            setSubmitting(true);
                            addCompanion(internationalAirlinePassenger);
                        }
                    } else {
                        //这里不相等，就提醒别人。
                        DialogUtil.build2BtnTitleDialog(EditInterCompanionActivity.this,
                                "证件信息不一致",
                                "证件信息与组织架构中的不一致，为他人预订将违反公司规定",
                                "取消", "继续保存", false, new DialogUtil.DialogListener2Btn() {
                                    @Override
                                    public void onPositiveClick(View view) {

                                    }

                                    // This is the callback that builds the passenger from the
                                    // current form and submits it, as in onClick's direct path.
                                    @Override
                                    public void onNegativeClick(View view) {
                                        InternationalAirlinePassenger internationalAirlinePassenger = buildPassenger();
                                        if (isEditMode) {
                                            setSubmitting(true);
                                            updateCompanion(internationalAirlinePassenger);
                                        } else {
                                            setSubmitting(true);
                                            addCompanion(internationalAirlinePassenger);
                                        }

                                    }
                                }).show();
                    }
                }
            }

            @Override
            public void onFailure(long error, String msg, @Nullable String detailError) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
