/*
 * Lets the user pick how many times a car may be used. The list has 21 options: unlimited first,
 * then 1 to 20 uses, so each option's index equals the count it stands for and 0 means unlimited.
 * The current value arrives through createIntent and gets a check mark. A tap returns the tapped
 * position under approval_car_use_times with RESULT_OK and closes the screen.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ChooseCarUseTimesActivity extends BaseActivity {

    /**
     * Cleared rather than replaced if it already exists when the list is rebuilt.
     */
    private List<String> useTimeOptions;
    private int selectedUseTimes;

    @Bind(R.id.recycler_car_use_times)
    RecyclerView recyclerCarUseTimes;

    public static Intent createIntent(Context context, @Nullable int useTimes) {
        Intent intent = new Intent(context, ChooseCarUseTimesActivity.class);
        // readIntentExtras reads this back under car_use_times, with 0 (unlimited) as the default
        // when it is absent.
        intent.putExtra("car_use_times", useTimes);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_car_use_times);
        ButterKnife.bind(this);

        initActionBar("修改用车次数", "");

        readIntentExtras();
        initUseTimeList();
    }

    private void readIntentExtras() {
        selectedUseTimes = getIntent().getIntExtra("car_use_times", 0);
    }

    private void initUseTimeList() {
        if (useTimeOptions == null) {
            useTimeOptions = new ArrayList<>();
        } else {
            useTimeOptions.clear();
        }

        // position 0 means no limit, position n means n uses
        useTimeOptions.add("不限制使用次数");
        // Adds 1 through 20 uses, so option n sits at position n.
        for (int index = 0; index < 20; index++) {
            String useTime = (index + 1) + "次";
            useTimeOptions.add(useTime);
        }

        recyclerCarUseTimes.setLayoutManager(new LinearLayoutManager(this));
        recyclerCarUseTimes.setAdapter(new BaseQuickAdapter(R.layout.item_car_use_time, useTimeOptions) {

            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                bindItem(helper, (String) item);
            }

            protected void bindItem(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_use_time, item);
                // The row's position is compared with the stored count. Position 0 is checked for
                // unlimited and position 3 for three uses.
                if (selectedUseTimes == helper.getPosition()) {
                    helper.getView(R.id.iv_checked).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_checked).setVisibility(View.GONE);
                }
            }
        });
        recyclerCarUseTimes.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is the count itself, so no lookup in useTimeOptions is
                // needed.
                selectedUseTimes = position;
                adapter.notifyDataSetChanged();

                // Reuses the launching intent, so the result still carries the original
                // car_use_times extra next to the new value.
                Intent intent = getIntent();
                intent.putExtra("approval_car_use_times", position);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }
}
