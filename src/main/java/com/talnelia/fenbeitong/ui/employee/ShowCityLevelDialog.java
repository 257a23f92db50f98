/*
 * Centered dialog that lists city levels. Level 1 and level 2 entries each fill their own TextView
 * with the entry's cities joined by a separator. Any other level puts a fixed sentence in the
 * third TextView. The list is rendered once, from the constructor, right after the base dialog is
 * set up.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.content.Context;
import android.widget.TextView;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseCenterDialog;
import com.talnelia.fenbeitong.ui.employee.model.CityLevelResult;

import java.util.List;

public class ShowCityLevelDialog extends BaseCenterDialog {

    @Bind(R.id.tv_first_city)
    TextView tvFirstCity;
    @Bind(R.id.tv_second_city)
    TextView tvSecondCity;
    @Bind(R.id.tv_other_city)
    TextView tvOtherCity;

    private List<CityLevelResult> cityLevels;

    public ShowCityLevelDialog(Context context, List<CityLevelResult> cityLevels) {
        super(context);
        // renderCityLevels writes to the @Bind fields, so they must be bound by the time
        // super(context) returns. cityLevels must be non-null.
        this.cityLevels = cityLevels;
        renderCityLevels();
    }

    private void renderCityLevels() {
        // Entries are handled in list order, so a later entry with the same level overwrites the
        // earlier one's text. Example: cities A, B, C give "A、B、C", with no separator after the
        // last; an empty city list gives an empty string.
        for (int i=0; i<cityLevels.size(); i++) {
            if (cityLevels.get(i).getLevel() == 1) {
                StringBuilder builder = new StringBuilder();
                for (int j=0; j<cityLevels.get(i).getCities().size(); j++) {
                    if (j == cityLevels.get(i).getCities().size()-1) {
                        builder.append(cityLevels.get(i).getCities().get(j));
                    } else {
                        builder.append(cityLevels.get(i).getCities().get(j)).append("、");
                    }
                }
                tvFirstCity.setText(builder.toString());
            } else if (cityLevels.get(i).getLevel() == 2) {
                StringBuilder builder = new StringBuilder();
                for (int j=0; j<cityLevels.get(i).getCities().size(); j++) {
                    if (j == cityLevels.get(i).getCities().size()-1) {
                        builder.append(cityLevels.get(i).getCities().get(j));
                    } else {
                        builder.append(cityLevels.get(i).getCities().get(j)).append("、");
                    }
                }
                tvSecondCity.setText(builder.toString());
            } else {
                tvOtherCity.setText("除上面列明的一线、二线城市外的所有城市");
            }
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_show_city_level;
    }

    @Override
    protected void initDialog() {

    }
}
