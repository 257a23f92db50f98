/*
 * Shows the full hotel profile from a HotelDetailV2 passed in the Intent under key hotel_detail.
 * It covers the name, address, phone, room count, opening and renovation dates, description,
 * surroundings and a grouped facility grid. createIntent builds that Intent; onCreate binds views,
 * sets a fixed title, loads the parcel and then fills each section, hiding sections whose data is
 * missing. Tapping the phone row opens the dialer with the hotel's number.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.hotel.adapter.FacilitySectionAdapter;
import com.talnelia.fenbeitong.ui.hotel.model.HotelDetailV2;
import com.talnelia.fenbeitong.ui.hotel.model.HotelFacilitySection;

import java.util.ArrayList;
import java.util.List;

public class HotelDetailMoreNewActivity extends BaseActivity {


    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_address)
    TextView textAddress;
    @Bind(R.id.text_tel)
    TextView textTel;
    @Bind(R.id.text_room_num)
    TextView textRoomNum;
    @Bind(R.id.text_open_date)
    TextView textOpenDate;
    @Bind(R.id.text_decoration_date)
    TextView textDecorationDate;
    @Bind(R.id.text_hotel_desc)
    TextView textHotelDesc;
    @Bind(R.id.recycler_facility)
    RecyclerView recyclerFacility;
    @Bind(R.id.text_traffic)
    TextView textTraffic;
    @Bind(R.id.linear_facility)
    LinearLayout linearFacility;
    @Bind(R.id.linear_traffic)
    LinearLayout linearTraffic;
    @Bind(R.id.text_room_count_name)
    TextView textRoomCountName;

    /**
     * Must be non-null by the time populateViews and onViewClicked run, since neither checks it.
     */
    private HotelDetailV2 hotelDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_detail_more_new);
        ButterKnife.bind(this);
        initActionBar("酒店详情", "");
        // populateViews reads hotelDetail, so the extra is loaded first; the fixed title does not
        // need it.
        loadHotelDetailFromIntent();
        populateViews();
    }

    private void loadHotelDetailFromIntent() {
        hotelDetail = getIntent().getParcelableExtra("hotel_detail");
    }

    private void populateViews() {
        textName.setText(hotelDetail.getName());
        textAddress.setText(hotelDetail.getAddress());
        textTel.setText(hotelDetail.getTel());
        // A count of zero or less hides the label and blanks the number. For example, 0 shows
        // nothing, while 120 shows "120" beside its label.
        if (hotelDetail.getRoom_count() <= 0) {
            textRoomCountName.setVisibility(View.GONE);
            textRoomNum.setText("");
        } else {
            textRoomCountName.setVisibility(View.VISIBLE);
            // Appending an empty string turns the int into text. Passing the int directly would
            // make setText treat it as a string resource id.
            textRoomNum.setText(hotelDetail.getRoom_count() + "");
        }
        // The hotel_detail sub-object may be null, so both date rows check it before reading and
        // hide themselves otherwise.
        if (hotelDetail.getHotel_detail() != null && !TextUtils.isEmpty(hotelDetail.getHotel_detail().getEstablishment_date())) {
            textOpenDate.setText("开业时间：" + hotelDetail.getHotel_detail().getEstablishment_date());
        } else {
            textOpenDate.setVisibility(View.GONE);
        }
        if (hotelDetail.getHotel_detail() != null && !TextUtils.isEmpty(hotelDetail.getHotel_detail().getRenovation_date())) {
            textDecorationDate.setText("装修时间：" + hotelDetail.getHotel_detail().getRenovation_date());
        } else {
            textDecorationDate.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(hotelDetail.getIntroduce())) {
            textHotelDesc.setText(hotelDetail.getIntroduce());
        } else {
            textHotelDesc.setVisibility(View.GONE);
        }
        // The surroundings text and its container are hidden together, so no empty container
        // remains on screen.
        if (!TextUtils.isEmpty(hotelDetail.getSurroundings())) {
            textTraffic.setText(hotelDetail.getSurroundings());
            linearTraffic.setVisibility(View.VISIBLE);
        } else {
            textTraffic.setVisibility(View.GONE);
            linearTraffic.setVisibility(View.GONE);
        }
        // Facilities are laid out in three vertical columns.
        recyclerFacility.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // Flattens the groups into one list: each group adds a header section (true plus its
        // name), followed by one section per facility with a non-empty name. Example: group A with
        // facilities x and "" and group B with none give [A, x, B].
        List<HotelFacilitySection> facilitySectionList = new ArrayList<>();
        if (!ListUtil.isEmpty(hotelDetail.getDetail_facility())) {
            for (HotelDetailV2.DetailFacilityBean detailFacilityBean : hotelDetail.getDetail_facility()) {
                facilitySectionList.add(new HotelFacilitySection(true, detailFacilityBean.getName()));
                if (!ListUtil.isEmpty(detailFacilityBean.getFacility())) {
                    for (HotelDetailV2.DetailFacilityBean.FacilityBean facilityBean : detailFacilityBean.getFacility()) {
                        if (!TextUtils.isEmpty(facilityBean.getName())) {
                            facilitySectionList.add(new HotelFacilitySection(facilityBean));
                        }
                    }
                }
            }
        }
        // Disabling nested scrolling stops the grid from taking part in nested scrolling with a
        // scrolling parent. Making it unfocusable keeps it from taking focus.
        FacilitySectionAdapter facilitySectionAdapter = new FacilitySectionAdapter(facilitySectionList);
        recyclerFacility.setNestedScrollingEnabled(false);
        recyclerFacility.setAdapter(facilitySectionAdapter);
        recyclerFacility.setFocusable(false);

        // Visibility follows the raw group list, not the flattened one, so groups whose facilities
        // are all unnamed still show this section with headers only.
        if (ListUtil.isEmpty(hotelDetail.getDetail_facility())){
            linearFacility.setVisibility(View.GONE);
        }else {
            linearFacility.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Uses the same key, hotel_detail, that loadHotelDetailFromIntent reads.
     */
    public static Intent createIntent(Context context, HotelDetailV2 hotel){
        Intent intent = new Intent(context,HotelDetailMoreNewActivity.class);
        intent.putExtra("hotel_detail",hotel);
        return intent;
    }


    /**
     * Prefills the dialer with getTel, the same value shown in textTel; the call is not placed
     * automatically.
     */
    @OnClick(R.id.linear_hotel_tel)
    public void onViewClicked() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + hotelDetail.getTel()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
