/*
 * Shows a full-screen onboarding pager of three image pages with a dot indicator that follows the
 * current page. The user leaves for MainActivity, finishing this screen, in any of four ways:
 * either of two bound buttons, a tap on the last page's image, or a drag past the last page. That
 * last case is detected by reading ViewPager's private right edge-effect through reflection. The
 * page id list sets the page count, the dot count and which page is last.
 */
package com.talnelia.fenbeitong.ui.guide;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.EdgeEffectCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.view.DotsView;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class GuideNoAnimActivity extends BaseActivity {
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.dotsview_main)
    DotsView mDotsView;

    /**
     * Filled by reflection in setupPager. They stay null if that lookup fails, which turns off the
     * drag-past-end exit.
     */
    private EdgeEffectCompat leftEdge;
    private EdgeEffectCompat rightEdge;
    private GuidePagerAdapter pagerAdapter;

    /**
     * Drawable ids, one per page. Its size of 3 drives getCount, the number of dots and the
     * last-page check.
     */
    private ArrayList<Integer> pageResIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_no_anim);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must come before setupPager, which dereferences mDotsView and mViewPager.
        ButterKnife.bind(this);

        setupPager();

    }

    private void setupPager() {

        // Selected drawable first, then unselected.
        mDotsView.setDotRessource(R.drawable.oval1_selected,
                R.drawable.oval1_unselected);

        pageResIds = new ArrayList<Integer>();

        pageResIds.add(R.drawable.guide_page1);
        pageResIds.add(R.drawable.guide_page2);
        pageResIds.add(R.drawable.guide_page3);

        mDotsView.setNumberOfPage(pageResIds.size());

        pagerAdapter = new GuidePagerAdapter();
        mViewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every page instantiated.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrolled(int position,
                                               float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Dot index matches page index, for example page 2 lights the third dot.
                        mDotsView.selectDot(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        // 在最后一页继续向右滑动时进入主页
                        if (rightEdge != null && !rightEdge.isFinished()) {
                            // The right glow is only active while the user drags past the last
                            // page, so this leaves the screen on an overscroll at the end. The
                            // check runs on every scroll state change.
                            startActivity(new Intent(getBaseContext(), MainActivity.class));
                            finish();
                        }

                    }
                });

        // Reads ViewPager's private fields mLeftEdge and mRightEdge. Any exception, including a
        // field of a different type, is caught and printed, which leaves the edges null.
        try {
            @SuppressLint("PrivateApi")
            Field leftField = ViewPager.class
                    .getDeclaredField("mLeftEdge");
            @SuppressLint("PrivateApi")
            Field rightField = ViewPager.class
                    .getDeclaredField("mRightEdge");

            if (leftField != null && rightField != null) {
                leftField.setAccessible(true);
                rightField.setAccessible(true);
                leftEdge = (EdgeEffectCompat) leftField.get(mViewPager);
                rightEdge = (EdgeEffectCompat) rightField.get(mViewPager);
            }

        } catch (Exception e ) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    @OnClick({R.id.new_feature_go_tv, R.id.text_jump})
    public void onClick(View view) {
        // Both ids lead to the same result: open MainActivity and finish this activity.
        switch (view.getId()) {
            case R.id.new_feature_go_tv:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.text_jump:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds each page from pageResIds as a new ImageView added to the container.
     */
    private class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageResIds.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own ImageView, so a view matches only itself.
            return view == object;
        }



        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(getBaseContext());
            imageView.setImageResource(pageResIds.get(position));
            // Padding is in pixels, 100 on each side.
            imageView.setPadding(100, 100, 100, 100);
            container.addView(imageView);

            if (position == pageResIds.size() - 1) { // 最后一页，设置点击事件
                // A tap on the last page's image leaves the same way the two buttons do.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getBaseContext(),
                                MainActivity.class));
                        finish();
                    }
                });
            }

            return imageView;
        }

    }
}
