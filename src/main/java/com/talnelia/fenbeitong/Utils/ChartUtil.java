/*
 * Static helpers that configure MPAndroidChart pie and bar charts and fill them with dashboard
 * data. An init method sets up the legend, axes, interaction and empty-state text on a chart. An
 * update method then builds entries and colors from model items, replaces the chart data and calls
 * notifyDataSetChanged so the chart recomputes. The three pie initializers differ only in legend
 * layout: left and vertical, hidden, or left and vertical with smaller markers and larger text.
 * chartAnimWhenVisible is meant to be called as the chart scrolls, and it uses the view tag as a
 * flag so the animation plays once.
 */
package com.talnelia.fenbeitong.Utils;

import android.graphics.Color;
import android.graphics.Rect;

import com.talnelia.fenbeitong.ui.dashboard.chart.DashboardAxisValueFormatter;
import com.talnelia.fenbeitong.ui.dashboard.model.DashboardChartItem;
import com.talnelia.fenbeitong.ui.dashboard.model.SpendAnalyzeCarDetail;
import com.talnelia.fenbeitong.ui.dashboard.model.SpendAnalyzeCompanyResult;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class ChartUtil {

    /**
     * 初始化饼图
     */
    public static void initPieChart(PieChart mChart) {
        // Slice labels are off because each entry's name and amount appear in the legend text
        // built by the update methods.
        mChart.setDrawEntryLabels(false);
        mChart.setDrawSlicesUnderHole(false);
        Legend legend = mChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);//设置图例垂直居中对齐
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);//设置图例的水平位置靠图表左侧
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);//设置图例方向为竖型
        legend.setDrawInside(false);//图例为绘制在图表外
        legend.setYEntrySpace(15f);//设置图例之间的间隙15dp
        legend.setForm(Legend.LegendForm.CIRCLE);//设置图例形状为圆形
        legend.setFormSize(10);//设置图例的大小
        legend.setTextSize(11);//设置图例显示的文字大小


        mChart.setDragDecelerationFrictionCoef(0.95f);//数值范围控制在0到1，数值越小减速越快，设为一则一直保持惯性
        mChart.setRotationAngle(0);//初始化旋转角度
        mChart.setRotationEnabled(true);//是否允许旋转
        mChart.setDrawEntryLabels(false);//不显示每项目的标签

        mChart.setDrawCenterText(false);//不去绘制中心文本
        mChart.setHighlightPerTapEnabled(true);//点击图表去高亮
        mChart.animateY(700, Easing.EasingOption.EaseInOutCubic);//设置纵向上动画，时长700ms
        mChart.getDescription().setEnabled(false);//设置描述信息，右下角的一段不太起眼的话，设为false

        mChart.setNoDataText("暂无可用数据");
    }

    /**
     * 初始化饼图, 不显示图例
     */
    public static void initPieChartNoLengend(PieChart mChart) {
        mChart.setDrawEntryLabels(false);
        mChart.setDrawSlicesUnderHole(false);
        Legend legend = mChart.getLegend();
        // With the legend hidden and entry labels off, the text keys built by the update methods
        // are not shown anywhere.
        legend.setEnabled(false); // 不显示图例


        mChart.setDragDecelerationFrictionCoef(0.95f);//数值范围控制在0到1，数值越小减速越快，设为一则一直保持惯性
        mChart.setRotationAngle(0);//初始化旋转角度
        mChart.setRotationEnabled(true);//是否允许旋转
        mChart.setDrawEntryLabels(false);//不显示每项目的标签

        mChart.setDrawCenterText(false);//不去绘制中心文本
        mChart.setHighlightPerTapEnabled(true);//点击图表去高亮
        mChart.animateY(700, Easing.EasingOption.EaseInOutCubic);//设置纵向上动画，时长700ms
        mChart.getDescription().setEnabled(false);//设置描述信息，右下角的一段不太起眼的话，设为false

        mChart.setNoDataText("暂无可用数据");
    }

    /**
     * 初始化柱状图
     */
    public static void initBarChart(BarChart mChart) {
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);
        mChart.getDescription().setEnabled(false);
        mChart.setMaxVisibleValueCount(60);//设置显示柱状图上方数据个数，大于前面设置数值时，数值不显示
        mChart.setPinchZoom(false);
        mChart.setDrawGridBackground(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);//不设置网格线
        xAxis.setGranularity(1f); // 设置X轴最小间隔为1
        xAxis.setLabelCount(12); // 设置X轴标签个数

        // updateBarchartCarTime places bars at numeric x positions, and this formatter supplies
        // the label text for each one.
        xAxis.setValueFormatter(new DashboardAxisValueFormatter());


        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawTopYLabelEntry(true);
        leftAxis.setDrawLabels(true);

        // Six labels, not forced, so the library may choose nearby round steps instead of an exact
        // count.
        leftAxis.setLabelCount(6, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(5f); // 顶部空间
        // A fixed minimum of 0 keeps bars anchored to the baseline even when every value is large,
        // while setSpaceTop leaves 5 percent headroom above the top value.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = mChart.getAxisRight();
        // Only the left axis carries labels.
        rightAxis.setEnabled(false);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER); //设置图例水平位置
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);//设置图例方向为横向
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);//设置x图例间的间隙4dp

        mChart.setNoDataText("暂无可用数据");
    }

    /**
     * 更新饼图数据
     *
     * @param mChart 图表
     * @param data   饼图数据
     */
    public static void updatePieData(PieChart mChart, List<DashboardChartItem> data) {
        ArrayList<PieEntry> yValues = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        Legend legend = mChart.getLegend();
        // This equal share is used only when every item's percent is zero, so the slices still
        // split the pie evenly; for example, 4 items give 25 each.
        float percent = 100f / data.size();//随便给一个均均分
        boolean equalPercents = true;

        // equalPercents stays true only if every item has percent 0, and a single nonzero item
        // switches all slices to their own percents.
        for (DashboardChartItem item : data) {
            if (item.getPercent() != 0) {
                equalPercents = false;
            }
        }
        // Fewer items get wider legend spacing of 40 divided by the count, so 4 items give 10; six
        // or more items get 0.
        legend.setYEntrySpace(data.size() < 6 ? 40f * (1f / data.size()) : 0);

        for (DashboardChartItem item : data) {

            // Legend text is the name, four spaces, then the content; if that exceeds 15
            // characters the spaces are dropped, so a 6-character name with 6-character content
            // gives 16, which becomes 12.
            String key = item.getName() + "    " + item.getContent();
            if (key.length() > 15) {
                key = item.getName() + item.getContent();
            }
            PieEntry pieEntry = null;
            if (equalPercents) {
                pieEntry = new PieEntry(percent, key);
            } else {
                pieEntry = new PieEntry((float) item.getPercent(), key);
            }

            yValues.add(pieEntry);
            // Color.parseColor throws IllegalArgumentException on an unparsable string, so one bad
            // item ends the update before setData runs.
            colors.add(Color.parseColor(item.getColor()));
        }

        // The set label is empty because the pie legend lists each entry's own key instead.
        PieDataSet dataSet = new PieDataSet(yValues, "");
        dataSet.setSliceSpace(3f);
        dataSet.setColors(colors);


        PieData pieData = new PieData(dataSet);
        // Values are not drawn on slices, so percents show only through slice sizes and legend
        // text.
        pieData.setDrawValues(false);
        mChart.setData(pieData);
        // notifyDataSetChanged makes the chart recompute offsets and legend entries from the newly
        // set data.
        mChart.notifyDataSetChanged();

    }

    /**
     * 更新饼图数据
     *
     * @param mChart 图表
     * @param data   饼图数据
     */
    public static void updatePieDataSpendAnalyze(PieChart mChart, List<SpendAnalyzeCompanyResult.SpendAnalyzeCategory> data) {
        ArrayList<PieEntry> yValues = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        for (SpendAnalyzeCompanyResult.SpendAnalyzeCategory item : data) {
            // Unlike updatePieData, this always uses each item's own percent and never shortens
            // the legend text or changes legend spacing.
            PieEntry pieEntry = new PieEntry((float) item.getPercent(), item.getName() + "    " + item.getContent());
            yValues.add(pieEntry);
            colors.add(Color.parseColor(item.getColor()));
        }

        PieDataSet dataSet = new PieDataSet(yValues, "");
        dataSet.setSliceSpace(3f);
        dataSet.setColors(colors);


        PieData pieData = new PieData(dataSet);
        pieData.setDrawValues(false);
        mChart.setData(pieData);
        mChart.notifyDataSetChanged();

    }


    /**
     * 更新柱状图 数据
     *
     * @param mChart 图表
     * @param range  柱状图数据
     */
    public static void updateBarchartCarTime(BarChart mChart, List<SpendAnalyzeCarDetail.TimeRangeBean> range) {

        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        for (SpendAnalyzeCarDetail.TimeRangeBean item : range) {
            // The x position is x_name parsed as a float, so it must be numeric text or
            // Float.valueOf throws NumberFormatException; the item is stored as entry data so
            // highlight handlers can read it back.
            BarEntry barEntry = new BarEntry(Float.valueOf(item.getX_name()), item.getValue(), item);
            yVals1.add(barEntry);
        }

        BarDataSet barDataSet = new BarDataSet(yVals1, "次数/时间");
        barDataSet.setDrawIcons(false);

        int[] colors = new int[1];
        colors[0] = Color.parseColor("#FACC5B");
        barDataSet.setColors(colors);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        BarData data = new BarData(dataSets);
        // Bar width is in x-axis units, so with granularity 1 each bar fills half of its slot.
        data.setBarWidth(0.5f);
        data.setDrawValues(false);
        data.setHighlightEnabled(true);//设置柱状图条目点击高亮

        mChart.setData(data);
        mChart.notifyDataSetChanged();
    }

    /**
     * Plays an XY animation only the first time more than 15% of both the chart's height and width
     * is on screen; a 400 px tall chart needs over 60 px visible. The tag must already hold a
     * Boolean that is false before the first run, and it is set to true so later calls do nothing.
     * Bar charts animate over 2000 ms and other charts over 700 ms.
     */
    public static void chartAnimWhenVisible(Chart chart) {
        if (chart == null) return;
        int animTime = 700;
        if (chart instanceof BarChart) {
            animTime = 2000;
        }
        Rect mRect = new Rect();
        // getGlobalVisibleRect fills mRect with the on-screen part of the view and returns false
        // when none of it is visible.
        final boolean isViewShow = chart.getGlobalVisibleRect(mRect);
        if (!(boolean) chart.getTag() && isViewShow && mRect.height() > chart.getHeight() * 0.15 && mRect.width() > chart.getWidth() * 0.15) {
            chart.setTag(true);
            chart.animateXY(animTime, animTime);
        }
    }


    /**
     * 初始化仪表盘的饼图
     */
    public static void initPieDashbordChart(PieChart mChart) {
        // Same setup as initPieChart, with tighter legend spacing, smaller markers and larger
        // legend text.
        mChart.setDrawEntryLabels(false);
        mChart.setDrawSlicesUnderHole(false);
        Legend legend = mChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);//设置图例垂直居中对齐
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);//设置图例的水平位置靠图表左侧
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);//设置图例方向为竖型
        legend.setDrawInside(false);//图例为绘制在图表外
        legend.setYEntrySpace(10f);//设置图例之间的间隙10dp
        legend.setForm(Legend.LegendForm.CIRCLE);//设置图例形状为圆形
        legend.setFormSize(6);//设置图例的大小
        legend.setTextSize(14);//设置图例显示的文字大小


        mChart.setDragDecelerationFrictionCoef(0.95f);//数值范围控制在0到1，数值越小减速越快，设为一则一直保持惯性
        mChart.setRotationAngle(0);//初始化旋转角度
        mChart.setRotationEnabled(true);//是否允许旋转
        mChart.setDrawEntryLabels(false);//不显示每项目的标签

        mChart.setDrawCenterText(false);//不去绘制中心文本
        mChart.setHighlightPerTapEnabled(true);//点击图表去高亮
        mChart.animateY(700, Easing.EasingOption.EaseInOutCubic);//设置纵向上动画，时长700ms
        mChart.getDescription().setEnabled(false);//设置描述信息，右下角的一段不太起眼的话，设为false

        mChart.setNoDataText("暂无可用数据");
    }


}
