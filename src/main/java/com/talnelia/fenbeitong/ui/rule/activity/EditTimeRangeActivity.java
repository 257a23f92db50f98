/*
 * Lets the user pick time ranges for a rule, either per date type or per weekday, and returns them
 * as CarUsableTimeRange items. A create* factory builds the launching intent. onCreate reads the
 * service type, the add-or-edit flag and any existing ranges, builds the picker lists, then fills
 * mContainer with one checkable row per enum value of the selected tab. Each row keeps its views
 * as tags, and an end view's Boolean tag marks an overnight time shown with a 次 prefix. On save
 * the rows are read back, and takeaway ranges are first checked by the server, which can flag
 * clashing days in red.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants.ProductType;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.rule.RuleConstants.DayType;
import com.talnelia.fenbeitong.ui.rule.RuleConstants.Weekday;
import com.talnelia.fenbeitong.ui.rule.model.CarUsableTimeRange;
import com.talnelia.fenbeitong.ui.rule.model.CheckTimeRangeParam;
import com.talnelia.fenbeitong.ui.rule.model.CheckTimeRangeResult;
import com.talnelia.fenbeitong.ui.rule.model.TakeawayRule;
import com.talnelia.fenbeitong.ui.rule.model.TimeRangeOptionBean;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 编辑时段activity
 */
public class EditTimeRangeActivity extends RuleBaseActivity {


    /**
     * Tab that shows the date-type rows (DayType); its selected state also tells
     * collectSelectedRanges which enum the row checkboxes hold.
     */
    @Bind(R.id.tvLeftTab)
    TextView    mTvLeftTab;
    /**
     * Tab that shows the weekday rows (Weekday).
     */
    @Bind(R.id.tvRightTab)
    TextView mTvRightTab;
    /**
     * Holds one row per enum value of the current tab; switchTab empties and refills it, so row
     * state lives only until the next rebuild.
     */
    @Bind(R.id.container)
    LinearLayout mContainer;

    /**
     * Decides the title wording, the right button label, and whether the takeaway picker data and
     * server check are used.
     */
    private ProductType serviceType;
    /**
     * True when adding a new range set and false when editing one; onCreate defaults to true when
     * the extra is absent.
     */
    private boolean operateType;
    /**
     * rangeList holds the ranges to restore into the rows after a rebuild; oldRangeList is read
     * only for takeaway and sent along in the server check.
     */
    private List<CarUsableTimeRange> rangeList, oldRangeList;

    /**
     * Picker columns for the non-takeaway case: one same-day entry for start times, same-day and
     * next-day entries for end times, and unpadded hour and minute strings.
     */
    private ArrayList<String> dayOptions = new ArrayList<>();
    private ArrayList<String> dateOptions = new ArrayList<>();
    private ArrayList<String> hourOptions = new ArrayList<>();
    private ArrayList<String> minuteOptions = new ArrayList<>();
    /**
     * Cascaded takeaway picker data, indexed in parallel as takeawayOptions[date],
     * takeawayHours[date][hour] and takeawayMinutes[date][hour][minute].
     */
    private List<TimeRangeOptionBean> takeawayOptions = new ArrayList<>();
    private ArrayList<List<String>> takeawayHours = new ArrayList<>();
    private ArrayList<List<List<String>>> takeawayMinutes = new ArrayList<>();
    private String periodLabel;
    /**
     * Day-type codes the server flagged as clashing; rows with these codes get red names, and a
     * code leaves the list once its row is edited.
     */
    private List<Integer> limitedDayTypes = new ArrayList<>();
    /**
     * True when the first range in rangeList matches a DayType code, which makes refreshSelection
     * open the date-type tab.
     */
    private boolean isDayTypeMode = false;
    /**
     * Takeaway rule entry passed when editing; only its range list is copied into rangeList.
     */
    private TakeawayRule.TimeRangeListBean timeRangeBean;

    /**
     * Builds the launch intent; the existing time list is attached only when editing (operateType
     * false), since adding starts from blank rows.
     */
    public static Intent createIntent(Context context, @NonNull ProductType serviceType, boolean operateType, ArrayList<CarUsableTimeRange> timeList) {
        final Intent intent = new Intent(context, EditTimeRangeActivity.class);
        intent.putExtra("EXTRA_KEY_SERVICE_TYPE", serviceType);
        intent.putExtra("EXTRA_KEY_OPERATE_TYPE", operateType);
        if (!operateType) {
            intent.putParcelableArrayListExtra("EXTRA_KEY_TIME_LIST", timeList);
        }
        return intent;
    }

