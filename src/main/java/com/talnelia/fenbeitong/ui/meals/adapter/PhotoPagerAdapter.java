/*
 * Shows one full-page image per PicUploadEntity in a ViewPager, loading each with Glide either
 * from a web address or from a local file path. instantiateItem inflates each page on demand,
 * attaches it to the container and returns the view itself as the page key. isViewFromObject
 * matches that key by identity, and destroyItem removes the same view. getItemPosition always
 * answers POSITION_NONE, so each notifyDataSetChanged rebuilds every page from the current list.
 */
package com.talnelia.fenbeitong.ui.meals.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.photo.entity.PicUploadEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater inflater;

    /**
     * The constructor replaces this with the caller's own list instead of copying it, so edits the
     * caller makes show up after notifyDataSetChanged.
     */
    private List<PicUploadEntity> photos = new ArrayList<>();

    public PhotoPagerAdapter(Context context, List<PicUploadEntity> photos) {
        this.context = context;
        this.photos = photos;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.item_preview, container, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_pager_item);
        String url = photos.get(position).getUrl();
        // A non-empty url that contains "http" goes to Glide as a string. Every other value,
        // including an empty string, is treated as a file path, for example "/sdcard/a.jpg".
        if(!TextUtils.isEmpty(url) && url.contains("http")){
            Glide.with(context)
                    .load(url)
                    .placeholder(R.drawable.ic_holder_hotel_small)
                    .into(imageView);
        }else{
            File file = new File(url);
            Glide.with(context)
                    .load(file)
                    .placeholder(R.drawable.ic_holder_hotel_small)
                    .into(imageView);
        }

        // The view has to be attached here and also returned, because isViewFromObject and
        // destroyItem later receive it as the key.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of an exception.
        return photos != null ? photos.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 解决PagerAdapter.notifyDataSetChanged()不刷新问题
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


}
