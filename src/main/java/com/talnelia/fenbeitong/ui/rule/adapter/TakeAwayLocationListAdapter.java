/*
 * Lists takeaway delivery locations, giving a selected checkbox look to those whose id is in a
 * selection list and a delete icon to every row. Selection is kept as a list of id strings copied
 * from the constructor argument, and getSelectedLocations turns it back into beans by matching ids
 * against the current data. Tapping delete asks for confirmation and calls the delete API; on
 * success it drops the id from the selection and the bean from the data, then refreshes the list.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.rule.model.TakeawayDeleteLocationParam;
import com.talnelia.fenbeitong.ui.rule.model.TakeawayRule;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class TakeAwayLocationListAdapter extends BaseListAdapter<TakeawayRule.TakeawayLocationListBean> {

    /**
     * The adapter owns this copy; getSelectedIds hands out this same list, so changes a caller
     * makes to it appear on the next bind.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();

    public TakeAwayLocationListAdapter(Context context, ArrayList<String> selected) {
        super(context, null);
        if (selected != null) {
            selectedIds.addAll(selected);
        }
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_car_location_list, parent, false);
            holder = new ViewHolder(convertView);
            // A listener is made once per inflated row with the item that row was first built for;
            // bindItem re-points it on each bind, so a recycled row deletes the item it currently
            // shows.
            holder.deleteListener = new DeleteClickListener(getItem(position));
            holder.mIvDelete.setOnClickListener(holder.deleteListener);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindItem(holder, getItem(position));
        return convertView;
    }

    protected void bindItem(ViewHolder holder, TakeawayRule.TakeawayLocationListBean location) {

        // Membership uses String equals on the id, e.g. selected "7" matches a bean whose getId()
        // is "7"; selected rows use the c002 remark colour and all others use grey.
        if (selectedIds.contains(location.getId())) {
            holder.mIvCheckbox.setSelected(true);
            holder.mTvRemark.setTextColor(context.getResources().getColor(R.color.c002));
        } else {
            holder.mIvCheckbox.setSelected(false);
            holder.mTvRemark.setTextColor(context.getResources().getColor(R.color.grey));

        }
        holder.mTvRemark.setText(location.getComment_name());
        // This adapter shows no range, so the range line is hidden on every bind.
        holder.mTvRange.setVisibility(View.GONE);
        holder.mTvPosition.setText(location.getAddress());
        holder.deleteListener.location = location;
    }

    public ArrayList<String> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Output follows the order of selectedIds, not the data: ids "7","3" over beans 3, 5, 7 give
     * [7, 3]. Ids with no matching bean add nothing, and an empty list is returned when either
     * list is empty.
     */
    public ArrayList<TakeawayRule.TakeawayLocationListBean> getSelectedLocations() {
        List<TakeawayRule.TakeawayLocationListBean> allLocations = getData();
        ArrayList<TakeawayRule.TakeawayLocationListBean> selectedLocations = new ArrayList<TakeawayRule.TakeawayLocationListBean>();

        if (allLocations == null || allLocations.size() == 0) {
            return selectedLocations;
        }
        if (selectedIds.size() == 0) {
            return selectedLocations;
        }

        for (String selectedId : selectedIds) {
            for (TakeawayRule.TakeawayLocationListBean location : allLocations) {
                if (location.getId()  .equals(selectedId)) {
                    selectedLocations.add(location);
                }
            }
        }

        return selectedLocations;
    }

    static class ViewHolder {
        @Bind(R.id.iv_checkbox)
        ImageView mIvCheckbox;
        @Bind(R.id.tv_position)
        TextView mTvPosition;
        @Bind(R.id.tv_range)
        TextView mTvRange;
        @Bind(R.id.ivDelete)
        ImageView mIvDelete;
        @Bind(R.id.tvRemark)
        TextView mTvRemark;
        DeleteClickListener deleteListener;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    protected class DeleteClickListener implements View.OnClickListener {
        TakeawayRule.TakeawayLocationListBean location;


        DeleteClickListener(TakeawayRule.TakeawayLocationListBean location) {
            this.location = location;
        }

        @Override
        public void onClick(View v) {
            // Only the positive callback starts the delete; the negative one leaves everything
            // unchanged.
            DialogUtil.build2BtnTitleDialog(context, "正在删除送餐地址", "该地址可能已被应用至其他外卖规则中，删除后已经使用该地址的规则将不再受此地址限制，确定要删除吗？", "确定", "取消", true, new DialogUtil.DialogListener2Btn() {
                @Override
                public void onPositiveClick(View view) {
                    deleteLocation();
                }

                @Override
                public void onNegativeClick(View view) {

                }
            }).show();
        }

        public void deleteLocation() {
            // Copied to a final local so the response acts on the bean that was sent to the
            // server, even if the row is rebound to another item in the meantime.
            final TakeawayRule.TakeawayLocationListBean location = this.location;
            TakeawayDeleteLocationParam param = new TakeawayDeleteLocationParam();
            param.setId(location.getId());
            ApiRequestFactory.deleteTakeawayLocation(context, param, new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {
                    ToastUtil.show(context, "删除成功");
                    // ArrayList.remove(Object) drops only the first equal id string.
                    if (selectedIds.contains(location.getId())) {
                        selectedIds.remove(location.getId());
                    }
                    // Removal is by bean reference, so it matches only while the list still holds
                    // the bean whose address was deleted.
                    getData().remove(location);
                    notifyDataSetChanged();
                }

                @Override
                public void onFailure(long code, String msg, @Nullable String codeFlag) {
                    // Failure leaves the selection and the data untouched and shows the server
                    // message.
                    ToastUtil.show(context, msg);
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }
}
