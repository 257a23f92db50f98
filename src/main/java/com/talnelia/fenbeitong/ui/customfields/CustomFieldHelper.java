/*
 * Fetches the custom fields for a product type, fills a RecyclerView with the checked ones and
 * keeps the values the user enters for each. The constructor starts the request at once. On
 * success it stores the loaded list, tells the callback, and filters the list into selectedFields,
 * which backs the adapter. Tapping a row opens an editor activity for result; the caller passes
 * the returned value and row position to updateCustomField. getCustomFields then copies the
 * entered values onto the full list by matching titles.
 */
package com.talnelia.fenbeitong.ui.customfields;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldResult;
import com.talnelia.fenbeitong.view.StringUtil;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class CustomFieldHelper {

    /**
     * Status string passed to the callback once the field list has loaded.
     */
    public static String SUCCESS = "success";
    /**
     * Rows shown in the list, a filtered subset of customFields; positions in it are adapter
     * positions. It is assigned only when a load succeeds.
     */
    private ArrayList<CustomFieldResult> selectedFields;
    /**
     * Full list as received from the server; it is set only in the success path.
     */
    private List<CustomFieldResult> customFields;
    private BaseQuickAdapter<CustomFieldResult, BaseViewHolder> adapter;
    private RequestCall request;

    /**
     * Loading starts here, so the builder must already hold its mode, RecyclerView and context.
     */
    public CustomFieldHelper(final Builder builder, final CustomFieldCallback callback) {
        loadCustomFields(builder, callback);
    }

    /**
     * Copies each shown row's entered value onto every full-list entry whose strVal1 equals that
     * row's strVal1. For example, a shown row titled "Project" holding "A1" writes "A1" to each
     * full entry titled "Project". Returns the full list, including entries that were never shown.
     */
    public List<CustomFieldResult> getCustomFields() {
        if (!ListUtil.isEmpty(selectedFields)) {
            for (int i = 0; i < customFields.size(); i++) {
                for (int j = 0; j < selectedFields.size(); j++) {
                    if (selectedFields.get(j).getStrVal1().equals(customFields.get(i).getStrVal1())) {
                        customFields.get(i).setCustomField(selectedFields.get(j).getCustomField());
                    }
                }
            }
        }
        return customFields;
    }

    private void loadCustomFields(final Builder builder, final CustomFieldCallback callback) {

        // onFailure only shows the error text in a toast, so the callback is called only on
        // success.
        ApiRequestListener listener = new ApiRequestListener<List<CustomFieldResult>>() {
            public void onDataLoaded(final List<CustomFieldResult> list) {
                customFields = list;
                // The callback runs before setupRecycler, so at that moment selectedFields and the
                // adapter are not yet set for this load.
                callback.onCustomFieldSet(SUCCESS);
                setupRecycler(builder);
            }

            @Override
            public void onSuccess(List<CustomFieldResult> customFieldResults) {
                onDataLoaded(customFieldResults);
            }

            @Override
            public void onFailure(long code, String errdes, @Nullable String body) {
                ToastUtil.show(builder.context, errdes);
            }

            @Override
            public void onFinish() {

            }
        };
        // Keeps the returned call so cancelRequest can stop it.
        request = ApiRequestFactory.getCustomFields(this, builder.mode.getCode(), listener);
    }

    private void setupRecycler(final Builder builder) {
        // A new list is built on each load, so rows and entered values from an earlier load are
        // dropped.
        selectedFields = new ArrayList<>();
        // Keep checked fields, leaving out the order reason items
        for (int i = 0; i < customFields.size(); i++) {
            // Entries with intVal1 of 99 are never shown, and neither are unchecked ones
            // (isChecked other than 1).
            if (customFields.get(i).getIntVal1() != 99) {
                if (customFields.get(i).getIsChecked() == 1) {
                    // Six order-reason item codes are left out by exact, case-sensitive match.
                    if (!customFields.get(i).getItemCode().equals("order_reason_hotel") && !customFields.get(i).getItemCode().equals("order_reason_train") && !customFields.get(i).getItemCode().equals("order_reason_air") && !customFields.get(i).getItemCode().equals("order_reason_inter_air") && !customFields.get(i).getItemCode().equals("order_reason_mall") && !customFields.get(i).getItemCode().equals("order_reason_dinner")) {
                        selectedFields.add(customFields.get(i));
                    }
                }
            }
        }

        builder.recyclerView.setLayoutManager(new LinearLayoutManager(builder.context));
        // Turns off the RecyclerView's own nested scrolling, so it does not scroll independently
        // inside a scrolling parent.
        builder.recyclerView.setNestedScrollingEnabled(false);
        // The adapter holds selectedFields itself, so updateCustomField changes the same objects
        // and only needs a redraw.
        adapter = new BaseQuickAdapter<CustomFieldResult, BaseViewHolder>(R.layout.include_layout_customize_fields, selectedFields) {
            @Override
            protected void convert(final BaseViewHolder holder, final CustomFieldResult result) {

                holder.setText(R.id.tv_custom_field_title, result.getStrVal1());
                TextView textView = (TextView) holder.getView(R.id.tv_customize_field_content);
                // Shows the entered value if there is one. Otherwise it clears the text and sets a
                // hint: when intVal2 is 0, the strVal2 prompt if present, else a fixed required
                // hint; for any other intVal2, a fixed select hint.
                if (!StringUtil.isEmpty(result.getCustomField())) {
                    textView.setText(result.getCustomField());
                } else {
                    // Clearing is needed because recycled views may still show another row's
                    // value.
                    textView.setText("");
                    if (result.getIntVal2() == 0) {
                        if (result.getStrVal2() != null) {
                            if (!StringUtil.isEmpty(result.getStrVal2().getPrompt())) {
                                textView.setHint(result.getStrVal2().getPrompt());
                            } else {
                                textView.setHint("必填");
                            }
                        } else {
                            textView.setHint("必填");
                        }
                    } else {
                        textView.setHint("请选择");
                    }
                }
                LinearLayout customField = (LinearLayout) holder.getView(R.id.ll_custom_field);
                // Opens the editor for result with request code 208, passing the current value,
                // the field and the holder position. The receiving activity must hand that
                // position back to updateCustomField. The builder's context must be an Activity,
                // or the cast fails.
                customField.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ((Activity) builder.context).startActivityForResult(CustomizeFieldsActivity.createIntent(builder.context, result.getCustomField(), result, holder.getPosition()), 208);

                    }
                });
            }


        };
        builder.recyclerView.setAdapter(adapter);
    }


    /**
     * position indexes selectedFields, the shown rows, not the full list; the whole list is then
     * redrawn.
     */
    public void updateCustomField(String customField, int position) {
        selectedFields.get(position).setCustomField(customField);

        adapter.notifyDataSetChanged();
    }

    /**
     * Guarded against a null call.
     */
    public void cancelRequest() {
        if (request != null) {
            request.cancel();
        }
    }


    /**
     * Receives SUCCESS after the field list has loaded.
     */
    public interface CustomFieldCallback {
        void onCustomFieldSet(String success);
    }

    /**
     * Collects the inputs for the helper; each setter returns the builder for chaining.
     */
    public static final class Builder {
        Constants.ProductType mode;

        RecyclerView recyclerView;

        Context context;

        public Builder setSourceType(Constants.ProductType mode) {
            this.mode = mode;
            return this;
        }


        public Builder setRecyclerView(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * Only the context is checked here. The mode is read as soon as the request starts and the
         * RecyclerView once data arrives, so both must be set before build.
         */
        public CustomFieldHelper build(CustomFieldCallback callback) {
            if (context == null) {
                throw new IllegalArgumentException("Context is not null");
            }
            return new CustomFieldHelper(this, callback);
        }
    }
}
