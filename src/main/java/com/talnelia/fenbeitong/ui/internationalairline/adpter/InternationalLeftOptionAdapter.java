/*
 * Left-hand category list of the international flight filter. The constructor builds one
 * LeftOptionEntity per name in a string array, pairing each with an id and icon by index, and
 * marks as chosen those whose id appears in chosenKeys. Clicking a row moves the selected
 * highlight to it, reports its key to the listener and records its position. selectCurrent and
 * deselectCurrent mark or unmark the option at that position, and reset rebuilds every option
 * unmarked. bindOption highlights the row whose key matches selectedEntity and shows the icon of
 * chosen options.
 */
package com.talnelia.fenbeitong.ui.internationalairline.adpter;

import android.content.Context;
import android.view.View;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.ui.airline.adapter.HolderListAdapter;
import com.talnelia.fenbeitong.ui.airline.model.LeftOptionEntity;

import java.util.Arrays;
import java.util.List;

public class InternationalLeftOptionAdapter extends HolderListAdapter {

    private List<String> optionNames;
    /**
     * optionIds and optionIcons run in parallel with optionNames by index; a string array with
     * more than three names makes buildOptions index past their ends and throw.
     */
    private int[] optionIds;
    private int[] optionIcons;
    /**
     * The view currently drawn as selected. It is set by bindOption for the matching row and by
     * clicks, and a click dereferences it, so the selected row must have been bound before any
     * click.
     */
    private View selectedView;
    private int selectedKey;
    private LeftOptionEntity selectedEntity;
    private OnItemSelectedListener listener;
    /**
     * Index into list used by selectCurrent and deselectCurrent; it starts at 0 and is updated at
     * the end of each click.
     */
    private int selectedPosition;

    private List<Integer> chosenKeys;

    public InternationalLeftOptionAdapter(Context context, List<LeftOptionEntity> options, List<Integer> chosenKeys) {
        super(context, options);

        optionNames = Arrays.asList(context.getResources().getStringArray(R.array.international_filter_left_options));
        optionIds = new int[]{R.id.id_filter_air_time, R.id.id_filter_airport, R.id.id_filter_air_company};
        optionIcons = new int[]{R.drawable.bg_airport, R.drawable.bg_cabin, R.drawable.bg_company};
        this.chosenKeys = chosenKeys;

        buildOptions();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void buildOptions() {
        selectedPosition = 0;
        for (int i = 0; i < optionNames.size(); ++i) {
            LeftOptionEntity option = new LeftOptionEntity(optionIds[i], optionNames.get(i), optionIcons[i]);
            // With chosenKeys holding only R.id.id_filter_airport, only the second option is
            // marked chosen; a null or empty list leaves all three unmarked.
            if (!ListUtil.isEmpty(chosenKeys)) {
                boolean isChosen = false;
                for (int k : chosenKeys) {
                    if (k == optionIds[i]) {
                        isChosen = true;
                        break;
                    }
                }
                option.setHasChoose(isChosen);
            } else {
                option.setHasChoose(false);
            }

            list.add(option);
        }
        // selectedEntity starts at the first option and follows clicks, so bindOption highlights
        // the current option.
        // The options must be non-empty.
        selectedEntity = (LeftOptionEntity) list.get(0);
    }

    public void selectCurrent() {
        ((LeftOptionEntity) list.get(selectedPosition)).setHasChoose(true);
        // notifyDataSetChanged rebinds the rows, so the option's icon visibility follows the new
        // flag.
        notifyDataSetChanged();
    }

    public void deselectCurrent() {
        ((LeftOptionEntity) list.get(selectedPosition)).setHasChoose(false);
        notifyDataSetChanged();
    }

    public void reset() {
        // reset leaves selectedEntity and selectedPosition alone. Because bindOption compares
        // keys, not objects, the same category stays highlighted after the rebuild.
        if (!ListUtil.isEmpty(list)) {
            list.clear();
        }
        for (int i = 0; i < optionNames.size(); ++i) {
            LeftOptionEntity option = new LeftOptionEntity(optionIds[i], optionNames.get(i), optionIcons[i]);
            option.setHasChoose(false);
            list.add(option);
        }
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_international_filter_left_view;
    }

    protected InternationalLeftOptionViewHolder createHolder(View convertView) {
        return new InternationalLeftOptionViewHolder(convertView);
    }

    @Override
    protected View.OnClickListener createClickListener(final BaseViewHolder holder, final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LeftOptionEntity en = (LeftOptionEntity) getItem(position);
                // The previous view loses its highlight before the clicked row takes it, so only
                // one row appears selected.
                selectedView.setSelected(false);
                selectedView = holder.convertview;
                selectedView.setSelected(true);
                selectedKey = en.getKey();
                selectedEntity = en;
                // The listener has no null check, so setOnItemSelectedListener must be called
                // before the first click.
                listener.onItemSelected(en.getKey());
                selectedPosition = position;
            }
        };
    }

    protected void bindOption(LeftOptionEntity entity, InternationalLeftOptionViewHolder holder) {
        holder.tvTitle.setText(entity.getName());
        // Rows are matched by key, so an option object rebuilt by reset still finds the highlight.
        if (entity.getKey() == selectedEntity.getKey()) {
            holder.convertview.setSelected(true);
            selectedView = holder.convertview;
            selectedKey = selectedEntity.getKey();
        } else {
            holder.convertview.setSelected(false);
        }
        if (entity.isHasChoose()) {
            holder.ivIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space, so the titles stay aligned whether or not an
            // option is chosen.
            holder.ivIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void bindItem(Object Model, BaseViewHolder holder) {
        bindOption((LeftOptionEntity) Model, (InternationalLeftOptionViewHolder) holder);
    }

    @Override
    protected BaseViewHolder createViewHolder(View convertView) {
        return createHolder(convertView);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int key);
    }
}
