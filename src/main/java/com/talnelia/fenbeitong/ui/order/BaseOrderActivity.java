/*
 * Base for the order list screens. It holds the order category and order type that subclasses fill
 * from their intents, and builds from them the screen title and the status tab labels for a
 * product category. A click on the back button finishes the activity, but only once ClickUtil
 * accepts the click.
 */
package com.talnelia.fenbeitong.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.base.BaseActivity;

public class BaseOrderActivity extends BaseActivity implements View.OnClickListener {
    //order category，1代表企业
    public int orderCategory = 2;
    /**
     * Type 1 selects the tab sets that include "待审批" in getStatusTitles and the "因公消费" title. Any
     * other value takes the other branch.
     */
    public int orderType;

    public int getOrderCategory() {
        return orderCategory;
    }

    public void setOrderCategory(int orderCategory) {
        this.orderCategory = orderCategory;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public void onClick(View v) {
        // When ClickUtil rejects a click, the inherited isRealClick flag is set to false and
        // nothing else runs. Otherwise the flag is set to true before the click is dispatched.
        if (!ClickUtil.isRealClick()) {
            isRealClick = false;
            return;
        }
        isRealClick = true;
        switch (v.getId()) {
            case R.id.search_actionbar_back:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Compares the category code with each product type in turn, and a code that matches none of
     * them uses the last pair. For DINNER, HOTEL and that fallback, orderType 1 adds a "待审批" tab,
     * for example five labels instead of four.
     */
    public String[] getStatusTitles(int category) {
        if (category == Constants.ProductType.CAR.getCode()) {
            return new String[]{"全部", "未完成", "已完成"};
        } else if (category == Constants.ProductType.PURCHASE.getCode()) {
            return new String[]{"全部", "待支付", "待收货", "已完成", "售后单"};
        } else if (category == Constants.ProductType.DINNER.getCode()) {
            if (orderType == 1) {
                return new String[]{"全部", "待审批", "待支付", "已支付", "已完成"};
            } else {
                return new String[]{"全部", "待支付", "已支付", "已完成"};
            }
        } else if (category == Constants.ProductType.HOTEL.getCode()) {
            if (orderType == 1) {
                return new String[]{"全部", "待审批", "待支付", "订房中", "已完成"};
            } else {
                return new String[]{"全部", "待支付", "订房中", "已完成"};
            }
        } else if (category == Constants.ProductType.MOVIE.getCode()) {
            return new String[]{"全部", "待支付", "出票成功"};
        } else if (category == Constants.ProductType.TAKEAWAY.getCode()) {
            return new String[]{"全部", "待支付", "配送中", "已完成", "售后单"};
        }
        if (orderType == 1) {
            return new String[]{"全部", "待审批", "待支付", "出票中", "已完成"};
        } else {
            return new String[]{"全部", "待支付", "出票中", "已完成"};
        }
    }

    /**
     * A category of 1 overrides the type-based title. For a product name X with type 1 the title
     * is "因公消费X订单", but category 1 gives "企业X订单". The current layout must contain
     * tv_order_list_title.
     */
    public void setOrderTitle(String productTypeName) {
        //因公=因公消费+产品类型+订单 因私=因私消费+产品类型+订单 企业=企业+产品类型+订单
        String title;
        if (orderType == 1) {
            title = "因公消费" + productTypeName + "订单";
        } else {
            title = "因私消费" + productTypeName + "订单";
        }

        if (orderCategory == 1) {
            title = "企业" + productTypeName + "订单";
        }
        textViewTitle = (TextView) findViewById(R.id.tv_order_list_title);
        textViewTitle.setText(title);
    }

}
