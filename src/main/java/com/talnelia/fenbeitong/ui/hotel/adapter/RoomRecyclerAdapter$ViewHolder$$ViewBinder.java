/*
 * Connects the views of a room row to the fields of RoomRecyclerAdapter.ViewHolder and releases
 * them again. bind looks up each required view by ID in the source, casts it to the field's type
 * and assigns it. unbind sets those same fields back to null. ButterKnife.bind in the ViewHolder
 * constructor uses this class, so every ID listed here must exist in the row layout.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class RoomRecyclerAdapter$ViewHolder$$ViewBinder<T extends RoomRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup. findRequiredView throws if an ID is
        // missing, and the error message names the field given as the third argument.
        View view;
        view = finder.findRequiredView(source, R.id.text_room_name, "field 'textRoomName'");
        // castView converts the view to the field's declared type, for example
        // ExpandableLinearLayout for expandableLayout. If the view has another type, it fails with
        // an error that names the same field.
        target.textRoomName = finder.castView(view, R.id.text_room_name, "field 'textRoomName'");
        view = finder.findRequiredView(source, R.id.text_title_sub_1, "field 'textTitleSub1'");
        target.textTitleSub1 = finder.castView(view, R.id.text_title_sub_1, "field 'textTitleSub1'");
        view = finder.findRequiredView(source, R.id.text_title_sub_2, "field 'textTitleSub2'");
        target.textTitleSub2 = finder.castView(view, R.id.text_title_sub_2, "field 'textTitleSub2'");
        view = finder.findRequiredView(source, R.id.text_title_sub_3, "field 'textTitleSub3'");
        target.textTitleSub3 = finder.castView(view, R.id.text_title_sub_3, "field 'textTitleSub3'");
        view = finder.findRequiredView(source, R.id.text_price_min, "field 'textPriceMin'");
        target.textPriceMin = finder.castView(view, R.id.text_price_min, "field 'textPriceMin'");
        view = finder.findRequiredView(source, R.id.img_more_price, "field 'imgMorePrice'");
        target.imgMorePrice = finder.castView(view, R.id.img_more_price, "field 'imgMorePrice'");
        view = finder.findRequiredView(source, R.id.linear_more_price, "field 'linearMorePrice'");
        target.linearMorePrice = finder.castView(view, R.id.linear_more_price, "field 'linearMorePrice'");
        view = finder.findRequiredView(source, R.id.linear_room, "field 'linearRoom'");
        target.linearRoom = finder.castView(view, R.id.linear_room, "field 'linearRoom'");
        view = finder.findRequiredView(source, R.id.recycler_view_room_item, "field 'recyclerViewRoomItem'");
        target.recyclerViewRoomItem = finder.castView(view, R.id.recycler_view_room_item, "field 'recyclerViewRoomItem'");
        view = finder.findRequiredView(source, R.id.recycler_room_pics, "field 'recyclerRoomPics'");
        target.recyclerRoomPics = finder.castView(view, R.id.recycler_room_pics, "field 'recyclerRoomPics'");
        // The expandable layout and the two nested RecyclerViews bound here are the views the
        // adapter sets up again on every bind.
        view = finder.findRequiredView(source, R.id.expandableLayout, "field 'expandableLayout'");
        target.expandableLayout = finder.castView(view, R.id.expandableLayout, "field 'expandableLayout'");
        view = finder.findRequiredView(source, R.id.ivTagProtocolPrice, "field 'ivTagProtocolPrice'");
        target.ivTagProtocolPrice = finder.castView(view, R.id.ivTagProtocolPrice, "field 'ivTagProtocolPrice'");
        view = finder.findRequiredView(source, R.id.iv_no_room, "field 'ivNoRoom'");
        target.ivNoRoom = finder.castView(view, R.id.iv_no_room, "field 'ivNoRoom'");
        view = finder.findRequiredView(source, R.id.tv_symbol, "field 'tvSymbol'");
        target.tvSymbol = finder.castView(view, R.id.tv_symbol, "field 'tvSymbol'");
    }

    @Override
    public void unbind(T target) {
        // All fourteen fields set by bind are cleared, so the holder no longer references the
        // row's views until it is bound again.
        target.textRoomName = null;
        target.textTitleSub1 = null;
        target.textTitleSub2 = null;
        target.textTitleSub3 = null;
        target.textPriceMin = null;
        target.imgMorePrice = null;
        target.linearMorePrice = null;
        target.linearRoom = null;
        target.recyclerViewRoomItem = null;
        target.recyclerRoomPics = null;
        target.expandableLayout = null;
        target.ivTagProtocolPrice = null;
        target.ivNoRoom = null;
        target.tvSymbol = null;
    }
}
