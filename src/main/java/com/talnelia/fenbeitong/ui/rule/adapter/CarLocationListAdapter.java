/*
 * Shows car usable locations as checkable, deletable list rows and tracks which location ids are
 * selected. getItemView reuses row views through ViewHolder tags, and bindItem draws one
 * LocationResponse, marking the row selected when its location id is in selectedIds. The delete
 * icon opens a confirmation dialog. On confirmation, DeleteClickListener sends a delete request,
 * and on success it drops the id from selectedIds and the item from the data before redrawing.
 * getSelectedLocations maps the selected ids back to location objects in the current data.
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
import com.talnelia.fenbeitong.Utils.UIUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.rule.model.CarUsableLocation;
import com.talnelia.fenbeitong.ui.rule.model.DeleteLocationParam;
import com.talnelia.fenbeitong.ui.rule.model.LocationResponse;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class CarLocationListAdapter extends BaseListAdapter<LocationResponse> {

    private Constants.ProductType locationType = Constants.ProductType.CAR;

    /**
     * The constructor copies the caller's list into this one, so deletions here leave the list
     * that was passed in unchanged.
     */
    private ArrayList<Integer> selectedIds = new ArrayList<>();

    public CarLocationListAdapter(Context context, ArrayList<Integer> selectedIds) {
        super(context, null);


        if (selectedIds != null)
            this.selectedIds.addAll(selectedIds);
    }


    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_car_location_list, parent, false);
            holder = new ViewHolder(convertView);

            // One listener is made per inflated row view. It starts with this position's item, and
            // bindItem repoints it to whichever item the reused view shows.
            holder.deleteListener = new DeleteClickListener(getItem(position));
            holder.mIvDelete.setOnClickListener(holder.deleteListener);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        bindItem(holder, getItem(position));
        return convertView;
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

    protected void bindItem(ViewHolder holder, LocationResponse item) {

        CarUsableLocation location = item.getLocation();
        // Both branches set the checkbox and the remark colour, because a recycled row view may
        // still carry the other state.
        if (selectedIds.contains(location.getId())) {
            holder.mIvCheckbox.setSelected(true);
            holder.mTvRemark.setTextColor(context.getResources().getColor(R.color.c002));
        } else {
            holder.mIvCheckbox.setSelected(false);
            holder.mTvRemark.setTextColor(context.getResources().getColor(R.color.grey));
        }

        holder.mTvRemark.setText(location.getComment_name());

        // Type 1 shows the location name and its radius text. Type 2 shows the city name with a
        // fixed city-wide label.
        if(location.getLocation_type() == 1) {
            holder.mTvPosition.setText(location.getName());
            holder.mTvRange.setText(UIUtil.getCarLocationRadiusString(location.getRadius()));
        } else if (location.getLocation_type() == 2) {

            holder.mTvPosition.setText(location.getCity_name());
            holder.mTvRange.setText("本市范围可用");
        }

        // Keeps the delete listener on the item now shown, since the same row view may have held
        // another item before.
        holder.deleteListener.response = item;
    }

    /**
     * Returns the adapter's own list, not a copy, so a caller's changes alter which rows render as
     * selected.
     */
    public ArrayList<Integer> getSelectedIds() {
        return selectedIds;
    }

    /**
     * @description 按照selectedIds顺序
     */
    public ArrayList<CarUsableLocation> getSelectedLocations() {
        List<LocationResponse> lr = getData();
        ArrayList<CarUsableLocation> result = new ArrayList<>();

        if (lr == null || lr.size() == 0)
            return result;

        if (selectedIds.size() == 0)
            return result;

        // The output follows selectedIds order, and ids missing from the data are skipped. For
        // example, selectedIds [7, 3] with data ids [3, 5, 7] gives the location for 7, then the
        // one for 3.
        for (Integer sId : selectedIds) {
            for (LocationResponse cur : lr) {
                if (cur.getLocation().getId() == sId) {
                    result.add(cur.getLocation());
                }
            }
        }

        return result;
    }

    protected class DeleteClickListener implements View.OnClickListener {

        LocationResponse response;

        DeleteClickListener(LocationResponse response) {
            this.response = response;
        }

        @Override
        public void onClick(View v) {

            // The positive button runs deleteLocation, and the negative button does nothing
            // further.
            DialogUtil.build2BtnDialog(context,
                    "该用车位置已被应用至用车规则，删除后使用该位置的用车规则将不受位置限制，确定要删除吗？",
                    "确定", "取消", true, new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View dialog) {
                            deleteLocation();
                        }

                        @Override
                        public void onNegativeClick(View dialog) {

                        }
                    }).show();
        }

        public void deleteLocation() {
            // The field is copied into a final local so the callbacks act on the item chosen at
            // request time, even if bindItem repoints the listener while the request is pending.
            final LocationResponse response = this.response;
            DeleteLocationParam param = new DeleteLocationParam();
            param.getTaxiLocationIds().add(response.getLocation().getId());
            ApiRequestFactory.deleteCarLocation(context, param, new ApiRequestListener() {
                @Override
                public void onSuccess(Object obj) {
                    ToastUtil.show(context, "删除成功");

                    if (selectedIds.contains(response.getLocation().getId()))
                        selectedIds.remove(Integer.valueOf(response.getLocation().getId()));

                    // The row is removed locally only after the server confirms. A failure only
                    // shows the error message and leaves the list and the selection as they were.
                    getData().remove(response);
                    notifyDataSetChanged();
                }

                @Override
                public void onFailure(long errorCode, String errorMsg, @Nullable String detail) {
                    ToastUtil.show(context, errorMsg);
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }
}
