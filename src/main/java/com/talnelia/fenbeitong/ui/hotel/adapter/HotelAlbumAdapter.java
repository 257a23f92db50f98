/*
 * Shows hotel photos in an album grid grouped under section headers, and handles taps on the
 * photos. A tap on a photo whose more panel is hidden opens the enlarged album with every item
 * from the hosting HotelAlbumActivity. A tap while the panel is shown hides the panel and clears
 * the item's selection. If a HeaderSelectListener is registered, that tap also searches back to
 * the nearest header, reports that header's text and redraws the list. The constructor's context
 * must be an Activity, and taps that open the album need it to be a HotelAlbumActivity.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.hotel.HotelAlbumActivity;
import com.talnelia.fenbeitong.ui.hotel.HotelEnlargeAlbumActivity;
import com.talnelia.fenbeitong.ui.hotel.model.HotelAlbumItem;
import com.talnelia.fenbeitong.ui.hotel.model.HotelAlbumSection;

import java.util.List;

public class HotelAlbumAdapter extends BaseSectionQuickAdapter<HotelAlbumSection, BaseViewHolder> {

    private Activity activity;

    public HotelAlbumAdapter(Context context, int layoutResId, int sectionHeadResId, List<HotelAlbumSection> data) {
        super(layoutResId, sectionHeadResId, data);
        // A context that is not an Activity makes this cast throw ClassCastException. The Activity
        // is kept for Glide requests and for starting screens.
        activity = (Activity) context;
    }


    @Override
    protected void convertHead(BaseViewHolder helper, HotelAlbumSection section) {
        bindHeader(helper, section);
    }


    // 绑定分组标题
    protected void bindHeader(BaseViewHolder helper, HotelAlbumSection section) {
        helper.setText(R.id.text_title, section.header);
        lastSection = section;
    }


    /**
     * This listener is optional. When it is null, a tap on a photo with its panel shown only hides
     * the panel and clears the selection: no header is reported and the list is not redrawn.
     */
    private HeaderSelectListener headerListener;
    /**
     * Holds the header text found by the last upward search; it stays null until a search finds
     * one.
     */
    private String selectedHeader;
    
    @Override
    protected void convert(final BaseViewHolder helper, HotelAlbumSection item) {
        final HotelAlbumItem message = item.t;
        final ImageView iv = (ImageView) helper.getView(R.id.iv_hotel_picture);
        Glide.with(activity)
                .load(message.getPath())
                .placeholder(R.drawable.ic_holder_hotel_small)
                .crossFade()
                .into(iv);

        // The panel's visibility follows the item's selected flag on every bind, so a recycled
        // cell always matches its current item.
        if (message.isSelected()) {
            helper.getView(R.id.ll_show_more).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_show_more).setVisibility(View.GONE);
        }
        helper.getView(R.id.rl_hotel_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int headerCount = 0;
                // The click handler decides by the panel's current visibility, not by the item
                // flag, whether to open the enlarged album or to collapse the panel.
                if (helper.getView(R.id.ll_show_more).getVisibility() == View.GONE) {
                    for (int i = helper.getPosition(); i >= 0; i--) {
                        if (mData.get(i).isHeader) {
                            headerCount++;
                        }
                    }
                    // The enlarged album receives the full item list from the hosting activity
                    // together with the tapped item.
                    activity.startActivity(HotelEnlargeAlbumActivity.createIntent(activity, ((HotelAlbumActivity) activity).getAllItems(), message, true));
                } else {
                    helper.getView(R.id.ll_show_more).setVisibility(View.GONE);
                    message.setSelected(false);
                    if (headerListener != null) {
                        // 向上查找所在分组的标题
                        for (int i = helper.getPosition(); i >= 0; i--) {
                            // The scan runs from the tapped position down to index 0 and stops at
                            // the first header. For example, with entries [H0, a, b, H1, c], a tap
                            // on c at index 4 stops at index 3 and reports H1's text.
                            if (mData.get(i).isHeader) {
                                selectedHeader = mData.get(i).header;
                                break;
                            }
                        }
                        headerListener.onHeaderSelected(selectedHeader);
                        // The full redraw rebinds every cell from its item's selected flag. The
                        // return then ends the handler.
                        notifyDataSetChanged();
                        return;
                    }
                }

            }
        });
    }

    public void setHeaderListener(HeaderSelectListener headerListener) {
        this.headerListener = headerListener;
    }

    private HotelAlbumSection lastSection;

    public interface HeaderSelectListener {
        public void onHeaderSelected(String header);
    }
}
