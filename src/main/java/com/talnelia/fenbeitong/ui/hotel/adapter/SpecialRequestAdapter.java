/*
 * Shows each special request option as a title over a vertical list of choices. A tap on a choice
 * leaves exactly one choice of that option selected. Selection is kept in each choice's select
 * flag, so it survives rebinding and can be read back from the beans.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.hotel.model.HotelSpecialBean;

import java.util.List;

public class SpecialRequestAdapter extends BaseQuickAdapter<HotelSpecialBean.SpecialRequestOptionsBean, BaseViewHolder> {

    public SpecialRequestAdapter(int layoutResId, List<HotelSpecialBean.SpecialRequestOptionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelSpecialBean.SpecialRequestOptionsBean item) {
        bindSpecialRequest(helper, item);
    }

    protected void bindSpecialRequest(BaseViewHolder helper, final HotelSpecialBean.SpecialRequestOptionsBean option) {

        helper.setText(R.id.tv_title, option.getTitle());

        RecyclerView view = helper.getView(R.id.recycler_selected_list);

        // A new layout manager and inner adapter are set on every bind, so a recycled row shows
        // only the current option's choices.
        view.setLayoutManager(new LinearLayoutManager(mContext));
        view.setHasFixedSize(true);

        view.setAdapter(new BaseQuickAdapter<HotelSpecialBean.SpecialRequestOptionsBean.OptionListBean, BaseViewHolder>(R.layout.item_remarks, option.getOptionList()) {

            @Override
            protected void convert(BaseViewHolder helper, final HotelSpecialBean.SpecialRequestOptionsBean.OptionListBean item) {
                bindOption(helper, item);
            }

            protected void bindOption(final BaseViewHolder holder, final HotelSpecialBean.SpecialRequestOptionsBean.OptionListBean bean) {

                holder.setText(R.id.text_reason, bean.getCodeContext());

                // The icon is set in both branches, so recycled choice rows do not keep the check
                // state of an earlier choice.
                if (bean.isSelect()) {
                    holder.setImageResource(R.id.img_selected, R.drawable.ic_checkcircle_selected);
                } else {
                    holder.setImageResource(R.id.img_selected, R.drawable.ic_checkcircle_normal);
                }

                holder.setOnClickListener(R.id.ll_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Tapping a selected choice does nothing, so it cannot be cleared by
                        // tapping again. Otherwise every choice of this option is cleared, the
                        // tapped one is set and its icon updated at once, and the inner list is
                        // redrawn to refresh the cleared icons. notifyDataSetChanged here resolves
                        // to the anonymous inner adapter.
                        if (!bean.isSelect()) {

                            for (int i = 0; i < option.getOptionList().size(); i++) {
                                option.getOptionList().get(i).setSelect(false);
                            }

                            bean.setSelect(true);
                            holder.setImageResource(R.id.img_selected, R.drawable.ic_checkcircle_selected);
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        });

    }
}
