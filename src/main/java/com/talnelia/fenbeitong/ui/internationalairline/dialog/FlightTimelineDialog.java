/*
 * Shows an outbound flight, and for round trips a return flight, as segment timelines inside a
 * dialog, together with cabin, price and remark text. The layout is inflated and its views looked
 * up in the constructor, so either bind method can run before show(); onCreate only attaches that
 * view. Both bind methods fill the outbound header and list, then either hide the return section
 * or fill it, and finally set the price rows. show() adds a one-shot pre-draw check that caps the
 * window height, via getDialogHeight, when the content is taller than 1315 pixels.
 */
package com.talnelia.fenbeitong.ui.internationalairline.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.ui.internationalairline.adpter.InternationalAirlineDetailAdapter;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalFlightDetailResult;
import com.talnelia.fenbeitong.ui.internationalairline.model.SegmentsBean;
import com.talnelia.fenbeitong.ui.internationalairline.view.WrapContentListView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.ScreenUtils;

import java.util.List;

/**
 * 航班时间轴弹框
 */
public class FlightTimelineDialog extends android.support.v7.app.AlertDialog {

    /**
     * Inflated once in the constructor and attached by setContentView in onCreate, so text set by
     * a bind method before show() is kept.
     */
    private View contentView;

    private int goPageIndex = 1;
    private int backPageIndex = 1;

    /**
     * Set to false in the constructor; the bind methods take their own isReturnTrip parameter,
     * which shadows this field, so they do not change it.
     */
    private boolean isReturnTrip;
    private boolean backLoaded;

    private int goExpandState;
    private int backExpandState;

    private int goSegmentCount;
    private int backSegmentCount;

    private LinearLayout goLayout;
    private LinearLayout backLayout;
    private LinearLayout tipLayout;
    private AutoLinearLayout allLayout;
    private TextView goTimeTypeText;
    private TextView goDepArrCityText;
    private TextView depArrCityText;
    private TextView goDurationText;
    private TextView backTimeTypeText;
    private TextView backDepArrCityText;
    private TextView backArrCityText;
    private TextView backDurationText;
    private TextView cabinNameText;
    private TextView priceText;
    private TextView priceRemarkText;
    private WrapContentListView goTimeLine;
    private WrapContentListView backTimeLine;
    private View backDashLine;
    private View goLine;
    private View tipView;
    private ScrollView scrollView;

    /**
     * One adapter per leg, created once; each bind call reattaches it and passes a new segment
     * list through update, so binding again replaces what the timeline shows.
     */
    private InternationalAirlineDetailAdapter goAdapter;
    private InternationalAirlineDetailAdapter backAdapter;

