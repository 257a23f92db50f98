/*
 * Lists hotel room types. Each row shows the room name, up to three description lines, a minimum
 * price and its availability, plus an expandable section holding a nested list of price plans and
 * a horizontal photo strip. A tap expands or collapses a row unless the adapter is locked or the
 * room is unavailable. The open state is saved per position in expandStates, so recycled rows
 * restore it. Each bind builds a fresh RoomPriceRecyclerAdapter and gives it the booking listener,
 * the campaign list, the price plan type and this adapter. The list is exposed through
 * getRoomItems and emptied by clear.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.AnimatorUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.ui.couponview.NoticeHelper;
import com.talnelia.fenbeitong.ui.hotel.HotelEnlargeAlbumActivity;
import com.talnelia.fenbeitong.ui.hotel.model.HotelDetailV2;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRoomItem;
import com.talnelia.fenbeitong.view.layoutexpandable.ExpandableLayout;
import com.talnelia.fenbeitong.view.layoutexpandable.ExpandableLayoutListenerAdapter;
import com.talnelia.fenbeitong.view.layoutexpandable.ExpandableLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RoomRecyclerAdapter extends RecyclerView.Adapter<RoomRecyclerAdapter.ViewHolder> {

    /**
     * This booking listener is passed unchanged to every nested price adapter.
     */
    private RoomPriceRecyclerAdapter.BookListener priceListener;

    private List<HotelRoomItem> roomItems;
    private Context mContext;

    /**
     * The plan type is passed to each nested adapter through setStayDays when a row is bound, so a
     * change affects only rows bound afterwards.
     */
    private int pricePlanType;

    /**
     * Maps a row position to its expanded state. A position with no entry reads as false, so rows
     * start collapsed.
     */
    private SparseBooleanArray expandStates = new SparseBooleanArray();

    public RoomRecyclerAdapter(RoomPriceRecyclerAdapter.BookListener listener) {
        this.priceListener = listener;
        roomItems = new ArrayList<>();
    }

    /**
     * While this is true, taps on a row and on its price toggle do nothing. The flag is read at
     * tap time, so a change applies without rebinding.
     */
    private boolean locked;
    private List<HotelDetailV2.CampaignInfo> campaignInfos;

    public void setCampaignInfos(List<HotelDetailV2.CampaignInfo> campaignInfos) {
        this.campaignInfos = campaignInfos;
    }

    public void setPricePlanType(int type) {
        pricePlanType = type;
    }

    public ViewHolder createRoomViewHolder(ViewGroup parent, int viewType) {
        // Each holder creation stores the parent's context in mContext. Binding later uses it for
        // colours, layout managers and starting activities.
        mContext = parent.getContext();
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_room_list, parent, false));
    }

    // 拖动时阻止父布局拦截触摸事件
    private RecyclerView.OnItemTouchListener touchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // rv here is a nested price list. On a move, its parent is asked not to
                    // intercept, so the drag scrolls the inner list; returning false leaves the
                    // event with the inner list.
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    };

    public void bindRoomItem(final ViewHolder holder, final int position) {

        // A position past the end of the list binds nothing and leaves the holder's views as they
        // were.
        if (position < roomItems.size()) {
            final HotelRoomItem item = roomItems.get(position);

            // 是否有房间
            boolean status = item.isStatus();
            // iv_no_room
            if (!status) {
                // An unavailable room shows the no-room badge, makes the arrow INVISIBLE so it
                // still takes up its space, and greys the price and currency sign. Both branches
                // set all four views so that recycled holders are reset.
                holder.ivNoRoom.setVisibility(View.VISIBLE);
                holder.imgMorePrice.setVisibility(View.INVISIBLE);
                holder.textPriceMin.setTextColor(mContext.getResources().getColor(R.color.c006));
                holder.tvSymbol.setTextColor(mContext.getResources().getColor(R.color.c006));
            } else {
                holder.ivNoRoom.setVisibility(View.GONE);
                holder.imgMorePrice.setVisibility(View.VISIBLE);
                holder.textPriceMin.setTextColor(Color.parseColor("#fb4646"));
                holder.tvSymbol.setTextColor(Color.parseColor("#fb4646"));
            }

            // expandableLayout
            holder.expandableLayout.setInterpolator(new DecelerateInterpolator());
            // Reads the saved state for this position; with no saved state it is false.
            holder.expandableLayout.setExpanded(expandStates.get(position));
            holder.expandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
                @Override
                public void onPreOpen() {
                    // Turns the arrow to 180 degrees and records the row as open at the start of
                    // opening; onPreClose turns it back and records the row as closed.
                    AnimatorUtil.createRotateAnimator(holder.imgMorePrice, 0f, 180f).start();
                    expandStates.put(position, true);
                }

                @Override
                public void onPreClose() {
                    AnimatorUtil.createRotateAnimator(holder.imgMorePrice, 180f, 0f).start();
                    expandStates.put(position, false);
                }
            });

            // ivTagProtocolPrice
            holder.ivTagProtocolPrice.setVisibility(item.isHas_arranged_price() ? View.VISIBLE : View.GONE);

            // linearMorePrice
            holder.imgMorePrice.setRotation(expandStates.get(position) ? 180 : 0);
            holder.linearMorePrice.setClickable(true);
            holder.linearMorePrice.setOnClickListener(v -> {
                // The price toggle and the whole row both toggle the layout, but only when the
                // adapter is unlocked and the room is available.
                if (!isLocked() && item.isStatus()) {
                    toggleLayout(holder.expandableLayout);
                }
            });

            // itemView
            holder.itemView.setOnClickListener(v -> {
                if (!isLocked() && item.isStatus()) {
                    toggleLayout(holder.expandableLayout);
                }
            });

            // recyclerViewRoomItem
            holder.recyclerViewRoomItem.setHasFixedSize(true);
            holder.recyclerViewRoomItem.setLayoutManager(new LinearLayoutManager(mContext));
            holder.recyclerViewRoomItem.addOnItemTouchListener(touchListener);


            // A new price adapter is built on every bind from this room's plans, so the nested
            // list always shows the current item. setStayDays follows construction to pass
            // pricePlanType along.
            final RoomPriceRecyclerAdapter priceAdapter = new RoomPriceRecyclerAdapter(priceListener, item.getPlan_list(), item, campaignInfos, this);
            priceAdapter.setStayDays(pricePlanType);
            holder.recyclerViewRoomItem.setAdapter(priceAdapter);

            // recyclerRoomPics
            if (ListUtil.isEmpty(item.getImages())) {
                holder.recyclerRoomPics.setVisibility(View.GONE);
            } else {
                holder.recyclerRoomPics.setVisibility(View.VISIBLE);
                holder.recyclerRoomPics.setHasFixedSize(true);
                holder.recyclerRoomPics.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                holder.recyclerRoomPics.setAdapter(new HotelRoomPhotoAdapter(item.getImages()));
                // The previous photo click listener is removed before the new one is added, so a
                // recycled holder opens only the current room's photos.
                if (holder.roomPicsClickListener != null) {
                    holder.recyclerRoomPics.removeOnItemTouchListener(holder.roomPicsClickListener);
                }
                holder.roomPicsClickListener = new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                        // The room's images are copied into a new list for the enlarged album,
                        // which opens at the tapped photo's index and also receives the room name.
                        ArrayList items = new ArrayList<>();
                        items.addAll(item.getImages());
                        mContext.startActivity(HotelEnlargeAlbumActivity.createIntent(mContext, items, position, item.getName()));
                    }
                };
                holder.recyclerRoomPics.addOnItemTouchListener(holder.roomPicsClickListener);

            }

            // textRoomName
            holder.textRoomName.setText(item.getName());
            // textPriceMin
            holder.textPriceMin.setText(item.getMin_price_by_room());

            // Entries are set in order, and the first missing index ends the block. With two
            // entries, only sub 1 and sub 2 are set; lines not set stay hidden.
            holder.textTitleSub1.setVisibility(View.GONE);
            holder.textTitleSub2.setVisibility(View.GONE);
            holder.textTitleSub3.setVisibility(View.GONE);
            // An exception from get, such as an index past the end or a null list, is caught and
            // printed. For example, an empty list throws at index 0 and all three lines stay
            // hidden.
            try {
                NoticeHelper.setTextOrHide(holder.textTitleSub1, item.getRoom_info().get(0));
                NoticeHelper.setTextOrHide(holder.textTitleSub2, item.getRoom_info().get(1));
                NoticeHelper.setTextOrHide(holder.textTitleSub3, item.getRoom_info().get(2));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When ListUtil reports the description list empty, sub 1 is shown with placeholder
            // text instead.
            if (ListUtil.isEmpty(item.getRoom_info())) {
                holder.textTitleSub1.setVisibility(View.VISIBLE);
                holder.textTitleSub1.setText("暂无房型描述");
            }

        }
    }

    private void toggleLayout(ExpandableLayout layout) {
        layout.toggle();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindRoomItem(holder, position);
    }

    @Override
    public int getItemCount() {
        // The count returns 0 for a null list, although the constructor always creates one.
        return roomItems == null ? 0 : roomItems.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRoomViewHolder(parent, viewType);
    }

    public void clear() {
        // The list is emptied in place, so a reference obtained from getRoomItems stays valid, and
        // then every row is redrawn.
        roomItems.clear();
        this.notifyDataSetChanged();
    }

    public List<HotelRoomItem> getRoomItems() {
        // Returns the adapter's own list, not a copy; after changing it, a notify call is needed
        // before the rows show the change.
        return roomItems;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }


    /**
     * Holds the views of one row, injected by ButterKnife in the constructor, and the photo-strip
     * click listener from the last bind so that it can be removed when the row is bound again.
     */
    static public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.text_room_name)
        TextView textRoomName;
        @Bind(R.id.text_title_sub_1)
        TextView textTitleSub1;
        @Bind(R.id.text_title_sub_2)
        TextView textTitleSub2;
        @Bind(R.id.text_title_sub_3)
        TextView textTitleSub3;
        @Bind(R.id.text_price_min)
        TextView textPriceMin;
        @Bind(R.id.img_more_price)
        ImageView imgMorePrice;
        @Bind(R.id.linear_more_price)
        LinearLayout linearMorePrice;
        @Bind(R.id.linear_room)
        LinearLayout linearRoom;
        @Bind(R.id.recycler_view_room_item)
        RecyclerView recyclerViewRoomItem;
        @Bind(R.id.recycler_room_pics)
        RecyclerView recyclerRoomPics;
        @Bind(R.id.expandableLayout)
        ExpandableLinearLayout expandableLayout;
        @Bind(R.id.ivTagProtocolPrice)
        ImageView ivTagProtocolPrice;
        @Bind(R.id.iv_no_room)
        ImageView ivNoRoom;
        @Bind(R.id.tv_symbol)
        TextView tvSymbol;

        OnItemClickListener roomPicsClickListener;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
