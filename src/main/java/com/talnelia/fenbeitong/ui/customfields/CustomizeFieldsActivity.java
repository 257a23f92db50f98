/*
 * Lets the user fill in one custom field, either by typing free text or by picking one option from
 * a list, and returns the value to the caller. The caller builds the intent with createIntent, and
 * readIntent copies the current value, the field description and the row position out of it.
 * setupViews shows either the text box or the option list, depending on the field's getIntVal2().
 * selectedValue tracks the choice while originalValue keeps the starting value, so a back press
 * can detect changes and offer to save or discard them.
 */
package com.talnelia.fenbeitong.ui.customfields;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldResult;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

public class CustomizeFieldsActivity extends BaseActivity {

    @Bind(R.id.tv_desc_num)
    TextView tvDescNum;
    @Bind(R.id.ll_fill_in_customize_field)
    LinearLayout llFillInCustomizeField;
    @Bind(R.id.recycler_cuestomize_fields)
    RecyclerView recyclerCuestomizeFields;
    @Bind(R.id.edit_customize_field)
    EditText editCustomizeField;

    private String fieldTitle;
    private CustomFieldResult fieldResult;
    private int position;
    /**
     * In list mode this is updated on every option tap; in text mode only saveAndFinish changes
     * it, so it keeps the starting text for handleBackPress to compare against.
     */
    private String selectedValue;
    /**
     * Starting value, compared with selectedValue in list mode to see whether the user picked a
     * different option.
     */
    private String originalValue;

    /**
     * The three extra keys here must match the ones readIntent reads; saveAndFinish echoes
     * position back in the result extras.
     */
    public static Intent createIntent(Context context, String customFields, CustomFieldResult fieldResult, int position) {
        Intent intent = new Intent(context, CustomizeFieldsActivity.class);
        intent.putExtra("extra_key_customize_fields", customFields);
        intent.putExtra("extra_key_customize_fields_result", fieldResult);
        intent.putExtra("extra_key_customize_fields_position", position);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run before setupViews, which uses the bound views.
        ButterKnife.bind(this);
        readIntent();
        setupViews();
    }

    private void readIntent() {
        selectedValue = getIntent().getStringExtra("extra_key_customize_fields");
        originalValue = selectedValue;
        fieldResult = getIntent().getParcelableExtra("extra_key_customize_fields_result");
        position = getIntent().getIntExtra("extra_key_customize_fields_position", 0);
        // fieldResult must be present in the intent; getParcelableExtra returns null for a missing
        // extra, and getStrVal1 then throws.
        fieldTitle = fieldResult.getStrVal1();
    }

    private void setupViews() {
        initActionBar(fieldTitle, "确定");

        // A getIntVal2() of 0 selects free-text mode; any other value shows the option list from
        // getStrVal2().
        if (fieldResult.getIntVal2() == 0) {
            llFillInCustomizeField.setVisibility(View.VISIBLE);
            recyclerCuestomizeFields.setVisibility(View.GONE);

            if (!StringUtil.isEmpty(selectedValue)) {
                editCustomizeField.setText(selectedValue);
                // The counter shows length over 100; for example, "abc" shows "3/100".
                tvDescNum.setText(selectedValue.length() + "/100");
            }

            editCustomizeField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit refreshes the counter and writes the text into fieldResult, but
                    // selectedValue keeps the starting text until saveAndFinish.
                    tvDescNum.setText(s.toString().length() + "/100");
                    fieldResult.setCustomField(s.toString());
                }
            });

        } else {

            llFillInCustomizeField.setVisibility(View.GONE);
            recyclerCuestomizeFields.setVisibility(View.VISIBLE);

            recyclerCuestomizeFields.setLayoutManager(new LinearLayoutManager(this));
            recyclerCuestomizeFields.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_remarks,
                    fieldResult.getStrVal2().getOptions()) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    bindOption(helper, item);
                }

                protected void bindOption(BaseViewHolder holder, String item) {
                    holder.setText(R.id.text_reason, item);
                    // Only the option equal to selectedValue gets the selected icon; when nothing
                    // is chosen, every row shows the normal icon.
                    if (!StringUtil.isEmpty(selectedValue)) {
                        if (selectedValue.equals(item)) {
                            holder.setImageResource(R.id.img_selected, R.drawable.ic_checkcircle_selected);
                        } else {
                            holder.setImageResource(R.id.img_selected, R.drawable.ic_checkcircle_normal);
                        }
                    } else {
                        holder.setImageResource(R.id.img_selected, R.drawable.ic_checkcircle_normal);
                    }
                }
            });

            recyclerCuestomizeFields.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List<String> strings = fieldResult.getStrVal2().getOptions();
                    // The option whose index equals the tapped position becomes selectedValue:
                    // with options A, B, C and position 1, B is selected and written into
                    // fieldResult.
                    for (String item : strings) {
                        if (fieldResult.getStrVal2().getOptions().indexOf(item) == position) {
                            selectedValue = fieldResult.getStrVal2().getOptions().get(position);
                            fieldResult.setCustomField(selectedValue);
                        }
                    }
                    // Rebinds every row so the selected icon moves to the new choice.
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_customize_fields;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity closes only through
        // handleBackPress.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void handleBackPress() {
        // Text mode compares the starting value with the box: with a starting value of "abc", a
        // box holding "abcd" asks whether to discard, while "abc" just closes; with no starting
        // value, any typed text asks. List mode does the same with originalValue against the
        // current selection.
        if (fieldResult.getIntVal2() == 0) {
            if (!StringUtil.isEmpty(selectedValue)) {
                if (!selectedValue.equals(editCustomizeField.getText().toString())) {
                    showDiscardDialog();
                } else {
                    finish();
                }
            } else if (!StringUtil.isEmpty(editCustomizeField.getText().toString())) {
                showDiscardDialog();
            } else {
                finish();
            }
        } else {
            if (!StringUtil.isEmpty(originalValue)) {
                if (!originalValue.equals(selectedValue)) {
                    showDiscardDialog();
                } else {
                    finish();
                }
            } else if (!StringUtil.isEmpty(selectedValue)) {
                showDiscardDialog();
            } else {
                finish();
            }
        }
    }

    private void showDiscardDialog() {
        DialogUtil.build2BtnTitleDialog(this,
                getResources().getString(R.string.remark_save_dialog_title),
                getResources().getString(R.string.remark_save_dialog_msg),
                "不保存", "保存后返回",
                true, new DialogUtil.DialogListener2Btn() {

                    @Override
                    public void onPositiveClick(View v) {
                        // Leaves without setting a result.
                        finish();
                    }

                    @Override
                    public void onNegativeClick(View v) {
                        // Saves the value; if it is empty, saveAndFinish only shows a toast and
                        // the activity stays open.
                        saveAndFinish();
                    }
                }).show();
    }

    @Override
    @OnClick({R.id.actionbar_back, R.id.actionbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                handleBackPress();
                break;
            case R.id.actionbar_right:
                saveAndFinish();
                break;
            default:
                break;
        }
    }

    private void saveAndFinish() {
        if(fieldResult.getIntVal2() == 0) {
            // In text mode the box content becomes the value returned; list mode keeps the tapped
            // option.
            selectedValue = editCustomizeField.getText().toString();
        }
        if (StringUtil.isEmpty(selectedValue)) {
            ToastUtil.show(this, "请填写内容");
        } else {
            // The result reuses the launching intent, so it still carries the request extras
            // alongside the two result keys.
            Intent intent = getIntent();
            intent.putExtra("extra_custom_fields", selectedValue);
            intent.putExtra("extra_custom_fields_position", position);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

}
