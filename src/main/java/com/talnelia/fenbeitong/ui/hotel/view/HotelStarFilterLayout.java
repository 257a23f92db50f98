/*
 * Filter panel for hotel star level and price range, with a rule switch that hides the star and
 * price controls while it is checked. Star state lives in each star TextView's tag, compared
 * against selectedTag and normalTag, and star1View is the "no star filter" choice, selected
 * exactly when none of the other four is. getRangeSeekbarString reads the RangeSeekbar and the
 * tags into a HotelFilterStarPrice. The sure button only notifies an OnSureClickListener, so the
 * result has to be fetched through getRangeSeekbarString, while the clear button restores the
 * starting state.
 */
package com.talnelia.fenbeitong.ui.hotel.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.hotel.model.HotelFilterStarPrice;
import com.talnelia.fenbeitong.view.RangeSeekbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:星级筛选
 */
public class HotelStarFilterLayout extends LinearLayout implements View.OnClickListener {
    private RangeSeekbar priceSeekbar;
    private LinearLayout starAndPriceLayout;
    TextView star1View;
    private TextView star2View, star3View, star4View, star5View;
    private LinearLayout ruleInfoLayout;
    private TextView clearButton, sureButton;
    private TextView ruleInfoText;
    private SwitchCompat ruleSwitch;
    private View divider;

    // 控件状态标志位
    public String selectedTag = "select_flag";
    public String normalTag = "normal_flag";

    /**
     * Filled by getRangeSeekbarData from the seekbar labels; they hold the values from the last
     * read, not live ones.
     */
    private int priceStart, priceEnd;
    private int defaultLevel = 1;
    /**
     * Holds star2View to star5View in that order; a star's position here is the value
     * getStarFilter reports, so star2View is "0" and star5View is "3".
     */
    List<TextView> starViews;
    /**
     * Mirrors the rule switch and is updated in its change listener.
     */
    boolean ruleSwitchChecked;

    public HotelStarFilterLayout(Context context) {
        super(context);
        init();
    }

