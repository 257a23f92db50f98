/*
 * Shows a form for creating or editing an employee address: recipient name, phone, a picked
 * address with its detail text, and a default flag. The Intent built by newIntent carries edit
 * mode, the address bean and an order type, and onCreate reads these before filling the form.
 * Clicks arrive through onViewClicked, which opens the contacts picker or an address picker for a
 * result, toggles the default flag, saves or deletes. Picker results come back in onActivityResult
 * and replace editingAddress. submitAddress then copies the form into that bean and sends it as an
 * add or update request, and a successful request returns RESULT_OK and closes the screen.
 */
package com.talnelia.fenbeitong.ui.food;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ContactUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.food.model.CheckAddressResult;
import com.talnelia.fenbeitong.ui.food.model.EmployeeFoodAddressBean;
import com.talnelia.fenbeitong.ui.food.model.SaveResullt;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

public class EditFoodAddressActivity extends BaseActivity {

    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone_num)
    EditText etPhoneNum;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.et_address_detail)
    EditText etAddressDetail;
    @Bind(R.id.iv_setting_default)
    ImageView ivSettingDefault;
    @Bind(R.id.ll_address_list)
    LinearLayout llAddressList;
    @Bind(R.id.btn_save)
    TextView btnSave;
    @Bind(R.id.ll_choose_address)
    LinearLayout llChooseAddress;

    /**
     * Starts true, so a new address is the default unless toggled off. In edit mode loadExtras and
     * then showAddressInfo overwrite it.
     */
    private boolean isDefault = true;
    private boolean isEdit = false;
    /**
     * Set from the 11-character length check each time a contact number is filled in.
     */
    private boolean phoneValid = false;
    /**
     * The address being built. It is null for a new address until a picker returns one. While it
     * is null, submitAddress refuses to save and deleteAddress does nothing.
     */
    private EmployeeFoodAddressBean editingAddress;
    /**
     * Read with a default of 1. Only the value 1 routes the address choice through the server
     * check in checkLocationLimit.
     */
    private int orderType;

    /**
     * These extra keys must match the ones loadExtras reads. address_info may be null, and it is
     * ignored unless is_edit is true.
     */
    public static Intent newIntent(Context context, boolean is_edit, @Nullable EmployeeFoodAddressBean address_info, boolean is_default,int order_type) {
        Intent intent = new Intent(context, EditFoodAddressActivity.class);
        intent.putExtra("extra_key_is_edit", is_edit);
        intent.putExtra("extra_key_address_info", address_info);
        intent.putExtra("extra_key_is_default", is_default);
        intent.putExtra("extra_key_order_type",order_type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. bind looks up required views in the content view just set, and
        // loadExtras must run before showAddressInfo because that method reads isEdit and
        // editingAddress.
        setContentView(R.layout.activity_edit_food_address);
        ButterKnife.bind(this);
        loadExtras();
        showAddressInfo();
    }

    private void loadExtras() {
        isEdit = getIntent().getBooleanExtra("extra_key_is_edit", false);
        orderType = getIntent().getIntExtra("extra_key_order_type",1);
        // The address and default flag are read only in edit mode. A create launch therefore
        // leaves editingAddress null and isDefault true, even if those extras were passed.
        if (isEdit) {
            // getExtras() is non-null here for any Intent from newIntent, since that method always
            // puts extras.
            editingAddress = (EmployeeFoodAddressBean) getIntent().getExtras().get("extra_key_address_info");
            isDefault = getIntent().getBooleanExtra("extra_key_is_default", false);
        }
    }

    private void showAddressInfo() {
        if (isEdit) {
            // In edit mode the action bar's right item gets the delete label, and clicks on it
            // reach deleteAddress through actionbar_right.
            initActionBar("编辑收货地址", "删除");
        } else {
            initActionBar("新建收货地址", "");
        }
        if (isEdit && editingAddress != null) {
            etName.setText(editingAddress.getUser_name());
            etPhoneNum.setText(editingAddress.getTelephone());
            etAddressDetail.setText(editingAddress.getAddress_detail());
            // Only a non-empty address replaces the layout's original text and color in tvAddress.
            if (!StringUtil.isEmpty(editingAddress.getAddress())){
                tvAddress.setTextColor(getResources().getColor(R.color.color_666666));
                tvAddress.setText(editingAddress.getAddress());
            }
            // The bean's own flag overrides the is_default extra read in loadExtras, and the icon
            // is set to match it.
            isDefault=editingAddress.isIs_default();
            if (editingAddress.isIs_default()) {
                ivSettingDefault.setImageResource(R.drawable.ic_address_default);
            } else {
                ivSettingDefault.setImageResource(R.drawable.ic_address_un_default);
            }
        }
    }

    @OnClick({R.id.ll_address_list, R.id.ll_choose_address, R.id.iv_setting_default, R.id.ll_save, R.id.actionbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address_list:
                // Request code 32 is matched in onActivityResult to read the picked contact.
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 32);
                break;
            case R.id.ll_choose_address:
                // With order type 1, a server check decides which picker opens. Any other type
                // opens the choose-address screen directly. Both pickers report back under request
                // code 100.
                if (orderType ==1) {
                    checkLocationLimit();
                }else {
                    startActivityForResult(FoodChooseAddressActivity.createIntent(this, editingAddress, isEdit), 100);
                }
                break;
            case R.id.iv_setting_default:
                // Toggling changes only the local flag and the icon. Nothing is sent until save.
                if (isDefault) {
                    isDefault = false;
                    ivSettingDefault.setImageResource(R.drawable.ic_address_un_default);
                } else {
                    isDefault = true;
                    ivSettingDefault.setImageResource(R.drawable.ic_address_default);
                }
                break;
            case R.id.ll_save:
                submitAddress();
                break;
            case R.id.actionbar_right:
                deleteAddress();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns early, so the code below can read data without a null check.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 32://选择通讯录联系人
                handlePhoneResult(ContactUtil.retrievePhones(this, data));
                break;
            case 100:
                // The returned bean replaces editingAddress. It first takes the old bean's id, so
                // a later update still targets the same stored address.
                EmployeeFoodAddressBean addressBean = (EmployeeFoodAddressBean) data.getExtras().get("extra_key_address_detail");
                if (editingAddress != null) {
                    addressBean.setId(editingAddress.getId());
                }
                editingAddress=addressBean;
                if (editingAddress != null) {
                    tvAddress.setTextColor(getResources().getColor(R.color.color_666666));
                    tvAddress.setText(editingAddress.getAddress());
                }
                break;
            default:
                break;
        }
    }

    /**
     * A null pair shows either a settings dialog, on pre-M devices of one brand, or a toast asking
     * for manual entry. An empty number list also asks for manual entry. Exactly one number fills
     * the form at once, and several numbers open a chooser.
     */
    private void handlePhoneResult(final Pair<String, List<String>> nameAndPhones) {
        if (nameAndPhones == null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.BRAND.equalsIgnoreCase("Meizu")) {
                DialogUtil.build2BtnDialog(
                        this,
                        "您未开启示例应用的读取联系人权限，请点击权限管理，允许读取联系人权限（不开启可能无法从通讯录中获取联系人）",
                        "去开启",
                        "取消",
                        true,
                        new DialogUtil.DialogListener2Btn() {
                            @Override
                            public void onPositiveClick(View v) {
                                openAppSettings();
                            }

                            @Override
                            public void onNegativeClick(View v) {
                            }
                        }
                ).show();
            } else {
                ToastUtil.show(this, "未取得可用手机号,请手动输入");
            }
        } else {
            final String name = nameAndPhones.first;
            // The one-element array lets the anonymous dialog listener in choosePhoneNumber store
            // the chosen number, because a captured local must be final.
            final String[] numbers = new String[1];
            List<String> originNums = nameAndPhones.second;
            if (originNums.isEmpty()) {
                ToastUtil.show(this, "未取得可用手机号,请手动输入");
                numbers[0] = "";
            } else if (originNums.size() == 1) {
                numbers[0] = StringUtil.getNumbers(originNums.get(0));
                phoneValid = isValidPhoneLength(numbers[0]);
                fillContact(name, numbers[0]);
            } else {
                choosePhoneNumber(name, numbers, originNums);
            }
        }
    }

    private void fillContact(String name, String num) {
        etName.setText(name);
        etPhoneNum.setText(num);
    }

    private boolean isValidPhoneLength(String phone) {
        // Counts characters after trimming outer whitespace. For example, " 12345678901 " passes
        // and a 10-character string fails. The characters themselves are not checked.
        return phone.trim().length() == 11;
    }

    private void openAppSettings() {
        Intent intent = new Intent();
        // NEW_TASK lets the settings page open as its own task, and the package: URI points it at
        // this app's details page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    private void choosePhoneNumber(final String name, final String[] numbers, final List<String> options) {
        DialogUtil.showPossibleOptions(this, "请选择手机号码", options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped row index and is used directly on options, so options must
                // be the same list the dialog displays.
                numbers[0] = StringUtil.getNumbers(options.get(which));
                phoneValid = isValidPhoneLength(numbers[0]);
                fillContact(name, numbers[0]);
            }
        });
    }

    private void submitAddress() {
        // Checks run in this order: name, phone, picked address, detail. The first failure shows a
        // toast and returns, so the bean is changed only after every check passes.
        if (StringUtil.isEmpty(etName.getText().toString())) {
            ToastUtil.show(this, "收货人不能为空");
            return;
        }
        String user_name=etName.getText().toString();
        String telephone=etPhoneNum.getText().toString();
        // The phone is validated with StringUtil.isPhoneNumberValid, not the 11-character check
        // used for contact picks.
        if (!StringUtil.isPhoneNumberValid(telephone)){
            ToastUtil.show(this,getString(R.string.phone_number_illegal));
            return;
        }
        if (editingAddress == null) {
            ToastUtil.show(this, "请选择地址");
            return;
        }
        String address_detail=etAddressDetail.getText().toString();
        if (StringUtil.isEmpty(address_detail)){
            ToastUtil.show(this,"请填写详细地址");
            return;
        }
        editingAddress.setUser_name(user_name);
        editingAddress.setTelephone(telephone);
        editingAddress.setIs_default(isDefault);
        editingAddress.setAddress_detail(address_detail);
        // isEdit, not whether the bean has an id, chooses between update and add.
        if (isEdit) {
            updateAddress();
        }else {
            addAddress();
        }
    }

    private void addAddress() {
        // On failure the server message is shown as a toast and the form stays open, so the user
        // can retry.
        ApiRequestFactory.addEmployeeAddress(this, editingAddress, new ApiRequestListener<SaveResullt>() {
            @Override
            public void onSuccess(SaveResullt response) {
                onSaved(response);
            }

            @Override
            public void onFailure(long errorCode, String message, @Nullable String responseStr) {
                ToastUtil.show(EditFoodAddressActivity.this, message);
            }

            @Override
            public void onFinish() {

            }

            public void onSaved(SaveResullt response) {
                ToastUtil.show(EditFoodAddressActivity.this, "保存成功");
                // setResult(RESULT_OK) is called with no data Intent, so the caller learns only
                // that the save succeeded.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void updateAddress() {
        // Sends the same bean as addAddress. In edit mode its id comes from the launch bean or is
        // carried over in onActivityResult.
        ApiRequestFactory.updateEmployeeAddress(this, editingAddress, new ApiRequestListener<SaveResullt>() {
            @Override
            public void onSuccess(SaveResullt response) {
                onSaved(response);
            }

            @Override
            public void onFailure(long errorCode, String message, @Nullable String responseStr) {
                ToastUtil.show(EditFoodAddressActivity.this, message);
            }

            @Override
            public void onFinish() {

            }

            public void onSaved(SaveResullt response) {
                ToastUtil.show(EditFoodAddressActivity.this, "修改成功");
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void deleteAddress() {
        if (editingAddress != null) {
            // Only the id is sent. Form edits made before deleting are discarded when the screen
            // finishes.
            ApiRequestFactory.deleteEmployeeAddress(this, editingAddress.getId(), new ApiRequestListener<BaseBean>() {
                @Override
                public void onSuccess(BaseBean response) {
                    onDeleted(response);
                }

                @Override
                public void onFailure(long errorCode, String message, @Nullable String responseStr) {
                    ToastUtil.show(EditFoodAddressActivity.this, message);
                }

                @Override
                public void onFinish() {

                }

                public void onDeleted(BaseBean baseBean) {
                    ToastUtil.show(EditFoodAddressActivity.this, "删除成功");
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }

    private void checkLocationLimit() {
        // Asks the server whether address choice is limited. Both outcomes start a picker under
        // request code 100, handled in onActivityResult.
        ApiRequestFactory.checkAddress(this, new ApiRequestListener<CheckAddressResult>() {
            @Override
            public void onSuccess(CheckAddressResult response) {
                handleCheckResult(response);
            }

            @Override
            public void onFailure(long errorCode, String message, @Nullable String responseStr) {
                ToastUtil.show(EditFoodAddressActivity.this, message);
            }

            @Override
            public void onFinish() {

            }

            public void handleCheckResult(CheckAddressResult checkResult) {
                // When choice is limited, the check result itself is passed to the search screen.
                // Otherwise the current bean and edit flag go to the choose screen, as in the
                // non-1 branch of onViewClicked.
                if (checkResult.isLimitLocation()) {
                    startActivityForResult(FoodSearchAddressActivity.createLimitedIntent(EditFoodAddressActivity.this, checkResult, true), 100);
                } else {
                    startActivityForResult(FoodChooseAddressActivity.createIntent(EditFoodAddressActivity.this, editingAddress, isEdit), 100);
                }
            }
        });
    }
}
