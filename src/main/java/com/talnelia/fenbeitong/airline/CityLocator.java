/*
 * Resolves the device's current city to an entry in one of the app's cached city lists, chosen by
 * a CityType, and reports the result through a callback. A caller gets the singleton with
 * getInstance and then calls startLocating, which stores the callback and type, registers this
 * object as the listener and starts the AMap client. Each location fix arrives in
 * onLocationChanged. When a fix carries a city name, findMatchingCity runs on an AsyncTask
 * background thread, the result is delivered on the main thread, and locating stops. Failed fixes
 * report an error message and also stop the client. The callback, the type and the client all
 * belong to the single instance, so a later startLocating replaces the earlier caller's callback.
 */
package com.talnelia.fenbeitong.airline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.citylist.model.AirlineCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.AirlineCityResult;
import com.talnelia.fenbeitong.ui.citylist.model.City;
import com.talnelia.fenbeitong.ui.citylist.model.CityModel;
import com.talnelia.fenbeitong.ui.citylist.model.CityResult;
import com.talnelia.fenbeitong.ui.citylist.model.CityType;
import com.talnelia.fenbeitong.ui.citylist.model.FoodCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.FoodCityResult;
import com.talnelia.fenbeitong.ui.citylist.model.HotelCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.HotelCityResult;
import com.talnelia.fenbeitong.ui.citylist.model.InterCityListModel;
import com.talnelia.fenbeitong.ui.citylist.model.MealCityListResult;
import com.talnelia.fenbeitong.ui.citylist.model.MealCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.StorePayCityResult;
import com.talnelia.fenbeitong.ui.citylist.model.TrainCityModel;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

/**
 * Implements the AMap listener itself, so configureClient can register this instance directly.
 */
public class CityLocator implements AMapLocationListener{

    private AMapLocationClient locationClient;

    private CityType cityType;

