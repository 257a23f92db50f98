/*
 * Shows a list of filter options where each row is a Code2NameEntity with a check mark, and keeps
 * the checked rows in a map keyed by entity code. A tap runs updateSelection, which adds or
 * removes the tapped entry and then keeps the "不限" row of that group in step with the other rows.
 * The list then redraws and the OnChooseListener hears whether only "不限" rows remain checked.
 * Binding reads the same map, so check marks follow the map after each notifyDataSetChanged. Rows
 * whose code is "-1" use the header view type.
 */
package com.talnelia.fenbeitong.ui.airline.adapter;

import android.content.Context;
import android.view.View;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.ui.airline.model.Code2NameEntity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RightOptionAdapter extends HolderListAdapter {
    @Override
    protected void bindItem(Object item, BaseViewHolder holder) {
        // Items must be Code2NameEntity and holders RightOptionViewHolder; createViewHolder
        // supplies holders of that type through buildViewHolder, which subclasses can override.
        bindEntity(((Code2NameEntity) item), ((RightOptionViewHolder) holder));
    }

    @Override
    protected BaseViewHolder createViewHolder(View convertView) {
        return buildViewHolder(convertView);
    }


    /**
     * Checked entries are keyed by code, so two items with the same code share one check state.
     */
    private Map<String, Code2NameEntity> selectedItems = new HashMap<>();
    private OnChooseListener listener;

    /**
     * Receives true when every checked entry is named "不限", and also when nothing is checked.
     */
    public interface OnChooseListener {
        void chooseInfo(boolean unlimit);
    }

    public RightOptionAdapter(Context context, List<Code2NameEntity> list, OnChooseListener chooseListener) {
        super(context, list);
        /* 默认选择“不限” */
        for (Code2NameEntity entity : getData()) {
            // Each item named "不限", ignoring case, starts out checked.
            if (entity.getName().equalsIgnoreCase("不限")) {
                selectedItems.put(entity.getCode(), entity);
            }
        }
        this.listener = chooseListener;
    }

    @Override
    public List<Code2NameEntity> getData() {
        return (List<Code2NameEntity>) super.getData();
    }

    /**
     * Returns the live map, not a copy, so changes made by callers show up in the check marks on
     * the next refresh.
     */
    public Map<String, Code2NameEntity> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public void clear() {
        // Only the selection is emptied; the item list stays and every row redraws unchecked.
        if (selectedItems != null) {
            selectedItems.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_filter_right_view;
    }

    @Override
    protected int getLayoutId(int type) {
        // The argument is looked up as an item index by getItemViewType: an item with code "-1"
        // gets the header layout, and any other item gets the normal row layout.
        return getItemViewType(type) == 1 ? R.layout.item_filter_right_view : R.layout.item_filter_right_view_header;
    }

    protected RightOptionViewHolder buildViewHolder(View convertView) {
        return new RightOptionViewHolder(convertView);
    }

    @Override
    protected View.OnClickListener createClickListener(final BaseViewHolder holder, final int position) {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the listener is built, so it names the row as it
                // stood then.
                Code2NameEntity entity = (Code2NameEntity) RightOptionAdapter.this.getItem(position);
                toggleItem(entity, position);
                /**
                 * 选中项全部为不限时 post 空数据
                 */
                boolean unlimit = true;
                Collection<Code2NameEntity> cds = selectedItems.values();
                for (Code2NameEntity entity1 : cds) {
                    // One entry with any other name turns unlimit false for good; an empty
                    // selection leaves it true.
                    unlimit = !entity1.getName().equals("不限") ? false : unlimit;
                }
                if (listener != null)
                    listener.chooseInfo(unlimit);

            }
        };
    }


    private void toggleItem(Code2NameEntity e, int position) {
        // The selection changes first, then the whole list redraws so each check mark rereads
        // selectedItems.
        updateSelection(e, position);
        notifyDataSetChanged();
    }


    /**
     * Tapping a checked row unchecks it, and tapping an unchecked "不限" row clears the rows it
     * covers and checks it; any other change then re-evaluates the group's "不限" row. Example for a
     * non-airport list with only "不限" checked: tapping X adds X, giving two entries, so the
     * nearest "不限" at or above X is removed, leaving {X}. Tapping X again empties the map, so that
     * "不限" is checked again. A lone checked "不限" that is tapped is removed and then put back, so
     * it stays checked.
     */
    private void updateSelection(Code2NameEntity selectedEntity, int position) {
        boolean unlimitedChoose = false;
        if (selectedItems.containsKey(selectedEntity.getCode())) {
            selectedItems.remove(selectedEntity.getCode());
        } else {
            if (selectedEntity.getName().equalsIgnoreCase("不限")) {
                unlimitedChoose = true;
                if (selectedEntity.getTag() == null) {
                    //没有tag的不限，清空所有项目
                    selectedItems.clear();
                } else {
                    //有tag的不限,清除同一tag已有选项
                    Iterator<Map.Entry<String, Code2NameEntity>> it = selectedItems.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<String, Code2NameEntity> entry = it.next();
                        Code2NameEntity entity = entry.getValue();
                        // The tag of every checked entry is read here, so checked entries need a
                        // non-null tag whenever a tagged "不限" is picked; "不限" rows with the same
                        // tag are kept.
                        if (entity.getTag().equalsIgnoreCase(selectedEntity.getTag()) && !entity.getName().equalsIgnoreCase("不限")) {
                            it.remove();
                        }
                    }
                }
            }
            selectedItems.put(selectedEntity.getCode(), selectedEntity);
        }
        // Runs for every uncheck, including unchecking "不限" itself, and for every check of a row
        // that is not "不限".
        if (!unlimitedChoose) {
            /**
             * 如果是不限之外的选择，需要检查是否需要将不限变为勾选/非勾选状态
             */
            if (String.valueOf(R.id.id_filter_airport_departure).equals(((Code2NameEntity) getItem(1)).getCode())) {
                //机场
                AnalyticsHelper.trackEvent(context, "Air_Filter_Airport");
                // The airport list is recognised by the code of the item at index 1 matching the
                // departure-airport id as text. Entries tagged "departure" count as departure, and
                // every other checked entry, untagged ones included, counts as arrival.
                int departureCount = 0;
                int arrivalCount = 0;
                Set<Map.Entry<String, Code2NameEntity>> selectedEntries = selectedItems.entrySet();
                for (Map.Entry<String, Code2NameEntity> entry : selectedEntries) {
                    Code2NameEntity entity = entry.getValue();
                    if ("departure".equals(entity.getTag())) {
                        departureCount++;
                    } else {
                        arrivalCount++;
                    }
                }
                // Example: with both "不限" rows checked, tapping departure airport A adds it and
                // makes departureCount 2, so the nearest "不限" at or above A is unchecked. Tapping
                // A again leaves departureCount 0, so the else branch checks that "不限" once more.
                if ((departureCount > 0 && "departure".equals(selectedEntity.getTag())) ||
                        (arrivalCount > 0 && "arrival".equals(selectedEntity.getTag()))) {
                    //同一tag仍有选中项,需要去掉不限选中
                    String unlimitedCode = "";
                    // The group's "不限" row is taken as the nearest one at or above the tapped
                    // position, so each group must list its "不限" before its other rows.
                    for (int i = position; i >= 0; i--) {
                        Code2NameEntity entity = (Code2NameEntity) getItem(i);
                        if (entity.getName().equalsIgnoreCase("不限")) {
                            unlimitedCode = entity.getCode();
                            break;
                        }
                    }
                    selectedItems.remove(unlimitedCode);
                    return;
                } else {
                    for (int i = position; i >= 0; i--) {
                        Code2NameEntity entity = (Code2NameEntity) getItem(i);
                        if (entity.getName().equalsIgnoreCase("不限")) {
                            selectedItems.put(entity.getCode(), entity);
                            return;
                        }
                    }
                }
            } else {
                //其他
                AnalyticsHelper.trackEvent(context, "Air_Filter_Berth");
                AnalyticsHelper.trackEvent(context, "Air_Filter_Company");
                // Both events fire for every change in a non-airport list. Here any checked row
                // unchecks the nearest "不限", and only an empty selection brings it back.
                if (selectedItems.size() > 0) {
                    String unlimitedCode = "";
                    for (int i = position; i >= 0; i--) {
                        Code2NameEntity entity = (Code2NameEntity) getItem(i);
                        if (entity.getName().equalsIgnoreCase("不限")) {
                            unlimitedCode = entity.getCode();
                            break;
                        }
                    }
                    selectedItems.remove(unlimitedCode);
                } else {
                    for (int i = position; i >= 0; i--) {
                        Code2NameEntity entity = (Code2NameEntity) getItem(i);
                        if (entity.getName().equalsIgnoreCase("不限")) {
                            selectedItems.put(entity.getCode(), entity);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * The image comes from map membership alone, so a recycled holder never keeps the previous
     * row's check state.
     */
    private void updateCheckState(RightOptionViewHolder holder, Code2NameEntity entity) {
        if (selectedItems.containsKey(entity.getCode())) {
            holder.ivCheck.setImageResource(R.drawable.airline_checkbox_selected);
        } else {
            holder.ivCheck.setImageResource(R.drawable.airline_checkbox_default);
        }
    }


    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Code "-1" marks a header row (type 0) and every other code a selectable row (type 1),
        // which matches the two types getViewTypeCount reports.
        return ((Code2NameEntity) getItem(position)).getCode().equalsIgnoreCase("-1") ? 0 : 1;
    }

    protected void bindEntity(Code2NameEntity entity, RightOptionViewHolder holder) {
        // A null item leaves the recycled holder showing whatever it last showed.
        if (entity != null) {
            holder.tvName.setText(entity.getName());
            updateCheckState(holder, entity);
        }
    }


}
