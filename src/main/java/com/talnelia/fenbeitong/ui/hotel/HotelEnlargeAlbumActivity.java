/*
 * Shows hotel pictures full screen in a ViewPager that can be swiped on in either direction.
 * Callers build the launch Intent with one of the createIntent overloads. onCreate reads those
 * extras in initData, then setupViewPager picks the start picture, labels and pads the list,
 * builds one ImageView per entry and jumps to a page near the middle of the int range.
 * PageChangeListener maps each selected page back onto the list to update the counter and name
 * text.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.hotel.adapter.HotelImagePagerAdapter;
import com.talnelia.fenbeitong.ui.hotel.model.HotelAlbumItem;

import java.util.ArrayList;

public class HotelEnlargeAlbumActivity extends BaseActivity {

    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.tv_index)
    TextView tvIndex;
    @Bind(R.id.tv_pic_name)
    TextView tvPicName;
    private int index = 0;
    private ArrayList<HotelAlbumItem> itemList;
    private String title;
    private HotelAlbumItem hotelItem;
    private boolean fromAlbum;
    private int position = 0;

    /**
     * Opens on the picture at index, so index has to be a valid position in recommendList.
     */
    public static Intent createIntent(Context context, ArrayList<HotelAlbumItem> recommendList,
                                      int index, String title) {
        Intent intent = new Intent(context, HotelEnlargeAlbumActivity.class);
        intent.putParcelableArrayListExtra("recommrnd_list", recommendList);
        intent.putExtra("index", index);
        intent.putExtra("title", title);
        return intent;
    }

    /**
     * Opens on the picture whose path equals hotelItem's path, and fromAlbum true skips the
     * counter labels.
     */
    public static Intent createIntent(Context context, ArrayList<HotelAlbumItem> recommendList,
                                      HotelAlbumItem hotelItem, boolean fromAlbum) {
        Intent intent = new Intent(context, HotelEnlargeAlbumActivity.class);
        intent.putParcelableArrayListExtra("recommrnd_list", recommendList);
        intent.putExtra("hotel_item", hotelItem);
        intent.putExtra("is_from_album", fromAlbum);
        return intent;
    }

    /**
     * With no index or item given, the index extra defaults to 0, so the viewer opens on the first
     * picture.
     */
    public static Intent createIntent(Context context, ArrayList<HotelAlbumItem> recommendList, boolean fromAlbum) {
        Intent intent = new Intent(context, HotelEnlargeAlbumActivity.class);
        intent.putParcelableArrayListExtra("recommrnd_list", recommendList);
        intent.putExtra("is_from_album", fromAlbum);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_enlarge_album);
        ButterKnife.bind(this);
        // The extras must be read before setupViewPager, because that method uses itemList, index
        // and hotelItem.
        initData();
        setupViewPager();
        // The bar colour setters exist only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        }
    }


    private void initData() {
        itemList = getIntent().getParcelableArrayListExtra("recommrnd_list");
        index = getIntent().getIntExtra("index", 0);
        title = getIntent().getStringExtra("title");
        fromAlbum = getIntent().getBooleanExtra("is_from_album", false);
        hotelItem = getIntent().getParcelableExtra("hotel_item");
    }

    private void setupViewPager() {
        if (hotelItem != null) {//定位到传入图片所在的位置
            // When several entries share the path, the last match wins, since the loop never stops
            // early.
            for (int i = 0; i < itemList.size(); i++) {
                if (hotelItem.getPath().equals(itemList.get(i).getPath())) {
                    index = i;
                }
            }
        }

        if (!fromAlbum) {//来自相册的就不计算下标号
            // Labels are set before padding, so with a single picture every page reads 1/1 rather
            // than counting the copies.
            for (int i = 0; i < itemList.size(); i++) {
                itemList.get(i).setIndex((i + 1) + "/" + itemList.size());
            }
        }
        //图片数量不能小于3个
        if (itemList.size() == 1) {
            itemList.add(itemList.get(0));
            itemList.add(itemList.get(0));
        } else if (itemList.size() == 2) {
            itemList.add(itemList.get(0));
            itemList.add(itemList.get(1));
        }

        ArrayList<ImageView> pageViews = new ArrayList<>();
        for (int i = 0; i < itemList.size(); i++) {
            ImageView imageView = new ImageView(getBaseContext());
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            String url = "";
            // Uses the path when no high-resolution picture URL is given.
            if (!TextUtils.isEmpty(itemList.get(i).getHighClearPicture())) {
                url = itemList.get(i).getHighClearPicture();
            } else {
                url = itemList.get(i).getPath();
            }
            Glide.with(getApplicationContext()).load(url)
                    .placeholder(R.drawable.ic_holder_hotel_small)
                    .centerCrop()
                    .dontAnimate()
                    .into(imageView);

            // Tapping any picture closes the viewer.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            pageViews.add(imageView);
        }
        viewpager.setAdapter(new HotelImagePagerAdapter(getBaseContext(), pageViews, itemList));
        // The listener is attached before the jump below so the first selection fills in the text
        // views. The start page is 1073741823 rounded down to a multiple of the page count, plus
        // index. With 4 pages and index 2 that is 1073741820 + 2, and 1073741822 % 4 = 2.
        viewpager.setOnPageChangeListener(new PageChangeListener());
        //从中间位置开始，以便左右循环滑动
        viewpager.setCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % pageViews.size() + index);
    }

    private class PageChangeListener implements
            ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int index) {
            // Page numbers run far past the list size, so the modulo folds them back onto the
            // list, matching the start-page arithmetic.
            tvIndex.setText(itemList.get(index % itemList.size()).getIndex());
            tvPicName.setText(itemList.get(index % itemList.size()).getName());
        }
    }
}