    /**
     * Same as createIntent, and for takeaway it also attaches the previously added ranges that
     * checkTimeRange sends along with the new ones.
     */
    public static Intent createIntentWithOldList(Context context, @NonNull ProductType serviceType, boolean operateType, ArrayList<CarUsableTimeRange> timeList, ArrayList<CarUsableTimeRange> oldTimeList) {
        final Intent intent = new Intent(context, EditTimeRangeActivity.class);
        intent.putExtra("EXTRA_KEY_SERVICE_TYPE", serviceType);
        intent.putExtra("EXTRA_KEY_OPERATE_TYPE", operateType);
        if (!operateType) {
            intent.putParcelableArrayListExtra("EXTRA_KEY_TIME_LIST", timeList);
        }

        if (serviceType == ProductType.TAKEAWAY) {
            intent.putParcelableArrayListExtra("EXTRA_KEY_OLD_TIME_LIST", oldTimeList);
        }

        return intent;
    }

    /**
     * Passes the edited rule entry as a whole instead of a bare range list; onCreate reads it in
     * the takeaway editing branch, and the old list is attached only for takeaway.
     */
    public static Intent createIntentWithBean(Context context, @NonNull ProductType serviceType, boolean operateType, TakeawayRule.TimeRangeListBean bean, ArrayList<CarUsableTimeRange> oldTimeList) {
        final Intent intent = new Intent(context, EditTimeRangeActivity.class);
        intent.putExtra("EXTRA_KEY_SERVICE_TYPE", serviceType);
        intent.putExtra("EXTRA_KEY_OPERATE_TYPE", operateType);
        intent.putExtra("EXTRA_KEY_TIME_LIST_BEAN", bean);

        if (serviceType == ProductType.TAKEAWAY) {
            intent.putParcelableArrayListExtra("EXTRA_KEY_OLD_TIME_LIST", oldTimeList);
        }
        return intent;
    }

    /**
     * Reads the extras, then builds the option lists before the views, because the pickers opened
     * from the rows use those lists. For takeaway, rangeList is always a fresh list: a copy of the
     * bean's ranges when editing, empty when adding. For other types it stays null when adding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_duration);
        ButterKnife.bind(this);
        serviceType = (ProductType) getIntent().getSerializableExtra("EXTRA_KEY_SERVICE_TYPE");
        operateType = getIntent().getBooleanExtra("EXTRA_KEY_OPERATE_TYPE", true);
        if (serviceType == ProductType.TAKEAWAY) {
            if (!operateType) {
                timeRangeBean = (TakeawayRule.TimeRangeListBean) getIntent().getExtras().get("EXTRA_KEY_TIME_LIST_BEAN");
                rangeList = new ArrayList<>();
                rangeList.addAll(timeRangeBean.getRangeList());
            } else {
                rangeList = new ArrayList<>();
            }
            oldRangeList = getIntent().getExtras().getParcelableArrayList("EXTRA_KEY_OLD_TIME_LIST");
        } else if (!operateType) {
            rangeList = getIntent().getParcelableArrayListExtra("EXTRA_KEY_TIME_LIST");
        }
        initOptions();
        initViews();
    }

    /**
     * Fills the picker lists once per activity, building the takeaway cascade first when needed.
     * Start times get only the single same-day entry, so a start can never fall on the next day.
     */
    private void initOptions() {
        if (serviceType == ProductType.TAKEAWAY) {
            buildTakeawayOptions();
        }
        // 天数选项
        dayOptions.add("当天");

        // 日期选项
        dateOptions.add("当天");
        dateOptions.add("次日");
        // 小时选项
        for (int i = 0; i < 24; i++) {
            // Hours 0 to 23 and minutes 0 to 59 are stored without leading zeros; the picker
            // callback pads them to two digits.
            hourOptions.add(i + "");
        }
        // 分钟选项
        for (int i = 0; i < 60; i++) {
            minuteOptions.add(i + "");
        }
    }

