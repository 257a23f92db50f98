/*
 * Shows the main details of one product: an image banner, name, price, gifts, stock text, an
 * amount stepper, a seven-day return badge, the delivery address and an HTML introduction. The
 * host passes data to showProduct, which stores it and fills every view. The host listens through
 * ProductMainListener for amount changes and a chosen address id. Amount changes are also saved to
 * the shopping cart store, and both onResume and each bind reload the stepper from that store by
 * SKU id. Tapping the address row, or the prompt shown when there is no address, opens a picker
 * whose result returns in onActivityResult.
 */
package com.talnelia.fenbeitong.ui.purchase.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ToxicBakery.viewpager.transforms.DepthPageTransformer;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.WebviewUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.ShoppingCartStore;
import com.talnelia.fenbeitong.ui.base.BaseFragment;
import com.talnelia.fenbeitong.ui.purchase.PurcahseChooseAddressActivity;
import com.talnelia.fenbeitong.ui.purchase.adapter.GiftAdapter;
import com.talnelia.fenbeitong.ui.purchase.model.AddressItemRequest;
import com.talnelia.fenbeitong.ui.purchase.model.Product;
import com.talnelia.fenbeitong.ui.purchase.model.ProductDetail;
import com.talnelia.fenbeitong.view.AmountView;
import com.talnelia.fenbeitong.view.InnerListView;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductMainFragment extends BaseFragment implements com.bigkoo.convenientbanner.listener.OnItemClickListener, AmountView.OnAmountChangeListener
{
	/**
	 * Filled by ButterKnife.bind in onCreateView and cleared in onDestroyView; null outside that
	 * window.
	 */
	@Bind(R.id.convenient_banner) ConvenientBanner convenientBanner;
	@Bind(R.id.text_name) TextView textName;
	@Bind(R.id.tv_purchase_price) TextView tvPurchasePrice;
	@Bind(R.id.innerlist_gift) InnerListView innerlistGift;
	@Bind(R.id.linear_gift) LinearLayout linearGift;
	@Bind(R.id.text_address) TextView textAddress;
	@Bind(R.id.text_stack_count) TextView textStackCount;
    @Bind(R.id.linear_address) LinearLayout linearAddress;
	@Bind(R.id.webview) WebView webview;
	@Bind(R.id.linear_base_info) LinearLayout linearBaseInfo;
	@Bind(R.id.progress_bar) ProgressBar progressBar;
	@Bind(R.id.amount_view) AmountView amountView;
    @Bind(R.id.img_return) ImageView imgReturn;
    @Bind(R.id.text_return)TextView textReturn;
    @Bind(R.id.linear_return)LinearLayout linearReturn;


	/**
	 * Created on the first bind, then cleared and refilled on each later bind.
	 */
	private List<String> giftNames;
	/**
	 * Set by showProduct or restored from saved state; while null, refreshAmount does nothing.
	 */
	private ProductDetail productDetail;

	private ProductMainListener listener;
	public void setOnProductListener(ProductMainListener listener)
	{
		this.listener = listener;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_product_main, container, false);
		// Binding must happen here, before onViewCreated, because initViews reads the bound views.
		ButterKnife.bind(this, view);

		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		initViews();
		
	}

	
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		
		// Stored only once a product has been shown; otherwise the bundle has no "detail" entry.
		if (productDetail != null)
		{
			outState.putParcelable("detail", productDetail);
		}
		
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// Restores only when no product was set earlier, so a product already passed in is kept.
		// The restored detail is not rebound to the views here; it feeds refreshAmount and
		// onAmountChange.
		if (savedInstanceState != null && productDetail == null)
		{
			productDetail = savedInstanceState.getParcelable("detail");
		}
	}

	private void initViews()
	{
		// The banner height equals the screen width, which gives a square area when the banner
		// spans the full width.
		convenientBanner.getLayoutParams().height = DensityUtil.getScreenWidth();

		WebviewUtil.productDetailSetting(webview);
		webview.setWebChromeClient(new ProgressWebChromeClient());
		// The stepper starts disabled with a limit of 200 until bindProductDetail uses the stock
		// state to decide whether buying is allowed.
		amountView.setEnabled(false);
		amountView.setOnAmountChangeListener(this);
		amountView.setGoods_storage(200);
	}

	@Override
	public void onAmountChange(View view, int amount)
	{
		// Builds a fresh Product from the current detail on each change and saves it with the new
		// amount to the cart store that refreshAmount reads by SKU id; productDetail must already
		// be set.
		Product product = new Product(productDetail);
		product.setAmount(amount);
		ShoppingCartStore.getInstance().save(product,amount);
		listener.onAmountChanged(amount);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Reloads the amount on every resume, so cart changes made elsewhere appear when the
		// fragment returns.
		refreshAmount();
	}
	private void refreshAmount()
	{
		if (productDetail != null)
		{
			// With no cart entry for this SKU, the stepper keeps its current value.
			Product product = ShoppingCartStore.getInstance().findProduct(productDetail.getSku_id());
			if (product != null)
			{
				amountView.setAmount(product.getAmount());
			}
		}
	}


	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	public void showProduct(ProductDetail product)
	{
		productDetail = product;
		bindProductDetail();
	}



	/**
	 * Needs productDetail and the bound views; it shows the three sections, then fills each part
	 * in turn.
	 */
	private void bindProductDetail()
	{
		linearBaseInfo.setVisibility(View.VISIBLE);
		linearGift.setVisibility(View.VISIBLE);
        linearAddress.setVisibility(View.VISIBLE);

		textName.setText(productDetail.getShort_description());

		// 图片
		List<String> imgList = new ArrayList<>();
		// The main image comes first, then the detail images in their given order; one main path
		// and three detail paths give a four-page banner.
		imgList.add(productDetail.getImage().getMain_path());
		imgList.addAll(productDetail.getImage().getDetail_path_list());

		// Each page gets its own BannerImageHolder, which loads that page's URL string with Glide.
		convenientBanner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator<BannerImageHolder>()
		{
			@Override
			public BannerImageHolder createHolder()
			{
				return new BannerImageHolder();
			}
		}, imgList)
				.setPageIndicator(new int[]{R.drawable.dot_grey, R.drawable.dot_grey_selected})
				.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
				.setOnItemClickListener(this)
				.setPageTransformer(new DepthPageTransformer());

		// 综合价格
		tvPurchasePrice.setText(productDetail.getSale_price() + "");

		// 礼品
		if (giftNames == null)
		{
			giftNames = new ArrayList<>();
		}
		else
		{
			giftNames.clear();
		}


		// A missing gift object, a missing list or an empty list each produce one placeholder row,
		// so the gift list always has at least one entry.
		if (productDetail.getGift() == null || productDetail.getGift().getGifts() == null || productDetail.getGift().getGifts().size() == 0)
		{
			giftNames.add("无");
		}
		else
		{
			List<ProductDetail.GiftBean.GiftsBean> gifts = productDetail.getGift().getGifts();
			for (ProductDetail.GiftBean.GiftsBean gift : gifts)
			{
				// One row per gift, in the order the product lists them.
				giftNames.add(gift.getShort_description());
			}
		}

		// A new adapter is set on every bind instead of notifying the previous one.
		innerlistGift.setAdapter(new GiftAdapter(getActivity(), giftNames));

		// 库存
		if (!StringUtil.isEmpty(productDetail.getRemain_desc()))
		{
			// When the stock description is empty, the text view is left as it was.
			textStackCount.setText("库存：" + productDetail.getRemain_desc());
		}

		// Only these three stock state ids enable the stepper; every other id disables it.
		if (productDetail.getStock_state_id() == 33 || productDetail.getStock_state_id() == 39 || productDetail.getStock_state_id() == 40)
		{
			amountView.setEnabled(true);
			// A positive remaining count caps the stepper, otherwise 200 is used: remain 5 gives a
			// cap of 5, and remain 0 gives 200.
			amountView.setGoods_storage(productDetail.getRemain() > 0? productDetail.getRemain() : 200);
		}
		else
		{
			amountView.setEnabled(false);
		}
		// Runs after the limit is set, so any amount from the cart is applied under the new cap.
		refreshAmount();

        // 7天退货
		if (!StringUtil.isEmpty(productDetail.getIs_seven_days_return()))
		{
			// Only the exact string "1" counts as returnable; any other non-empty value shows the
			// no-return icon and text.
			if (productDetail.getIs_seven_days_return().equals("1"))
			{
				imgReturn.setImageResource(R.drawable.ic_return);
				textReturn.setText(R.string.purchase_return_7day);
			}
			else
			{
				imgReturn.setImageResource(R.drawable.ic_noreturn);
				textReturn.setText(R.string.purchase_no_return_7day);
			}
            linearReturn.setVisibility(View.VISIBLE);
		}
		else{
			// The return row is hidden when the flag is null or empty.
			linearReturn.setVisibility(View.GONE);
		}

        // 收货地址
		if (productDetail.getMall_address() != null)
		{
			// Non-empty parts are joined with no separator, from province down to detail, and
			// empty parts are skipped; province "A", empty city and county "B" give "AB".
			StringBuilder sb = new StringBuilder();
			if(!StringUtil.isEmpty(productDetail.getMall_address().getProvince()))
				sb.append(productDetail.getMall_address().getProvince());

			if(!StringUtil.isEmpty(productDetail.getMall_address().getCity()))
				sb.append(productDetail.getMall_address().getCity());

			if(!StringUtil.isEmpty(productDetail.getMall_address().getCounty()))
				sb.append(productDetail.getMall_address().getCounty());

			if(!StringUtil.isEmpty(productDetail.getMall_address().getTown()))
				sb.append(productDetail.getMall_address().getTown());

			if(!StringUtil.isEmpty(productDetail.getMall_address().getDetail()))
				sb.append(productDetail.getMall_address().getDetail());

			textAddress.setText(sb.toString());
			textAddress.setTextColor(getResources().getColor(R.color.c004));
		}
		else
		{
			// With no address, this prompt is built and shown on every bind. Its negative callback
			// opens the picker, and its positive callback does nothing.
			DialogUtil.build2BtnTitleDialog(getContext(), "添加收货地址", "请先添加收货地址以便获取商品库存", "取消", " 去添加", true, new DialogUtil.DialogListener2Btn()
			{
				@Override
				public void onPositiveClick(View v)
				{

				}

				@Override
				public void onNegativeClick(View v)
				{
					openAddressPicker();
				}
			}).show();

			textAddress.setTextColor(getResources().getColor(R.color.c002));
		}

		// 显示商品详情
		webview.loadData(productDetail.getIntroduction(), "text/html; charset=UTF-8", null);
	}

	/**
	 * Banner taps are received but ignored.
	 */
	@Override
	public void onItemClick(int state)
	{

	}

	/**
	 * Wired by ButterKnife to the address row; the switch handles only that id.
	 */
	@OnClick(R.id.linear_address) public void onClick(View v)
	{
		switch (v.getId())
		{

		case R.id.linear_address:
      openAddressPicker();
			break;

		}
	}

    public void openAddressPicker(){
        // The analytics event is logged before the picker is launched.
        AnalyticsHelper.trackEvent(getContext(),"Purchase_Address_Click");
        Intent intent = new Intent(getContext(), PurcahseChooseAddressActivity.class);
        // Request code 101 matches the case that onActivityResult handles.
        startActivityForResult(intent, 101);
    }

	private class BannerImageHolder implements com.bigkoo.convenientbanner.holder.Holder<String>
	{
		/**
		 * Holds the view from createView so UpdateUI can load into it; the banner creates one
		 * holder per page.
		 */
		private ImageView imageView;

		@Override
		public View createView(Context context)
		{
			imageView = new ImageView(context);
			// FIT_XY stretches each image to fill its page without keeping the aspect ratio.
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			return imageView;
		}

		@Override
		public void UpdateUI(Context context, int position, String data)
		{
			// Glide is tied to this fragment, so each load follows the fragment's lifecycle.
			Glide.with(ProductMainFragment.this).load(Uri.parse(data)).into(imageView);
		}
	}

	private class ProgressWebChromeClient extends WebChromeClient
	{

		@Override
		public void onProgressChanged(WebView view, int newProgress)
		{
			super.onProgressChanged(view, newProgress);
			// Progress can arrive after unbind has nulled progressBar, so updates are skipped in
			// that case.
			if (progressBar != null)
			{
				// At 100 the bar is hidden; below 100 it is shown again if hidden, so a new load
				// brings it back.
				if (newProgress >= 100)
				{
					progressBar.setVisibility(View.GONE);
				}
				else if (progressBar.getVisibility() != View.VISIBLE)
				{
					progressBar.setVisibility(View.VISIBLE);
				}
				progressBar.setProgress(newProgress);
			}
		}

		@Override
		public void onReceivedTitle(WebView view, String title)
		{
			super.onReceivedTitle(view, title);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than OK is ignored, for every request code.
		if (resultCode != Activity.RESULT_OK)
		{
			return;
		}
		switch (requestCode){
			case 101:
				// The picker returns the chosen address as a Serializable in the "checked_address"
				// extra.
				AddressItemRequest chosenAddress = (AddressItemRequest) data.getSerializableExtra("checked_address");
				if(chosenAddress!=null){
					// Only city, town and detail are shown here, unlike the province-to-detail
					// string built in bindProductDetail.
					textAddress.setText(chosenAddress.getCity()+chosenAddress.getTown()+chosenAddress.getDetail());

					// The host receives only the address id; productDetail is not updated with the
					// new address.
					listener.onAddressIdSelected(chosenAddress.getId());
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Implemented by the host and set through setOnProductListener before any amount change or
	 * address choice, since both callbacks use the listener without a null check.
	 */
	public interface ProductMainListener
	{
		void onAmountChanged(int amount);
		void onAddressIdSelected(String addressId);
	}

}
