/*
 * Shows a list of HotelItem entries as hotel rows, one inflated item_hotel_list view per row.
 * getItemView inflates a row only when no recycled view is offered and keeps that row's ViewHolder
 * in the view's tag. bindItem then copies the item at that position into the holder's widgets.
 * Because rows are recycled, bindItem sets each changed state on both branches, since colors,
 * visibilities and texts from a previous hotel would otherwise stay on the reused row.
 * enterpriseMode is fixed at construction and chooses which price tag a row may show.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.hotel.model.HotelItem;
import com.talnelia.fenbeitong.view.StringUtil;

/**
 * 酒店列表适配器
 */
public class HotelListAdapter extends BaseListAdapter<HotelItem> {

    /**
     * True lets rows show the enterprise-price tag and always hides the protocol-price tag; false
     * does the reverse. Only bindItem reads it.
     */
    boolean enterpriseMode;

    public HotelListAdapter(Context context, boolean enterpriseMode) {
        super(context);
        this.enterpriseMode = enterpriseMode;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no row is available for reuse, so a new one is inflated with
        // parent for layout params but not attached, and its holder is stored as the tag for later
        // reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_hotel_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // Every row this adapter inflates gets its holder as tag, so the cast recovers the
            // same views without another lookup.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        bindItem(viewHolder, position);

        return convertView;
    }