    /**
     * Builds two date entries for the takeaway end-time picker. Index 0 (当天) gets hours 0 to 23,
     * each with minutes 0 to 59. Index 1 (次日) gets only hour 0 with minute 0, so a takeaway end
     * time on the next day can only be 次00:00. The same minute list object is shared by the bean
     * and takeawayMinutes.
     */
    private void buildTakeawayOptions() {
        for (int dateIndex = 0; dateIndex < 2; dateIndex++) {
            TimeRangeOptionBean optionBean = new TimeRangeOptionBean();
            ArrayList<String> hs = new ArrayList<>();
            ArrayList<List<String>> ms = new ArrayList<>();
            List<TimeRangeOptionBean.Hours> hours = new ArrayList<>();

            if (dateIndex == 0) {

                optionBean.setDate("当天");
                for (int i = 0; i < 24; i++) {
                    TimeRangeOptionBean.Hours h = new TimeRangeOptionBean.Hours();
                    ArrayList<String> mins = new ArrayList<>();
                    h.setHours(i + "");
                    hs.add(i + "");
                    for (int j = 0; j < 60; j++) {
                        mins.add(j + "");
                    }
                    ms.add(mins);
                    h.setMinses(mins);
                    hours.add(h);
                }
            } else {
                TimeRangeOptionBean.Hours h = new TimeRangeOptionBean.Hours();
                optionBean.setDate("次日");
                hs.add(0 + "");
                h.setHours(0 + "");
                ArrayList<String> mins = new ArrayList<>();
                mins.add(0 + "");
                h.setMinses(mins);
                hours.add(h);
                ms.add(mins);
            }
            optionBean.setHourses(hours);
            takeawayOptions.add(optionBean);
            takeawayHours.add(hs);
            takeawayMinutes.add(ms);
        }
    }

