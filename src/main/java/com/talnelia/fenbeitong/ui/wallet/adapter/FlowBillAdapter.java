/*
 * Builds a list of wallet coin records with sticky month headers. Each row's header id is a number
 * made from the year and month of its creation time, so rows from the same month fall under one
 * header whose text is relative to the current date. A row is filled in two passes. The business
 * type first sets the amount sign and may set the name, and the order type then overwrites the
 * name, content and route from the row's attached order data. bindItem and bindRouteItem pick the
 * icon from the business type and show or hide the route views. A row opens its detail screen only
 * when it carries that order data.
 */
package com.talnelia.fenbeitong.ui.wallet.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.ui.base.BaseListBillAdapter;
import com.talnelia.fenbeitong.ui.wallet.ConsumeBillDetailActivity;
import com.talnelia.fenbeitong.ui.wallet.model.PersonFbbFlowInfo;

import java.util.Calendar;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * 描述：零钱账单
 */
public class FlowBillAdapter extends BaseListBillAdapter<PersonFbbFlowInfo> implements StickyListHeadersAdapter {

    /**
     * Field initializers run after the superclass constructor, so this relies on that constructor
     * having already set context.
     */
    private LayoutInflater inflater = LayoutInflater.from(this.context);

    public FlowBillAdapter(Context context, List<PersonFbbFlowInfo> list) {
        super(context, list);
    }

