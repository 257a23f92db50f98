/*
 * Screen for adding or editing a contact name and mobile number. The intent's mode sets the title,
 * and in edit mode it also pre-fills both fields from the passed communicator. The user can type,
 * tap a recent passenger loaded from the repository, or import a contact through the system
 * picker. Every text change revalidates the form, and the right title-bar action appears only
 * while both fields are non-empty and the number has 11 characters. Confirming saves the
 * communicator and returns it as a RESULT_OK extra, while tapping a recent passenger returns it
 * without saving again.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ContactUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.ui.airline.adapter.CommunicatorAdapter;
import com.talnelia.fenbeitong.ui.airline.model.AirlineCommunicator;
import com.talnelia.fenbeitong.ui.airline.repository.AirlineCommunicatorRepository;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

public class AddCommunicatorActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    /**
     * The mode travels as the int extra extra_mode; fromCode maps 0x10 to EDIT and every other
     * code to ADD, so for example 0 gives ADD.
     */
    public enum Mode {
        ADD(0x100, "新增联系人"),
        EDIT(0x10, "编辑联系人");

        int code;
        String title;

        Mode(int code, String title) {
            this.code = code;
            this.title = title;
        }

        public static Mode fromCode(int code) {
            switch (code) {
                case 0x10:
                    return EDIT;
                case 0x100:
                default:
                    return ADD;
            }
        }
    }

    @Bind(R.id.etName)
    EditText etName;
    @Bind(R.id.etTel)
    EditText etTel;
    @Bind(R.id.tvHint)
    TextView tvHint;
    @Bind(R.id.llLatestPassenger)
    LinearLayout llLatestPassenger;
    @Bind(R.id.tvImportFromContact)
    TextView tvImportFromContact;

    /**
     * In edit mode this starts as the passed communicator, so its id survives later changes. Both
     * isFormValid and buildCommunicator replace it with a new instance built from the current text
     * under that same id.
     */
    private AirlineCommunicator editingCommunicator;
    /**
     * Created only when the repository returns at least one passenger; it stays null otherwise.
     */
    private CommunicatorAdapter latestPassengerAdapter;

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_add_contact;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFromIntent();
    }

    private void initFromIntent() {
        Intent intent = getIntent();
        // A missing extra defaults to ADD's code, so a plain launch opens in add mode.
        Mode mode = Mode.fromCode(intent.getIntExtra("extra_mode", Mode.ADD.code));
        setCenterTitle(mode.title);
        if (mode == Mode.EDIT) {
            // EDIT mode needs an extra_data communicator, because the next two lines read from it
            // directly.
            editingCommunicator = intent.getParcelableExtra("extra_data");
            etName.setText(editingCommunicator.getName());
            etTel.setText(editingCommunicator.getTel());
        }

        // Listeners are added after pre-filling, so the edit-mode setText calls do not run
        // validation; the confirm action first appears after the user changes a field.
        etName.addTextChangedListener(this);
        etTel.addTextChangedListener(this);
        loadLatestPassengers();
    }

    private void loadLatestPassengers() {
        List<AirlineCommunicator> latestPassengers = new AirlineCommunicatorRepository().loadAll();
        if (latestPassengers.size() > 0) {
            latestPassengerAdapter = new CommunicatorAdapter(this, latestPassengers);
            latestPassengerAdapter.setCommunicatorClickListener(new CommunicatorAdapter.CommunicatorClickListener() {
                @Override
                public void onCommunicatorClick(AirlineCommunicator communicator) {
                    // Returns the stored passenger as it is, with no validation and no save.
                    finishWithResult(communicator);
                }
            });

            // Index i + 1 keeps the rows in adapter order: rows 0, 1 and 2 land at child positions
            // 1, 2 and 3.
            for (int i = 0; i < latestPassengerAdapter.getCount(); i++) {
                // Insert after the layout's first child
                llLatestPassenger.addView(latestPassengerAdapter.getView(i, null, null), i + 1);
            }
        }
    }

    @Override
    @OnClick(R.id.tvImportFromContact)
    public void onClick(View v) {
        super.onClick(v);
        super.onClick(v);
        if (v == tvImportFromContact) {
            Intent cIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            // Request code 32 must match the check in onActivityResult.
            startActivityForResult(cIntent, 32);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or any other request code also reaches the manual-entry toast.
        if (resultCode == RESULT_OK && requestCode == 32) {
            Pair<String, List<String>> result = ContactUtil.retrievePhones(this, data);
            applyContactPhones(result);
        } else {
            ToastUtil.show(this, "未取得可用手机号,请手动输入");
        }
    }

    /**
     * A null result only shows a toast. Otherwise an empty phone list shows a toast and clears the
     * number, one phone is passed through StringUtil.getNumbers, and several open a choice dialog.
     */
    private void applyContactPhones(Pair<String, List<String>> result) {
        if (result == null) {
            ToastUtil.show(this, "未取得可用手机号,请手动输入");
            return;
        }

        final String name = result.first;
        // A one-element array lets the dialog's anonymous callback write the chosen number.
        final String[] finalTel = new String[1];
        final List<String> phones = result.second;

        if (phones.isEmpty()) {
            ToastUtil.show(this, "未取得可用手机号,请手动输入");
            finalTel[0] = "";
        } else if (phones.size() == 1) {
            finalTel[0] = StringUtil.getNumbers(phones.get(0));
        } else {
            showPhoneChoices(name, finalTel, phones);
        }

        // When there are several phones the dialog is still open at this point, so finalTel[0] is
        // null and the number field is cleared; the dialog's callback sets the name and the number
        // again later.
        setNameAndTel(name, finalTel[0]);
    }

    private void showPhoneChoices(final String name, final String[] finalTel, final List<String> phones) {
        DialogUtil.showPossibleOptions(this, "请选择手机号码", phones, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's index into phones, and that entry goes through
                        // the same getNumbers step as a single phone.
                        finalTel[0] = StringUtil.getNumbers(phones.get(which));
                        setNameAndTel(name, finalTel[0]);
                    }
                });
    }

    private void setNameAndTel(String name, String tel) {
        etName.setText(name);
        etTel.setText(tel);
        // Revalidates after both fields are set, so the check sees the final name and number pair.
        refreshSubmitState();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        refreshSubmitState();
    }

    /**
     * A valid form gets a right-title action that saves and returns. Otherwise the title and
     * handler are cleared, so nothing can be submitted.
     */
    private void refreshSubmitState() {
        if (isFormValid()) {
            setRightTitle("确定");
            setRightClickHander(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AirlineCommunicator communicator = buildCommunicator();
                    finishWithResult(communicator);
                }
            });
        } else {
            setRightTitle("");
            setRightClickHander(null);
        }
    }

    private void finishWithResult(AirlineCommunicator communicator) {
        Intent intent = new Intent();
        intent.putExtra("extra_data", communicator);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Saving goes through the repository before the communicator is returned, and the stored field
     * is replaced.
     */
    private AirlineCommunicator buildCommunicator() {
        String name = etName.getText().toString().trim();
        String tel = etTel.getText().toString().trim();
        // Keeps the edited communicator's id; a new entry gets 0.
        long id = (editingCommunicator != null ? editingCommunicator.getId() : 0);
        editingCommunicator = new AirlineCommunicator(id, name, tel);
        new AirlineCommunicatorRepository().save(editingCommunicator);
        return editingCommunicator;
    }

    /**
     * Both fields are trimmed, so input made only of spaces is invalid. The length check, and with
     * it the hint, runs only when both fields are non-empty, so the hint keeps its last state
     * while either field is empty.
     */
    private boolean isFormValid() {
        String name = etName.getText().toString().trim();
        String tel = etTel.getText().toString().trim();
        boolean valid = !TextUtils.isEmpty(name) && !TextUtils.isEmpty(tel);
        if (valid) {
            valid = isPhoneLengthValid(tel);
        }
        // Each passing check also rebuilds editingCommunicator from the current text under the
        // same id.
        if (valid) {
            long id = (editingCommunicator != null ? editingCommunicator.getId() : 0);
            editingCommunicator = new AirlineCommunicator(id, name, tel);
        }
        return valid;
    }

    private boolean isPhoneLengthValid(String tel) {
        // Only the trimmed character count is checked: a 10-character entry fails and shows the
        // hint, while any 11 characters pass.
        boolean valid = (tel.length() == 11);
        showPhoneHint(valid);
        return valid;
    }

    private void showPhoneHint(boolean valid) {
        if (!valid) {
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setText("手机号位数错误");
        } else {
            tvHint.setVisibility(View.GONE);
        }
    }
}