    public HotelStarFilterLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HotelStarFilterLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_star_filter, this, true);

        priceSeekbar = (RangeSeekbar) findViewById(R.id.range_seekbar_price);
        ruleSwitch = (SwitchCompat) findViewById(R.id.hotel_rule_switch);
        // Checking hides the star and price section, the clear button and the divider; unchecking
        // shows them again.
        ruleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                ruleSwitchChecked = checked;
                if (checked) {
                    hideStarSection();
                } else {
                    showStarSection();
                }
            }
        });
        ruleInfoLayout = (LinearLayout) findViewById(R.id.ll_hotel_rule_info);
        divider = findViewById(R.id.view_line);
        starAndPriceLayout = (LinearLayout) findViewById(R.id.ll_star_and_price_select);
        ruleInfoText = (TextView) findViewById(R.id.tv_hotel_rule_info);
        star1View = (TextView) findViewById(R.id.text_star_1);
        star2View = (TextView) findViewById(R.id.text_star_2);
        star3View = (TextView) findViewById(R.id.text_star_3);
        star4View = (TextView) findViewById(R.id.text_star_4);
        star5View = (TextView) findViewById(R.id.text_star_5);

        // star1View is left out: it gets its own click handler below, and getStarFilter indexes
        // only these four.
        starViews = new ArrayList<>();
        starViews.add(star2View);
        starViews.add(star3View);
        starViews.add(star4View);
        starViews.add(star5View);
        for (final TextView star : starViews) {
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicking a selected star deselects it, and if none is left star1View is
                    // reselected; for example, deselecting star3View when it is the only one turns
                    // star1View back on. Selecting any star turns star1View off.
                    if (view.getTag().equals(selectedTag)) {
                        setStarSelected(star, false);
                        if (!isAnyStarSelected()) {
                            setStarSelected(star1View, true);
                        }
                    } else {
                        setStarSelected(star, true);
                        setStarSelected(star1View, false);
                    }
                }
            });
        }

        // Choosing star1View clears all four other stars.
        star1View.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setStarSelected(star1View, true);
                for (TextView starView : starViews) {
                    setStarSelected(starView, false);
                }
            }
        });
        // Starts with star1View selected, so getStarFilter returns an empty list until a star is
        // picked.
        setStarSelected(star1View, true);

        clearButton = (TextView) findViewById(R.id.tv_clear_condition);
        clearButton.setOnClickListener(this);
        sureButton = (TextView) findViewById(R.id.tv_sure);
        sureButton.setOnClickListener(this);

    }

    /**
     * Returns true at the first of the four stars whose tag equals selectedTag; star1View is not
     * counted.
     */
    public boolean isAnyStarSelected(){
        boolean isAnySelected = false;
        int count = starViews.size();
        for (int i=0; i<count; i++) {
            isAnySelected = isAnySelected || starViews.get(i).getTag().equals(selectedTag);
            if (isAnySelected) {
                break;
            }
        }
        return isAnySelected;
    }

    public boolean isRuleSwitchChecked() {
        return ruleSwitchChecked;
    }

    final void hideStarSection() {
        starAndPriceLayout.setVisibility(GONE);
        clearButton.setVisibility(GONE);
        divider.setVisibility(GONE);
    }

    /**
     * Hides the rule text and the divider; a later showStarSection makes the divider visible
     * again.
     */
    public void hideRuleInfo() {
        ruleInfoLayout.setVisibility(GONE);
        divider.setVisibility(GONE);
    }

    final void showStarSection() {
        starAndPriceLayout.setVisibility(VISIBLE);
        clearButton.setVisibility(VISIBLE);
        divider.setVisibility(VISIBLE);
    }

    /**
     * Records the state in the view's tag and sets the text color and background; star1View and
     * star5View get the left and right rounded-corner shapes as the ends of the row, and the
     * others get the plain shape.
     */
    final void setStarSelected(TextView textView, boolean isSelected) {
        if (isSelected) {
            textView.setTextColor(getResources().getColor(R.color.c002));
            textView.setTag(selectedTag);
            if (textView == star1View) {
                textView.setBackgroundResource(R.drawable.shape_item_hotel_star_bg_conner_left_selected);
            } else if (textView == star5View) {
                textView.setBackgroundResource(R.drawable.shape_item_hotel_star_bg_conner_right_selected);
            } else {
                textView.setBackgroundResource(R.drawable.shape_item_hotel_star_bg_selected);
            }
        } else {
            textView.setTextColor(getResources().getColor(R.color.c005));
            textView.setTag(normalTag);
            if (textView == star1View) {
                textView.setBackgroundResource(R.drawable.shape_item_hotel_star_bg_conner_left_normal);
            } else if (textView == star5View) {
                textView.setBackgroundResource(R.drawable.shape_item_hotel_star_bg_conner_right_normal);
            } else {
                textView.setBackgroundResource(R.drawable.shape_item_hotel_star_bg_normal);
            }
        }
    }

    /**
     * A null or empty brand name leaves the current text as it is; otherwise the name is inserted
     * into the hotel_rule_tips string.
     */
    public void setTvHotelRuleInfo(String brandName) {
        if (!TextUtils.isEmpty(brandName)) {
            ruleInfoText.setText(getContext().getResources().getString(R.string.hotel_rule_tips, brandName));

        }
    }

    /**
     * 从RangeSeekbar读取所选价格区间，右端选到最后一档时视为不限
     */
    private void getRangeSeekbarData() {
        int rightIndex = priceSeekbar.getRightCursorIndex();
        // Each label is parsed by dropping its first character and removing commas, so a label
        // made of one symbol followed by 1,200 gives 1200; any other leftover characters make
        // Integer.valueOf throw NumberFormatException.
        priceStart = Integer.valueOf(priceSeekbar.getLeftText().substring(1).replace(",",""));
        // When the right cursor sits on the last of getTextCount() steps, its label is not parsed
        // and priceEnd gets the fixed 999999.
        if (rightIndex != priceSeekbar.getTextCount() - 1) {
            priceEnd = Integer.valueOf(priceSeekbar.getRightText().substring(1).replace(",",""));
        } else {
            priceEnd = 999999;
        }
    }

    /**
     * 获取所选价格范围和星级
     *
     * @return 价格范围和星级
     */
    public HotelFilterStarPrice getRangeSeekbarString() {
        // Reads the seekbar first so that priceStart and priceEnd are current before they are
        // copied.
        getRangeSeekbarData();
        HotelFilterStarPrice starPrice = new HotelFilterStarPrice();
        starPrice.setPriceStart(priceStart);
        starPrice.setPriceEnd(priceEnd);
        starPrice.setStarList(getStarFilter());
        return starPrice;
    }

    private List<String> getStarFilter() {
        getRangeSeekbarData();
        List<String> filterList = new ArrayList<>();
        // While star1View is selected the list stays empty; otherwise it holds the list index of
        // each selected star, so star3View and star5View selected give ["1", "3"].
        if (star1View.getTag().equals(normalTag)) {
            for (int i = 0; i < starViews.size(); i++) {
                if (starViews.get(i).getTag().equals(selectedTag)) {
                    filterList.add(String.valueOf(i));
                }
            }
        }
        return filterList;
    }

    public void setOnSureButtonClick(OnSureClickListener listener){

        sureListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear_condition:
                clearConditions();
                break;
            case R.id.tv_sure:
                if(sureListener!=null){
                    sureListener.onClick();
                }
            default:
                break;
        }
    }

    /**
     * Returns to the starting star state, with star1View alone selected, and resets the seekbar
     * through its two selection setters; the rule switch is left unchanged.
     */
    public void clearConditions() {
        setStarSelected(star1View, true);
        for (TextView starView : starViews) {
            setStarSelected(starView, false);
        }
        priceSeekbar.setMaxSelection();
        priceSeekbar.setMisSelection();
    }
    /**
     * Set through setOnSureButtonClick; it may stay null, which onClick checks before calling it.
     */
    private OnSureClickListener sureListener;

    public interface OnSureClickListener{
        void onClick();
    }
}