    public FlightTimelineDialog(@NonNull Context context) {
        super(context);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        isReturnTrip = false;
        backLoaded = false;
        goExpandState = 1;
        backExpandState = 1;
        goSegmentCount = 0;
        backSegmentCount = 0;
        goAdapter = new InternationalAirlineDetailAdapter(context);
        backAdapter = new InternationalAirlineDetailAdapter(context);

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_timeline, null);
        bindViews(contentView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    /**
     * Caches the views that the bind methods and show() use; findViewById returns null for an id
     * missing from R.layout.dialog_timeline, and the later call on that view then throws
     * NullPointerException.
     */
    private void bindViews(View contentView) {
        goLayout = (LinearLayout) contentView.findViewById(R.id.go_layout);
        backLayout = (LinearLayout) contentView.findViewById(R.id.back_layout);
        goTimeTypeText = (TextView) contentView.findViewById(R.id.tvOutOrIn);
        goDepArrCityText = (TextView) contentView.findViewById(R.id.depAndArrCity);
        goDurationText = (TextView) contentView.findViewById(R.id.all_duration);
        backTimeTypeText = (TextView) contentView.findViewById(R.id.back_tvOutOrIn);
        backDepArrCityText = (TextView) contentView.findViewById(R.id.back_depAndArrCity);
        backDurationText = (TextView) contentView.findViewById(R.id.back_all_duration);
        cabinNameText = (TextView) contentView.findViewById(R.id.cabin_name);
        priceText = (TextView) contentView.findViewById(R.id.price);
        priceRemarkText = (TextView) contentView.findViewById(R.id.price_reamrk);
        goTimeLine = (WrapContentListView) contentView.findViewById(R.id.goTimeLine);
        backTimeLine = (WrapContentListView) contentView.findViewById(R.id.backTimeLine);
        backDashLine = contentView.findViewById(R.id.back_view_dash_line);
        tipLayout = (LinearLayout) contentView.findViewById(R.id.tip_layout);
        depArrCityText = (TextView) contentView.findViewById(R.id.dep_ArrCity);
        backArrCityText = (TextView) contentView.findViewById(R.id.back_ArrCity);
        allLayout = (AutoLinearLayout) contentView.findViewById(R.id.all_layout);
        goLine = contentView.findViewById(R.id.go_line);
        tipView = contentView.findViewById(R.id.tip_view);
        scrollView = (ScrollView) contentView.findViewById(R.id.scroll);
    }


    /**
     * 展示行程具体信息
     */
    public void bindFlightDetail(boolean isReturnTrip, InternationalFlightDetailResult.BackSegmentsBean backSegment, InternationalFlightDetailResult.GoSegmentsBean goSegment, InternationalFlightDetailResult.PriceInfoBean.TgqInfoBean tgqInfo, InternationalFlightDetailResult.PriceInfoBean priceInfo, Context context) {

        // The outbound leg is filled on every call whatever the trip type, so goSegment must be
        // non-null.
        goDepArrCityText.setText(goSegment.getDep_city_name());
        depArrCityText.setText(goSegment.getArr_city_name());
        goDurationText.setText(goSegment.getDuration());
        // The adapter is set and updated before fixListViewHeight, because that method measures
        // items through listView.getAdapter() and needs the new segment count.
        goTimeLine.setAdapter(goAdapter);
        goAdapter.update(goSegment.getSegments());
        fixListViewHeight(goTimeLine, goSegment.getSegments());
        // One-way: the return list and header, the divider lines and the tip row are hidden;
        // backSegment is not read on this path, so callers may pass null for it.
        if (!isReturnTrip) {
            //去时视图内容处理
            backTimeLine.setVisibility(View.GONE);
            goTimeTypeText.setVisibility(View.GONE);
            backLayout.setVisibility(View.GONE);
            backDashLine.setVisibility(View.GONE);
            tipLayout.setVisibility(View.GONE);
            goLine.setVisibility(View.GONE);
            tipView.setVisibility(View.GONE);
        } else {
            // Round trip: the same views are made visible again, which matters when the dialog was
            // first bound as one-way, and the return leg is filled like the outbound one;
            // backSegment must be non-null here.
            backTimeLine.setVisibility(View.VISIBLE);
            goTimeTypeText.setVisibility(View.VISIBLE);
            backLayout.setVisibility(View.VISIBLE);
            tipView.setVisibility(View.VISIBLE);
            backDashLine.setVisibility(View.VISIBLE);
            tipLayout.setVisibility(View.VISIBLE);
            goLine.setVisibility(View.VISIBLE);
            backDepArrCityText.setText(backSegment.getDep_city_name());
            backArrCityText.setText(backSegment.getArr_city_name());
            backDurationText.setText(backSegment.getDuration());
            backTimeLine.setAdapter(backAdapter);
            backAdapter.update(backSegment.getSegments());
            fixListViewHeight(backTimeLine, backSegment.getSegments());
        }
        //舱位等处理
        cabinNameText.setText(priceInfo.getCabin_name());
        // The price is formatted by PriceFormatUtil and shown behind a yuan sign; priceInfo and
        // tgqInfo must be non-null.
        priceText.setText("￥" + PriceFormatUtil.PriceFormat(priceInfo.getPrice()));
        // A null remark list makes joinRemarkLines return null, which TextView shows as empty
        // text.
        priceRemarkText.setText(joinRemarkLines(tgqInfo.getPrice_reamrk()));
    }

    /**
     * Same layout logic as bindFlightDetail, but cabin, price and remark arrive as ready strings;
     * the price is shown exactly as passed, with no currency sign added.
     */
    public void bindFlightSummary(boolean isReturnTrip, InternationalFlightDetailResult.BackSegmentsBean backSegment, InternationalFlightDetailResult.GoSegmentsBean goSegment, String cabinName, String price, String priceRemark, Context context) {
        goDepArrCityText.setText(goSegment.getDep_city_name());
        depArrCityText.setText(goSegment.getArr_city_name());
        goDurationText.setText(goSegment.getDuration());
        goTimeLine.setAdapter(goAdapter);
        goAdapter.update(goSegment.getSegments());
        fixListViewHeight(goTimeLine, goSegment.getSegments());
        if (!isReturnTrip) {
            //去时视图内容处理
            backTimeLine.setVisibility(View.GONE);
            goTimeTypeText.setVisibility(View.GONE);
            backLayout.setVisibility(View.GONE);
            backDashLine.setVisibility(View.GONE);
            tipLayout.setVisibility(View.GONE);
            goLine.setVisibility(View.GONE);
            tipView.setVisibility(View.GONE);
        } else {
            backTimeLine.setVisibility(View.VISIBLE);
            goTimeTypeText.setVisibility(View.VISIBLE);
            backLayout.setVisibility(View.VISIBLE);
            backDashLine.setVisibility(View.VISIBLE);
            tipView.setVisibility(View.VISIBLE);
            tipLayout.setVisibility(View.VISIBLE);
            goLine.setVisibility(View.VISIBLE);
            backDepArrCityText.setText(backSegment.getDep_city_name());
            backArrCityText.setText(backSegment.getArr_city_name());
            backDurationText.setText(backSegment.getDuration());
            backTimeLine.setAdapter(backAdapter);
            backAdapter.update(backSegment.getSegments());
            fixListViewHeight(backTimeLine, backSegment.getSegments());
        }
        //舱位等处理
        cabinNameText.setText(cabinName);
        priceText.setText(price);
        // String concatenation turns a null priceRemark into "*null", so priceRemark should be
        // non-null.
        priceRemarkText.setText("*" + priceRemark);
    }

    /**
     * Every line except the last gets a leading "*" and a trailing newline; the last is appended
     * bare. ["a", "b", "c"] gives "*a\n*b\nc"; a single line comes back unchanged with no star, an
     * empty list gives "" and null gives null.
     */
    public String joinRemarkLines(List<String> lines) {
        if (lines == null) {
            return null;
        }
        StringBuilder linesBuilder = new StringBuilder();
        for (int i = 0; i < lines.size(); i ++) {
            if (i == lines.size() - 1) {
                linesBuilder.append(lines.get(i));
            } else {
                linesBuilder.append("*" + lines.get(i) + "\n");
            }
        }
        return linesBuilder.toString();
    }

    @Override
    public void show() {
        super.show();
        // Registered after super.show() so it fires on the first draw pass, once allLayout has
        // been laid out; it removes itself first so the resize runs once per show() call, and
        // returning true lets that draw go ahead.
        allLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                allLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                // Content at or below 1315 px leaves the window size as it is.
                if(allLayout.getHeight() > 1315){
                    getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, getDialogHeight());
                }
                return true;
            }
        });
    }

    /**
     * Takes element 1 of the array from ScreenUtils.getScreenSize and scales it by 1315/1857,
     * multiplying first so integer division keeps precision: 2000 gives 2000 * 1315 / 1857 = 1416.
     */
    public int getDialogHeight() {
        int screenW = ScreenUtils.getScreenSize(getContext(), false)[1];
        return screenW*1315/1857;
    }

    /**
     * 重新计算ListView的高度，解决ScrollView嵌套ListView时
     * ListView只显示第一行数据的问题
     */
    private void fixListViewHeight(ListView listView, List<SegmentsBean> segmentsBeans) {
        // 如果没有设置数据适配器，则ListView没有子项，返回。
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // Each item view is built fresh and measured with spec 0 for both sides, which is
        // MeasureSpec UNSPECIFIED, so it reports its natural height; three 100 px items with a 2
        // px divider give 300 + 2 * 2 = 304.
        int totalHeight = 0;
        for (int index = 0, len = listAdapter.getCount(); index < len; index++) {
            //listAdapter.getCount()返回数据项的数目
            View listViewItem = listAdapter.getView(index, null, listView);
            //计算子项的宽高
            listViewItem.measure(0, 0);
            //统计所有子项的总高度
            totalHeight += listViewItem.getMeasuredHeight();
        }
        // The existing layout params are changed and set again so the parent lays the list out at
        // this fixed height instead of scrolling it inside the ScrollView.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        //listView.getDividerHeight()获取子项间分隔符占用的高度
        //params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

}