    /**
     * Reads the list entry at position; Glide loads the cover asynchronously, showing the
     * placeholder drawable meanwhile and the no-picture drawable if loading fails, cropped to fill
     * the image view.
     */
    private void bindItem(ViewHolder viewHolder, int position) {
        HotelItem hotelItem = list.get(position);
        // 加载 图片
        Glide.with(context).load(hotelItem.getCover_photo())
                .placeholder(R.drawable.ic_holder_hotel_small)
                .error(R.drawable.pic_hotel_no_picture)
                .centerCrop()
                .into(viewHolder.imgHotel);
        // 酒店名称
        viewHolder.textHotelName.setText(hotelItem.getName());
        // 酒店星级
        viewHolder.textHotelStar.setText(hotelItem.getStar_rated_display_name());
        // 酒店价格
        viewHolder.textHotelPrice.setText(hotelItem.getMin_price() + "");
        // 酒店评分
        if (StringUtil.isEmpty(hotelItem.getScore())) {
            // An empty score shows the fixed no-score text instead of a number; otherwise a score
            // of 4.5 shows as 4.5 followed by the 分 suffix.
            viewHolder.textScore.setText("无评分");
        } else {
            viewHolder.textScore.setText(hotelItem.getScore() + "分");
        }
        // 是否还有有房间
        if (hotelItem.isHas_vacant_rooms()) {
            // With vacant rooms the row gets a white background, the price and currency symbol
            // take a literal color, and the no-room image is removed from layout.
            viewHolder.llItemHotel.setBackgroundColor(context.getResources().getColor(R.color.white));
            viewHolder.textHotelPrice.setTextColor(Color.parseColor("#FB4646"));
            viewHolder.tvSymbol.setTextColor(Color.parseColor("#FB4646"));
            viewHolder.ivNoRoom.setVisibility(View.GONE);
        } else {
            // Without vacant rooms the no-room image shows and the background, price and symbol
            // switch to resource colors, so a recycled row never keeps the vacant-room look.
            viewHolder.ivNoRoom.setVisibility(View.VISIBLE);
            viewHolder.llItemHotel.setBackgroundColor(context.getResources().getColor(R.color.cf5f5fa));
            viewHolder.textHotelPrice.setTextColor(context.getResources().getColor(R.color.c006));
            viewHolder.tvSymbol.setTextColor(context.getResources().getColor(R.color.c006));
        }
        // 酒店评分描述
        viewHolder.textScoreDesc.setText(hotelItem.getEvaluate());
        // 酒店区域
        viewHolder.textHotelAddress.setText(hotelItem.getBusiness_zone());
        viewHolder.tvZone.setText(hotelItem.getFar_distance());

        // 只有当商圈和距离字段都不为空的时候, 才显示分隔符
        if (!StringUtil.isEmpty(hotelItem.getBusiness_zone())) {
            if (!StringUtil.isEmpty(hotelItem.getFar_distance())) {
                viewHolder.separator.setVisibility(View.VISIBLE);
            } else {
                viewHolder.separator.setVisibility(View.GONE);
            }
        } else {
            viewHolder.separator.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps each tag's space, so the row layout does not shift.
        // Example: enterpriseMode true with has_enterprise_price false leaves both tags invisible.
        if (enterpriseMode) {
            viewHolder.ivTagProtocolPrice.setVisibility(View.INVISIBLE);
            viewHolder.ivTagEnterprisePrice.setVisibility(hotelItem.isHas_enterprise_price() ? View.VISIBLE : View.INVISIBLE);
        } else {
            viewHolder.ivTagEnterprisePrice.setVisibility(View.INVISIBLE);
            viewHolder.ivTagProtocolPrice.setVisibility(hotelItem.isHas_arranged_price() ? View.VISIBLE : View.INVISIBLE);
        }
        //会员标识图标
        if (!ListUtil.isEmpty(hotelItem.getMember_mark_imgs())) {
            // Only the first member-mark image is used; a list whose first entry is empty hides
            // the icon, as does an empty list.
            viewHolder.ivHotelHuazhuYaduo.setVisibility(View.VISIBLE);
            if (!StringUtil.isEmpty(hotelItem.getMember_mark_imgs().get(0))) {
                viewHolder.ivHotelHuazhuYaduo.setVisibility(View.VISIBLE);
                Glide.with(context).load(hotelItem.getMember_mark_imgs().get(0))
                        .into(viewHolder.ivHotelHuazhuYaduo);
            } else {
                viewHolder.ivHotelHuazhuYaduo.setVisibility(View.GONE);
            }
        } else {
            viewHolder.ivHotelHuazhuYaduo.setVisibility(View.GONE);
        }
        // The badge shows only the first tag's toString text; an empty tag list hides the whole
        // badge container.
        if (ListUtil.isEmpty(hotelItem.getTags())) {
            viewHolder.rlFbb.setVisibility(View.GONE);
        } else {
            viewHolder.rlFbb.setVisibility(View.VISIBLE);
            viewHolder.tvFbb.setText(hotelItem.getTags().get(0).toString());
        }


    }

    /**
     * Holds one row's widgets; the constructor's ButterKnife.bind fills every field from the row
     * view and throws there if an id is missing.
     */
    static class ViewHolder {
        @Bind(R.id.img_hotel)
        ImageView imgHotel;
        @Bind(R.id.text_hotel_name)
        TextView textHotelName;
        @Bind(R.id.text_hotel_star)
        TextView textHotelStar;
        @Bind(R.id.text_hotel_address)
        TextView textHotelAddress;
        @Bind(R.id.text_hotel_price)
        TextView textHotelPrice;
        @Bind(R.id.text_score)
        TextView textScore;
        @Bind(R.id.text_score_desc)
        TextView textScoreDesc;
        @Bind(R.id.iv_no_room)
        ImageView ivNoRoom;
        @Bind(R.id.ll_item_hotel)
        LinearLayout llItemHotel;
        @Bind(R.id.tv_symbol)
        TextView tvSymbol;
        @Bind(R.id.ivTagEnterprisePrice)
        ImageView ivTagEnterprisePrice;
        @Bind(R.id.ivTagProtocolPrice)
        ImageView ivTagProtocolPrice;
        @Bind(R.id.text_hotel_zone)
        TextView tvZone;
        @Bind(R.id.zoneSeparator)
        View separator;
        @Bind(R.id.iv_hotel_huazhu_yaduo)
        ImageView ivHotelHuazhuYaduo;
        @Bind(R.id.rl_ffb)
        RelativeLayout rlFbb;
        @Bind(R.id.tv_ffb)
        TextView tvFbb;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
