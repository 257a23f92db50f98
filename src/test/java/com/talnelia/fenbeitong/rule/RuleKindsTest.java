/*
 * Creates each kind of rule from rule manage's new-rule sheet (international flight, hotel, train,
 * car, takeaway, meal, purchase), saves it through its editor, hands the result back to rule
 * manage, and checks both the tab's texts and the record in the test server's store. editor() and
 * saveAndList() share the manage and asked fields, so each test must call editor() before
 * saveAndList(). Other tests check save refusals, editing and deleting from a row, the tab
 * underline, hotel city levels, and replacing a car rule's employees. Refusals are checked by a
 * toast or an editor that stays open, with nothing found in the store.
 */
package com.talnelia.fenbeitong.rule;

import static com.talnelia.fenbeitong.AppTestSupport.fromWorkbench;
import static com.talnelia.fenbeitong.AppTestSupport.name;
import static com.talnelia.fenbeitong.AppTestSupport.toast;
import static com.talnelia.fenbeitong.rule.FlightRuleTest.create;
import static com.talnelia.fenbeitong.rule.FlightRuleTest.kept;
import static com.talnelia.fenbeitong.AppTestSupport.findText;
import static com.talnelia.fenbeitong.AppTestSupport.open;
import static com.talnelia.fenbeitong.AppTestSupport.returnResult;
import static com.talnelia.fenbeitong.AppTestSupport.startedForResult;
import static com.talnelia.fenbeitong.AppTestSupport.tap;
import static com.talnelia.fenbeitong.AppTestSupport.text;
import static com.talnelia.fenbeitong.AppTestSupport.texts;
import static com.talnelia.fenbeitong.AppTestSupport.type;
import static com.talnelia.fenbeitong.rule.RuleSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.rule.activity.CarRuleEditActivity;
import com.talnelia.fenbeitong.ui.rule.activity.CarRuleEmployeeListActivity;
import com.talnelia.fenbeitong.ui.rule.activity.CityLevelEditActivity;
import com.talnelia.fenbeitong.ui.rule.activity.ConfigureHotelCityLevelActivity;
import com.talnelia.fenbeitong.ui.rule.activity.LevelCityListActivity;
import com.talnelia.fenbeitong.ui.rule.activity.EditHotelRuleActivity;
import com.talnelia.fenbeitong.ui.rule.activity.EditInternationalFlightRuleActivity;
import com.talnelia.fenbeitong.ui.rule.activity.EditTakeAwayRuleActivity;
import com.talnelia.fenbeitong.ui.rule.activity.EditTimeRangeActivity;
import com.talnelia.fenbeitong.ui.rule.activity.EditTrainRuleActivity;
import com.talnelia.fenbeitong.ui.rule.activity.MealRuleEditActivity;
import com.talnelia.fenbeitong.ui.rule.activity.PurchaseRuleEditActivity;
import com.talnelia.fenbeitong.ui.rule.activity.RuleManageActivity;
import com.talnelia.fenbeitong.ui.rule.activity.SelectCommodityCategoryActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each kind of rule is created from the "新增" sheet of rule manage, kept, and listed on its tab. */
@RunWith(RobolectricTestRunner.class)
public class RuleKindsTest {

    @BeforeClass
    public static void start() throws Exception {
        // The server starts once for the class, so rules made by earlier tests stay in the store;
        // the tests tell their own rules apart by name.
        AppTestSupport.startServer();
    }

    /**
     * Set by editor() and read by saveAndList(), which hands the editor's result back to this
     * screen.
     */
    private RuleManageActivity manage;
    /**
     * The intent that opened the editor; saveAndList() returns the result against it.
     */
    private Intent asked;

    /**
     * Opens rule manage from the workbench, taps the given entry on the new-rule sheet, opens the
     * editor from the intent that entry started, and types the rule name.
     */
    private <T extends Activity> T editor(int entry, Class<T> type, String name) throws Exception {
        manage = fromWorkbench(R.id.linear_rule, RuleManageActivity.class);
        asked = create(manage, entry, type);
        T edit = open(type, asked);
        type(edit, R.id.et_rule_name, name);
        return edit;
    }

