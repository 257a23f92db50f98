/*
 * Shows extra hotel details passed in through the launching Intent: facilities in up to five
 * icon-and-label slots, a phone row, an introduction and the name. onCreate binds views, loads the
 * HotelDetail parcel, sets the action bar title and then fills the views, so hotelDetail must be
 * non-null before the title call. Clicks on the phone row open the dialer with the hotel's number.
 * Clicks on the map row launch an external map app at the hotel's coordinates after checking that
 * it is installed, and each click first passes the inherited isRealClick guard.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.hotel.model.HotelDetail;
import com.talnelia.fenbeitong.view.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HotelDetailMoreActivity extends BaseActivity {

    /**
     * The five image/text pairs below form fixed facility slots that populateViews fills in order.
     */
    @Bind(R.id.text_hotel_name)
    TextView textHotelName;
    @Bind(R.id.img_facility_1)
    ImageView imgFacility1;
    @Bind(R.id.text_facility_1)
    TextView textFacility1;
    @Bind(R.id.img_facility_2)
    ImageView imgFacility2;
    @Bind(R.id.text_facility_2)
    TextView textFacility2;
    @Bind(R.id.img_facility_3)
    ImageView imgFacility3;
    @Bind(R.id.text_facility_3)
    TextView textFacility3;
    @Bind(R.id.img_facility_4)
    ImageView imgFacility4;
    @Bind(R.id.text_facility_4)
    TextView textFacility4;
    @Bind(R.id.img_facility_5)
    ImageView imgFacility5;
    @Bind(R.id.text_facility_5)
    TextView textFacility5;
    @Bind(R.id.linear_hotel_telephone)
    LinearLayout linearHotelTelephone;
    @Bind(R.id.text_hotel_telephone)
    TextView textHotelTelephone;
    @Bind(R.id.text_hotel_introdution)
    TextView textHotelIntrodution;
    @Bind(R.id.linear_hotel_show_map)
    LinearLayout linearShowMap;
    @Bind(R.id.text_hotel_telephone_info)
    TextView textHotelTelephoneInfo;

    /**
     * Parcel read from the launching Intent under key hotel_detail; every later step reads it
     * without a null check.
     */
    private HotelDetail hotelDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_detail_more);
        // Must follow setContentView, since binding looks the views up in the layout just set.
        ButterKnife.bind(this);
        loadHotelDetailFromIntent();
        // The title is the hotel name, so the extra has to be loaded on the line before; a missing
        // extra throws here.
        initActionBar(hotelDetail.getName(), "");
        populateViews();
    }


    private void populateViews() {
        // Slots are gathered into parallel lists so each present facility takes the next free slot
        // rather than a fixed position.
        List<ImageView> imageList = new ArrayList<>();
        imageList.add(imgFacility1);
        imageList.add(imgFacility2);
        imageList.add(imgFacility3);
        imageList.add(imgFacility4);
        imageList.add(imgFacility5);
        List<TextView> textList = new ArrayList<>();
        textList.add(textFacility1);
        textList.add(textFacility2);
        textList.add(textFacility3);
        textList.add(textFacility4);
        textList.add(textFacility5);


        // index counts filled slots, and each branch writes slot index and then advances it.
        // Example: without WIFI but with parking and gym, parking lands in slot 0 and gym in slot
        // 1, while slots 2 to 4 keep their layout defaults. With five flags at most, index stays
        // within the lists' size of five.
        int index = 0;

        if (hotelDetail.isHas_WIFI()) {
            imageList.get(index).setImageResource(R.drawable.ic_hotel_wifi);
            textList.get(index++).setText(R.string.free_wifi);
        }
        if (hotelDetail.isHas_parking_lot()) {
            imageList.get(index).setImageResource(R.drawable.ic_hotel_parkinglot);
            textList.get(index++).setText(R.string.parking);
        }
        if (hotelDetail.isHas_pool()) {
            imageList.get(index).setImageResource(R.drawable.ic_hotel_pool);
            textList.get(index++).setText(R.string.pool);
        }
        if (hotelDetail.isHas_gym()) {
            imageList.get(index).setImageResource(R.drawable.ic_hotel_gym);
            textList.get(index++).setText(R.string.gym);
        }
        if (hotelDetail.isHas_meetingroom()) {
            imageList.get(index).setImageResource(R.drawable.ic_hotel_meeting);
            textList.get(index++).setText(R.string.meeting);
        }

        // Without a phone number the row is hidden, which also removes it as a way to reach the
        // dial action.
        if (!StringUtil.isEmpty(hotelDetail.getPhone_num())) {
            linearHotelTelephone.setVisibility(View.VISIBLE);
            // The row label is a fixed string resource, and the number itself is written into
            // textHotelTelephoneInfo below.
            textHotelTelephone.setText(getString(R.string.hotel_detail_more_telephone));
        } else {
            linearHotelTelephone.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(hotelDetail.getDescription())) {
            textHotelIntrodution.setText(hotelDetail.getDescription());
        } else {
            textHotelIntrodution.setText(getString(R.string.hotel_introdution_normal));
        }
        // Trims before the emptiness check, so a number made only of spaces leaves the info text
        // at its layout default. When the check passes, the untrimmed value is shown.
        if (hotelDetail.getPhone_num() != null && !StringUtil.isEmpty(hotelDetail.getPhone_num().trim())) {
            textHotelTelephoneInfo.setText(hotelDetail.getPhone_num());
        }
        textHotelName.setText(hotelDetail.getName());

    }


    private void loadHotelDetailFromIntent() {
        hotelDetail = getIntent().getParcelableExtra("hotel_detail");
    }


    @Override
    @OnClick({R.id.actionbar_back, R.id.linear_hotel_telephone, R.id.linear_hotel_show_map})
    public void onClick(View v) {
        super.onClick(v);
        // isRealClick is an inherited flag read right after super.onClick(v); when it is false
        // nothing here runs. actionbar_back has no case in the switch, so its handling is only
        // what super.onClick does.
        if (!isRealClick){
            return;
        }
        switch (v.getId()) {
            case R.id.linear_hotel_telephone:
                // ACTION_DIAL opens the dialer with the number prefilled and does not place the
                // call. FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + hotelDetail.getPhone_num()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.linear_hotel_show_map:
                showMap();
                break;

        }
    }



    private void showMap() {
        // Coordinates count as usable only if both strings exist and are at least 4 characters
        // long; for example "39.9" passes and "0" does not. Otherwise a toast reports the location
        // as unknown.
        if ((hotelDetail.getLat() != null && hotelDetail.getLng() != null && hotelDetail.getLat().length() >= 4 && hotelDetail.getLng().length() >= 4)) {
            try {
                // The app counts as present when the package manager knows the package.
                if (isAppInstalled("com.baidu.BaiduMap")) {
                    // Intent.getIntent parses an intent: URI whose marker query carries the
                    // coordinates, the hotel name as title and the address as content. Its
                    // trailing part names the scheme and the package to open.
                    Intent intent = Intent.getIntent("intent://map/marker?location=" + hotelDetail.getLat() + "," + hotelDetail.getLng() + "&title=" + hotelDetail.getName() + "&content=" + hotelDetail.getAddress() + "&src=ExampleCorp|ExampleApp#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    startActivity(intent);
                } else {
                    ToastUtil.show(this, "您的手机未安装百度地图");
                }
            }catch (Exception e){
                e.printStackTrace();
                ToastUtil.show(this,"您的百度地图版本过低");
            }
        } else {
            ToastUtil.show(this,"酒店位置不详");
        }
    }
    /**
     * Looks the string up as a package name with no flags; NameNotFoundException means it is not
     * installed and yields false.
     */
    private boolean isAppInstalled(String uri) {
        try {
            getPackageManager().getPackageInfo(uri, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
