/*
 * Left-hand filter menu with one row each for airport, cabin and airline, built from resource
 * arrays that run parallel by index. The constructor appends these options to the given list,
 * marks those whose id appears in chosenIds and makes the first option the selected key. Clicking
 * a row moves the highlight, records selectedKey and selectedPosition and reports the key to the
 * listener. markSelected and unmarkSelected then flip the chosen marker at that remembered
 * position.
 */
package com.talnelia.fenbeitong.ui.airline.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.ui.airline.model.LeftOptionEntity;

import java.util.Arrays;
import java.util.List;

public class LeftOptionAdapter extends HolderListAdapter<LeftOptionEntity, LeftOptionViewHolder> {

    /**
     * Names come from filter_left_options and must line up with optionIds and optionIcons, which
     * have three entries each; the loops index those arrays by the number of names.
     */
    private List<String> optionNames;
    private LeftOptionEntity defaultOption;
    private OnOptionSelectedListener optionSelectedListener;
    /**
     * The row view currently highlighted, set by bindOption or by a click.
     */
    private View selectedView;
    private int selectedKey;
    private int[] optionIds;
    private int[] optionIcons;
    private int selectedPosition;
    /**
     * Ids of options that already have a filter applied; only initOptions reads them.
     */
    private List<Integer> chosenIds;

    @Override
    protected void bindItem(LeftOptionEntity item, LeftOptionViewHolder holder) {
        bindOption(item, holder);
    }

    @Override
    protected LeftOptionViewHolder createViewHolder(View view) {
        return createLeftOptionViewHolder(view);
    }

    public interface OnOptionSelectedListener {
        void onItemSelected(int key);
    }

    public LeftOptionAdapter(Context context, List<LeftOptionEntity> list, List<Integer> chosenIds) {
        super(context, list);
        optionNames = Arrays.asList(context.getResources().getStringArray(R.array.filter_left_options));
        optionIds = new int[]{R.id.id_filter_airport, R.id.id_filter_cabin, R.id.id_filter_air_company};
        optionIcons = new int[]{R.drawable.bg_airport, R.drawable.bg_cabin,
                R.drawable.bg_company};
        this.chosenIds = chosenIds;
        initOptions();
    }

    public void setOptionSelectedListener(OnOptionSelectedListener onOptionSelectedListener) {
        this.optionSelectedListener = onOptionSelectedListener;
    }

    /**
     * Whatever ends up at list index 0 becomes defaultOption and the initially selected key.
     */
    private void initOptions() {
        selectedPosition = 0;
        for (int i = 0; i < optionNames.size(); ++i) {
            LeftOptionEntity option = new LeftOptionEntity(optionIds[i], optionNames.get(i), optionIcons[i]);
            if (!ListUtil.isEmpty(chosenIds)) {
                boolean hasChoose = false;
                for (Integer id : chosenIds) {
                    // Each Integer id is unboxed for the comparison with the int id, so a null
                    // entry would throw.
                    if (id == optionIds[i]) {
                        hasChoose = true;
                        break;
                    }
                }
                option.setHasChoose(hasChoose);
            } else {
                option.setHasChoose(false);
            }

            list.add(option);

        }
        defaultOption = (LeftOptionEntity) list.get(0);
        selectedKey = defaultOption.getKey();
    }

    /**
     * Marks the last clicked option (position 0 if none was clicked) as having a filter, then
     * redraws the list.
     */
    public void markSelected() {
        ((LeftOptionEntity) list.get(selectedPosition)).setHasChoose(true);
        notifyDataSetChanged();
    }

    public void unmarkSelected() {
        ((LeftOptionEntity) list.get(selectedPosition)).setHasChoose(false);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the three options with no marks. selectedKey and selectedPosition keep their
     * values, so the same row stays highlighted after the rebind.
     */
    public void resetOptions() {
        if (!ListUtil.isEmpty(list))
            list.clear();
        for (int i = 0; i < optionNames.size(); ++i) {
            LeftOptionEntity option = new LeftOptionEntity(optionIds[i], optionNames.get(i), optionIcons[i]);
            option.setHasChoose(false);
            list.add(option);
        }
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_filter_left_view;
    }

    protected LeftOptionViewHolder createLeftOptionViewHolder(View convertView) {
        return new LeftOptionViewHolder(convertView);
    }

    @Override
    protected View.OnClickListener createClickListener(final BaseViewHolder holder, final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("dev","onClick");
                LeftOptionEntity entity = getItem(position);
                // Clears the previous row's highlight before this row takes it.
                selectedView.setSelected(false);
                selectedView = holder.convertview;
                selectedView.setSelected(true);
                selectedKey = entity.getKey();
                optionSelectedListener.onItemSelected(entity.getKey());
                selectedPosition = position;
            }
        };
    }

    protected void bindOption(final LeftOptionEntity option, final LeftOptionViewHolder holder) {
        holder.tvTitle.setText(option.getName());
        // The row with selectedKey is marked selected each time it binds and becomes selectedView again.
        holder.convertview.setSelected(option.getKey() == selectedKey);
        if (option.getKey() == selectedKey) {
            selectedView = holder.convertview;
        }

        // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned whether or not
        // they are marked.
        if (option.isHasChoose()) {
            holder.ivIcon.setVisibility(View.VISIBLE);
        } else {
            holder.ivIcon.setVisibility(View.INVISIBLE);
        }
    }
}