    /**
     * The header view is reused through its tag holder, and its text is worked out from the row at
     * this position.
     */
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder mHolder;
        if (convertView == null) {
            mHolder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.item_approval_flow_mange_list_head, null);
            mHolder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(mHolder);
        } else {
            mHolder = (HeaderViewHolder) convertView.getTag();
        }
        PersonFbbFlowInfo info = list.get(position);
        mHolder.name.setText(formatHeaderDate(info));
        return convertView;
    }


    /**
     * StickyListHeaders puts consecutive rows with equal ids under one header, so rows from one
     * month group together only when they sit next to each other in the list.
     */
    @Override
    public long getHeaderId(int position) {
        return toSortKey(list.get(position));
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position doubles as its id.
        return position;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        // Views are looked up once per inflated row and cached in the tag, so a recycled row skips
        // findViewById.
        ItemViewHolder holder;
        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = inflater.inflate(R.layout.item_consumebill, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.bill_icon); //支出图标
            holder.content = (TextView) convertView.findViewById(R.id.content); //支出类型
            holder.name = (TextView) convertView.findViewById(R.id.name);   //支出名字
            holder.date = (TextView) convertView.findViewById(R.id.date); //支出时间
            holder.amount = (TextView) convertView.findViewById(R.id.fenbeibi); //金额
            holder.endName = (TextView) convertView.findViewById(R.id.end_name); //始端
            holder.arrow = (ImageView) convertView.findViewById(R.id.arrow); //箭头
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_item); //记录条目
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        final PersonFbbFlowInfo info = getData().get(position);

        // Types 2, 3 and 5 get an explicit "+" prefix, while types 1, 4 and 6 show the formatted
        // amount as it is. Any other type leaves the amount text this view had before.
        switch (info.getBusinessType()) { //按业务类型设置金额
            case 1:
                holder.amount.setText(PriceFormatUtil.twoDecimalFormat(info.getAmount()) + "币");
                break;
            case 2: //返利 直接用公司name
                holder.amount.setText("+" + PriceFormatUtil.twoDecimalFormat(info.getAmount()) + "币");
                // Company-related rows use the company name and comment only when both the JSON
                // and its company info are present. Otherwise the name and content stay as they
                // were.
                if (info.getCommonJson() != null && info.getCommonJson().getCompanyInfo() != null) {
                    bindItem(holder, R.drawable.welfare_icon, info.getCommonJson().getCompanyInfo().getCompanyName(),
                            info.getCommonJson().getCompanyInfo().getComment(), 0);
                }
                break;
            case 3: //返现
                holder.amount.setText("+" + PriceFormatUtil.twoDecimalFormat(info.getAmount()) + "币");
                break;
            case 4: //收回
                holder.amount.setText(PriceFormatUtil.twoDecimalFormat(info.getAmount()) + "币");
                if (info.getCommonJson() != null && info.getCommonJson().getCompanyInfo() != null) {
                    bindItem(holder, R.drawable.reback_icon, info.getCommonJson().getCompanyInfo().getCompanyName(),
                            info.getCommonJson().getCompanyInfo().getComment(), 0);
                }
                break;
            case 5: //发放
                holder.amount.setText("+" + PriceFormatUtil.twoDecimalFormat(info.getAmount()) + "币");
                // Grant and withdrawal rows (types 5 and 6) take their name from the activity
                // title, and bindItem maps them to the welfare and take-back icons.
                if (info.getCommonJson() != null && info.getCommonJson().getFbbAct() != null) {
                    bindItem(holder, R.drawable.welfare_icon, info.getCommonJson().getFbbAct().getActivityTitle(), "发放", info.getBusinessType());
                }
                break;
            case 6: //撤回
                holder.amount.setText(PriceFormatUtil.twoDecimalFormat(info.getAmount()) + "币");
                if (info.getCommonJson() != null && info.getCommonJson().getFbbAct() != null) {
                    bindItem(holder, R.drawable.reback_icon, info.getCommonJson().getFbbAct().getActivityTitle(), "撤回", info.getBusinessType());
                }
                break;

        }
        // This second switch runs after the business-type switch, so whenever its order type
        // matches, the name and content it writes replace those set above. The icon is still
        // chosen from the business type inside bindItem.
        if (info.getCommonJson() != null) { //记录头部文案
            // Calls such as getTaxi() or getAir() are not null-checked here, so any exception they
            // throw is caught and logged. The row then keeps whatever was bound before the
            // failure.
            try {
                switch (info.getOrderType()) {
                    case 3:
                        bindItem(holder, R.drawable.spent_dc_icon, info.getCommonJson().getTaxi().getMessage(), "打车", info.getBusinessType());
                        break;
                    case 7:
                        bindRouteItem(holder, R.drawable.spent_jp_icon, info.getCommonJson().getAir().getStartCityName(), info.getCommonJson().getAir().getEndCityName(), "机票", info.getBusinessType(), false);
                        break;
                    case 11:
                        bindItem(holder, R.drawable.spent_jd_iicon, info.getCommonJson().getHotel().getHotelName(), "酒店", info.getBusinessType());
                        break;
                    case 15:
                        bindItem(holder, R.drawable.spent_hcp_icon, info.getCommonJson().getTrain().getStartCityName() + "-" +
                                info.getCommonJson().getTrain().getEndCityName(), "火车", info.getBusinessType());
                        break;
                    case 20:
                        bindItem(holder, R.drawable.spent_sc_icon, info.getCommonJson().getMall().getMessage(), "商城", info.getBusinessType());
                        break;
                    case 21:
                        bindItem(holder, R.drawable.spent_sc_icon, info.getCommonJson().getMall().getMessage(), "商城", info.getBusinessType());
                        break;
                    case 40:
                        // International flights show the cities of the first segment. More than
                        // one segment switches on the round-trip arrow, so a list of size 2 gives
                        // the round-way icon.
                        bindRouteItem(holder, R.drawable.spent_jp_icon, info.getCommonJson().getIntlAir().get(0).getStartCityName(), info.getCommonJson().getIntlAir().get(0).getEndCityName(), "国际机票", info.getBusinessType(), info.getCommonJson().getIntlAir().size() > 1 ? true : false);
                        break;
                    case 50:
                        if (info.getCommonJson().getTakeaway() != null) {
                            bindItem(holder, R.drawable.spent_wm_icon, info.getCommonJson().getTakeaway().getShopName(), "外卖", info.getBusinessType());
                        }
                        break;
                    case 123:
                        bindItem(holder, R.drawable.spent_dzkq_icon, info.getCommonJson().getEcard().getMessage(), "卡券专区", info.getBusinessType());
                        break;
                    case 124:
                        if (info.getCommonJson().getTicket() != null) {
                            bindItem(holder, R.drawable.spent_dyp_icon, info.getCommonJson().getTicket().getShowName(), "电影票", info.getBusinessType());
                        }
                        break;
                }
            } catch (Exception ex) {
                Log.e("erro", ex.getMessage());

            }

        }

        holder.date.setText(info.getCreateTime());

        // Tapping a row opens its detail screen by id, but only for records that carry the JSON
        // payload. Other rows ignore the tap.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() { //点击记录条目
            @Override
            public void onClick(View v) {
                if (info.getCommonJson() != null) {
                    context.startActivity(ConsumeBillDetailActivity.newIntent(context, info.getId()));
                }
            }
        });
        return convertView;
    }


    /**
     * 设置头部信息和账单图标（带起止地点和行程箭头）
     */
    private void bindRouteItem(ItemViewHolder holder, int resourceID, String name, String endName,
                               String content, int type, boolean direction) {
        // Business type 1 and any unlisted type, including 5 and 6, show the order icon passed in.
        // Types 2, 3 and 4 replace it with the welfare, refund or take-back icon.
        switch (type) {
            case 1:
                holder.icon.setImageResource(resourceID);
                break;
            case 2:
                holder.icon.setImageResource(R.drawable.welfare_icon);
                break;
            case 3:
                holder.icon.setImageResource(R.drawable.refund_icon);
                break;
            case 4:
                holder.icon.setImageResource(R.drawable.reback_icon);
                break;
            default:
                holder.icon.setImageResource(resourceID); //初始图标
                break;
        }
        // Route rows make the end name and arrow visible again, because bindItem may have hidden
        // them on this recycled view.
        holder.endName.setVisibility(View.VISIBLE);
        holder.arrow.setVisibility(View.VISIBLE);
        holder.name.setText(name);
        holder.endName.setText(endName);
        holder.content.setText(content);
        if (direction) {
            holder.arrow.setImageResource(R.drawable.round_way); //往返图标
        } else {
            holder.arrow.setImageResource(R.drawable.one_way);
        }
    }

    /**
     * 设置头部信息和账单图标
     */
    private void bindItem(ItemViewHolder holder, int resourceID, String name, String content, int type) {
        // Type 1 and unknown types keep the passed order icon, 2 and 5 use the welfare icon, 3
        // uses the refund icon, and 4 and 6 use the take-back icon.
        switch (type) {
            case 1:
                holder.icon.setImageResource(resourceID);
                break;
            case 2:
            case 5:
                holder.icon.setImageResource(R.drawable.welfare_icon);
                break;
            case 3:
                holder.icon.setImageResource(R.drawable.refund_icon);
                break;
            case 4:
            case 6:
                holder.icon.setImageResource(R.drawable.reback_icon);
                break;
            default:
                holder.icon.setImageResource(resourceID); //初始图标
                break;
        }
        holder.name.setText(name);
        holder.content.setText(content);
        // Hiding the arrow and end name keeps a recycled view from still showing a route left by
        // bindRouteItem.
        holder.arrow.setVisibility(View.GONE);
        holder.endName.setVisibility(View.GONE);
    }


    /**
     * The backing list is cleared before the copy, so the argument must not be that same list, or
     * the adapter ends up empty.
     */
    public void replaceData(List<PersonFbbFlowInfo> list) {
        checkData();
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    private class ItemViewHolder {
        ImageView icon;
        TextView content;
        TextView name;
        TextView date;
        TextView amount;
        TextView endName;
        ImageView arrow;
        LinearLayout itemLayout;
    }

    private class HeaderViewHolder {
        TextView name;
    }


    /**
     * 把时间转成long给标头用
     */
    private long toSortKey(PersonFbbFlowInfo item) {
        // The year and month strings are joined and parsed, so equal year and month strings always
        // give equal keys. The strings must be all digits, or parseLong throws.
        String year = DateUtil.getYYDate(DateUtil.getCalFromYYYY_MM_DD_HH_MM_SS(item.getCreateTime()));
        String month = DateUtil.getMMDate(DateUtil.getCalFromYYYY_MM_DD_HH_MM_SS(item.getCreateTime()));

        String sortKeyStr = year + month;
        return Long.parseLong(sortKeyStr);
    }

    /**
     * 标头时间格式化
     */
    private String formatHeaderDate(PersonFbbFlowInfo item) {
        String year = DateUtil.getYYDate(DateUtil.getCalFromYYYY_MM_DD_HH_MM_SS(item.getCreateTime())); //所在年
        String month = DateUtil.getMMDate(DateUtil.getCalFromYYYY_MM_DD_HH_MM_SS(item.getCreateTime())); //所在月

        // Inside the current year, the header reads "本月" for the current month and "<month>月"
        // otherwise. Any other year reads "<year>年 <month>月". parseInt drops a leading zero, so
        // "03" shows as "3月".
        boolean isCurYear = isCurrentYear(Integer.parseInt(year));//所在年份是否今年

        if (isCurYear) {
            boolean isCurMonth = isCurrentMonth(Integer.parseInt(month));//所在月份是否本月
            if (isCurMonth) {
                return "本月";
            } else {
                return Integer.parseInt(month) + "月";
            }
        } else {
            return year + "年" + " " + Integer.parseInt(month) + "月";
        }
    }

    /**
     * 判断是否当前月份
     */
    private boolean isCurrentMonth(int month) {
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so one is added to compare with a month numbered from 1 to
        // 12.
        return month == (cal.get(Calendar.MONTH) + 1);
    }

    /**
     * 判断是否当前年份
     */
    private boolean isCurrentYear(int year) {
        Calendar cal = Calendar.getInstance();
        // The current year comes from the default calendar, so the header text depends on the
        // device's clock and time zone.
        return year == cal.get(Calendar.YEAR);
    }
}
