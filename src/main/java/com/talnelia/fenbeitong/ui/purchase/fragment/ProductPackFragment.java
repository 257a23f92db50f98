/*
 * Shows a product's packaging content as HTML in one web view. The view is bound in onCreateView,
 * given the shared product web settings in onViewCreated and unbound in onDestroyView. The host
 * calls loadPackDetail with the product detail to fill it.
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
 * 商品包装
 */

public class ProductPackFragment extends BaseFragment
{
	@Bind(R.id.webview) WebView webview;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_product_pack, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		initWebView();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	private void initWebView()
	{
		// Uses the same web settings as the other product detail pages.
		WebviewUtil.productDetailSetting(webview);
	}

	public void loadPackDetail(ProductDetail data)
	{
		// Works only while the view is bound, between onCreateView and onDestroyView; it loads the
		// ware_q_d HTML field of the detail.
		webview.loadData(data.getWare_q_d(), "text/html; charset=UTF-8", null);
	}
}
