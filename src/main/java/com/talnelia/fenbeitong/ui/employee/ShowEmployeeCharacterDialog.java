/*
 * Centered dialog that shows each KeyValueResponse's value as a row and reports the tapped entry
 * to a CharacterSelectListener. The constructor stores the list and builds the RecyclerView at
 * once. The caller sets the listener afterwards through setSelectListener. Nothing here dismisses
 * the dialog after a choice.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseCenterDialog;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;
import com.talnelia.fenbeitong.ui.purchase.adapter.RecyclerAdapterFactory;
import com.talnelia.fenbeitong.view.recycleView.RecyclerCallBack;
import com.talnelia.fenbeitong.view.recycleView.RecyclerViewHolder;

import java.util.List;

public class ShowEmployeeCharacterDialog extends BaseCenterDialog {

    private List<KeyValueResponse> characters;

    /**
     * Must be set before the first tap. onClick calls it without a null check, so a tap with no
     * listener throws a NullPointerException.
     */
    private CharacterSelectListener selectListener;

    public interface CharacterSelectListener {
        void onSelect(KeyValueResponse keyValueResponse);
    }

    public void setSelectListener(CharacterSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public ShowEmployeeCharacterDialog(Context context, List<KeyValueResponse> characters) {
        super(context);
        // setupCharacterList uses the bound RecyclerView, so it must be bound by the time
        // super(context) returns.
        this.characters = characters;
        setupCharacterList();
    }

    @Bind(R.id.character_recyclerView)
    RecyclerView characterRecyclerView;


    private void setupCharacterList() {
        // Rows created without explicit params span the full width and wrap their height.
        LinearLayoutManager linearLayoutManager =  new LinearLayoutManager(getContext()){
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        characterRecyclerView.setLayoutManager(linearLayoutManager);

        characterRecyclerView.setAdapter(RecyclerAdapterFactory.createAdapter(characters, R.layout.item_id_type, new RecyclerCallBack<KeyValueResponse>() {
            @Override
            public void onBindViewHolder(int position, RecyclerViewHolder holder, final KeyValueResponse item) {
                TextView textView = (TextView) holder.getView(R.id.tv_dialog_id_ype);
                textView.setText(item.getValue());
                // The listener is set on each bind, so a recycled row reports the item it now
                // shows.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectListener.onSelect(item);
                    }
                });
            }
        }));
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_choose_character;
    }

    @Override
    protected void initDialog() {

    }
}
