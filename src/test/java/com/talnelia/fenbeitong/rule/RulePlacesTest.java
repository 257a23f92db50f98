/*
 * Drives the rule editor in Robolectric against the test server to show that a place made on the
 * map screen can be picked for a new car or takeaway rule. Each test goes from the workbench to
 * the rule editor, then to the place list, then to the map. Screens are chained with
 * startedForResult, open and returnResult, which hand each child screen's result back to the
 * screen that started it. After each save, the test reads the stored place or rule rows back from
 * server.Store to check what was kept. The last two tests share carPlaceMap, and one sets a system
 * property that it clears in a finally block.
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.rule.activity.CarLocationCreationActivity;
import com.talnelia.fenbeitong.ui.rule.activity.CarLocationSelectionActivity;
import com.talnelia.fenbeitong.ui.rule.activity.CarRuleEditActivity;
import com.talnelia.fenbeitong.ui.rule.activity.CarTypeSelectionActivity;
import com.talnelia.fenbeitong.ui.rule.activity.EditTakeAwayRuleActivity;
import com.talnelia.fenbeitong.ui.rule.activity.RuleManageActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Places of car and takeaway rules: made on the map, then chosen for the rule. */
@RunWith(RobolectricTestRunner.class)
public class RulePlacesTest {

    @BeforeClass
    public static void start() throws Exception {
        // Starts the shared test server once for the class, so every test here writes into and
        // reads from the same store.
        AppTestSupport.startServer();
    }

