/*
 * Binds each OrderInfosBean to a recycled row. The row shows the bean's message as a label and
 * writes the input's trimmed text back into the bean on every edit.
 */
package com.talnelia.fenbeitong.ui.bemore.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.bemore.model.BemoreCreateOrderRequest;

import java.util.List;

/**
 * One row per message the product needs: the message as label and an input whose text is written
 * straight into the bean's content, which the order screen checks and sends.
 */
public class BemoreWriteOrderAdapter extends BaseQuickAdapter<BemoreCreateOrderRequest.OrderInfosBean, BaseViewHolder> {

    public BemoreWriteOrderAdapter(int layoutResId, List<BemoreCreateOrderRequest.OrderInfosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BemoreCreateOrderRequest.OrderInfosBean item) {
        helper.setText(R.id.text_message, item.getMessage());
        EditText editContent = helper.getView(R.id.edit_content);
        // Rows are reused, so the watcher from this row's previous bind, kept in the view tag, is
        // removed before setText. Otherwise loading this item's text, and any later typing, would
        // also be written into the earlier bean.
        Object oldWatcher = editContent.getTag();
        if (oldWatcher instanceof TextWatcher) {
            editContent.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        editContent.setText(item.getContent());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The bean keeps the trimmed text, while the box still shows any leading or
                // trailing spaces that were typed.
                item.setContent(s.toString().trim());
            }
        };
        editContent.addTextChangedListener(watcher);
        editContent.setTag(watcher);
    }
}
