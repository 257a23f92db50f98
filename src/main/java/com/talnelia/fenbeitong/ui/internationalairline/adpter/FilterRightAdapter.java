/*
 * Renders a list of filter options with check marks and keeps the chosen options in a map keyed by
 * option code. Options named 不限 act as catch-alls. The constructor preselects them. Picking one
 * clears the specific options it covers, and picking or dropping a specific option removes or
 * restores the nearest 不限 row above it. Each tap applies these rules, redraws the whole list and
 * tells the ChooseListener whether only 不限 entries remain selected. Rows whose code is "-1" are
 * drawn as headers.
 */
package com.talnelia.fenbeitong.ui.internationalairline.adpter;

import android.content.Context;
import android.view.View;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.ui.airline.adapter.HolderListAdapter;
import com.talnelia.fenbeitong.ui.airline.model.Code2NameEntity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FilterRightAdapter extends HolderListAdapter {
    /**
     * Chosen options keyed by code. An option with a duplicate code replaces the earlier one, and
     * rows are checked by code alone.
     */
    private Map<String, Code2NameEntity> selectedMap = new HashMap<>();

    private ChooseListener listener;

    public FilterRightAdapter(Context context, List<Code2NameEntity> datas, ChooseListener listener) {
        super(context, datas);
        List<Code2NameEntity> data = getData();
        for (Code2NameEntity entry : data) {
            // Every 不限 option, matched ignoring case, starts out selected, so the initial state
            // means no restriction.
            if (entry.getName().equalsIgnoreCase("不限")) selectedMap.put(entry.getCode(), entry);
        }
        this.listener = listener;
    }

    @Override
    public List<Code2NameEntity> getData() {
        return super.getData();
    }

    public Map<String, Code2NameEntity> getSelectedMap() {
        // Returns the live map, so a caller's changes show up at the next redraw.
        return selectedMap;
    }

    @Override
    public void clear() {
        // Only the selection is emptied; the option list is left as it was.
        if (selectedMap != null) {
            selectedMap.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_filter_right_view;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return newViewHolder(view);
    }

    protected InternationalRightOptionViewHolder newViewHolder(View view) {
        return new InternationalRightOptionViewHolder(view);
    }

    @Override
    protected int getLayoutId(int position) {
        // Type 0 (code "-1") gets the header layout, and every other row gets the option layout.
        int type = getItemViewType(position);
        if (type == 1) {
            return R.layout.item_filter_right_view;
        }
        return R.layout.item_filter_right_view_header;
    }

    @Override
    protected View.OnClickListener createClickListener(
            BaseViewHolder holder,
            final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Code2NameEntity code2NameEntity = (Code2NameEntity) getItem(position);
                toggleSelection(code2NameEntity, position);
                // Starts true and turns false once any selected name is not exactly 不限, with case
                // mattering here unlike the other checks. An empty selection also yields true,
                // while {不限, one airline} yields false.
                boolean allUnlimited = true;
                Collection<Code2NameEntity> itemCheck = selectedMap.values();
                for (Code2NameEntity item : itemCheck) {
                    if (item.getName().equals("不限")) {
                        allUnlimited = allUnlimited && true;
                    } else {
                        allUnlimited = allUnlimited && false;
                    }
                }
                if (listener != null) listener.chooseInfo(allUnlimited);
            }
        };
    }

    @Override
    protected void bindItem(Object item, BaseViewHolder viewHolder) {
        bindItem((Code2NameEntity) item, (InternationalRightOptionViewHolder) viewHolder);
    }

    protected void bindItem(Code2NameEntity item, InternationalRightOptionViewHolder holder) {
        if (item == null) return;
        holder.tvName.setText(item.getName());
        updateCheckState(holder, item);
    }

    private void toggleSelection(Code2NameEntity code2NameEntity, int position) {
        updateSelection(code2NameEntity, position);
        notifyDataSetChanged();
    }

    private void updateSelection(Code2NameEntity code2NameEntity, int position) {
        boolean isUnlimited = false;
        // A tap on a selected option deselects it, even a 不限 option. The rebalancing below still
        // runs in that case.
        if (selectedMap.containsKey(code2NameEntity.getCode())) {
            selectedMap.remove(code2NameEntity.getCode());
        } else {
            if (code2NameEntity.getName().equalsIgnoreCase("不限")) {
                isUnlimited = true;
                // Without a tag the catch-all clears every choice. With a tag it drops only the
                // non-不限 options sharing that tag, so other groups keep their choices.
                if (code2NameEntity.getTag() == null) {
                    selectedMap.clear();
                } else {
                    for (Iterator<Map.Entry<String, Code2NameEntity>> iterator = selectedMap.entrySet().iterator(); iterator.hasNext(); ) {
                        Map.Entry<String, Code2NameEntity> entry = iterator.next();
                        Code2NameEntity value = entry.getValue();
                        if (value.getTag().equalsIgnoreCase(code2NameEntity.getTag())
                                && !value.getName().equalsIgnoreCase("不限")) {
                            iterator.remove();
                        }
                    }
                }
            }
            selectedMap.put(code2NameEntity.getCode(), code2NameEntity);
        }

        // Selecting a 不限 option skips rebalancing and logs no analytics event.
        if (isUnlimited) {
            return;
        }

        // The list is treated as the airport filter when its second row's code equals the
        // departure-airport view id as a string. Its groups are told apart by tag.
        if (String.valueOf(R.id.id_filter_airport_departure).equals(
                ((Code2NameEntity) getItem(1)).getCode())) {
            AnalyticsHelper.trackEvent(context, "Air_Filter_Airport");
            int departureAirportCount = 0;
            int destinationAirportCount = 0;
            // Selected entries tagged "departure" count as departure, and all others, including
            // arrival entries, count as destination.
            for (Map.Entry<String, Code2NameEntity> entry : selectedMap.entrySet()) {
                if ("departure".equals(entry.getValue().getTag())) {
                    departureAirportCount++;
                } else {
                    destinationAirportCount++;
                }
            }


            // If the tapped option's group still has selections, the nearest 不限 at or above the
            // tapped row is unchecked; otherwise it is rechecked. For example, dropping the only
            // departure airport leaves the departure count at 0, so that 不限 returns.
            if ((departureAirportCount > 0 && "departure".equals(code2NameEntity.getTag()))
                    || (destinationAirportCount > 0 && "arrival".equals(code2NameEntity.getTag()))) {
                String key = "";
                // Walks upward from the tapped row. If no 不限 row is found, the key stays empty.
                for (int i = position; i >= 0; i--) {
                    Code2NameEntity item = (Code2NameEntity) getItem(i);
                    if (item.getName().equalsIgnoreCase("不限")) {
                        key = item.getCode();
                        break;
                    }
                }
                selectedMap.remove(key);
            } else {
                for (int i = position; i >= 0; i--) {
                    Code2NameEntity item = (Code2NameEntity) getItem(i);
                    if (item.getName().equalsIgnoreCase("不限")) {
                        selectedMap.put(item.getCode(), item);
                        break;
                    }
                }
            }
        } else {
            AnalyticsHelper.trackEvent(context, "Air_Filter_Berth");
            AnalyticsHelper.trackEvent(context, "Air_Filter_Company");
            // Other filters use one rule: any selection unchecks the nearest 不限 above, and an
            // empty selection brings it back, for example after deselecting the last chosen
            // airline.
            if (selectedMap.size() > 0) {
                String key = "";
                for (int i = position; i >= 0; i--) {
                    Code2NameEntity item = (Code2NameEntity) getItem(i);
                    if (item.getName().equalsIgnoreCase("不限")) {
                        key = item.getCode();
                        break;
                    }
                }
                selectedMap.remove(key);
            } else {
                for (int i = position; i >= 0; i--) {
                    Code2NameEntity item = (Code2NameEntity) getItem(i);
                    if (item.getName().equalsIgnoreCase("不限")) {
                        selectedMap.put(item.getCode(), item);
                        break;
                    }
                }
            }
        }
    }

    private void updateCheckState(InternationalRightOptionViewHolder holder, Code2NameEntity data) {
        if (selectedMap.containsKey(data.getCode())) {
            holder.ivCheck.setSelected(true);
        } else {
            holder.ivCheck.setSelected(false);
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // A code of "-1", compared ignoring case, marks a header row (type 0); every other row is
        // type 1.
        return ((Code2NameEntity) getItem(position)).getCode().equalsIgnoreCase("-1") ? 0 : 1;
    }

    public interface ChooseListener {
        void chooseInfo(boolean allUnlimited);
    }
}