    /**
     * Sets the title from the add/edit verb plus the period label, for example 添加 + 用车时段 for a new
     * car rule. It also routes the right action-bar button to onClick.
     */
    private void initViews() {
        final String action = operateType ? "添加" : "编辑";
        periodLabel = null;
        if (serviceType == ProductType.PLANE) {
            periodLabel = "起飞时段";
        } else if (serviceType == ProductType.CAR) {
            periodLabel = "用车时段";
        } else if (serviceType == ProductType.DINNER) {
            periodLabel = "用餐时段";
        } else if (serviceType == ProductType.TAKEAWAY) {
            periodLabel = "下单时段";
        } else {
            periodLabel = "时段";
        }
        if (serviceType == ProductType.TAKEAWAY) {
            initActionBar(action + periodLabel, "保存");
        } else {
            initActionBar(action + periodLabel, "添加");
        }
        setRightClickHander(this);

        // A tab click rebuilds the rows only when that tab is not already selected, so tapping the
        // current tab keeps the user's selections.
        mTvLeftTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!v.isSelected()) {
                    switchTab(true);
                }
            }
        });
        mTvRightTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!v.isSelected()) {
                    switchTab(false);
                }
            }
        });

        // Adding opens the date-type tab with blank rows; editing picks the tab from the existing
        // ranges and fills them in.
        if (operateType) {
            switchTab(true);
        } else {
            refreshSelection();
        }
    }

    /**
     * Chooses the tab from the first range only: if its dayType equals any DayType code the
     * date-type tab is used, otherwise the weekday tab. rangeList must hold at least one entry
     * here. The rows are rebuilt before filling, so any earlier row state is replaced by
     * rangeList.
     */
    private void refreshSelection() {
        DayType[] dayTypes = DayType.values();
        isDayTypeMode = false;
        for (DayType dayType : dayTypes) {
            if (dayType.getCode() == rangeList.get(0).getDayType()) {
                isDayTypeMode = true;
                break;
            }
        }
        switchTab(isDayTypeMode);
        fillSelectedRanges(rangeList, isDayTypeMode);
    }

    /**
     * Marks the row of each range's day type as selected and writes its times back. Selecting the
     * row also selects its child views, including the checkbox that collectSelectedRanges reads.
     * An overnight end is shown as 次 plus the time with tag true, so 06:00 becomes 次06:00. If two
     * ranges share a day code, the later one's times stay.
     */
    private void fillSelectedRanges(List<CarUsableTimeRange> ranges, boolean isDayTypeMode) {
        int mode = isDayTypeMode ? 0 : 1;
        switch (mode) {
            case 0:
                for (int i = 0; i < mContainer.getChildCount(); i++) {
                    ViewGroup optionItem = (ViewGroup) mContainer.getChildAt(i);
                    View checkbox = (View) optionItem.getTag(R.id.view_checkbox);
                    DayType dayType = (DayType) checkbox.getTag();
                    for (CarUsableTimeRange range : ranges) {
                        if (range.getDayType() == dayType.getCode()) {
                            optionItem.setSelected(true);

                            TextView start = (TextView) optionItem.getTag(R.id.tv_car_usable_period_start);
                            TextView end = (TextView) optionItem.getTag(R.id.tv_car_usable_period_end);
                            start.setText(range.getBeginTime());
                            if (range.isIsOvernight()) {
                                end.setText("次" + range.getEndTime());
                                end.setTag(true);
                            } else {
                                end.setText(range.getEndTime());
                                end.setTag(false);
                            }
                        }
                    }
                }
                break;
            // Same as case 0, except the checkbox tags hold Weekday values.
            case 1:
                for (int i = 0; i < mContainer.getChildCount(); i++) {
                    ViewGroup optionItem = (ViewGroup) mContainer.getChildAt(i);
                    View checkbox = (View) optionItem.getTag(R.id.view_checkbox);
                    Weekday dayType = (Weekday) checkbox.getTag();
                    for (CarUsableTimeRange range : ranges) {
                        if (range.getDayType() == dayType.getCode()) {
                            optionItem.setSelected(true);

                            TextView start = (TextView) optionItem.getTag(R.id.tv_car_usable_period_start);
                            TextView end = (TextView) optionItem.getTag(R.id.tv_car_usable_period_end);
                            start.setText(range.getBeginTime());
                            if (range.isIsOvernight()) {
                                end.setText("次" + range.getEndTime());
                                end.setTag(true);
                            } else {
                                end.setText(range.getEndTime());
                                end.setTag(false);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Selects one tab, deselects the other, and replaces every row with a fresh unselected row at
     * 00:00. Callers must restore selections afterwards if they need them.
     */
    private void switchTab(boolean isDate) {
        if (isDate) {
            mTvLeftTab.setSelected(true);
            mTvRightTab.setSelected(false);

            mContainer.removeAllViews();
            addAllDayTypeItems();
        } else {
            mTvLeftTab.setSelected(false);
            mTvRightTab.setSelected(true);

            mContainer.removeAllViews();
            addAllWeekTypeItems();
        }
    }

    /**
     * Inflates one row for a date type. The checkbox's tag carries the enum value. The start view
     * keeps a null tag and the end view a false tag, which is how timeClickListener tells start
     * from end. The row stores its child views as tags under their own ids for later lookups.
     */
    private void addDayTypeItem(DayType dayType) {
        final View optionItem = getLayoutInflater().inflate(R.layout.item_create_rule_checkbox_option_car_usable_period, null);
        final ImageView checkbox = (ImageView) optionItem.findViewById(R.id.view_checkbox);
        final TextView name = (TextView) optionItem.findViewById(R.id.tv_item_name);
        final TextView start = (TextView) optionItem.findViewById(R.id.tv_car_usable_period_start);
        final TextView end = (TextView) optionItem.findViewById(R.id.tv_car_usable_period_end);

        checkbox.setTag(dayType);
        name.setText(dayType.getLabel());

        start.setText("00:00");
        start.setOnClickListener(timeClickListener);
        end.setText("00:00");
        end.setOnClickListener(timeClickListener);
        end.setTag(false);
        // For takeaway with flagged codes, the loop ends red when this code is in limitedDayTypes;
        // otherwise the last pass leaves the normal color. Either way the name's tag becomes the
        // day code that removeLimitedItem compares.
        if (serviceType == ProductType.TAKEAWAY && !ListUtil.isEmpty(limitedDayTypes)) {
            for (Integer integer : limitedDayTypes) {
                if (integer == dayType.getCode()) {
                    name.setTextColor(getResources().getColor(R.color.color_fb4646));
                    name.setTag(dayType.getCode());
                    break;
                } else {
                    name.setTextColor(getResources().getColor(R.color.c004));
                    name.setTag(dayType.getCode());
                }
            }
        }
        optionItem.setOnClickListener(itemClickListener);
        optionItem.setTag(R.id.view_checkbox, checkbox);
        optionItem.setTag(R.id.tv_car_usable_period_start, start);
        optionItem.setTag(R.id.tv_car_usable_period_end, end);
        mContainer.addView(optionItem);
    }

    /**
     * Same row layout as addDayTypeItem but for a weekday; it also stores the name view as a row
     * tag.
     */
    private void addWeekTypeItem(Weekday dayType) {
        final View optionItem = getLayoutInflater().inflate(R.layout.item_create_rule_checkbox_option_car_usable_period, null);
        final ImageView checkbox = (ImageView) optionItem.findViewById(R.id.view_checkbox);
        final TextView name = (TextView) optionItem.findViewById(R.id.tv_item_name);
        final TextView start = (TextView) optionItem.findViewById(R.id.tv_car_usable_period_start);
        final TextView end = (TextView) optionItem.findViewById(R.id.tv_car_usable_period_end);

        checkbox.setTag(dayType);
        name.setText(dayType.getLabel());

        start.setText("00:00");
        start.setOnClickListener(timeClickListener);
        end.setText("00:00");
        end.setOnClickListener(timeClickListener);
        end.setTag(false);
        if (serviceType == ProductType.TAKEAWAY && !ListUtil.isEmpty(limitedDayTypes)) {
            for (Integer integer : limitedDayTypes) {
                if (integer == dayType.getCode()) {
                    name.setTextColor(getResources().getColor(R.color.color_fb4646));
                    name.setTag(dayType.getCode());
                    break;
                } else {
                    name.setTextColor(getResources().getColor(R.color.c004));
                    name.setTag(dayType.getCode());
                }
            }
        }
        optionItem.setOnClickListener(itemClickListener);
        optionItem.setTag(R.id.view_checkbox, checkbox);
        optionItem.setTag(R.id.tv_car_usable_period_start, start);
        optionItem.setTag(R.id.tv_car_usable_period_end, end);
        optionItem.setTag(R.id.tv_item_name, name);
        mContainer.addView(optionItem);
    }

    /**
     * Rows follow enum order, so a container index matches the enum constant's ordinal.
     */
    private void addAllDayTypeItems() {
        DayType[] dayTypes = DayType.values();
        for (DayType dayType : dayTypes) {
            addDayTypeItem(dayType);
        }
    }

    private void addAllWeekTypeItems() {
        Weekday[] dayTypes = Weekday.values();
        for (Weekday dayType : dayTypes) {
            addWeekTypeItem(dayType);
        }
    }

    /**
     * Toggles the tapped row's selection, and with it the checkbox that collectSelectedRanges
     * reads. It then lets removeLimitedItem clear a takeaway clash flag on that day.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.v("EditTimeRange", "onClick");
            ViewGroup parent = (ViewGroup) v;
            TextView itemName = (TextView) parent.findViewById(R.id.tv_item_name);
            if (v.isSelected()) {
                v.setSelected(false);
            } else {
                v.setSelected(true);
            }

            removeLimitedItem(itemName);
        }
    };

    /**
     * Opens a three-column picker for the tapped start or end time, preset from the current text.
     * A null tag means a start time, with one same-day column. A Boolean tag means an end time,
     * with same-day and next-day columns, cascaded for takeaway. For an overnight text such as
     * 次08:30, the split gives 次08 and 30, the prefix is cut, and the preset becomes (1, 8, 30).
     */
    private View.OnClickListener timeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            final TextView timeView = (TextView) v;
            final View parent = (ViewGroup) timeView.getParent();
            final TextView itemName = (TextView) parent.findViewById(R.id.tv_item_name);
            OptionsPickerView.Builder pickerBuilder = new OptionsPickerView
                    .Builder(EditTimeRangeActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // tag is read before it is changed, so the branches below still see
                            // whether this was a start view (null) or an end view.
                            Object tag = timeView.getTag();
                            StringBuilder sb = new StringBuilder();
                            // Choosing the second date column marks the end as overnight; a start
                            // view never gets here, since its first column has one entry. Choosing
                            // the same day resets an end view's flag to false and leaves a start
                            // view's tag null.
                            if (options1 == 1) {
                                sb.append("次");
                                timeView.setTag(true);
                            } else if (tag != null) {
                                timeView.setTag(false);
                            }

                            String h, m;
                            // Takeaway end times are read from the cascade by date and hour. Other
                            // cases index the flat lists directly, where the index equals the
                            // value.
                            if (tag == null) {
                                h = hourOptions.get(options2);
                            } else {
                                if (serviceType == ProductType.TAKEAWAY) {
                                    h = takeawayHours.get(options1).get(options2);
                                } else {
                                    h = hourOptions.get(options2);
                                }
                            }
                            // Pads to two digits; for example, options (1, 7, 5) on a non-takeaway
                            // end give 次07:05.
                            if (h.length() == 1) {
                                sb.append("0");
                            }
                            sb.append(h).append(":");

                            if (tag == null) {
                                m = minuteOptions.get(options3);
                            } else {
                                if (serviceType == ProductType.TAKEAWAY) {
                                    m = takeawayMinutes.get(options1).get(options2).get(options3);
                                } else {
                                    m = minuteOptions.get(options3);
                                }
                            }
                            if (m.length() == 1) {
                                sb.append("0");
                            }
                            sb.append(m);
                            timeView.setText(sb.toString());
                            removeLimitedItem(itemName);
                        }
                    })
                    .setTitleSize(16)
                    .setOutSideCancelable(true)
                    .setCancelColor(getResources().getColor(R.color.c005))
                    .setSubmitColor(getResources().getColor(R.color.c002))
                    .setLabels("", "点", "分");
            final String[] times = timeView.getText().toString().split(":");
            final String h = times[0];
            final int m = Integer.valueOf(times[1]);
            Object tag = timeView.getTag();
            OptionsPickerView pvCustomOptions;
            if (tag == null) {

                pvCustomOptions = pickerBuilder
                        .setSelectOptions(0, Integer.valueOf(h), m)
                        .build();
                pvCustomOptions.setNPicker(dayOptions, hourOptions, minuteOptions);
            } else {
                boolean isOvernight = (boolean) tag;

                if (!isOvernight) {
                    pvCustomOptions = pickerBuilder
                            .setSelectOptions(0, Integer.valueOf(h), m)
                            .build();
                    if (serviceType == ProductType.TAKEAWAY) {
                        pvCustomOptions.setPicker(takeawayOptions, takeawayHours, takeawayMinutes);
                    } else {
                        pvCustomOptions.setNPicker(dateOptions, hourOptions, minuteOptions);
                    }
                } else {
                    // 次日的时间以"次"开头，去掉前缀后再取小时
                    pvCustomOptions = pickerBuilder
                            .setSelectOptions(1, Integer.valueOf(h.substring(1, h.length())), m)
                            .build();
                    if (serviceType == ProductType.TAKEAWAY) {
                        pvCustomOptions.setPicker(takeawayOptions, takeawayHours, takeawayMinutes);
                    } else {
                        pvCustomOptions.setNPicker(dateOptions, hourOptions, minuteOptions);
                    }
                }
            }
            pvCustomOptions.show();
        }
    };

    /**
     * Runs only for takeaway after a clash was reported. The current selections are first saved
     * into rangeList because the rows are rebuilt below. When the edited row's day code is in
     * limitedDayTypes, it is removed and the rows are rebuilt so that day loses its red name. The
     * rebuild goes through refreshSelection, which restores the saved selections, if any remain,
     * or else through switchTab on the remembered tab.
     */
    private void removeLimitedItem(TextView itemName) {
        if (!ListUtil.isEmpty(limitedDayTypes) && serviceType == ProductType.TAKEAWAY) {
            rangeList = collectSelectedRanges();
            for (int i = 0; i < limitedDayTypes.size(); i++) {
                if (limitedDayTypes.get(i) == (int) itemName.getTag()) {
                    limitedDayTypes.remove(i);
                    if (!ListUtil.isEmpty(rangeList)) {
                        refreshSelection();
                        return;
                    }
                    switchTab(isDayTypeMode);
                }
            }
        }
    }

    /**
     * Handles the right action-bar button after the base class's handling, and does nothing when
     * isRealClick is false. An empty selection shows a prompt using the period label. Takeaway
     * ranges go through checkTimeRange; others are returned under RESULT_KEY_TIME_LIST with
     * RESULT_OK, and the activity finishes.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (!isRealClick) {
            return;
        }
        switch (v.getId()) {
            case R.id.actionbar_right:
                ArrayList<CarUsableTimeRange> times = collectSelectedRanges();
                if (times.size() == 0) {
                    ToastUtil.show(this, "请选择" + periodLabel);
                    return;
                }
                if (serviceType == ProductType.TAKEAWAY) {
                    checkTimeRange(times);
                } else {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("RESULT_KEY_TIME_LIST", times);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Sends the new ranges together with the old takeaway ranges for a server overlap check. On a
     * clash, limitedDayTypes takes the reported day codes, the submitted ranges become rangeList,
     * and the dialog is shown. refreshSelection then rebuilds the rows with those days in red and
     * the submitted selections restored. Without a clash, the ranges are returned as in the
     * non-takeaway path. A failure only shows the error message and leaves the screen as is.
     */
    private void checkTimeRange(final ArrayList<CarUsableTimeRange> ranges) {
        CheckTimeRangeParam param = new CheckTimeRangeParam();
        param.setRangeList(ranges);
        param.setOldRangeList(oldRangeList);

        ApiRequestFactory.checkTakeawayTimeRange(EditTimeRangeActivity.this, param, new ApiRequestListener<CheckTimeRangeResult>() {
            @Override
            public void onSuccess(CheckTimeRangeResult data) {
                handleCheckResult(data);
            }

            private void handleCheckResult(CheckTimeRangeResult data) {
                if (data.isLimitTimeRange()) {
                    limitedDayTypes = data.getDayType();
                    mContainer.removeAllViews();
                    if (!ListUtil.isEmpty(rangeList)) {
                        rangeList.clear();
                    }
                    rangeList = ranges;
                    showDuplicateDialog();
                    refreshSelection();
                } else {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("RESULT_KEY_TIME_LIST", ranges);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String alertTitle) {
                ToastUtil.show(EditTimeRangeActivity.this, errorMessage);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Single-button notice about overlapping ranges; its button listener does nothing further, so
     * the rows rebuilt by refreshSelection are what the user edits next.
     */
    private void showDuplicateDialog() {
        DialogUtil.build1BtnTitleUnregularDialog(
                this,
                "存在重复时段",
                "所选时段与已添加的时段存在重复或交叉,请修改后保存",
                "知道了",
                false,
                new DialogUtil.DialogListener1Btn() {
                    @Override
                    public void onPositiveClick(View v) {

                    }
                }
        ).show();
    }

    /**
     * Rebuilds the range list from the current rows, skipping unselected ones, so the result is
     * empty when nothing is checked. The day code comes from DayType when the left tab is selected
     * and from Weekday otherwise. The end view's Boolean tag gives the overnight flag, and an
     * overnight text loses its 次 prefix, so 次06:00 is stored as 06:00 with isOvernight true.
     */
    private ArrayList<CarUsableTimeRange> collectSelectedRanges() {
        ArrayList<CarUsableTimeRange> times = new ArrayList<>();
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            ViewGroup item = (ViewGroup) mContainer.getChildAt(i);
            View checkbox = (View) item.getTag(R.id.view_checkbox);
            if (checkbox.isSelected()) {
                CarUsableTimeRange car = new CarUsableTimeRange();
                TextView start = (TextView) item.getTag(R.id.tv_car_usable_period_start);
                TextView end = (TextView) item.getTag(R.id.tv_car_usable_period_end);
                if (mTvLeftTab.isSelected()) {
                    car.setDayType(((DayType) checkbox.getTag()).getCode());
                } else {
                    car.setDayType(((Weekday) checkbox.getTag()).getCode());
                }
                car.setBeginTime(start.getText().toString());

                boolean isOvernight = (boolean) end.getTag();

                car.setIsOvernight(isOvernight);

                String endTime = end.getText().toString();

                if (isOvernight) {
                    car.setEndTime(endTime.substring(1, endTime.length()));
                } else {

                    car.setEndTime(endTime);
                }
                times.add(car);
            }
        }
        return times;
    }


}