    private static JSONObject place(String table, String field, String remark) {
        // Filters the table's rows down to those whose field equals the given text; names from
        // name() are assumed distinct, so the first match is the place this test made.
        List<JSONObject> rows = server.Store.list(table, r -> remark.equals(r.getString(field)));
        // Returns null rather than failing when nothing matches, which lets the failed-location
        // test assert that no row was stored.
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Ticks the row of the place list showing the text. */
    private static void choose(CarLocationSelectionActivity places, String text) {
        // The place list is a ListView, so the row has to be found among its child views, which
        // exist only for rows that are laid out.
        ListView list = (ListView) places.findViewById(R.id.list_view);
        View shown = findText(list, text);
        // The failure message lists every text the list shows, so a missing address can be told
        // apart from a list that did not load.
        assertNotNull(text + " not in " + texts(list), shown);
        // findText may return a text view nested inside a row; the loop climbs parents until it
        // reaches the list's direct child, so the touch lands on the whole row that the list
        // reacts to.
        View row = shown;
        while (row.getParent() != list) row = (View) row.getParent();
        // the list scrolled to the row first, as a user does
        AppTestSupport.touchShown(row);
    }

    @Test
    public void aCarPlaceMadeOnTheMapIsChosenForACarRule() throws Exception {
        RuleManageActivity manage = fromWorkbench(R.id.linear_rule, RuleManageActivity.class);
        Intent asked = create(manage, R.id.tv_create_car_rule, CarRuleEditActivity.class);
        CarRuleEditActivity edit = open(CarRuleEditActivity.class, asked);
        // name() gives a name unique to this run, so lookups by rule name or remark find only the
        // rows this test created.
        String name = name("用车地点");
        type(edit, R.id.et_rule_name, name);
        tap(edit.findViewById(R.id.tv_car_get_on_position));
        // Tapping the boarding-place field must start the place list for a result, and the same
        // Intent is needed later to deliver that result back.
        Intent picking = startedForResult(edit, CarLocationSelectionActivity.class);
        CarLocationSelectionActivity places = open(CarLocationSelectionActivity.class, picking);

        tap(places.findViewById(R.id.btn_add_location));
        Intent making = startedForResult(places, CarLocationCreationActivity.class);
        CarLocationCreationActivity map = open(CarLocationCreationActivity.class, making);
        // the map centres on the device's position and names the address there
        String address = text(map, R.id.tv_location_address);
        // The address must begin with the Beijing prefix, which ties it to the device position the
        // map centres on.
        assertTrue(address, address.startsWith("北京市"));
        String remark = name("公司门口");
        type(map, R.id.etRemark, remark);
        tap(map.findViewById(R.id.btn_km_add));
        // A single tap on the add button must show 1.0, and the same value is later kept as 1000
        // and shown as 1.00Km, so the screen counts kilometres while the stored radius counts
        // metres.
        assertEquals("1.0", text(map, R.id.tv_radius));
        tap(map.findViewById(R.id.actionbar_right));
        // settle lets the save request to the server finish before the toast and the finishing
        // state are checked.
        AppTestSupport.settle();
        assertEquals("创建成功", toast());
        assertTrue(map.isFinishing());
        JSONObject kept = place("rule_car_places", "comment_name", remark);
        assertEquals(1000, kept.getIntValue("radius"));
        // The place's name field must hold the same address text the map screen showed.
        assertEquals(address, kept.getString("name"));

        // Returns the map's result to the place list so the new place appears there before choose
        // looks for it.
        returnResult(places, making, map);
        choose(places, address);
        tap(places.findViewById(R.id.actionbar_right));
        returnResult(edit, picking, places);
        // The editor must show the remark and the address with the radius in two decimals;
        // texts(edit) is built three times here, once for the message and once for each check.
        assertTrue(texts(edit).toString(), texts(edit).contains(remark) && texts(edit).contains(address + "，1.00Km内"));
        tap(edit.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        assertTrue(toast(), edit.isFinishing());
        // The car rule's departure ids must serialize as the bare id, for example [7], while the
        // takeaway test expects a quoted ["7"], so the two rule types store place ids in different
        // JSON forms.
        assertEquals("[" + kept.getString("id") + "]", kept("rule_car", name).getJSONArray("departureLocationId").toJSONString());
    }

    @Test
    public void aTakeawayAddressFoundBySearchIsChosenForATakeawayRule() throws Exception {
        RuleManageActivity manage = fromWorkbench(R.id.linear_rule, RuleManageActivity.class);
        Intent asked = create(manage, R.id.tv_create_takeaway_rule, EditTakeAwayRuleActivity.class);
        EditTakeAwayRuleActivity edit = open(EditTakeAwayRuleActivity.class, asked);
        String name = name("外卖地点");
        type(edit, R.id.et_rule_name, name);
        tap(edit.findViewById(R.id.tv_takeaway_get_on_position));
        Intent picking = startedForResult(edit, CarLocationSelectionActivity.class);
        CarLocationSelectionActivity places = open(CarLocationSelectionActivity.class, picking);

        tap(places.findViewById(R.id.btn_add_location));
        Intent making = startedForResult(places, CarLocationCreationActivity.class);
        CarLocationCreationActivity map = open(CarLocationCreationActivity.class, making);
        // The range-type control is hidden on the takeaway map, whereas the car map lets the user
        // open it (see the whole-city test).
        assertEquals(View.GONE, map.findViewById(R.id.ll_choose_type).getVisibility());
        type(map, R.id.et_search, "大厦");
        // The search is answered asynchronously, so the result list is only filled after settle.
        AppTestSupport.settle();
        ListView found = (ListView) map.findViewById(R.id.lv_search_result);
        assertTrue(found.getCount() > 0);
        // Touching the first result moves the map there and settles again so the address label
        // updates before it is read.
        AppTestSupport.touch(found.getChildAt(0));
        AppTestSupport.settle();
        String address = text(map, R.id.tv_location_address);
        tap(map.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        assertEquals("创建成功", toast());
        // no remark given: the default name
        JSONObject kept = place("rule_takeaway_places", "address", address);
        // A takeaway place saved without a remark is kept with the default comment name 送餐地址.
        assertEquals("送餐地址", kept.getString("comment_name"));

        returnResult(places, making, map);
        choose(places, address);
        tap(places.findViewById(R.id.actionbar_right));
        returnResult(edit, picking, places);
        assertTrue(texts(edit).toString(), texts(edit).contains(address));
        tap(edit.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        assertTrue(toast(), edit.isFinishing());
        assertEquals("[\"" + kept.getString("id") + "\"]", kept("rule_takeaway", name).getJSONArray("takeawayLocationIds").toJSONString());
    }

    /** The map screen, opened from the place list of a new car rule. */
    private static CarLocationCreationActivity carPlaceMap() throws Exception {
        RuleManageActivity manage = fromWorkbench(R.id.linear_rule, RuleManageActivity.class);
        // The create Intent is passed straight to open, because only the map screen at the end of
        // this chain is returned.
        CarRuleEditActivity edit = open(CarRuleEditActivity.class, create(manage, R.id.tv_create_car_rule, CarRuleEditActivity.class));
        tap(edit.findViewById(R.id.tv_car_get_on_position));
        CarLocationSelectionActivity places = open(CarLocationSelectionActivity.class,
                startedForResult(edit, CarLocationSelectionActivity.class));
        tap(places.findViewById(R.id.btn_add_location));
        return open(CarLocationCreationActivity.class, startedForResult(places, CarLocationCreationActivity.class));
    }

    @Test
    public void aPlaceIsNotMadeWhereTheDeviceCannotBeLocated() throws Exception {
        // Makes the app's locating fail with code 4 (it is echoed in the toast below); it must be
        // set before carPlaceMap opens the map, because the map locates as it opens.
        System.setProperty("fenbeitong.location.error", "4");
        try {
            CarLocationCreationActivity map = carPlaceMap();
            assertEquals("(4)请连接wifi或打开手机定位", toast());
            String remark = name("无定位");
            type(map, R.id.etRemark, remark);
            tap(map.findViewById(R.id.actionbar_right));
            AppTestSupport.settle();
            assertEquals("获取位置失败,请重新选择", toast());
            // The map stays open after the failed save, so the user can choose a place again.
            assertTrue(!map.isFinishing());
            // No row was stored under the remark, which shows the save was refused without
            // reaching the server.
            assertEquals(null, place("rule_car_places", "comment_name", remark));
        } finally {
            // Cleared in finally so that later tests in the same JVM can locate normally even if
            // an assertion above failed.
            System.clearProperty("fenbeitong.location.error");
        }
    }

    @Test
    public void aCarPlaceCoveringTheWholeCityKeepsItsType() throws Exception {
        CarLocationCreationActivity map = carPlaceMap();
        tap(map.findViewById(R.id.ll_choose_type));
        Intent choosing = startedForResult(map, CarTypeSelectionActivity.class);
        CarTypeSelectionActivity range = open(CarTypeSelectionActivity.class, choosing);
        // The range screen opens showing a 0.5 km radius before the whole-city choice is tapped.
        assertEquals("0.5公里", text(range, R.id.tv_radius));
        tap(range.findViewById(R.id.ll_choose_city));
        tap(range.findViewById(R.id.actionbar_right));
        returnResult(map, choosing, range);
        // Choosing the whole city replaces the kilometre radius on the map with the label 本市内.
        assertEquals("本市内", text(map, R.id.tv_radius));
        String remark = name("全城");
        type(map, R.id.etRemark, remark);
        tap(map.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        assertEquals("创建成功", toast());
        // The whole-city range is kept as location_type 2 on the stored place.
        assertEquals(2, place("rule_car_places", "comment_name", remark).getIntValue("location_type"));
    }
}
