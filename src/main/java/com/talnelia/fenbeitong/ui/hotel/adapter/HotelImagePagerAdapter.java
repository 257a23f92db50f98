/*
 * Endless image pager: getCount reports Integer.MAX_VALUE and every position maps to one of the
 * given ImageViews by position modulo the list size, so the pages repeat the images in a loop.
 * instantiateItem and destroyItem move those shared views in and out of the ViewPager.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.talnelia.fenbeitong.ui.hotel.model.HotelAlbumItem;

import java.util.List;

public class HotelImagePagerAdapter extends PagerAdapter {
    private Context context;
    private List<HotelAlbumItem> albumItems;
    private List<ImageView> imageViews;

    public HotelImagePagerAdapter(Context context,List<ImageView> imageViews, List<HotelAlbumItem> albumItems) {
        this.albumItems = albumItems;
        this.context = context;
        this.imageViews = imageViews;
    }

    @Override
    public int getCount() {
        // For example, with 3 images, positions 0, 3 and 6 all show imageViews[0]; the list must
        // not be empty, since position % 0 throws.
        return Integer.MAX_VALUE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // With few images one view serves several positions; keep it if the shown page still uses it.
        ViewPager pager = (ViewPager) container;
        if (object != imageViews.get(pager.getCurrentItem() % imageViews.size())) {
            pager.removeView((View) object);
        }
    }

    @Override
    public boolean isViewFromObject( View view, Object object) {
        return view == object;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Because views are shared between positions, the chosen view may still be attached from
        // an earlier position, and adding a view that already has this parent would throw.
        ImageView imageView = imageViews.get(position % imageViews.size());
        ViewParent vp = imageView.getParent();
        //如果当前item已经被回收被添加到了viewgroup中，应该先从viewgroup中移除
        if (container.equals(vp)) {
            container.removeView(imageView);
        }
        ((ViewPager) container).addView(imageView);
        return imageView;
    }


}
