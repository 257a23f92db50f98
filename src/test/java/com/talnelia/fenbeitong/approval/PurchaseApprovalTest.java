/*
 * Drives the purchase-order approval form in Robolectric against a local test server, then checks
 * the approval rows the server stores. One test builds the form straight from a hand-made
 * order-info object. The other reaches the form through the mall: product detail, cart,
 * write-order with a remark, two dialogs, then the form. Both tests end the same way: the approver
 * panel's picker is answered with the admin, the form is submitted, and the "approvals" store is
 * filtered on apply_order_type 3 and the submitter's user_id.
 */
package com.talnelia.fenbeitong.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.approval.EditPurchaseOrderApprovalActivity;
import com.talnelia.fenbeitong.ui.approval.model.PurchaseOrderApprovalOrderInfo;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.purchase.model.AddressItemRequest;
import com.talnelia.fenbeitong.ui.purchase.model.PreOrderResult;
import com.talnelia.fenbeitong.ui.purchase.model.Product;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;
import com.talnelia.fenbeitong.ui.remark.model.Remark;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.talnelia.fenbeitong.shop.ShopSteps;
import com.talnelia.fenbeitong.ui.purchase.PurchaseProductDetailActivity;
import com.talnelia.fenbeitong.ui.purchase.PurchaseWriteOrderActivity;
import com.talnelia.fenbeitong.ui.purchase.ShoppingCartV2Activity;

