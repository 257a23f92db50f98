/*
 * Tests a senior hotel rule with per-province prices. Each test puts the rule straight into the
 * test server's store, then walks from the workbench to rule manage, the hotel tab, the rule's
 * price screen and one province's price info screen, checking the texts shown at each step. The
 * rule carries a low-season list and a busy-season list for one province, so the info screen's two
 * lists can be checked apart. The second test differs only in a busy-season entry with an empty
 * area list.
 */
package com.talnelia.fenbeitong.rule;

import static com.talnelia.fenbeitong.AppTestSupport.fromWorkbench;
import static com.talnelia.fenbeitong.AppTestSupport.name;
import static com.talnelia.fenbeitong.AppTestSupport.findText;
import static com.talnelia.fenbeitong.AppTestSupport.next;
import static com.talnelia.fenbeitong.AppTestSupport.open;
import static com.talnelia.fenbeitong.AppTestSupport.tap;
import static com.talnelia.fenbeitong.AppTestSupport.text;
import static com.talnelia.fenbeitong.AppTestSupport.texts;
import static com.talnelia.fenbeitong.rule.RuleSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.rule.activity.HotelRulePriceActivity;
import com.talnelia.fenbeitong.ui.rule.activity.HotelRulePriceInfoActivity;
import com.talnelia.fenbeitong.ui.rule.activity.RuleManageActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A senior hotel rule (per-province prices, set up on the web console) seen from rule manage. */
@RunWith(RobolectricTestRunner.class)
public class HotelSeniorPriceTest {

    /**
     * Runs once for the class, so both tests share one server and its store.
     */
    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void provincePricesOfASeniorHotelRuleAreShownWithTheirSeasons() throws Exception {
        // The rule is later found on the hotel tab by this name, so the row lookup depends on it.
        String name = name("高级酒店");
        // The nanoTime suffix gives the province price entry an id that differs from the one the
        // other test builds.
        String limit = "pl" + System.nanoTime();
        // One province, 浙江, with a low-season price of 500 for two areas and a busy-season price
        // of 800 for 杭州 over one date range; globalPrice 450 is the figure the price screen shows
        // at the top.
        JSONObject rule = JSON.parseObject("{\"type\":2,\"ruleLimit\":true,\"level\":[3],\"globalPrice\":450,"
                + "\"priceLimitList\":[{\"priceLimitId\":\"" + limit + "\",\"provinceId\":\"330000\",\"provinceName\":\"浙江\","
                + "\"lowSeasonPriceList\":[{\"areaNames\":[\"杭州\",\"宁波\"],\"price\":\"500\"}],"
                + "\"busySeasonPriceList\":[{\"areaNames\":[\"杭州\"],\"price\":\"800\",\"dateRanges\":[\"10-01~10-07\"]}]}]}");
        // These fields are added after parsing so the name, company, empty employee list and a
        // current modify time sit beside the parsed rule fields.
        rule.put("name", name);
        rule.put("company_id", "c1001");
        rule.put("employee_ids", new com.alibaba.fastjson.JSONArray());
        rule.put("modifyTime", System.currentTimeMillis());
        // Stored directly into the rule_hotel table, so the app sees it only when rule manage
        // loads its list.
        server.Store.put("rule_hotel", rule, "");

        RuleManageActivity manage = fromWorkbench(R.id.linear_rule, RuleManageActivity.class);
        tap(findText(manage.findViewById(R.id.indicator), "酒店"));
        // Lets the hotel tab finish loading its rules before the row is looked up by name.
        AppTestSupport.settle();
        View row = FlightRuleTest.row(manage, name);
        tap(findText(row, "查看详情"));
        // next() takes the intent that the 查看详情 tap started, and open() launches the price screen
        // from it.
        HotelRulePriceActivity prices = open(HotelRulePriceActivity.class, next(HotelRulePriceActivity.class));
        // The 450 global price is shown with a ¥ sign and two decimals.
        assertEquals("¥450.00", text(prices, R.id.tv_old_avg_price));
        RecyclerView provinces = (RecyclerView) prices.findViewById(R.id.recycler_selected_list);
        // Exactly one province row is listed.
        assertEquals("[浙江]", texts(provinces).toString());

        // findText returns the label; the loop below climbs to the row that is a direct child of
        // the list, since that row takes the tap.
        View zhejiang = findText(provinces, "浙江");
        while (zhejiang.getParent() != provinces) zhejiang = (View) zhejiang.getParent();
        tap(zhejiang);
        Intent asked = next(HotelRulePriceInfoActivity.class);
        HotelRulePriceInfoActivity info = open(HotelRulePriceInfoActivity.class, asked);
        // The title is the province name followed by a fixed suffix.
        assertEquals("浙江间夜价限制列表", text(info, R.id.actionbar_title));
        List<String> low = texts(info.findViewById(R.id.recycler_selected_list));
        List<String> busy = texts(info.findViewById(R.id.busy_season_list));
        // the usual list shows no dates; the busy season its date ranges
        assertEquals("[杭州,宁波, ￥500]", low.toString());
        assertEquals("[10-01~10-07, 杭州, ￥800]", busy.toString());
        // With both lists filled, the rl_not view is not visible.
        assertTrue(info.findViewById(R.id.rl_not).getVisibility() != View.VISIBLE);
    }

    /** A busy-season price set for the whole province lists no areas; its price and dates still show. */
    @Test
    public void aBusySeasonPriceWithNoAreasStillShowsItsDates() throws Exception {
        String name = name("高级酒店");
        String limit = "pl" + System.nanoTime();
        JSONObject rule = JSON.parseObject("{\"type\":2,\"ruleLimit\":true,\"level\":[3],\"globalPrice\":450,"
                + "\"priceLimitList\":[{\"priceLimitId\":\"" + limit + "\",\"provinceId\":\"330000\",\"provinceName\":\"浙江\","
                + "\"lowSeasonPriceList\":[{\"areaNames\":[\"杭州\"],\"price\":\"500\"}],"
                + "\"busySeasonPriceList\":[{\"areaNames\":[],\"price\":\"800\",\"dateRanges\":[\"10-01~10-07\"]}]}]}");
        // The same fields as in the first test are added so the rule lists under its own name.
        rule.put("name", name);
        rule.put("company_id", "c1001");
        rule.put("employee_ids", new com.alibaba.fastjson.JSONArray());
        rule.put("modifyTime", System.currentTimeMillis());
        // The same setup as above, except the busy-season entry has an empty area list.
        server.Store.put("rule_hotel", rule, "");

        RuleManageActivity manage = fromWorkbench(R.id.linear_rule, RuleManageActivity.class);
        tap(findText(manage.findViewById(R.id.indicator), "酒店"));
        AppTestSupport.settle();
        tap(findText(FlightRuleTest.row(manage, name), "查看详情"));
        HotelRulePriceActivity prices = open(HotelRulePriceActivity.class, next(HotelRulePriceActivity.class));
        // The row is found as in the first test, by climbing from the label to the direct child of
        // the list.
        View zhejiang = findText(prices.findViewById(R.id.recycler_selected_list), "浙江");
        while (zhejiang.getParent() != prices.findViewById(R.id.recycler_selected_list)) zhejiang = (View) zhejiang.getParent();
        tap(zhejiang);
        HotelRulePriceInfoActivity info = open(HotelRulePriceInfoActivity.class, next(HotelRulePriceInfoActivity.class));
        // With no areas, the busy row gives two texts, the date range and the price, rather than
        // three.
        assertEquals("[10-01~10-07, ￥800]", texts(info.findViewById(R.id.busy_season_list)).toString());
    }
}
