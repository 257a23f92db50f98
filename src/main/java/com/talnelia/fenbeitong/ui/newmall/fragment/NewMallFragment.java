/*
 * Mall home screen: a banner carousel, a five-column hot-category grid, a two-column channel grid
 * and a paged two-column list of recommended goods. sendRequest always asks for one page of goods
 * at mPageNum. On refresh it also requests the mall config, whose callback fills the banner, the
 * categories and the channels and stores the config in mallConfig. Goods responses pass through
 * processResponse into parseGoodList, which keeps mHasMore and mPageNum up to date and stores the
 * response so processFinishOnSuccess can show its title. Taps on banner pages, categories and
 * channels all end in handleItemTarget.
 */
package com.talnelia.fenbeitong.ui.newmall.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ToxicBakery.viewpager.transforms.DepthPageTransformer;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseScrollRecyclerListFragment;
import com.talnelia.fenbeitong.ui.newmall.MallOperationActivity;
import com.talnelia.fenbeitong.ui.newmall.NewMallClassifyActivity;
import com.talnelia.fenbeitong.ui.newmall.adapter.MallGoodsAdapter;
import com.talnelia.fenbeitong.ui.newmall.model.GoodsListBean;
import com.talnelia.fenbeitong.ui.newmall.model.NewMallConfig;
import com.talnelia.fenbeitong.ui.newmall.model.NewMallRecommendResult;
import com.talnelia.fenbeitong.ui.purchase.PurchaseSearchResultActivity;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.StringUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Registers itself as the banner's click listener in initBanner, so banner taps arrive in
 * onItemClick.
 */
public class NewMallFragment extends BaseScrollRecyclerListFragment implements com.bigkoo.convenientbanner.listener.OnItemClickListener {
   @Bind(R.id.convenientBanner)
   ConvenientBanner convenientBanner;
   @Bind(R.id.recycler_mall_category)
   RecyclerView recyclerMallCategory;
   @Bind(R.id.swipelayout)
   SwipeRefreshLayout swipeRefreshLayout;
   @Bind(R.id.recycler_mall_topic)
   RecyclerView recyclerMallTopic;
   @Bind(R.id.ll_detail)
   AutoLinearLayout llDetail;
   @Bind(R.id.tv_title)
   TextView tvTitle;

   private HotCategoryAdapter hotCategoryAdapter;
   /**
    * Last config received; stays null until the first config response, and onItemClick maps banner
    * positions through it.
    */
   private NewMallConfig mallConfig;
   /**
    * Same list instance handed to convenientBanner.setPages; bindBanner clears and refills it in
    * place.
    */
   private List<String> bannerImageUrls;
   private List<String> bannerCache;
   /**
    * Last goods response that carried a non-null goods list; read only for its title.
    */
   private NewMallRecommendResult recommendResult;
   private ChannelAdapter channelAdapter;


   @Override
   protected List processResponse(Object response, boolean isRefresh) {
      return parseGoodList((NewMallRecommendResult) response, isRefresh);
   }

   @Override
   protected int getContentViewResId() {
      return R.layout.fragment_new_mall;
   }

   @Override
   protected RecyclerView.LayoutManager getLayoutManager() {
      return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
   }

   @Override
   protected BaseQuickAdapter getAdapter() {
      // Starts with no data; rows come from the lists returned by processResponse.
      return new MallGoodsAdapter(null);
   }

   @Override
   protected void initOtherOnCreateView(View view) {
      setPaged(true);
      // Footer text shown once paging ends ("no more").
      mLoadingFooter.setLoadingText("没有更多了");

      mRecyclerView.setNestedScrollingEnabled(false);
      // The adapters built below must exist before a config response arrives, since handleConfig
      // calls setNewData on both of them.
      adjustBannerHeight();
      initBanner();
      initCategoryList();
      initChannelList();

   }

