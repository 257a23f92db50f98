/*
 * Shows the chosen business-travel companions and returns the edited selection. loadItems reads
 * the display items and the companion list from the intent. Removing an item drops the companion
 * with the same id, and the right action-bar button sends both lists back with RESULT_OK.
 */
package com.talnelia.fenbeitong.ui.organization;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;

import java.util.ArrayList;

/**
 * 已选出差人列表
 */
public class SelectListForBusinessActivity extends SelectedListActivity {
    private ArrayList<PassengerResponse> selectedCompanions;

    @Override
    protected void loadItems() {
        selectedItems = getIntent().getParcelableArrayListExtra("select_companion_title");
        selectedCompanions = getIntent().getParcelableArrayListExtra("extra_key_selected_companions");
    }

    @Override
    protected void onItemChildClick(int position) {

        // Removes only the first companion whose non-null id matches the clicked item. Breaking
        // right after remove stops the for-each before it continues over the changed list.
        if (selectedCompanions != null) {
            for (PassengerResponse response : selectedCompanions) {
                if (response.getId() != null && response.getId().equals(selectedItems.get(position).getId())) {
                    selectedCompanions.remove(response);
                    break;
                }
            }
        }

    }

    @OnClick(R.id.actionbar_right)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Back closes without setting a result.
            case R.id.actionbar_back: {
                finish();
            }
            break;
            case R.id.actionbar_right: {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("select_companion_title", (ArrayList) selectedItems);
                intent.putParcelableArrayListExtra("extra_key_selected_companions", selectedCompanions);
                setResult(RESULT_OK, intent);
                finish();
            }
            break;
        }
    }
}
