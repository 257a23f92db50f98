/*
 * Renders each Reason as a title, a nested list of remark choices, and an edit box for the
 * selected remark's detail. Selection is held both as each Remark's selected flag and as the
 * Reason's selectedRemark. The click handler sets both together so that one remark is selected,
 * and the text watcher writes the typed text into whichever remark is selected at that moment.
 * Views are recycled, so each edit box keeps its current watcher in its tag and drops it before
 * the box is rebound to another reason.
 */
package com.talnelia.fenbeitong.ui.remark.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.remark.model.Reason;
import com.talnelia.fenbeitong.ui.remark.model.Remark;

import java.util.List;

public class ReasonAdapter extends BaseQuickAdapter<Reason, BaseViewHolder> {

    public ReasonAdapter(List<Reason> data) {
        super(R.layout.item_multi_remark, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Reason item) {
        bindReason(viewHolder, item);
    }

    protected void bindReason(final BaseViewHolder viewHolder, final Reason reason) {
        viewHolder.setText(R.id.text_title, reason.getTitle());
        RecyclerView recyclerView = (RecyclerView)viewHolder.getView(R.id.itemRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(viewHolder.itemView.getContext()));
        // When a selection exists, every remark whose reason text equals the selected one is
        // flagged; the others are not cleared here. This needs the selected remark's reason to be
        // non-null, since equals is called on it.
        if (reason.getSelectedRemark() != null) {
            for (Remark remark : reason.getRemarks()) {
                if (reason.getSelectedRemark().getReason().equals(remark.getReason())) {
                    remark.setSelected(true);
                }
            }
        } else {
            // With no selection, the first remark becomes the default, so the remarks list must
            // not be empty: get(0) on an empty list throws.
            reason.setSelectedRemark(reason.getRemarks().get(0));
            reason.getRemarks().get(0).setSelected(true);
        }
        // A new inner adapter and layout manager are created on every bind, so the nested list
        // always reflects this reason's current remarks.
        RemarkAdapter adapter = new RemarkAdapter(R.layout.item_car_remark, reason.getRemarks());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // For example, with four remarks and a click at position 2, index 2 is flagged and
                // becomes selectedRemark, while indices 0, 1 and 3 are cleared.
                for (int i = 0; i < reason.getRemarks().size(); i++) {
                    if( i == position) {
                        reason.getRemarks().get(i).setSelected(true);
                        reason.setSelectedRemark(reason.getRemarks().get(i));
                    } else {
                        reason.getRemarks().get(i).setSelected(false);
                    }
                }
                // This adapter is the clicked inner RemarkAdapter passed to the callback, so only
                // the check icons of this reason's list are redrawn.
                adapter.notifyDataSetChanged();
            }
        });

        final EditText text = (EditText)viewHolder.getView(R.id.edit_reason);
        // The old watcher must go before setText. Otherwise setText would fire the previous item's
        // watcher and write this text into another reason's remark, and watchers would pile up on
        // the reused view.
        if (text.getTag() != null) {
            text.removeTextChangedListener((TextWatcher)text.getTag());
        }
        // Text is set before the new watcher is attached, so filling the box does not echo back
        // into the model.
        text.setText(reason.getSelectedRemark().getDetail());

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                reason.getSelectedRemark().setDetail(s.toString());
            }
        };

        text.addTextChangedListener(watcher);
        // The tag keeps this watcher so the next bind of this recycled view can remove it.
        text.setTag(watcher);

        // The box shows the orange rounded background while focused and the plain rounded
        // background otherwise.
        text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){

                    text.setBackgroundDrawable(viewHolder.itemView.getContext().getResources().getDrawable(
                            R.drawable.shape_item_background_conner_orange));
                }else{
                    text.setBackgroundDrawable(viewHolder.itemView.getContext().getResources().getDrawable(R.drawable.shape_item_background_conner));
                }
            }
        });
    }
}