   private void initChannelList() {
      channelAdapter = new ChannelAdapter(R.layout.item_mall_channel);
      recyclerMallTopic.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
      recyclerMallTopic.setNestedScrollingEnabled(false);
      recyclerMallTopic.setAdapter(channelAdapter);

      // Channel taps take the same route as category and banner taps.
      recyclerMallTopic.addOnItemTouchListener(new OnItemClickListener() {
         @Override
         public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            NewMallConfig.ItemMallConfigBean itemMallConfigBean = (NewMallConfig.ItemMallConfigBean) adapter.getItem(position);
            handleItemTarget(itemMallConfigBean);

         }
      });


   }

   private void initCategoryList() {
      hotCategoryAdapter = new HotCategoryAdapter(R.layout.item_hot_category);
      // Five categories per row.
      recyclerMallCategory.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
      recyclerMallCategory.setNestedScrollingEnabled(false);
      recyclerMallCategory.setAdapter(hotCategoryAdapter);
      recyclerMallCategory.addOnItemTouchListener(new OnItemClickListener() {
         @Override
         public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            NewMallConfig.ItemMallConfigBean itemMallConfigBean = (NewMallConfig.ItemMallConfigBean) adapter.getItem(position);
            handleItemTarget(itemMallConfigBean);

         }
      });
   }

   private void handleItemTarget(NewMallConfig.ItemMallConfigBean itemMallConfigBean) {
      // Dispatches on target_type: 2 opens a web page at target_url, 3 opens purchase search for
      // target_id with the personal trip-purpose code, 4 opens the classify screen, and 5 opens
      // the operation screen with id, target_id and title. Any other value does nothing.
      switch (itemMallConfigBean.getTarget_type()) {
         case 2:
            startActivity(WebAtivity.newIntent(getActivity(),"",itemMallConfigBean.getTarget_url()));
            break;
         case 3:
            startActivity(PurchaseSearchResultActivity.newIntent(getActivity(), itemMallConfigBean.getTarget_id() + "", Constants.TripPurpose.PERSONAL.getCode()));

            break;
         case 4:
            startActivity(new Intent(getActivity(), NewMallClassifyActivity.class));
            break;
         case 5:
            startActivity(MallOperationActivity.createIntent(getActivity(),itemMallConfigBean.getId()+"",itemMallConfigBean.getTarget_id()+"",itemMallConfigBean.getTitle()));
            break;
      }

   }


   private void initBanner() {
      bannerImageUrls = new ArrayList<>();
      bannerCache = new ArrayList<>();
      // The two indicator drawables are given in the order unselected, then selected.
      convenientBanner.setPageIndicator(new int[]{R.drawable.dot_unselected, R.drawable.dot_selected})
         .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
         .setOnItemClickListener(this)
         .setPageTransformer(new DepthPageTransformer());
   }

   private void adjustBannerHeight() {
      // Banner height is 40% of the screen width, truncated to an int. For example, 1080 px wide
      // gives 432 px.
      convenientBanner.getLayoutParams().height = (int) (DensityUtil.getScreenWidth() * 0.4);
   }

   /**
    * A page of fewer than 10 goods ends paging. Otherwise mPageNum is advanced so the next
    * sendRequest fetches the following page. For example, 10 goods on page 1 set mHasMore true and
    * mPageNum to 2, while 7 goods set mHasMore false and leave the page number alone. A null
    * response or null goods list returns null and changes neither value.
    */
   protected List<GoodsListBean> parseGoodList(NewMallRecommendResult newMallRecommendResult, boolean isRefresh) {
      List<GoodsListBean> tempList = null;
      if (newMallRecommendResult != null && newMallRecommendResult.getGoodList() != null) {
         this.recommendResult = newMallRecommendResult;
         if (newMallRecommendResult.getGoodList().size() < 10) {
            mHasMore = false;
         } else {
            mHasMore = true;
            mPageNum++;
         }
         tempList = newMallRecommendResult.getGoodList();
      }
      return tempList;
   }

   @Override
   protected void processFinishOnSuccess(boolean isRefresh) {
      super.processFinishOnSuccess(isRefresh);
      // An empty or missing title keeps whatever text tvTitle already shows.
      if (recommendResult != null && !StringUtil.isEmpty(recommendResult.getTitle())) {
         tvTitle.setText(recommendResult.getTitle());
      }
   }

   @Override
   protected void sendRequest(boolean isRefresh, ApiRequestListener apiRequestListener) {

      // Only a refresh reloads the config; load-more requests fetch goods alone.
      if (isRefresh) {
         ApiRequestFactory.getNewMallConfig(this, new ApiRequestListener<NewMallConfig>() {
            @Override
            public void onSuccess(NewMallConfig response) {
               handleConfig(response);
            }

            public void handleConfig(final NewMallConfig newMallConfig) {
               mallConfig = newMallConfig;
               // Banner binding is posted to the DeviceInfo handler instead of running inline,
               // while the grids below are filled at once.
               DeviceInfo.getHandler().post(new Runnable() {
                  @Override
                  public void run() {
                     bindBanner(newMallConfig);
                  }
               });
               hotCategoryAdapter.setNewData(newMallConfig.getHot_category());
               // More than four channels are cut to the first four. With four or fewer, an odd
               // count loses its last entry so the two-column grid has full rows: 3 becomes 2, and
               // 1 becomes 0, which hides the grid. The removal changes the config's own list,
               // which mallConfig also holds.
               if (newMallConfig.getChannel().size() > 4) {
                  channelAdapter.setNewData(newMallConfig.getChannel().subList(0, 4));
               } else {
                  if (newMallConfig.getChannel().size() % 2 != 0) {
                     /**
                      * 频道只有1个或者3个的时候
                      */
                     newMallConfig.getChannel().remove(newMallConfig.getChannel().size() - 1);
                     if (newMallConfig.getChannel().size() == 0) {
                        recyclerMallTopic.setVisibility(View.GONE);
                     } else {
                        recyclerMallTopic.setVisibility(View.VISIBLE);
                        channelAdapter.setNewData(newMallConfig.getChannel());
                     }


                  } else {
                     channelAdapter.setNewData(newMallConfig.getChannel());
                  }

               }
               // The detail section becomes visible only after a config has arrived.
               llDetail.setVisibility(View.VISIBLE);

            }

            @Override
            public void onFailure(long errorCode, String message, @Nullable String show) {
               // A config failure only shows a toast; the goods request below is sent either way.
               ToastUtil.show(getActivity(), message);
            }

            @Override
            public void onFinish() {

            }
         });
      }
      // The page number travels as a string.
      ApiRequestFactory.getRecommendPurchase(this, "" + mPageNum, apiRequestListener);
   }

   private void bindBanner(NewMallConfig newMallConfig) {
      // URLs are rebuilt only for a non-empty banner list. A single image turns looping and the
      // page indicator off, and more than one turns them on, each 10 ms later through the handler.
      // An empty banner list leaves bannerImageUrls as it was, and setPages below still receives
      // it.
      if (newMallConfig.getBanner() != null && newMallConfig.getBanner().size() != 0) {
         bannerCache.clear();
         bannerImageUrls.clear();
         for (NewMallConfig.ItemMallConfigBean itemMallConfigBean : newMallConfig.getBanner()) {
            bannerImageUrls.add(itemMallConfigBean.getImage_src());
         }
         if (bannerImageUrls.size() == 1) {
            DeviceInfo.getHandler().postDelayed(new Runnable() {
               @Override
               public void run() {
                  convenientBanner.setCanLoop(false);
                  convenientBanner.setPointViewVisible(false);
               }
            }, 10);
         } else {
            DeviceInfo.getHandler().postDelayed(new Runnable() {
               @Override
               public void run() {
                  convenientBanner.setCanLoop(true);
                  convenientBanner.setPointViewVisible(true);
               }
            }, 10);
         }
      }
      if (newMallConfig.getBanner() != null) {
         convenientBanner.setPages(new CBViewHolderCreator<BannerHolder>() {
                               @Override
                               public BannerHolder createHolder() {
                                  return new BannerHolder();
                               }
                            },
            bannerImageUrls);
      }

   }

   @Override
   public void onResume() {
      // Auto-paging restarts at 3500 ms per page on every resume.
      super.onResume();
      //开始自动翻页
      convenientBanner.startTurning(3500);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Binding has to follow inflation by the superclass, since the views come from the returned
      // view.
      View view = super.onCreateView(inflater, container, savedInstanceState);
      ButterKnife.bind(this, view);
      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Drops the view references once the superclass has torn the view down.
      ButterKnife.unbind(this);
   }

   @Override
   public void onItemClick(int position) {
      // The bound check keeps positions inside the current config's banner list, which can be
      // shorter than the URLs the pager still shows when an empty banner list left the older URLs
      // in place.
      if (position < mallConfig.getBanner().size()) {
         handleItemTarget(mallConfig.getBanner().get(position));
      }
   }

   /**
    * One ImageView per banner page: createView builds it, and UpdateUI loads the URL for that page
    * into it.
    */
   private class BannerHolder implements Holder<String> {
      private ImageView imageView;

      @Override
      public View createView(Context context) {
         imageView = new ImageView(context);
         imageView.setScaleType(ImageView.ScaleType.FIT_XY);
         return imageView;
      }

      @Override
      public void UpdateUI(final Context context, int position, String url) {
         // The image loads as a bitmap, center-cropped and with a placeholder, then is swapped for
         // a drawable with a 12 px corner radius.
         Glide.with(NewMallFragment.this).load(Uri.parse(url)).asBitmap().centerCrop().placeholder(R.drawable.holder_banner).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
               RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
               circularBitmapDrawable.setCornerRadius(12);
               imageView.setImageDrawable(circularBitmapDrawable);

            }
         });


      }
   }

   /**
    * Shows each category's title and image; taps are handled by the listener added in
    * initCategoryList.
    */
   public class HotCategoryAdapter extends BaseQuickAdapter<NewMallConfig.ItemMallConfigBean, BaseViewHolder> {


      public HotCategoryAdapter(@LayoutRes int layoutResId) {
         super(layoutResId);
      }

      @Override
      protected void convert(BaseViewHolder baseViewHolder, NewMallConfig.ItemMallConfigBean itemMallConfigBean) {
         convertCategoryItem(baseViewHolder, itemMallConfigBean);
      }

      protected void convertCategoryItem(BaseViewHolder baseViewHolder, NewMallConfig.ItemMallConfigBean itemMallConfigBean) {
         baseViewHolder.setText(R.id.tv_hot_category, itemMallConfigBean.getTitle());
         ImageView iv_hot_category = (ImageView) baseViewHolder.getView(R.id.iv_hot_category);
         Glide.with(mContext).load(itemMallConfigBean.getImage_src()).placeholder(R.drawable.ic_holder_hotel_small).centerCrop().into(iv_hot_category);
      }
   }

   /**
    * Shows each channel as an image only, with corners rounded to 10 px; taps are handled in
    * initChannelList.
    */
   public class ChannelAdapter extends BaseQuickAdapter<NewMallConfig.ItemMallConfigBean, BaseViewHolder> {


      public ChannelAdapter(@LayoutRes int layoutResId) {
         super(layoutResId);
      }

      @Override
      protected void convert(BaseViewHolder baseViewHolder, NewMallConfig.ItemMallConfigBean itemMallConfigBean) {
         convertChannelItem(baseViewHolder, itemMallConfigBean);
      }

      protected void convertChannelItem(BaseViewHolder baseViewHolder, NewMallConfig.ItemMallConfigBean itemMallConfigBean) {
         final ImageView iv_hot_category = (ImageView) baseViewHolder.getView(R.id.iv_mall_channel);
         // The image source is parsed as a Uri before loading, unlike the category adapter, which
         // passes the string directly.
         Glide.with(mContext).load(Uri.parse(itemMallConfigBean.getImage_src())).asBitmap().centerCrop().placeholder(R.drawable.holder_banner).into(new BitmapImageViewTarget(iv_hot_category) {
            @Override
            protected void setResource(Bitmap resource) {
               RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
               circularBitmapDrawable.setCornerRadius(10f);
               iv_hot_category.setImageDrawable(circularBitmapDrawable);

            }
         });
      }
   }

}
