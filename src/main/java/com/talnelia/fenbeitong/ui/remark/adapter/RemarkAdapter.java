/*
 * Draws each Remark as a row with a check icon and its reason text, using the caller's layout,
 * which must contain img_selected and text_reason. The icon depends only on the remark's selected
 * flag, so a selection shows up only after callers change the flags and call notifyDataSetChanged,
 * as ReasonAdapter's click handler does.
 */
package com.talnelia.fenbeitong.ui.remark.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.remark.model.Remark;

import java.util.List;

public class RemarkAdapter extends BaseQuickAdapter<Remark, BaseViewHolder> {
    public RemarkAdapter(int layoutResId, List<Remark> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Remark item) {
        bindRemark(viewHolder, item);
    }
    protected void bindRemark(BaseViewHolder viewHolder, Remark remark) {
        ImageView imageView = (ImageView)viewHolder.getView(R.id.img_selected);
        // Both branches set the icon explicitly, because a recycled row may still show the
        // previous item's state.
        if (remark.isSelected()) {
            imageView.setImageResource(R.drawable.ic_checkcircle_selected);
        } else {
            imageView.setImageResource(R.drawable.ic_checkcircle_normal);
        }
        viewHolder.setText(R.id.text_reason, remark.getReason());
    }
}
