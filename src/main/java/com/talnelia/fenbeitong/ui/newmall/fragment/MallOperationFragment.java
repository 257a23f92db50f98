/*
 * Shows one mall channel as a banner image above a paged, two-column staggered grid of goods. The
 * base list fragment drives loading. sendRequest asks the API for channelId, categoryId and the
 * current page. processResponse passes the ChannelDetail to parseGoodsList, which stores it,
 * decides whether more pages exist and advances the page. processFinishOnSuccess then loads the
 * banner from the stored detail. setChannelId and setCategoryId need to be called before the first
 * request, because sendRequest reads them.
 */
package com.talnelia.fenbeitong.ui.newmall.fragment;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseScrollRecyclerListFragment;
import com.talnelia.fenbeitong.ui.newmall.adapter.MallGoodsAdapter;
import com.talnelia.fenbeitong.ui.newmall.model.ChannelDetail;
import com.talnelia.fenbeitong.ui.newmall.model.GoodsListBean;

import java.util.List;

public class MallOperationFragment extends BaseScrollRecyclerListFragment {
    @Bind(R.id.iv_operation)
    ImageView ivOperation;
    private String channelId;
    private String categoryId;
    /**
     * Holds the last parsed response, which processFinishOnSuccess reads to load the banner.
     */
    private ChannelDetail channelDetail;

    @Override
    protected List processResponse(Object response, boolean isRefresh) {
        return parseGoodsList((ChannelDetail) response, isRefresh);
    }


    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }


    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_mall_operation;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two vertical columns, where each cell keeps its own height.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }


    @Override
    protected BaseQuickAdapter getAdapter() {
        // Starts with no data, and the base fragment supplies the parsed goods.
        return new MallGoodsAdapter(null);
    }

    @Override
    protected void initOtherOnCreateView(View view) {
        // Turns on paged loading and sets the footer text shown at the end of the list.
        setPaged(true);
        mLoadingFooter.setLoadingText("没有更多了");
        // Stops the list from dispatching nested scroll events to a parent.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void processFinishOnSuccess(boolean isRefresh) {
        super.processFinishOnSuccess(isRefresh);
        // No banner is loaded when the response was missing.
        if (channelDetail == null) {
            return;
        }
        Glide.with(getContext())
                .load(channelDetail.getImageBgSrc())
                .asBitmap()
                .placeholder(R.drawable.ic_card_detail_null)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        applyBitmap(bitmap, glideAnimation);
                    }

                    public void applyBitmap(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The bitmap can arrive after onDestroyView, when unbind has already set
                        // ivOperation to null, so the late result is dropped.
                        if (ivOperation == null) {
                            return;
                        }
                        // Scales the banner to the full screen width and to 280 dp converted to
                        // pixels.
                        ivOperation.setImageBitmap(scaleBitmap(resource,DensityUtil.getScreenWidth(),DensityUtil.dip2px(getContext(),280f)));
                    }
                });
    }



    /**
     * Scales each axis separately to the target size, so the aspect ratio is not kept. For
     * example, a 720x400 source scaled to 1080x840 uses factors of 1.5 and 2.1. createBitmap with
     * filtering then produces the scaled copy.
     */
    public Bitmap scaleBitmap(Bitmap target, int dstWidth, int dstHeight) {
        int width = target.getWidth(); // 获取位图的宽
        int height = target.getHeight(); // 获取位图的高
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) dstWidth) / width;
        float scaleHeight = ((float) dstHeight) / height;
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(target, 0, 0, width, height, matrix, true);
    }

    protected List<GoodsListBean> parseGoodsList(ChannelDetail channelDetail, boolean isRefresh) {
        this.channelDetail = channelDetail;
        // Returns null when the detail or its goods list is missing, and then leaves mHasMore and
        // mPageNum unchanged.
        List<GoodsListBean> goodsListBeans = null;
        if (channelDetail != null && channelDetail.getGoodList() != null) {

            // Fewer than 10 goods marks the last page. For example, 7 goods sets mHasMore to false
            // and keeps the page number, while 10 goods sets it to true and advances mPageNum for
            // the next request.
            if (channelDetail.getGoodList().size() < 10) {
                mHasMore = false;
            } else {
                mHasMore = true;
                mPageNum++;
            }
            goodsListBeans = channelDetail.getGoodList();
        }
        return goodsListBeans;
    }

    @Override
    protected void sendRequest(boolean isRefresh, final ApiRequestListener listener) {
        // The page number is sent as a string. Because parseGoodsList advances it after a full
        // page, this requests the following page.
        ApiRequestFactory.getNewMallChannel(this, channelId, categoryId, mPageNum + "", listener);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class creates the view, so ivOperation can be found in
        // it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base teardown sets ivOperation to null, which the banner callback
        // checks for.
        ButterKnife.unbind(this);
    }
}
