/*
 * Connects PurchaseSearchResultActivity to its inflated layout. bind looks up each required view
 * by resource id and casts it into the matching activity field. It also attaches click listeners
 * that all forward to the activity's single onClick, which dispatches on the clicked view's id.
 * unbind later sets the same fields back to null. bind must run after the layout is set, because
 * every lookup is required and a missing id stops binding with an error naming the field or method
 * that needed it.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class PurchaseSearchResultActivity$$ViewBinder<T extends PurchaseSearchResultActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs top to bottom once per bind. Every lookup is required, so the first view absent from
     * source aborts the rest and leaves the later fields unassigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds a view that gets both a field and a click listener, so one lookup serves both the
        // cast and setOnClickListener. It is reused for each such view in turn.
        View view;
        // The description string appears only in the error raised when the id is not found, naming
        // both the field and the handler that depended on it.
        view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
        // castView checks the found view against the field's declared type, here ImageButton, and
        // reports a mismatch with the same id and field name.
        target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    // The debouncing base class suppresses rapid repeat clicks, so a quick double
                    // tap on one of these controls normally reaches onClick once.
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // Passes the clicked view rather than a fixed id, so the activity's switch
                        // on v.getId() decides which action runs. Every listener in this method
                        // forwards the same way.
                        target.onClick(p0);
                    }
                });
        // A field with no click handler is looked up and cast in one expression, and its lookup
        // description mentions only the field.
        target.editKeyword = finder.castView((View) finder.findRequiredView(source, R.id.edit_keyword, "field 'editKeyword'"), R.id.edit_keyword, "field 'editKeyword'");
        target.shoppingCar = finder.castView((View) finder.findRequiredView(source, R.id.shopping_car, "field 'shoppingCar'"), R.id.shopping_car, "field 'shoppingCar'");
        // The filter bar is both stored and clickable. The activity changes its visibility when
        // results show, and its click opens or closes the filter drawer.
        view = finder.findRequiredView(source, R.id.linear_purchase_filter, "field 'linearPurchaseFilter' and method 'onClick'");
        target.linearPurchaseFilter = finder.castView(view, R.id.linear_purchase_filter, "field 'linearPurchaseFilter'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        target.frameContent = finder.castView((View) finder.findRequiredView(source, R.id.frame_content, "field 'frameContent'"), R.id.frame_content, "field 'frameContent'");
        target.drawerLayout = finder.castView((View) finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'"), R.id.drawer_layout, "field 'drawerLayout'");
        target.listviewClassRight = finder.castView((View) finder.findRequiredView(source, R.id.listview_class_right, "field 'listviewClassRight'"), R.id.listview_class_right, "field 'listviewClassRight'");
        // The address label is stored so it can display the chosen address, and its click starts
        // the address picker.
        view = finder.findRequiredView(source, R.id.tv_chose_address, "field 'tvChoseAddress' and method 'onClick'");
        target.tvChoseAddress = finder.castView(view, R.id.tv_chose_address, "field 'tvChoseAddress'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        target.listviewLeft = finder.castView((View) finder.findRequiredView(source, R.id.listview_left, "field 'listviewLeft'"), R.id.listview_left, "field 'listviewLeft'");
        target.tvPriceFilter = finder.castView((View) finder.findRequiredView(source, R.id.tv_price_filter, "field 'tvPriceFilter'"), R.id.tv_price_filter, "field 'tvPriceFilter'");
        target.tvOpinionFilter = finder.castView((View) finder.findRequiredView(source, R.id.tv_opinion_filter, "field 'tvOpinionFilter'"), R.id.tv_opinion_filter, "field 'tvOpinionFilter'");
        target.ivFilterBrand = finder.castView((View) finder.findRequiredView(source, R.id.iv_filter_brand, "field 'ivFilterBrand'"), R.id.iv_filter_brand, "field 'ivFilterBrand'");
        target.imageRedCircle = finder.castView((View) finder.findRequiredView(source, R.id.image_red_circle, "field 'imageRedCircle'"), R.id.image_red_circle, "field 'imageRedCircle'");
        // The left-column brand tab is stored for restyling when tabs switch and is clickable to
        // switch the right-hand list to brands. The class tab below works the same way.
        view = finder.findRequiredView(source, R.id.ll_left_filter_brand, "field 'llLeftFilterBrand' and method 'onClick'");
        target.llLeftFilterBrand = finder.castView(view, R.id.ll_left_filter_brand, "field 'llLeftFilterBrand'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        target.ivFilterClass = finder.castView((View) finder.findRequiredView(source, R.id.iv_filter_class, "field 'ivFilterClass'"), R.id.iv_filter_class, "field 'ivFilterClass'");
        target.imageRedCircleClass = finder.castView((View) finder.findRequiredView(source, R.id.image_red_circle_class, "field 'imageRedCircleClass'"), R.id.image_red_circle_class, "field 'imageRedCircleClass'");
        view = finder.findRequiredView(source, R.id.ll_left_filter_class, "field 'llLeftFilterClass' and method 'onClick'");
        target.llLeftFilterClass = finder.castView(view, R.id.ll_left_filter_class, "field 'llLeftFilterClass'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        target.tvLeftFilterBrand = finder.castView((View) finder.findRequiredView(source, R.id.tv_left_filter_brand, "field 'tvLeftFilterBrand'"), R.id.tv_left_filter_brand, "field 'tvLeftFilterBrand'");
        target.tvLeftFilterClass = finder.castView((View) finder.findRequiredView(source, R.id.tv_left_filter_class, "field 'tvLeftFilterClass'"), R.id.tv_left_filter_class, "field 'tvLeftFilterClass'");
        target.listviewBrandRight = finder.castView((View) finder.findRequiredView(source, R.id.listview_brand_right, "field 'listviewBrandRight'"), R.id.listview_brand_right, "field 'listviewBrandRight'");
        target.textTabFiler = finder.castView((View) finder.findRequiredView(source, R.id.text_tab_filer, "field 'textTabFiler'"), R.id.text_tab_filer, "field 'textTabFiler'");
        target.ivPriceSort = finder.castView((View) finder.findRequiredView(source, R.id.iv_price_sort, "field 'ivPriceSort'"), R.id.iv_price_sort, "field 'ivPriceSort'");
        target.ivOptionSort = finder.castView((View) finder.findRequiredView(source, R.id.iv_option_sort, "field 'ivOptionSort'"), R.id.iv_option_sort, "field 'ivOptionSort'");
        view = finder.findRequiredView(source, R.id.tv_search_purchase, "field 'tvSearchPurchase' and method 'onClick'");
        target.tvSearchPurchase = finder.castView(view, R.id.tv_search_purchase, "field 'tvSearchPurchase'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // The row is clickable, while its checkbox image is bound separately below as
        // onlySeeGoodsImg and swapped by the activity on each toggle.
        view = finder.findRequiredView(source, R.id.only_see_goods, "field 'onlySeeGoods' and method 'onClick'");
        target.onlySeeGoods = finder.castView(view, R.id.only_see_goods, "field 'onlySeeGoods'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        target.onlySeeGoodsImg = finder.castView((View) finder.findRequiredView(source, R.id.only_see_goods_img, "field 'onlySeeGoodsImg'"), R.id.only_see_goods_img, "field 'onlySeeGoodsImg'");
        target.textShoppingcartCount = finder.castView((View) finder.findRequiredView(source, R.id.text_shoppingcart_count, "field 'textShoppingcartCount'"), R.id.text_shoppingcart_count, "field 'textShoppingcartCount'");
        // From here on no field is assigned. These views are looked up only to attach a click
        // listener, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.frame_shoppingcart, "method 'onClick'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.linear_price_filter, "method 'onClick'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.linear_opinion_filter, "method 'onClick'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // The drawer's confirm and reset buttons also go through the shared onClick, where only
        // their id tells them apart from the sort and navigation controls.
        view = finder.findRequiredView(source, R.id.btn_filter_confirm, "method 'onClick'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_filter_reset, "method 'onClick'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Clears exactly the 27 fields that bind assigned. The click listeners stay attached to their
     * views and still hold the target through the captured variable. Any later code that reads one
     * of these fields gets null.
     */
    @Override
    public void unbind(T target) {
        target.actionbarBack = null;
        target.editKeyword = null;
        target.shoppingCar = null;
        target.linearPurchaseFilter = null;
        target.frameContent = null;
        target.drawerLayout = null;
        target.listviewClassRight = null;
        target.tvChoseAddress = null;
        target.listviewLeft = null;
        target.tvPriceFilter = null;
        target.tvOpinionFilter = null;
        target.ivFilterBrand = null;
        target.imageRedCircle = null;
        target.llLeftFilterBrand = null;
        target.ivFilterClass = null;
        target.imageRedCircleClass = null;
        target.llLeftFilterClass = null;
        target.tvLeftFilterBrand = null;
        target.tvLeftFilterClass = null;
        target.listviewBrandRight = null;
        target.textTabFiler = null;
        target.ivPriceSort = null;
        target.ivOptionSort = null;
        target.tvSearchPurchase = null;
        target.onlySeeGoods = null;
        target.onlySeeGoodsImg = null;
        target.textShoppingcartCount = null;
    }
}