    /**
     * Set on every getInstance call but read only by the constructor. The constructor runs once,
     * when InstanceHolder is first loaded, so the client is bound to the context passed on the
     * very first call.
     */
    private static Context appContext;

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        // Only LOCATION_SUCCESS leads to a lookup; any other code reports a failure and stops the
        // client.
        int errCode = aMapLocation.getErrorCode();
        if (errCode == AMapLocation.LOCATION_SUCCESS) {
            // A successful fix with no city name, or with no callback set, does nothing here. The
            // client keeps running and delivers another fix after the configured interval.
            if (!StringUtil.isEmpty(aMapLocation.getCity()) && callback != null) {
                final String City = aMapLocation.getCity();
                // The cache read and list scan happen off the main thread. onPostExecute then runs
                // on the main thread, so the callback may update the UI.
                new AsyncTask() {

                    @Override
                    protected Object doInBackground(Object[] params) {
                        // The cast holds because execute receives the String[] itself as its
                        // varargs array, so params[0] is the located city name.
                        return findMatchingCity(((String[]) params)[0]);
                    }

                    @Override
                    protected void onPostExecute(Object object) {
                        final City matchedCity = (City) object;
                        onCityResolved(matchedCity);
                    }

                    protected City findMatchingCity(String cityName) {
                        Log.v("CityLocator", cityName);
                        String real_name = "";
                        // Delegates to the outer findMatchingCity with an empty second argument.
                        // The result is null when nothing matches or the lookup throws.
                        return CityLocator.this.findMatchingCity(cityName, real_name);
                    }

                    protected void onCityResolved(City matchingCity) {
                        super.onPostExecute(matchingCity);
                        try {
                            // Success is reported even when matchingCity is null, so callers must
                            // handle a null city. Exceptions thrown by the callback are caught, so
                            // stop() still runs.
                            callback.cityLocatedSuccess(matchingCity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Stopping after the first resolved fix turns the 2000 ms interval mode
                        // into a one-shot lookup.
                        stop();
                    }
                }.execute(new String[]{City});

            }
        }else {
            // Error code 12 gets its own message (location not turned on); every other non-success
            // code gets the generic retry message.
            if(errCode == 12){
                try {
                    callback.cityLocatedFailed("未开启定位");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                try {
                    callback.cityLocatedFailed("定位失败，请重试");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Stops on failure too, so a failing client does not keep firing every 2000 ms.
            stop();
        }

    }

    /**
     * 回调
     */
    public interface CityLocateCallback {
        /**
         * city is null when the located name matches no cached entry or when the lookup throws.
         */
        void cityLocatedSuccess(@Nullable City city);
        void cityLocatedFailed(String errorString);
    }

    /**
     * Set by startLocating and read on each fix; as a field of the singleton it holds the most
     * recent caller's callback.
     */
    private CityLocateCallback callback;

    /**
     * Stores the context before touching InstanceHolder, so on the first call the constructor sees
     * it. The holder class builds one instance lazily, and the JVM's class initialisation makes
     * that creation thread-safe.
     */
    public static CityLocator getInstance(Context c) {
        CityLocator.appContext = c;
        return InstanceHolder.instance;
    }

    private CityLocator() {
        locationClient = new AMapLocationClient(appContext);
    }

    /**
     * Returns the singleton for chaining. startLocating overwrites this type with its own
     * argument.
     */
    public CityLocator setCityType(CityType cityType) {
        this.cityType = cityType;
        return InstanceHolder.instance;
    }

    /**
     * Runs on every startLocating, re-registering the listener and resetting the options to high
     * accuracy with a fix every 2000 ms.
     */
    private void configureClient() {
        //初始化client
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationClient.setLocationListener(this);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(2000);
        //设置定位参数
        locationClient.setLocationOption(locationOption);
    }

    public void stop() {
        locationClient.stopLocation();
    }

    /**
     * The callback and type must be stored before startLocation, because every fix reads both.
     */
    public void startLocating(CityLocateCallback callback, CityType cityType) {
        this.callback = callback;
        this.cityType = cityType;
        configureClient();
        locationClient.startLocation();
    }

    private static class InstanceHolder {
        private static final CityLocator instance = new CityLocator();
    }

    /**
     * Reads the cache entry for the current cityType and returns the first entry whose name
     * contains the located name or is contained in it. For example, a located "北京市" matches a
     * cached "北京" because the located name contains it. Scanning stops at the first match, so list
     * order decides between several candidates. A null or empty list gives null. An exception from
     * a null cache object, a failed cast or a null cityType in the switch is caught and also gives
     * null.
     */
    public City findMatchingCity(String cityName, String lowerCase) {

        try {
            switch (cityType) {
                case CITY_TYPE_HOTEL:
                    HotelCityResult hotelCityResult = (HotelCityResult) ACache.get(DeviceInfo.getContext()).getAsObject("hotel_city_result");
                    List<HotelCityModel> cityList = hotelCityResult.getCity_list();
                    HotelCityModel matchingCity = null;
                    if (cityList != null && cityList.size() != 0) {
                        boolean match = false;
                        for (HotelCityModel c : cityList) {
                            // Hotel matching first looks for exact equality with self_city_name
                            // or city_name, then for containment either way, as the other types do.
                            if (c.getSelf_city_name().equals(cityName) || c.getCity_name().equals(cityName)) {
                                match = true;
                                matchingCity = c;
                                break;
                            }
                        }

                        if (!match) {
                            for (HotelCityModel c : cityList) {
                                // The containment fallback compares only self_city_name, not
                                // city_name.
                                if (c.getSelf_city_name().contains(cityName) || cityName.contains(c.getSelf_city_name())) {
                                    matchingCity = c;
                                    break;
                                }
                            }
                        }
                    }
                    return matchingCity;
                case CITY_TYPE_CAR:
                    CityResult carCityResult = (CityResult) ACache.get(DeviceInfo.getContext()).getAsObject("car_city_result");
                    List<CityModel> carCityList = carCityResult.getCity_list();
                    CityModel carMatchingCity = null;
                    if (carCityList != null && carCityList.size() != 0) {
                        for (CityModel city : carCityList) {
                            //遍历所有真实城市,如果当前城市与定位城市相同
                            if (city.getName().contains(cityName) || cityName.contains(city.getName())) {
                                //如果存在匹配城市
                                carMatchingCity = city;
                                break;
                            }
                        }
                    }
                    return carMatchingCity;
                case CITY_TYPE_AIRLINE:
                    AirlineCityResult airlineCityResult = (AirlineCityResult) ACache.get(DeviceInfo.getContext()).getAsObject("airline_city_result");
                    List<AirlineCityModel> airlineCityList = airlineCityResult.getCity_list();
                    AirlineCityModel airlineMatchingCity = null;
                    if (airlineCityList != null && airlineCityList.size() != 0) {
                        for (AirlineCityModel city : airlineCityList) {
                            //遍历所有真实城市,如果当前城市与定位城市相同
                            if (city.getReal_city().contains(cityName) || cityName.contains(city.getReal_city())) {
                                //如果存在匹配城市
                                airlineMatchingCity = city;
                                break;
                            }
                        }
                    }
                    return airlineMatchingCity;
                case CITY_TYPE_FOOD:
                    FoodCityResult foodCityResult = (FoodCityResult) ACache.get(DeviceInfo.getContext()).getAsObject("food_city_result");
                    List<FoodCityModel> foodCityList = foodCityResult.getCity_list();
                    FoodCityModel foodMatchingCity = null;
                    if (foodCityList != null && foodCityList.size() != 0) {
                        for (FoodCityModel city : foodCityList) {
                            //遍历所有真实城市,如果当前城市与定位城市相同
                            if (city.getName().contains(cityName) || cityName.contains(city.getName())) {
                                //如果存在匹配城市
                                foodMatchingCity = city;
                                break;
                            }
                        }
                    }
                    return foodMatchingCity;
                case CITY_TYPE_STOREPAY:
                    StorePayCityResult storePayCityResult = (StorePayCityResult) ACache.get(DeviceInfo.getContext()).getAsObject("store_pay_city_result");
                    List<StorePayCityResult.CityBean> storeCityList = storePayCityResult.getCity();
                    StorePayCityResult.CityBean storeMatchingCity = null;
                    if (storeCityList != null && storeCityList.size() != 0) {
                        for (StorePayCityResult.CityBean city : storeCityList) {
                            //遍历所有真实城市,如果当前城市与定位城市相同
                            if (city.getCityName().contains(cityName) || cityName.contains(city.getShortName())) {
                                //如果存在匹配城市
                                storeMatchingCity = city;
                                break;
                            }
                        }
                    }
                    return storeMatchingCity;
                case CITY_TYPE_MEAL:
                    MealCityListResult mealCityListResult = (MealCityListResult) ACache.get(DeviceInfo.getContext()).getAsObject("meal_city_result");
                    List<MealCityModel> mealCityList = mealCityListResult.getCity_list();
                    MealCityModel mealMatchingCity = null;
                    if (mealCityList != null && mealCityList.size() != 0) {
                        for (MealCityModel city : mealCityList) {
                            //遍历所有真实城市,如果当前城市与定位城市相同
                            if (city.getCity_name().contains(cityName) || cityName.contains(city.getCity_name())) {
                                //如果存在匹配城市
                                mealMatchingCity = city;
                                break;
                            }
                        }
                    }
                    return mealMatchingCity;
                case CITY_TYPE_TRAIN:
                    // The train cache holds the list itself rather than a result wrapper. The
                    // unchecked cast is checked only per element as the loop reads them, and a
                    // mismatch there is caught below.
                    List<TrainCityModel> trainCityList = (List<TrainCityModel>) ACache.get(DeviceInfo.getContext()).getAsObject("train_city_result");
                    TrainCityModel trainMatchingCity = null;
                    if (trainCityList != null && trainCityList.size() != 0) {
                        for (TrainCityModel city : trainCityList) {
                            //遍历所有真实城市,如果当前城市与定位城市相同
                            if (city.getName().contains(cityName) || cityName.contains(city.getName())) {
                                //如果存在匹配城市
                                trainMatchingCity = city;
                                break;
                            }
                        }
                    }
                    return trainMatchingCity;
                case CITY_TYPE_INTERNATIONAL_AIRLINE:
                    InterCityListModel interCityListModel = (InterCityListModel) ACache.get(DeviceInfo.getContext()).getAsObject("inter_city_list");
                    List<InterCityListModel.CityListBean> interCityList = interCityListModel.getCity_list();
                    InterCityListModel.CityListBean interMatchingCity = null;
                    if (interCityList != null && interCityList.size() != 0) {
                        for (InterCityListModel.CityListBean city : interCityList) {
                            //遍历所有真实城市,如果当前城市与定位城市相同
                            if (city.getName().contains(cityName) || cityName.contains(city.getName())) {
                                //如果存在匹配城市
                                interMatchingCity = city;
                                break;
                            }
                        }
                    }
                    return interMatchingCity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached when cityType is a value with no case in the switch.
        return null;
    }
}
