/*
 * Shows a product's specification content as HTML in one web view. The view is bound in
 * onCreateView, given the shared product web settings in onViewCreated and unbound in
 * onDestroyView. The host calls loadStandardDetail with the product detail to fill it.
 */
package com.talnelia.fenbeitong.ui.purchase.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.WebviewUtil;
import com.talnelia.fenbeitong.ui.base.BaseFragment;
import com.talnelia.fenbeitong.ui.purchase.model.ProductDetail;

/**
 * 商品规格
 */

public class ProductStandardFragment extends BaseFragment
{
	@Bind(R.id.webview) WebView webview;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_product_standard, container, false);
		ButterKnife.bind(this, view);

		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		initWebView();
	}

	private void initWebView()
	{
		// Uses the same web settings as the other product detail pages.
		WebviewUtil.productDetailSetting(webview);
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	public void loadStandardDetail(ProductDetail detail)
	{
		// Works only while the view is bound; it loads the detail_info HTML field, while the
		// packaging page loads a different field of the same detail.
		webview.loadData(detail.getDetail_info(), "text/html; charset=UTF-8", null);
	}
}
