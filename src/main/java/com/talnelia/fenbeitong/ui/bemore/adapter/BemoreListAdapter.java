/*
 * List adapter that shows BemoreItem entries as rows with a picture, title, short description,
 * price, unit and up to three tags. getItemView inflates a row only when no recycled view is
 * given, and keeps its ViewHolder in the view's tag for reuse. bindViewHolder then fills the
 * holder from the item at that position in the base class's list.
 */
package com.talnelia.fenbeitong.ui.bemore.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.bemore.model.BemoreItem;

public class BemoreListAdapter extends BaseListAdapter<BemoreItem> {

    public BemoreListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A recycled convertView already carries its holder in its tag, so inflation and view
        // lookup happen only for new rows.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_bemore_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        bindViewHolder(holder, position);

        return convertView;
    }

    private void bindViewHolder(ViewHolder holder, int position) {
        BemoreItem item = list.get(position);
        Glide.with(context)
                .load(Uri.parse(item.getImage()))
                .centerCrop()
                .crossFade()
                .placeholder(R.drawable.ic_holder_hotel_small)
                .into(holder.imgPic);
        holder.textTitle.setText(item.getName());
        holder.textDesc.setText(item.getProduct_detail().getShort_description());
        // The price is converted to a string by concatenation; setText with an int alone would be
        // read as a resource id.
        holder.textPrice.setText(""+item.getProduct_detail().getSale_price());
        holder.textUnit.setText(item.getProduct_detail().getUnit());

        if (ListUtil.isEmpty(item.getProduct_detail().getTags())) {
            holder.textTag1.setVisibility(View.GONE);
            holder.textTag2.setVisibility(View.GONE);
            holder.textTag3.setVisibility(View.GONE);
        } else {
            // All three tags are hidden first, because recycled rows may still show an earlier
            // item's tags. Then they are revealed in order until get throws on a short list. For
            // example, with two tags, tag1 and tag2 become visible, get(2) throws, and tag3 stays
            // hidden. A list longer than three shows only the first three.
            try {
                holder.textTag1.setVisibility(View.GONE);
                holder.textTag2.setVisibility(View.GONE);
                holder.textTag3.setVisibility(View.GONE);
                holder.textTag1.setText(item.getProduct_detail().getTags().get(0).getContent());
                holder.textTag1.setVisibility(View.VISIBLE);
                holder.textTag2.setText(item.getProduct_detail().getTags().get(1).getContent());
                holder.textTag2.setVisibility(View.VISIBLE);
                holder.textTag3.setText(item.getProduct_detail().getTags().get(2).getContent());
                holder.textTag3.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the row's views once per inflated row, so binding skips findViewById on reuse.
     */
    static class ViewHolder {
        @Bind(R.id.img_pic)
        ImageView imgPic;
        @Bind(R.id.text_title)
        TextView textTitle;
        @Bind(R.id.text_desc)
        TextView textDesc;
        @Bind(R.id.text_price)
        TextView textPrice;
        @Bind(R.id.text_unit)
        TextView textUnit;
        @Bind(R.id.text_tag1)
        TextView textTag1;
        @Bind(R.id.text_tag2)
        TextView textTag2;
        @Bind(R.id.text_tag3)
        TextView textTag3;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
