/*
 * Lets the user enter or edit a delivery address (name, phone, a province/city/county/town region
 * picked from a sliding list, a detail line and a default flag) and send it to the server. Region
 * picking is a drill-down: tapping tvAddressLevel slides in llChooseAddress and loads provinces.
 * Each item click stores the chosen code and name for currentLevel and requests the next level
 * through ApiRequestFactory; ll_previous steps back, and the town step closes the chooser. Saving
 * validates the fields, fills addressRequest in buildAddressRequest, then calls addAddress or
 * editAddress depending on isEdit, finishing on success. A picked contact can also fill the name
 * and phone fields.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.AnimatorUtil;
import com.talnelia.fenbeitong.Utils.ContactUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.purchase.adapter.ChooseAddressLevelAdapter;
import com.talnelia.fenbeitong.ui.purchase.model.AddressBean;
import com.talnelia.fenbeitong.ui.purchase.model.AddressItemRequest;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AddAddressActivity extends BaseActivity implements TextWatcher {

    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    @Bind(R.id.et_add_addresses_name)
    EditText etAddAddressesName;
    @Bind(R.id.ll_address_import_contact)
    LinearLayout llAddressImportContact;
    @Bind(R.id.et_address_phone)
    EditText etAddressPhone;
    @Bind(R.id.tv_address_level)
    TextView tvAddressLevel;
    @Bind(R.id.et_address_deail)
    EditText etAddressDeail;
    @Bind(R.id.is_default_address)
    SwitchCompat isDefaultAddress;
    /**
     * Starts true, is copied from the edited address in initViews, and flips on each switch click.
     * buildAddressRequest reads the switch's own checked state.
     */
    boolean isDefault = true;


    @Bind(R.id.view_page_bg)
    View viewPageBg;
    @Bind(R.id.lv_address_choose)
    ListView lvAddressChoose;
    @Bind(R.id.ll_choose_address)
    LinearLayout llChooseAddress;

    private String receiverName;
    private String receiverPhone;
    private String detailAddress;
    private String levelText;
    /**
     * Each list holds the latest server response for its level. Item clicks index into the list
     * matching currentLevel, so positions must follow the adapter's order. cityList starts empty;
     * the others stay null until their level loads.
     */
    private List<AddressBean> provinceList, cityList = new ArrayList<>(), countryList, townList;

    @Bind(R.id.tvHint)
    TextView tvHint;

    @Bind(R.id.ll_close)
    LinearLayout ivClose;


    @Bind(R.id.ll_previous)
    LinearLayout ivPrevious;

    @Bind(R.id.pb_progress)
    ProgressBar pbProgress;

    @Bind(R.id.pb_save_progress)
    ProgressBar pbSaveProgress;

    private ChooseAddressLevelAdapter adapter;
    /**
     * Mirrors whether the chooser is slid in; it is always reassigned from the return value of
     * AnimatorUtil.showFilterLayout.
     */
    private boolean isChooseShowing;
    // currentLevel: 1 province, 2 city, 3 county, 4 town
    private int provinceCode, cityCode, townCode, countyCode, currentLevel;
    /**
     * These names are concatenated into the tvAddressLevel text and copied into the request on
     * save.
     */
    private String provinceName, cityName, countyName, townName;
    /**
     * Pixel height passed to every showFilterLayout call for the chooser panel.
     */
    private int chooseHeight;
    /**
     * Selects editAddress instead of addAddress on save, and the edit title.
     */
    private boolean isEdit = false;

    /**
     * Null for a new address until save builds it. In edit mode it holds the object from the
     * intent and is updated in place.
     */
    private AddressItemRequest addressRequest;

    /**
     * Stores the request under "edit_address" and sets "is_edit" to true; loadEditArguments reads
     * both keys back and casts the serializable extra.
     */
    public static Intent buildEditIntent(Context context, AddressItemRequest addressRequest) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra("edit_address", addressRequest);
        intent.putExtra("is_edit", true);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the ids resolve. loadEditArguments
        // must run before initViews, which reads addressRequest and isEdit.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        initActionBar("新增收货地址", "保存");
        loadEditArguments();
        initViews();
    }

    private void loadEditArguments() {
        // Without the extra, addressRequest stays null and isEdit false, so the screen adds a new
        // address.
        if (getIntent().getSerializableExtra("edit_address") != null) {
            addressRequest = (AddressItemRequest) getIntent().getSerializableExtra("edit_address");
            isEdit = getIntent().getBooleanExtra("is_edit", true);
        }
    }

    private void initViews() {
        // Created before any region load, so updateAddressList normally takes its update branch.
        adapter = new ChooseAddressLevelAdapter(AddAddressActivity.this);
        lvAddressChoose.setAdapter(adapter);

        if (addressRequest != null) {
            this.etAddAddressesName.setText(addressRequest.getName());
            this.etAddressPhone.setText(addressRequest.getPhone());
            // A null town is left out, because string concatenation would otherwise append the
            // text "null" to the label.
            if(addressRequest.getTown() != null) {
                this.tvAddressLevel.setText(addressRequest.getProvince() + addressRequest.getCity() + addressRequest.getCounty() + addressRequest.getTown());
            } else {
                this.tvAddressLevel.setText(addressRequest.getProvince() + addressRequest.getCity() + addressRequest.getCounty());
            }
            this.etAddressDeail.setText(addressRequest.getDetail());
            this.isDefaultAddress.setChecked(addressRequest.getIs_default());
            this.isDefault = addressRequest.getIs_default();
        }

        if (isEdit) {
            initActionBar("编辑收货地址", "保存");
        }

        etAddAddressesName.addTextChangedListener(this);
        etAddressPhone.addTextChangedListener(this);
        tvAddressLevel.addTextChangedListener(this);

        isDefaultAddress.setChecked(isDefault);
        // getDimensionPixelSize turns the dimension resource into a whole pixel count.
        chooseHeight = getResources().getDimensionPixelSize(R.dimen.purchase_choose_address);

        viewPageBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                // A non-zero alpha means the backdrop is showing. A touch then closes the chooser
                // and is consumed; at alpha 0 the touch passes through.
                if (viewPageBg.getAlpha() != 0) {
                    hideChooser();
                    result = true;
                }
                return result;
            }
        });

        lvAddressChoose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View view, int position, long id) {
                // currentLevel tells which list the clicked position belongs to. Each case stores
                // that item's code and name, then loads the next level, whose success handler
                // replaces the adapter contents and advances currentLevel. For example, tapping
                // position 3 at level 1 stores provinceList.get(3)'s code, which loadCities sends
                // as a string.
                switch (currentLevel) {
                    case 1:
                        provinceCode = provinceList.get(position).getCode();
                        provinceName = provinceList.get(position).getName();
                        loadCities();
                        break;
                    case 2:
                        cityCode = cityList.get(position).getCode();
                        cityName = cityList.get(position).getName();
                        loadCountries();
                        break;

                    case 3:
                        countyCode = countryList.get(position).getCode();
                        countyName = countryList.get(position).getName();
                        loadTowns();
                        break;

                    case 4:
                        townCode = townList.get(position).getCode();
                        townName = townList.get(position).getName();
                        // Last level: the full four-part region becomes the label, and the chooser
                        // slides out.
                        tvAddressLevel.setText(provinceName + cityName + countyName + townName);
                        isChooseShowing = AnimatorUtil.showFilterLayout(llChooseAddress, false,
                                chooseHeight, viewPageBg);
                        break;

                    default:break;
                }

            }
        });


    }

    private void hideChooser() {
        // Only runs the hide animation when the chooser is open.
        if (isChooseShowing) {
            isChooseShowing = AnimatorUtil.showFilterLayout(llChooseAddress, false, chooseHeight, viewPageBg);
        }
    }

    @Override
    @OnClick({R.id.ll_close, R.id.ll_previous, R.id.ll_address_import_contact, R.id.tv_address_level, R.id.is_default_address, R.id.actionbar_back, R.id.actionbar_right})
    public void onClick(View v) {
        // Every bound click view arrives here and is dispatched by id.
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.actionbar_right:
                receiverName = String.valueOf(etAddAddressesName.getText());
                receiverPhone = String.valueOf(etAddressPhone.getText());
                detailAddress = String.valueOf(etAddressDeail.getText());
                levelText = String.valueOf(tvAddressLevel.getText());
                // Checks run in order (name, phone, then detail and region together); the first
                // empty one shows a toast and nothing is sent.
                if (TextUtils.isEmpty(receiverName)) {
                    ToastUtil.show(getBaseContext(), "收件人姓名不能为空");
                } else if (TextUtils.isEmpty(receiverPhone)) {
                    ToastUtil.show(getBaseContext(), "联系人电话不能为空");
                } else if (TextUtils.isEmpty(detailAddress) || TextUtils.isEmpty(levelText)) {
                    ToastUtil.show(getBaseContext(), "请填写收件地址");
                } else {
                    // isPhoneValid also shows or hides tvHint. Only a phone of exactly 11
                    // characters reaches the request.
                    if (isPhoneValid(receiverPhone)) {
                        buildAddressRequest();
                        // The save spinner is made visible while the request runs.
                        pbSaveProgress.setVisibility(View.VISIBLE);
                        // Edit mode sends the id carried by the address object from the intent.
                        if(!isEdit) {
                            ApiRequestFactory.addAddress(this, addressRequest, new ApiRequestListener() {
                                @Override
                                public void onSuccess(Object object) {
                                    handleSaved((BaseBean) object);
                                }

                                public void handleSaved(BaseBean rt) {
                                    ToastUtil.show(getBaseContext(), "保存成功!");
                                    AddAddressActivity.this.finish();
                                }

                                @Override
                                public void onFailure(long errorCode, String message, String contentErr) {
                                    // Shows the server's message and keeps the screen open with
                                    // the entered values.
                                    ToastUtil.show(getBaseContext(), message);
                                }

                                @Override
                                public void onFinish() {

                                }
                            });
                        } else {
                            ApiRequestFactory.editAddress(this, addressRequest.getId(), addressRequest, new ApiRequestListener() {
                                @Override
                                public void onSuccess(Object object) {
                                    handleSaved((BaseBean) object);
                                }

                                public void handleSaved(BaseBean rt) {
                                    ToastUtil.show(getBaseContext(), "保存成功!");
                                    AddAddressActivity.this.finish();
                                }

                                @Override
                                public void onFailure(long errorCode, String message, String contentErr) {
                                    ToastUtil.show(getBaseContext(), message);
                                }

                                @Override
                                public void onFinish() {

                                }
                            });
                        }

                    }
                }
                break;
            case R.id.is_default_address:// Default Address
                // Flips on every switch click, in step with the switch's toggle.
                isDefault = !isDefault;
                break;
            case R.id.tv_address_level:
                // If the chooser is already open, it is hidden and shown again, and the list
                // restarts at provinces. currentLevel becomes 1 only when that list arrives.
                if (isChooseShowing) {
                    isChooseShowing = AnimatorUtil.showFilterLayout(llChooseAddress, false, chooseHeight, viewPageBg);
                }
                isChooseShowing = AnimatorUtil.showFilterLayout(llChooseAddress, true, chooseHeight, viewPageBg);
                loadProvinces();
                break;
            case R.id.ll_address_import_contact:
                if (isChooseShowing) {
                    isChooseShowing = AnimatorUtil.showFilterLayout(llChooseAddress, false, chooseHeight, viewPageBg);
                }
                // The pick result is matched by request code 32 in onActivityResult, so both
                // values must stay equal.
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);

                // Then start the activity
                startActivityForResult(intent, 32);
                break;

            case R.id.ll_previous:
                // Goes up one level by reloading the parent list with the stored parent code. From
                // level 2 provinces reload and the button hides, since nothing lies above. Levels
                // 0 and 1 do nothing.
                switch (currentLevel) {
                    case 2:
                        loadProvinces();
                        ivPrevious.setVisibility(View.GONE);
                        break;

                    case 3:
                        loadCities();
                        break;

                    case 4:
                        loadCountries();
                        break;
                }
                break;


            case R.id.ll_close:
                // Closes the chooser unconditionally; the panel stays at its current level until
                // it is opened again.
                isChooseShowing = AnimatorUtil.showFilterLayout(llChooseAddress, false, chooseHeight, viewPageBg);
                break;
        }
    }

    /**
     * currentLevel is set only when the list arrives, so a failed load leaves the previous level
     * active. onFinish hides the region spinner whatever the outcome.
     */
    private void loadProvinces() {
        ApiRequestFactory.chooseProvince(this, new ApiRequestListener() {
            @Override
            public void onSuccess(Object object) {
                // The response object is cast unchecked to a list of AddressBean.
                handleProvinces((List<AddressBean>) object);
            }

            public void handleProvinces(List<AddressBean> provinceList) {
                AddAddressActivity.this.provinceList = provinceList;
                currentLevel = 1;
                updateAddressList(AddAddressActivity.this.provinceList);
            }

            @Override
            public void onFailure(long errorCode, String message, String contentErr) {
                ToastUtil.show(AddAddressActivity.this.getBaseContext(), message);
            }

            @Override
            public void onFinish() {
                pbProgress.setVisibility(View.GONE);
            }
        });
    }

    private void loadCities() {
        // Clearing the adapter while the request runs leaves no rows to click, so no click can
        // index a list that no longer matches currentLevel.
        pbProgress.setVisibility(View.VISIBLE);
        adapter.clear();
        // The province code is sent as its decimal string; for example, code 11 becomes "11".
        ApiRequestFactory.chooseCity(this, String.valueOf(provinceCode), new ApiRequestListener() {
            @Override
            public void onSuccess(Object object) {
                handleCities((List<AddressBean>) object);
            }

            public void handleCities(List<AddressBean> cityList) {
                AddAddressActivity.this.cityList = cityList;
                // currentLevel changes together with the displayed list, so item clicks index into
                // cityList.
                currentLevel = 2;
                updateAddressList(AddAddressActivity.this.cityList);
                ivPrevious.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(long errorCode, String message, String contentErr) {
                ToastUtil.show(AddAddressActivity.this.getBaseContext(), message);
            }

            @Override
            public void onFinish() {
                pbProgress.setVisibility(View.GONE);
            }
        });
    }

    private void loadCountries() {
        pbProgress.setVisibility(View.VISIBLE);
        adapter.clear();
        // Children of the chosen city are requested by cityCode; a success moves to level 3.
        ApiRequestFactory.chooseCoutry(this, String.valueOf(cityCode), new ApiRequestListener() {
            @Override
            public void onSuccess(Object object) {
                handleCountries((List<AddressBean>) object);
            }

            public void handleCountries(List<AddressBean> countryList) {
                AddAddressActivity.this.countryList = countryList;
                currentLevel = 3;
                updateAddressList(AddAddressActivity.this.countryList);
                ivPrevious.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(long errorCode, String message, String contentErr) {

            }

            @Override
            public void onFinish() {
                pbProgress.setVisibility(View.GONE);
            }
        });
    }

    private void loadTowns() {
        pbProgress.setVisibility(View.VISIBLE);
        adapter.clear();
        ApiRequestFactory.chooseTown(this, String.valueOf(countyCode), new ApiRequestListener() {
            @Override
            public void onSuccess(Object object) {
                handleTowns((List<AddressBean>) object);
            }

            public void handleTowns(List<AddressBean> townList) {
                AddAddressActivity.this.townList = townList;
                // With no towns, the town fields are cleared so the request carries an empty town
                // and code 0. The chooser closes and the label shows three parts, e.g. "A" + "B" +
                // "C" gives "ABC".
                if (AddAddressActivity.this.townList.size() == 0) {
                    townName = null;
                    townCode = 0;
                    isChooseShowing = AnimatorUtil.showFilterLayout(llChooseAddress, false,
                            chooseHeight, viewPageBg);
                    tvAddressLevel.setText(provinceName + cityName + countyName);
                } else {
                    // Towns exist, so the list moves to level 4, where a click completes the
                    // region.
                    currentLevel = 4;
                    updateAddressList(AddAddressActivity.this.townList);
                    ivPrevious.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(long errorCode, String message, String contentErr) {
                ToastUtil.show(AddAddressActivity.this.getBaseContext(), message);
            }

            @Override
            public void onFinish() {
                pbProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A new address takes its region from the picked fields and an id of "". An edited address
     * compares the label with its stored region, with and without town: if the label matches
     * either, the stored names and codes are kept; otherwise the freshly picked ones replace them.
     * Name, phone, default flag, detail and employee id are set in both cases.
     */
    private void buildAddressRequest() {
        if (addressRequest == null) {
            addressRequest = new AddressItemRequest();
            addressRequest.setId("");

            //省编码
            addressRequest.setProvince(provinceName);
            addressRequest.setProvince_code(provinceCode);
            //市编码
            addressRequest.setCity_code(cityCode);
            addressRequest.setCity(cityName);
            //县编码
            addressRequest.setCounty_code(countyCode);
            addressRequest.setCounty(countyName);
            //镇编码
            if (townName != null) {
                addressRequest.setTown(townName);
            } else {
                addressRequest.setTown("");
            }
            addressRequest.setTown_code(townCode);
        } else {
            addressRequest.setId(addressRequest.getId());
            // Example: stored parts P, C, K and T give the labels "PCK" and "PCKT". After a new
            // pick, a label like "PC2K2" matches neither, so the picked codes are used.
            if (!(tvAddressLevel.getText().equals(addressRequest.getProvince() + addressRequest.getCity
                    () + addressRequest.getCounty())) && !(tvAddressLevel.getText().equals(addressRequest.getProvince() + addressRequest.getCity
                    () + addressRequest.getCounty() + addressRequest.getTown()))) {
                addressRequest.setProvince(provinceName);
                addressRequest.setProvince_code(provinceCode);
                //市编码
                addressRequest.setCity_code(cityCode);
                addressRequest.setCity(cityName);
                //县编码
                addressRequest.setCounty_code(countyCode);
                addressRequest.setCounty(countyName);
                //镇编码
                if (townName != null) {
                    addressRequest.setTown(townName);
                } else {
                    addressRequest.setTown("");
                }
                addressRequest.setTown_code(townCode);
            } else {
                addressRequest.setProvince(addressRequest.getProvince());
                addressRequest.setProvince_code(addressRequest.getProvince_code());
                addressRequest.setCity(addressRequest.getCity());
                addressRequest.setCity_code(addressRequest.getCity_code());
                addressRequest.setCounty(addressRequest.getCounty());
                addressRequest.setCounty_code(addressRequest.getCounty_code());
                addressRequest.setTown(addressRequest.getTown());
                addressRequest.setTown_code(addressRequest.getTown_code());

            }
        }


        addressRequest.setName(receiverName);
        addressRequest.setPhone(receiverPhone);
        // The default flag comes from the switch's checked state.
        addressRequest.setIs_default(isDefaultAddress.isChecked());
        addressRequest.setDetail(detailAddress);
        // Each request is tagged with the signed-in user's id from the UserPrefs singleton.
        addressRequest.setEmployeeId(UserPrefs.getInstance().getUserId());

    }


    /**
     * update swaps the list shown by the existing adapter. The null branch builds an adapter
     * around the list.
     */
    private void updateAddressList(List<AddressBean> addressList) {
        if(adapter == null) {
            adapter = new ChooseAddressLevelAdapter(getBaseContext(), addressList);
        } else {
            adapter.update(addressList);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!TextUtils.isEmpty(levelText)) {
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Check which request it is that we're responding to
        if (resultCode == RESULT_OK && requestCode == 32) {
            // The pair holds the contact's name and its phone strings; handleContactPhones treats
            // a null pair as no usable number.
            Pair<String, List<String>> contactInfo = ContactUtil.retrievePhones(this, data);
            handleContactPhones(contactInfo);
        } else {
            ToastUtil.show(AddAddressActivity.this, "未取得可用手机号,请手动输入");
        }
    }

    private void handleContactPhones(Pair<String, List<String>> contactInfo) {
        if(contactInfo == null) {
            ToastUtil.show(AddAddressActivity.this, "未取得可用手机号,请手动输入");
            return;
        }

        String name = contactInfo.first;
        // A one-element array lets the dialog's anonymous listener write the chosen number back,
        // since captured locals must be effectively final.
        final String[] numbers = new String[1];
        List<String> phones = contactInfo.second;

        // No phones: the name is filled and the phone cleared. One phone: it is reduced with
        // StringUtil.getNumbers. Several: the user picks from a dialog.
        if(phones.isEmpty()) {
            numbers[0] = "";
            ToastUtil.show(AddAddressActivity.this, "未取得可用手机号,请手动输入");
        } else if(phones.size() == 1) {
            numbers[0] = StringUtil.getNumbers(phones.get(0));
        } else {
            showPhoneChooser(name, numbers, phones);
        }

        // Runs right after the branch. With several phones no choice has been made yet, so
        // numbers[0] is still null here; the dialog listener later calls fillContact again with
        // the picked number.
        fillContact(name, numbers[0]);
    }

    private void showPhoneChooser(String name, final String[] numbers, List<String> phones) {
        DialogUtil.showPossibleOptions(this, "请选择手机号码", phones, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the index of the tapped option, matching the order of phones.
                String number = StringUtil.getNumbers(phones.get(which));
                numbers[0] = number;
                fillContact(name, numbers[0]);
            }
        });
    }

    private void fillContact(String name, String phone) {
        etAddAddressesName.setText(name);
        etAddressPhone.setText(phone);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back first closes an open chooser and otherwise finishes the activity, consuming the
        // event either way. Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isChooseShowing) {
                isChooseShowing = AnimatorUtil.showFilterLayout(llChooseAddress, false, chooseHeight, viewPageBg);
            } else {
                finish();
            }
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    private boolean isPhoneValid(String phone){
        // True here means the phone passes. Only the length is checked, so a 10-character entry
        // fails and shows the hint, while any 11 characters pass.
        boolean showError = true;
        if(phone.length() != 11){
            showError = false;
        }
        showPhoneError(showError);
        return showError;
    }

    /**
     * false shows the length-error hint; true hides any hint left from an earlier attempt.
     */
    private void showPhoneError(boolean showError){
        if(!showError){
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setText("手机号位数错误");
        }else{
            tvHint.setVisibility(View.GONE);
        }
    }
}
