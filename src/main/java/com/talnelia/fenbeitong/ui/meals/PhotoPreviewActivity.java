/*
 * Full-screen pager preview of a list of uploaded photos, starting at a chosen position, with a
 * "current/total" label. The photo list and start index travel in the intent and are read in
 * onCreate before the pager is built. The label is set once for the starting page and then updated
 * by a page-change listener, and both use a one-based position.
 */
package com.talnelia.fenbeitong.ui.meals;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseRxActivity;
import com.talnelia.fenbeitong.ui.meals.adapter.PhotoPagerAdapter;
import com.talnelia.fenbeitong.ui.photo.entity.PicUploadEntity;

import java.util.ArrayList;

/**
 * Unlike the other screens here, onCreate inflates the layout and binds views itself, and
 * onDestroy unbinds them.
 */
public class PhotoPreviewActivity extends BaseRxActivity {
    @Bind(R.id.vp_photo_preview)
    ViewPager vpPhotoPreview;
    @Bind(R.id.tv_index)
    TextView tvIndex;

    private PhotoPagerAdapter adapter;
    /**
     * The same list instance is given to the adapter and used for the total in the label.
     */
    private ArrayList<PicUploadEntity> photos;
    private int currentItem;

    /**
     * The ArrayList is stored as a Serializable extra, so every element must be serializable;
     * readIntentExtras reads it back with getSerializableExtra.
     */
    public static Intent createIntent(Context context, ArrayList<PicUploadEntity> photos, int currentItem) {
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        intent.putExtra("extra_photos", photos);
        intent.putExtra("extra_current_item", currentItem);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);
        // Binding must come after setContentView so the views exist, and before setupViewPager
        // touches them.
        ButterKnife.bind(this);

        readIntentExtras();
        setupViewPager();
    }

    private void readIntentExtras() {
        // The cast is unchecked; the list is expected to contain only PicUploadEntity items as put
        // by createIntent.
        photos = (ArrayList<PicUploadEntity>) getIntent().getSerializableExtra("extra_photos");
        // A missing index defaults to the first photo.
        currentItem = getIntent().getIntExtra("extra_current_item", 0);
    }

    private void setupViewPager() {
        // setNavigationBarColor and setStatusBarColor exist only from API 21, so older devices
        // keep their default bar colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        }

        adapter = new PhotoPagerAdapter(this, photos);
        vpPhotoPreview.setAdapter(adapter);
        vpPhotoPreview.setOnPageChangeListener(new PageChangeListener());
        // The current item is set after the adapter is attached so that the page exists to select.
        vpPhotoPreview.setCurrentItem(currentItem);

        // The label is one-based; for example, currentItem 2 with 5 photos shows "3/5".
        tvIndex.setText((currentItem + 1) + "/" + photos.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Only onPageSelected does work; it keeps the label in step with swipes using the same
     * one-based formula.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            tvIndex.setText((position + 1) + "/" + photos.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