import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** Purchase applications: the mall's write-order screen hands its order to the approval form. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseApprovalTest {

    /**
     * Starts the server once for the whole class, before any test runs; each test then logs in for
     * itself.
     */
    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }


    @Test
    public void employeeSubmitsPurchaseApproval() throws Exception {
        AppTestSupport.logIn(AppTestSupport.EMPLOYEE_PHONE, AppTestSupport.PASSWORD);
        // The order is built by hand: one product, 2 units at 450 each, so the product total set
        // below is 2 × 450 = 900.
        PurchaseOrderApprovalOrderInfo info = new PurchaseOrderApprovalOrderInfo();
        AddressItemRequest address = new AddressItemRequest();
        address.setId("addr1");
        address.setProvince("北京");
        address.setCity("北京市");
        info.setAddress(address);
        Product product = new Product();
        product.setId("p1");
        product.setSku_id("sku1");
        product.setName("办公椅");
        product.setAmount(2);
        product.setCount(2);
        product.setPrice(450);
        product.setSale_price(450);
        List<Product> products = new ArrayList<>();
        products.add(product);
        info.setProducts(products);
        info.setFreightCharge(new PreOrderResult.FreightBean());
        info.setProductTotalPrice(900);
        info.setTradeFreightPrice(900);
        info.setCommonReason(new Remark("采购测试", true));
        CostAttribution cost = new CostAttribution();
        cost.setId("d3002");
        cost.setName("市场部");
        cost.setCategory(1);
        info.setCostBelonging(cost);
        // The third argument of createIntent is null here; setup() runs the activity through
        // create, start and resume so its views exist before the taps.
        EditPurchaseOrderApprovalActivity form = Robolectric.buildActivity(EditPurchaseOrderApprovalActivity.class,
                EditPurchaseOrderApprovalActivity.createIntent(RuntimeEnvironment.getApplication(), info, null)).setup().get();
        AppTestSupport.settle();
        // Tapping the profile icon inside the approver panel starts the organization picker;
        // answerPicker hands the form the picker's result with the admin as the chosen person.
        ApprovalFlowSupport.tap(form.findViewById(R.id.llApproverPanel).findViewById(R.id.ivProfile));
        ApprovalFlowSupport.answerPicker(form, OrganizationActivity.class, new Intent().putExtra("organization_item",
                new OrgItem("张伟", true, null, ApprovalFlowSupport.ADMIN_ID)));
        AppTestSupport.settle();
        ApprovalFlowSupport.tap(form.findViewById(R.id.btnSubmit));
        AppTestSupport.settle();
        List<JSONObject> rows = Store.list("approvals", r -> r.getJSONObject("apply").getIntValue("apply_order_type") == 3
                && ApprovalFlowSupport.EMPLOYEE_ID.equals(r.getString("user_id")));
        // Exactly one purchase application is expected for this employee. The second test files
        // its application under a freshly created employee, so it does not add to this count.
        assertEquals(1, rows.size());
        // After submit, the stored apply state is 2 and the current approver is the person picked
        // above.
        assertEquals(2, rows.get(0).getJSONObject("apply").getIntValue("state"));
        assertEquals(ApprovalFlowSupport.ADMIN_ID, rows.get(0).getString("current_approver"));
    }

    /** A mall order over the employee's purchase rule, which asks for an application, goes on as a purchase application. */
    @Test
    public void orderOverThePurchaseRuleBecomesAnApplication() throws Exception {
        // A new employee with a mall address, so the rows filtered below by its id can only come
        // from this test.
        JSONObject user = ShopSteps.newEmployee();
        ShopSteps.mallAddress(user);
        // The authorities for this user allow the mall and ask for an application. The mall rule
        // names the same user with a highest price of 10, so an ordinary product goes over it.
        Store.put("rule_authorities", JSONObject.parseObject("{\"mall_flag\":true,\"mall_need_apply_flag\":true,\"id\":\"" + user.getString("id") + "\"}"));
        Store.put("rule_mall", JSONObject.parseObject("{\"company_id\":\"c1001\",\"name\":\"限价10\",\"limit_price_highest\":10,"
                + "\"employee_ids\":[\"" + user.getString("id") + "\"]}"), "");
        AppTestSupport.logIn(user.getString("phone"), AppTestSupport.PASSWORD);
        // a company purchase (order type 1): the grid's 采购 opens the personal mall
        PurchaseProductDetailActivity detail = AppTestSupport.open(PurchaseProductDetailActivity.class,
                PurchaseProductDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "100101", 1));
        ShopSteps.click(detail, R.id.linear_add_shoppingcart);
        AppTestSupport.settle();
        ShopSteps.click(detail, R.id.linear_open_shoppingcart);
        ShopSteps.click(AppTestSupport.open(ShoppingCartV2Activity.class), R.id.linear_settle);
        AppTestSupport.settle();
        PurchaseWriteOrderActivity write = AppTestSupport.open(PurchaseWriteOrderActivity.class);
        ShopSteps.click(write, R.id.linear_remark);
        ApprovalFlowSupport.answerPicker(write, RemarkActivity.class, new Intent().putExtra("car_remark", new Remark("办公用纸", true)));
        // Creating the order over the limit leads, through the 确定 dialog and then the latest
        // dialog's right-hand button, to the approval form opened below.
        ShopSteps.click(write, R.id.btn_purchase_create_order);
        AppTestSupport.settle();
        ApprovalFlowSupport.clickDialogButton("确定");
        AppTestSupport.settle();
        ShopSteps.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvRightButton));
        EditPurchaseOrderApprovalActivity form = AppTestSupport.open(EditPurchaseOrderApprovalActivity.class);
        ApprovalFlowSupport.tap(form.findViewById(R.id.llApproverPanel).findViewById(R.id.ivProfile));
        ApprovalFlowSupport.answerPicker(form, OrganizationActivity.class, new Intent().putExtra("organization_item",
                new OrgItem("张伟", true, null, ApprovalFlowSupport.ADMIN_ID)));
        AppTestSupport.settle();
        ApprovalFlowSupport.tap(form.findViewById(R.id.btnSubmit));
        AppTestSupport.settle();
        // There is no size check here: if no row matched, get(0) fails with an index error rather
        // than an assertion message.
        List<JSONObject> rows = Store.list("approvals", r -> r.getJSONObject("apply").getIntValue("apply_order_type") == 3
                && user.getString("id").equals(r.getString("user_id")));
        assertEquals(ApprovalFlowSupport.ADMIN_ID, rows.get(0).getString("current_approver"));
    }
}