    /** Saves, hands the result back to rule manage, and checks its tab lists the rule. */
    private void saveAndList(Activity edit, String name, String shown) throws Exception {
        tap(edit.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        // The current toast is the failure message, so a refused save reports why the editor did
        // not close.
        assertTrue(toast(), edit.isFinishing());
        returnResult(manage, asked, edit);
        List<String> texts = texts(manage);
        // A null shown checks only that the name appears on the tab.
        assertTrue(texts.toString(), texts.contains(name) && (shown == null || texts.contains(shown)));
    }

    /**
     * Finds a stored rule by any named field, as train rules keep their name under ruleName;
     * returns the first match, or null when none matches.
     */
    private static JSONObject keptAs(String table, String field, String name) {
        List<JSONObject> rows = server.Store.list(table, r -> name.equals(r.getString(field)));
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Test
    public void internationalFlightRule() throws Exception {
        String name = name("国际");
        EditInternationalFlightRuleActivity edit = editor(R.id.tv_create_international_flight_rule,
                EditInternationalFlightRuleActivity.class, name);
        // Picks the business cabin, then switches to the per-ticket amount tab before typing the
        // limit.
        tap(edit.findViewById(R.id.tvBusinessCabin));
        tap(edit.findViewById(R.id.tv_cabin_amount_tab));
        type(edit, R.id.etDiscount, "3000");
        // The 3000 limit appears on the tab with two decimals.
        saveAndList(edit, name, "单张票价需低于 3000.00 元");
        JSONObject rule = kept("rule_intl_air", name);
        assertEquals("[3,1]", rule.getJSONArray("airCabinTypes").toJSONString());
        // The amount is stored as airUnitPrice.
        assertEquals(3000, rule.getIntValue("airUnitPrice"));
    }

    @Test
    public void hotelRuleWithCityPrices() throws Exception {
        String name = name("酒店");
        EditHotelRuleActivity edit = editor(R.id.tv_create_hotel_rule, EditHotelRuleActivity.class, name);
        // 四星 is added to the class that is already selected, as the tab text lists both.
        tap(edit.findViewById(R.id.tvFourStar));
        // The first and third city levels get prices and the second is left empty.
        type(edit, R.id.etLevel1CityPrice, "600");
        type(edit, R.id.etLevel3CityPrice, "300");
        saveAndList(edit, name, "二星及以下/经济型、四星/高档型");
        JSONObject rule = kept("rule_hotel", name);
        assertEquals(600, rule.getIntValue("firstTierPrice"));
        // With no second-level price typed, secondTierFlag is stored false.
        assertFalse(rule.getBooleanValue("secondTierFlag"));
        assertEquals(300, rule.getIntValue("otherTierPrice"));
    }

    @Test
    public void trainRuleWithPriceLimit() throws Exception {
        String name = name("火车");
        EditTrainRuleActivity edit = editor(R.id.tv_create_train_rule, EditTrainRuleActivity.class, name);
        type(edit, R.id.etPrice, "500");
        // Train rules show no summary text to check, so only the name is looked for.
        saveAndList(edit, name, null);
        JSONObject rule = keptAs("rule_train", "ruleName", name);
        assertEquals(500, rule.getIntValue("priceLimit"));
        // Seat types are stored even though none were tapped here.
        assertFalse(rule.getJSONArray("trainSeatTypes").isEmpty());
    }

    @Test
    public void carRuleWithCarTypesAndADailyLimitNotBelowOneTrip() throws Exception {
        String name = name("用车");
        CarRuleEditActivity edit = editor(R.id.tv_create_car_rule, CarRuleEditActivity.class, name);
        // Taps are found by label in the whole window; the taxi is tapped once and the business
        // car twice.
        tap(findText(edit.getWindow().getDecorView(), "出租车"));
        tap(findText(edit.getWindow().getDecorView(), "专车商务型"));
        tap(findText(edit.getWindow().getDecorView(), "专车商务型"));
        type(edit, R.id.et_car_single_amount, "80");
        // A daily limit of 60 is below the 80 single-trip limit, so the save must be refused.
        type(edit, R.id.et_car_single_day_price, "60");
        tap(edit.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        assertEquals("单日价格限制不得低于单程价格限制", toast());
        // The refused save sends nothing to the store.
        assertNull(kept("rule_car", name));

        // 200 is not below 80, so the same editor now saves.
        type(edit, R.id.et_car_single_day_price, "200");
        saveAndList(edit, name, null);
        JSONObject rule = kept("rule_car", name);
        assertEquals(80, rule.getIntValue("priceLimit"));
        assertEquals(200, rule.getIntValue("dayPriceLimit"));
        // the default type (600) always, the taxi chosen, the business car tapped twice left out
        assertEquals("[600,100]", rule.getJSONArray("allowedTaxiType").toJSONString());
    }

    /** A lone "." is no amount: the rule is not sent with a zero limit, nor does the screen close. */
    @Test
    public void carRuleRefusesAnAmountThatIsOnlyAPoint() throws Exception {
        String name = name("用车");
        CarRuleEditActivity edit = editor(R.id.tv_create_car_rule, CarRuleEditActivity.class, name);
        type(edit, R.id.et_car_single_amount, ".");
        tap(edit.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        // The lone point in the single-trip amount is refused with a toast naming that field.
        assertEquals("输入的单笔最高用车金额有误", toast());
        assertNull(kept("rule_car", name));

        type(edit, R.id.et_car_single_amount, "80");
        // With a valid single amount, a lone point in the daily limit is refused too, told here
        // only by the editor staying open.
        type(edit, R.id.et_car_single_day_price, ".");
        tap(edit.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        assertFalse(edit.isFinishing());
        assertNull(kept("rule_car", name));
    }

    @Test
    public void takeawayRuleRefusesAPeriodOverlappingTheWholeWeek() throws Exception {
        String name = name("外卖");
        EditTakeAwayRuleActivity edit = editor(R.id.tv_create_takeaway_rule, EditTakeAwayRuleActivity.class, name);
        // the default period covers every day all day: any added period overlaps it (server check)
        tap(edit.findViewById(R.id.tvAddDuration));
        // Adding a period opens the time range editor for a result.
        Intent asked = startedForResult(edit, EditTimeRangeActivity.class);
        EditTimeRangeActivity ranges = open(EditTimeRangeActivity.class, asked);
        // Touches the first child of the container before saving, giving the new range a value.
        AppTestSupport.touch(((android.view.ViewGroup) ranges.findViewById(R.id.container)).getChildAt(0));
        tap(ranges.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        // The overlap refusal keeps the range editor open and shows a dialog, the latest one.
        assertFalse(ranges.isFinishing());
        android.app.Dialog overlap = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(overlap.isShowing() && texts(overlap.getWindow().getDecorView()).contains("存在重复时段"));
        // The range editor is left open; the rule saves with only its default period.
        saveAndList(edit, name, null);
        assertNotNull(kept("rule_takeaway", name));
    }

    /** 编辑 on a takeaway rule's row opens its editor; 删除 asks, then deletes it. */
    @Test
    public void takeawayRuleIsEditedAndDeletedFromItsRow() throws Exception {
        String name = name("外卖");
        // The rule is created first so its row exists on the takeaway tab.
        saveAndList(editor(R.id.tv_create_takeaway_rule, EditTakeAwayRuleActivity.class, name), name, null);
        tap(FlightRuleTest.row(manage, name).findViewById(R.id.ll_rule_edit));
        // Editing is checked only as far as the takeaway editor being started for a result.
        startedForResult(manage, EditTakeAwayRuleActivity.class);
        tap(FlightRuleTest.row(manage, name).findViewById(R.id.ll_rule_delete));
        // Delete first shows a dialog; the rule is deleted only once its 删除 button is tapped.
        tap(findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        AppTestSupport.settle();
        assertEquals("删除成功", toast());
        // The deleted rule is no longer in the store.
        assertNull(kept("rule_takeaway", name));
    }

    /** The underline moves under the tab tapped. */
    @Test
    public void theUnderlineFollowsTheTappedTab() throws Exception {
        manage = fromWorkbench(R.id.linear_rule, RuleManageActivity.class);
        android.view.ViewGroup tabs = (android.view.ViewGroup) manage.findViewById(R.id.indicator);
        View intl = findText(tabs, "国际机票");
        tap(intl);
        // Lets the underline finish moving before the positions are compared.
        AppTestSupport.settle();
        // The underline is the first child of the indicator's second child.
        View line = ((android.view.ViewGroup) tabs.getChildAt(1)).getChildAt(0);
        assertEquals(intl.getLeft(), line.getLeft());
    }

    @Test
    public void mealRuleRefusesAMealAboveTheDailyLimit() throws Exception {
        String name = name("用餐");
        MealRuleEditActivity edit = editor(R.id.tv_create_meal_rule, MealRuleEditActivity.class, name);
        // A per-meal limit of 100 above a daily limit of 50 must be refused.
        type(edit, R.id.etLimitPerTime, "100");
        type(edit, R.id.etLimitPerDay, "50");
        tap(edit.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        assertEquals("单次用餐限额不能大于每日用餐限额", toast());
        assertNull(kept("rule_dinner", name));

        // 150 is not below 100, so the same editor now saves.
        type(edit, R.id.etLimitPerDay, "150");
        saveAndList(edit, name, null);
        JSONObject rule = kept("rule_dinner", name);
        // The daily limit is stored as dinner_everyday_limit_price.
        assertEquals(150, rule.getIntValue("dinner_everyday_limit_price"));
    }

    @Test
    public void purchaseRuleByCategoryNeedsACategoryChosen() throws Exception {
        String name = name("采购");
        PurchaseRuleEditActivity edit = editor(R.id.tv_create_purchase_rule, PurchaseRuleEditActivity.class, name);
        type(edit, R.id.et_purchase_limit_single_amount, "300");
        // The switch turns on the limit by category, which then requires a category before saving.
        tap(edit.findViewById(R.id.push_switch));
        tap(edit.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        // Without a category the save is refused and nothing is kept.
        assertEquals("请选择可购商品品类", toast());
        assertNull(kept("rule_mall", name));

        tap(edit.findViewById(R.id.tv_purchase_limit_category));
        Intent choose = startedForResult(edit, SelectCommodityCategoryActivity.class);
        SelectCommodityCategoryActivity categories = open(SelectCommodityCategoryActivity.class, choose);
        RecyclerView list = (RecyclerView) categories.findViewById(R.id.recycler);
        View computers = findText(list, "电脑数码");
        View row = computers;
        while (row.getParent() != list) row = (View) row.getParent();
        tapIn(list, row.findViewById(R.id.llAllCheck));
        tap(categories.findViewById(R.id.actionbar_right));
        // Confirms the choice and hands the chosen categories back to the rule editor.
        returnResult(edit, choose, categories);

        saveAndList(edit, name, null);
        JSONObject rule = kept("rule_mall", name);
        assertEquals(300, rule.getIntValue("limit_price_highest"));
        // Checking the whole category stores two ids, as strings.
        assertEquals("[\"201\",\"202\"]", rule.getJSONArray("limit_category_ids").toJSONString());
    }

    @Test
    public void hotelCityLevelsAreEditedFromTheHotelRule() throws Exception {
        // Removing the company's city levels makes the screen show the server's default first
        // level.
        server.Store.remove("rule_city_levels", "c1001");
        EditHotelRuleActivity edit = editor(R.id.tv_create_hotel_rule, EditHotelRuleActivity.class, name("城市"));
        tap(edit.findViewById(R.id.tvSetCityLevel));
        Intent levels = startedForResult(edit, ConfigureHotelCityLevelActivity.class);
        ConfigureHotelCityLevelActivity configure = open(ConfigureHotelCityLevelActivity.class, levels);
        assertEquals("北京、上海、广州、深圳", text(configure, R.id.tvLevel1City));

        tap(configure.findViewById(R.id.llLevel1Title));
        Intent level1 = startedForResult(configure, LevelCityListActivity.class);
        LevelCityListActivity cities = open(LevelCityListActivity.class, level1);
        tap(cities.findViewById(R.id.tv_add_other_employee));
        Intent editing = startedForResult(cities, CityLevelEditActivity.class);
        CityLevelEditActivity pick = open(CityLevelEditActivity.class, editing);
        // the cities are sorted off the main thread
        for (int i = 0; i < 5 && pick.findViewById(R.id.rl_content).getVisibility() != View.VISIBLE; i++) {
            AppTestSupport.settle();
        }
        assertEquals(View.VISIBLE, pick.findViewById(R.id.rl_content).getVisibility());
        RecyclerView list = (RecyclerView) pick.findViewById(R.id.recycler_city_list);
        // the user scrolls down to 杭州
        for (int i = 0; i < 40 && findText(list, "杭州") == null; i++) {
            list.scrollBy(0, 200);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        View hangzhou = findText(list, "杭州");
        assertNotNull(texts(list).toString(), hangzhou);
        while (hangzhou.getParent() != list) hangzhou = (View) hangzhou.getParent();
        // Taps the 杭州 row itself, as a direct child of the list.
        tapIn(list, hangzhou);
        tap(pick.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        assertEquals("编辑成功", toast());
        // The save writes level 1 for 杭州 under the key 330100 in the company's city levels.
        assertEquals(1, server.Store.get("rule_city_levels", "c1001").getIntValue("330100"));

        // Results go back in reverse order of opening: the city editor to the city list, then the
        // city list to the level screen.
        returnResult(cities, editing, pick);
        returnResult(configure, level1, cities);
        // 杭州 now shows among the first-level cities, in a different order from the default list.
        assertEquals("北京、广州、杭州、上海、深圳", text(configure, R.id.tvLevel1City));
    }

    @Test
    public void carRuleEmployeesAreReplacedFromThePicker() throws Exception {
        String name = name("用车人");
        CarRuleEditActivity edit = editor(R.id.tv_create_car_rule, CarRuleEditActivity.class, name);
        // The rule is saved first so its row on the car tab has an applied-people count to tap.
        saveAndList(edit, name, null);
        tap(FlightRuleTest.row(manage, name).findViewById(R.id.tv_rule_applied_people_number));
        Intent asked = startedForResult(manage, CarRuleEmployeeListActivity.class);
        CarRuleEmployeeListActivity people = open(CarRuleEmployeeListActivity.class, asked);
        tap(people.findViewById(R.id.actionbar_right));
        // The right action opens the organisation picker for a result.
        Intent pick = startedForResult(people, com.talnelia.fenbeitong.ui.organization.OrganizationActivity.class);
        java.util.ArrayList<com.talnelia.fenbeitong.ui.organization.model.OrgItem> chosen = new java.util.ArrayList<>();
        // Two employees are handed back as if picked, in this order.
        chosen.add(new com.talnelia.fenbeitong.ui.organization.model.OrgItem("张伟", true, "", "u2001"));
        chosen.add(new com.talnelia.fenbeitong.ui.organization.model.OrgItem("李娜", true, "", "u2002"));
        shadowOf(people).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("org_select_list", chosen));
        AppTestSupport.settle();
        assertEquals("修改成功", toast());
        // The stored employee ids follow the order of the picked list.
        assertEquals("[\"u2001\",\"u2002\"]", kept("rule_car", name).getJSONArray("employee_ids").toJSONString());
        List<String> shown = texts(people);
        // Both picked names are shown on the employee list screen.
        assertTrue(shown.toString(), shown.contains("张伟") && shown.contains("李娜"));
    }
}
