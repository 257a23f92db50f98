/*
 * Shows a centered dialog that lists the airports of one city and passes the tapped airport,
 * together with that city, to an OnAirportSelectListener. ButterKnife binds the views, and
 * initDialog sets up an empty list. getData then sets the city label and loads airports through
 * BusinessApi, shows the progress bar while the request runs, and fills the list on success or
 * shows the error message in a toast. Tapping the city row opens a city list for a result;
 * setFenbeiCity replaces the city and its label, and getData loads that city's airports again.
 */
package com.talnelia.fenbeitong.ui.car.other;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.api.BusinessApi;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseCenterDialog;
import com.talnelia.fenbeitong.ui.car.BaseShuttleActivity;
import com.talnelia.fenbeitong.ui.car.adapter.AirportSelectListAdapter;
import com.talnelia.fenbeitong.ui.car.model.ShuttleAirport;
import com.talnelia.fenbeitong.ui.car.model.ShuttleAirportResult;
import com.talnelia.fenbeitong.ui.citylist.FenbeiCityList;
import com.talnelia.fenbeitong.ui.citylist.model.CityType;
import com.talnelia.fenbeitong.ui.citylist.model.FenbeiCity;

import java.util.ArrayList;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * 选择机场的dialog
 */

public class AirportSelectDialog extends BaseCenterDialog {

    @Bind(R.id.text_city)
    TextView textCity;
    @Bind(R.id.recycler_airport)
    RecyclerView recyclerAirport;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    private Activity activity;
    private FenbeiCity fenbeiCity;
    private OnAirportSelectListener listener;
    private AirportSelectListAdapter adapter;

    /**
     * The context is cast to Activity here, and getData later casts it to BaseShuttleActivity, so
     * the dialog works only when it is created with such an activity.
     */
    public AirportSelectDialog(Context context, FenbeiCity fenbeiCity, OnAirportSelectListener listener) {
        super(context);
        activity = (Activity)context;
        this.fenbeiCity = fenbeiCity;
        this.listener = listener;
    }

    /**
     * 直接setter改变城市
     */
    public void setFenbeiCity(FenbeiCity fenbeiCity){
        // Changes only the stored city and the label; the airport list keeps its old contents
        // until getData is called again. textCity must already be bound when this runs.
        this.fenbeiCity = fenbeiCity;
        textCity.setText(fenbeiCity.getCity_name());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_airport_select;
    }

    @Override
    protected void initDialog() {
        recyclerAirport.setLayoutManager(new LinearLayoutManager(activity));
        // Starts from an empty list so that getData can replace its contents through setNewData.
        adapter = new AirportSelectListAdapter(new ArrayList<ShuttleAirport>());
        recyclerAirport.setAdapter(adapter);
        recyclerAirport.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the airport from the adapter passed into the callback, pairs it with
                // whatever city is current at tap time, then closes the dialog.
                listener.onAirportSelect(fenbeiCity, (ShuttleAirport) adapter.getData().get(position));
                dismiss();
            }
        });
    }

    public void getData() {
        textCity.setText(fenbeiCity.getCity_name());
        // bindToLifecycle ties the request to the activity's lifecycle, so the stream ends when
        // that lifecycle moves on instead of delivering to a dead screen.
        BusinessApi.getAirportList(fenbeiCity.getCity_code())
                .compose(((BaseShuttleActivity)activity).bindToLifecycle())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        progressBar.setVisibility(View.VISIBLE);
                        recyclerAirport.setVisibility(View.GONE);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs after success, after an error or when the request is
                        // cancelled, so the spinner is hidden and the list shown again in each of
                        // these cases.
                        progressBar.setVisibility(View.GONE);
                        recyclerAirport.setVisibility(View.VISIBLE);
                    }
                })
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The result replaces all current items with the airport_list of the
                        // response.
                        adapter.setNewData(((ShuttleAirportResult)o).getAirport_list());
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ToastUtil.show(activity, ((Throwable)o).getMessage());
                    }
                });

    }

    @OnClick(R.id.text_cancel)
    public void onTextCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.linear_city)
    public void onLinearCityClicked() {
        // 103 is the request code the activity receives with the chosen city in its activity
        // result.
        activity.startActivityForResult(FenbeiCityList.actIntent(activity, CityType.CITY_SHUTTLE), 103);
    }

    public interface OnAirportSelectListener{
        void onAirportSelect(FenbeiCity fenbeiCity, ShuttleAirport airport);
    }
}
