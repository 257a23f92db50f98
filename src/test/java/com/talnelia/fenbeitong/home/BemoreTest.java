/*
 * Drives one bemore purchase through the real screens in Robolectric: a grid tap opens the
 * category list, a category row opens its product list, a product row opens its detail, and buying
 * opens the order form. Each screen is taken from the start that the previous tap recorded, via
 * HomeFlow.open, and is then settled, since open does no settling. The test then checks the
 * server's own store. The form must not be sent until both required messages are filled, and the
 * kept order must match the count and total the form showed.
 */
package com.talnelia.fenbeitong.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.bemore.BemoreCategoryActivity;
import com.talnelia.fenbeitong.ui.bemore.BemoreListActivity;
import com.talnelia.fenbeitong.ui.bemore.BemoreProductDetailActivity;
import com.talnelia.fenbeitong.ui.bemore.BemoreWriteOrderActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BemoreTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Types into the edit_content field of one required-message row. The row must already be laid
     * out, because findViewHolderForAdapterPosition returns null for a position with no bound
     * view.
     */
    private static void fill(RecyclerView infos, int position, String text) {
        ((EditText) infos.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.edit_content)).setText(text);
    }

    /**
     * From the home grid: category, product, two of it, the order form; the form is sent only with
     * every required message answered, and the server keeps the order.
     */
    @Test
    public void productIsOrderedFromItsCategory() throws Exception {
        // A fresh employee of the same company, so the order list looked up by this user id holds
        // only what this test sends and can be checked for zero orders and then one.
        String phone = HomeFlow.newEmployee("abc12345");
        AppTestSupport.logIn(phone, "abc12345");
        String userId = server.Store.findUser("phone", phone).getString("id");
        MainActivity main = AppTestSupport.openMain();
        // Position 8 of the service grid is the bemore entry, matching BemoreCategoryActivity at
        // index 8 in HomeGridTest's screen list.
        AppTestSupport.touch(((RecyclerView) main.findViewById(R.id.recycler_service)).findViewHolderForAdapterPosition(8).itemView);
        BemoreCategoryActivity categories = HomeFlow.open(BemoreCategoryActivity.class);
        AppTestSupport.settle();
        AppTestSupport.tapRow((RecyclerView) categories.findViewById(R.id.recyclerview), 0);
        BemoreListActivity list = HomeFlow.open(BemoreListActivity.class);
        AppTestSupport.settle();
        assertEquals("商务礼品", AppTestSupport.text(list, R.id.actionbar_title));
        ListView products = (ListView) list.findViewById(R.id.list_view);
        assertNotNull(HomeFlow.findText(products, "商务钢笔套装"));
        AppTestSupport.touch(products.getChildAt(1));
        BemoreProductDetailActivity detail = HomeFlow.open(BemoreProductDetailActivity.class);
        AppTestSupport.settle();
        assertEquals("定制商务茶礼盒", AppTestSupport.text(detail, R.id.text_name));
        // One tap of + gives the count of two that the form shows as X2 and the stored order keeps
        // as count.
        AppTestSupport.click(HomeFlow.findText(detail.findViewById(R.id.amount_view), "+"));
        AppTestSupport.touch(detail.findViewById(R.id.btn_buy));

        BemoreWriteOrderActivity form = HomeFlow.open(BemoreWriteOrderActivity.class);
        assertEquals("X2", AppTestSupport.text(form, R.id.text_count));
        assertEquals(java.util.Arrays.asList("合计（元）", "536.0"), AppTestSupport.row(form.getWindow().getDecorView(), form.findViewById(R.id.text_total_price)));
        RecyclerView infos = (RecyclerView) form.findViewById(R.id.recyclerview);
        fill(infos, 0, "王经理");
        // Only the first required message is filled, so pressing create must leave the server with
        // no order for this user.
        AppTestSupport.click(form, R.id.btn_bemore_create_order);
        AppTestSupport.settle();
        assertEquals(0, server.Store.listOf("order_list_bemore", userId).size());

        fill(infos, 1, "印公司标志");
        AppTestSupport.click(form, R.id.btn_bemore_create_order);
        AppTestSupport.settle();
        List<JSONObject> orders = server.Store.listOf("order_list_bemore", userId);
        assertEquals(1, orders.size());
        assertEquals(2, orders.get(0).getIntValue("count"));
        assertEquals("536.0", orders.get(0).getJSONObject("order_bill").getString("total_price"));
        assertTrue(HomeFlow.dialogMessage().startsWith("提交成功"));
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive));
        // Confirming the success dialog returns to MainActivity with a skip type asking it to show
        // the bemore order list.
        assertEquals(MainActivity.PushSkipType.BEMORE_ORDER_LIST,
                AppTestSupport.next(MainActivity.class).getSerializableExtra("skip_type"));
    }
}
