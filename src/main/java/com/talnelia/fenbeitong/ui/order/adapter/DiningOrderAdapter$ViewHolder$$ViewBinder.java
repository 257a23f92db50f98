/*
 * Wires each view field of a DiningOrderAdapter.ViewHolder to the view with the matching id under
 * the given source, and clears those fields again. bind looks up each id through the Finder:
 * findRequiredView fails when the view is absent, and castView converts it to the field's declared
 * type. unbind sets the same seven fields to null so the holder drops its references to the row's
 * views.
 */
package com.talnelia.fenbeitong.ui.order.adapter;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class DiningOrderAdapter$ViewHolder$$ViewBinder<T extends DiningOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The trailing string names the field, so a failed lookup or cast can report which binding
        // missed.
        target.tvStoreName = finder.castView(finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'"), R.id.tv_store_name, "field 'tvStoreName'");
        target.tvOrderStatus = finder.castView(finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'"), R.id.tv_order_status, "field 'tvOrderStatus'");
        target.tvStoreAddress = finder.castView(finder.findRequiredView(source, R.id.tv_store_address, "field 'tvStoreAddress'"), R.id.tv_store_address, "field 'tvStoreAddress'");
        target.tvMealTime = finder.castView(finder.findRequiredView(source, R.id.tv_meal_time, "field 'tvMealTime'"), R.id.tv_meal_time, "field 'tvMealTime'");
        target.tvMealPerson = finder.castView(finder.findRequiredView(source, R.id.tv_meal_person, "field 'tvMealPerson'"), R.id.tv_meal_person, "field 'tvMealPerson'");
        target.tvMealPrice = finder.castView(finder.findRequiredView(source, R.id.tv_meal_price, "field 'tvMealPrice'"), R.id.tv_meal_price, "field 'tvMealPrice'");
        target.llOrderItem = finder.castView(finder.findRequiredView(source, R.id.ll_order_item, "field 'llOrderItem'"), R.id.ll_order_item, "field 'llOrderItem'");
    }

    @Override
    public void unbind(T target) {
        // This must clear exactly the fields bind assigns, so a field added to bind must be added
        // here too.
        target.tvStoreName = null;
        target.tvOrderStatus = null;
        target.tvStoreAddress = null;
        target.tvMealTime = null;
        target.tvMealPerson = null;
        target.tvMealPrice = null;
        target.llOrderItem = null;
    }
}
