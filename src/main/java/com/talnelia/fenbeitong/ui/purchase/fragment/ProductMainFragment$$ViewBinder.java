/*
 * Connects a ProductMainFragment to its inflated views. bind finds each required view by id in the
 * source, casts it to the field's type and stores it on the target. unbind sets the same fields
 * back to null. Only the address row also gets a click handler, which forwards to the fragment's
 * onClick. The fragment triggers bind through ButterKnife.bind after inflating its layout and
 * unbind in onDestroyView, so these fields are set only between those two calls.
 */
package com.talnelia.fenbeitong.ui.purchase.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.AmountView;
import com.talnelia.fenbeitong.view.InnerListView;

public class ProductMainFragment$$ViewBinder<T extends ProductMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the description string passed with each lookup names
    // the field in the error a missing view raises.
    View view;
    // Lookups run in field order, so a missing id stops binding at that point and leaves the later
    // fields unset.
    view = finder.findRequiredView(source, R.id.convenient_banner, "field 'convenientBanner'");
    target.convenientBanner = finder.<ConvenientBanner>castView(view, R.id.convenient_banner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.<TextView>castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.tv_purchase_price, "field 'tvPurchasePrice'");
    target.tvPurchasePrice = finder.<TextView>castView(view, R.id.tv_purchase_price, "field 'tvPurchasePrice'");
    view = finder.findRequiredView(source, R.id.innerlist_gift, "field 'innerlistGift'");
    target.innerlistGift = finder.<InnerListView>castView(view, R.id.innerlist_gift, "field 'innerlistGift'");
    view = finder.findRequiredView(source, R.id.linear_gift, "field 'linearGift'");
    target.linearGift = finder.<LinearLayout>castView(view, R.id.linear_gift, "field 'linearGift'");
    view = finder.findRequiredView(source, R.id.text_address, "field 'textAddress'");
    target.textAddress = finder.<TextView>castView(view, R.id.text_address, "field 'textAddress'");
    view = finder.findRequiredView(source, R.id.text_stack_count, "field 'textStackCount'");
    target.textStackCount = finder.<TextView>castView(view, R.id.text_stack_count, "field 'textStackCount'");
    // The description names both the field and the method because the same view also drives the
    // onClick handler attached below.
    view = finder.findRequiredView(source, R.id.linear_address, "field 'linearAddress' and method 'onClick'");
    target.linearAddress = finder.<LinearLayout>castView(view, R.id.linear_address, "field 'linearAddress'");
    // The debouncing listener ignores a click that arrives right after one was just handled, so
    // quick repeated taps do not open the address picker several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // clickedView is the address row itself, which matches the only case the fragment's
        // onClick checks.
        target.onClick(clickedView);
      }
    });
    // This is the web view the fragment configures in initViews and fills with the product
    // introduction HTML.
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.<WebView>castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.linear_base_info, "field 'linearBaseInfo'");
    target.linearBaseInfo = finder.<LinearLayout>castView(view, R.id.linear_base_info, "field 'linearBaseInfo'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.<ProgressBar>castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.amount_view, "field 'amountView'");
    target.amountView = finder.<AmountView>castView(view, R.id.amount_view, "field 'amountView'");
    view = finder.findRequiredView(source, R.id.img_return, "field 'imgReturn'");
    target.imgReturn = finder.<ImageView>castView(view, R.id.img_return, "field 'imgReturn'");
    view = finder.findRequiredView(source, R.id.text_return, "field 'textReturn'");
    target.textReturn = finder.<TextView>castView(view, R.id.text_return, "field 'textReturn'");
    view = finder.findRequiredView(source, R.id.linear_return, "field 'linearReturn'");
    target.linearReturn = finder.<LinearLayout>castView(view, R.id.linear_return, "field 'linearReturn'");
  }

  @Override
  public void unbind(T target) {
    // Every field bound above is cleared, so the fragment must not use these views after
    // onDestroyView; its web progress callback checks progressBar for null for this reason.
    target.convenientBanner = null;
    target.textName = null;
    target.tvPurchasePrice = null;
    target.innerlistGift = null;
    target.linearGift = null;
    target.textAddress = null;
    target.textStackCount = null;
    target.linearAddress = null;
    target.webview = null;
    target.linearBaseInfo = null;
    target.progressBar = null;
    target.amountView = null;
    target.imgReturn = null;
    target.textReturn = null;
    target.linearReturn = null;
  }
}
