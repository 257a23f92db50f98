/*
 * Serves sorted city lists and hot-city lists for each CityType from objects kept in ACache, and
 * refreshes those objects from the network. The readers map a CityType to a fixed cache key and
 * cast the cached value to that category's result type. The update methods store each successful
 * response under the same key, so the keys in both places must stay identical. updateCityData
 * first loads every category on a worker thread, then starts all eight fetches from onPostExecute.
 * A failed fetch leaves the previous cache entry in place, and a reader finding no usable entry
 * returns an empty list.
 */
package com.talnelia.fenbeitong.ui.citylist;

import android.os.AsyncTask;

import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.TaskUtil;
import com.talnelia.fenbeitong.airline.AppSettingsPrefs;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.citylist.model.AirlineCityResult;
import com.talnelia.fenbeitong.ui.citylist.model.City;
import com.talnelia.fenbeitong.ui.citylist.model.CityResult;
import com.talnelia.fenbeitong.ui.citylist.model.CityType;
import com.talnelia.fenbeitong.ui.citylist.model.FoodCityResult;
import com.talnelia.fenbeitong.ui.citylist.model.HotelCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.HotelCityResult;
import com.talnelia.fenbeitong.ui.citylist.model.InterCityListModel;
import com.talnelia.fenbeitong.ui.citylist.model.MealCityListResult;
import com.talnelia.fenbeitong.ui.citylist.model.TrainCityModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 获取城市列表数据
 *
 */
public class CityListData {
    /**
     * Looks up the cache key for cityType, casts the cached object and sorts its city list in
     * place with CityComparator, so the sorted order also remains on that object's list. A missing
     * entry, a wrong cached type, a null list or a city whose sort string cannot be read all throw
     * inside the try. A CityType with no case here keeps the initial empty list.
     */
    public static List getCityNames(CityType cityType) {
        List cityList = new ArrayList();
        try {
            switch (cityType) {
                case CITY_TYPE_CAR:
                    final CityResult cityResult = (CityResult) ACache.get(DeviceInfo.getContext())
                            .getAsObject("car_city_result");
                    Collections.sort(cityResult.getCity_list(), new CityComparator());
                    cityList = cityResult.getCity_list();
                    break;

                case CITY_TYPE_AIRLINE:
                    final AirlineCityResult airlineCityResult = (AirlineCityResult) ACache
                            .get(DeviceInfo.getContext())
                            .getAsObject("airline_city_result");
                    Collections.sort(airlineCityResult.getCity_list(), new CityComparator());
                    cityList = airlineCityResult.getCity_list();
                    break;
                case CITY_TYPE_INTERNATIONAL_AIRLINE:
                    final InterCityListModel interCityListResult = (InterCityListModel) ACache
                            .get(DeviceInfo.getContext())
                            .getAsObject("inter_city_list");
                    Collections.sort(interCityListResult.getCity_list(), new CityComparator());
                    cityList = interCityListResult.getCity_list();
                    break;
                case CITY_TYPE_HOTEL:

                    final HotelCityResult hotelCityResult = (HotelCityResult) ACache
                            .get(DeviceInfo.getContext())
                            .getAsObject("hotel_city_result");
                    Collections.sort(hotelCityResult.getCity_list(), new CityComparator());
                    cityList = hotelCityResult.getCity_list();
                    break;
                case CITY_TYPE_ENTERPRISE_HOTEL:
                    // Enterprise hotel and train entries are cached as bare ArrayLists rather than
                    // result objects, so the cached value itself is the list; a missing entry
                    // casts to null and makes the sort throw.
                    cityList = (ArrayList<HotelCityModel>) ACache
                            .get(DeviceInfo.getContext())
                            .getAsObject("enterprise_hotel_city_result");
                    Collections.sort(cityList, new CityComparator());

                    break;
                case CITY_TYPE_TRAIN:
                    cityList = (ArrayList<TrainCityModel>) ACache
                            .get(DeviceInfo.getContext())
                            .getAsObject("train_city_result");
                    Collections.sort(cityList, new CityComparator());
                    break;
                case CITY_TYPE_MEAL:
                    MealCityListResult mealListResult = (MealCityListResult) ACache.get(DeviceInfo.getContext()).getAsObject("meal_city_result");
                    // Meal and food assign first and then sort the assigned list, which is the
                    // same list object the result holds.
                    cityList = mealListResult.getCity_list();
                    Collections.sort(cityList, new CityComparator());
                    break;
                case CITY_TYPE_FOOD:
                    FoodCityResult foodCityResult = (FoodCityResult) ACache.get(DeviceInfo.getContext()).getAsObject("food_city_result");
                    cityList = foodCityResult.getCity_list();
                    Collections.sort(cityList, new CityComparator());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // any failure yields an empty list
            cityList = new ArrayList();
        }
        return cityList;
    }

    /**
     * Reads the same cache entries as getCityNames but returns the hot-city list as the getter
     * gives it, unsorted and without a null check. Enterprise hotel and train have no case here,
     * so they always get the initial empty list. When the cached entry is missing, the getter call
     * throws before the assignment runs, and the method returns that initial empty list.
     */
    public static List getHotCities(CityType cityType) {
        List hotCityList = new ArrayList<>();
        try {
            switch (cityType) {
                case CITY_TYPE_CAR:
                    final CityResult cityResult = (CityResult) ACache.get(DeviceInfo.getContext())
                            .getAsObject("car_city_result");
                    hotCityList = cityResult.getHot_city_list();
                    break;
                case CITY_TYPE_AIRLINE:
                    final AirlineCityResult airlineCityResult = (AirlineCityResult) ACache
                            .get(DeviceInfo.getContext())
                            .getAsObject("airline_city_result");
                    hotCityList = airlineCityResult.getHot_city_list();
                    break;
                case CITY_TYPE_INTERNATIONAL_AIRLINE:
                    final InterCityListModel interCityListModel = (InterCityListModel) ACache
                            .get(DeviceInfo.getContext())
                            .getAsObject("inter_city_list");
                    hotCityList = interCityListModel.getHot_city_list();
                    break;
                case CITY_TYPE_HOTEL:
                    final HotelCityResult hotelCityResult = (HotelCityResult) ACache.get(DeviceInfo.getContext())
                            .getAsObject("hotel_city_result");
                    hotCityList = hotelCityResult.getHot_city_list();
                    break;
                case CITY_TYPE_MEAL:
                    MealCityListResult mealListResult = (MealCityListResult) ACache.get(DeviceInfo.getContext()).getAsObject("meal_city_result");
                    hotCityList = mealListResult.getHot_city_list();
                    break;
                case CITY_TYPE_FOOD:
                    FoodCityResult foodCityResult = (FoodCityResult) ACache.get(DeviceInfo.getContext()).getAsObject("food_city_result");
                    hotCityList = foodCityResult.getHot_city_list();
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hotCityList;
    }

    /**
     * Loads every category through getCityNames on a worker thread. When the background result is
     * true, onPostExecute then starts one fetch per category. The update stamp in AppSettingsPrefs
     * is only read here, never written.
     */
    public static void updateCityData() {

        TaskUtil.executeAsyncTask(new AsyncTask<Object, Object, Boolean>() {
            @Override
            protected Boolean doInBackground(Object... params) {


                try {
                    List carCityDataList = CityListData
                            .getCityNames(CityType.CITY_TYPE_CAR);
                    List airLineCityDataList = CityListData
                            .getCityNames(CityType.CITY_TYPE_AIRLINE);
                    List internationalAirLineCityDataList = CityListData
                            .getCityNames(CityType.CITY_TYPE_INTERNATIONAL_AIRLINE);
                    List hotelCityDataList = CityListData
                            .getCityNames(CityType.CITY_TYPE_HOTEL);



                    List entermpriseList = CityListData.getCityNames(CityType.CITY_TYPE_ENTERPRISE_HOTEL);
                    List trainCityDataList = CityListData.getCityNames(CityType.CITY_TYPE_TRAIN);

                    List mealCitylist = CityListData.getCityNames(CityType.CITY_TYPE_MEAL);
                    List foodCityList = CityListData.getCityNames(CityType.CITY_TYPE_FOOD);
                    // Milliseconds since the stored stamp; a stamp written 90,000 ms ago gives
                    // 90000, which exceeds the 1000 * 60 = 60,000 ms limit below, while one
                    // written 30,000 ms ago does not.
                    long cityDataUpdateStamp = System.currentTimeMillis()
                            - AppSettingsPrefs.getInstance()
                            .getCityDataUpdateStamp();
                    // True when any category's list is null or empty, or the stamp is more than
                    // one minute old; since getCityNames turns an uncached category into an empty
                    // list, such a category counts as empty here.
                    boolean result = carCityDataList == null
                            || carCityDataList.size() == 0
                            || airLineCityDataList == null
                            || airLineCityDataList.size() == 0
                            || hotelCityDataList == null
                            || hotelCityDataList.size() == 0
                            || internationalAirLineCityDataList == null
                            || internationalAirLineCityDataList.size() == 0
                            || trainCityDataList == null
                            || trainCityDataList.size() == 0
                            || mealCitylist == null
                            || mealCitylist.size() == 0
                            || entermpriseList == null
                            || entermpriseList.size() == 0
                            || foodCityList == null
                            || foodCityList.size() == 0
                            || cityDataUpdateStamp > 1000l * 60;

                    return result;
                } catch (Exception e) {
                    return true;
                } finally {
                    // the lists are always refreshed, whatever the check above found
                    return true;
                }
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                // Each call below registers its own listener and writes a different cache key, so
                // the requests can finish in any order and one failing does not affect the others.
                if (aBoolean) {
                    updateCarCityList();
                    updateAirlineCityList();
                    updateInternationalAirlineCityList();
                    updateHotelCityList();
                    updateTrainCityList();
                    updateMealCityList();
                    updateEnterpriseHotelCityList();
                    updateFoodCityList();

                }
            }
        });
    }

    /**
     * Fetches the meal city list and stores the whole result object under "meal_city_result", the
     * key both getters read for CITY_TYPE_MEAL. Failure and finish do nothing, so a failed request
     * keeps the earlier entry. Being private, this method is reached only through updateCityData.
     */
    private static void updateMealCityList() {
        ApiRequestFactory.getMealCityList(null, null, null, null, new ApiRequestListener<MealCityListResult>() {
            @Override
            public void onSuccess(MealCityListResult response) {
                ACache.get(DeviceInfo.getContext()).put("meal_city_result", response);
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, String rawMessage) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Stores the car result under "car_city_result", the key read by both getters for
     * CITY_TYPE_CAR; if the two ever differ, readers fall back to empty lists.
     */
    public static void updateCarCityList() {
        ApiRequestFactory.getCityList(new ApiRequestListener<CityResult>() {
            @Override
            public void onSuccess(final CityResult response) {
                ACache.get(DeviceInfo.getContext()).put("car_city_result", response);
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, String rawMessage) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Caches the airline result under "airline_city_result"; the empty failure handler leaves the
     * previous entry in place.
     */
    public static void updateAirlineCityList() {
        ApiRequestFactory.getAirlineCityList(new ApiRequestListener<AirlineCityResult>() {
            @Override
            public void onSuccess(final AirlineCityResult response) {
                ACache.get(DeviceInfo.getContext()).put("airline_city_result", response);
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, String rawMessage) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Caches the international airline result under "inter_city_list", read by both getters for
     * CITY_TYPE_INTERNATIONAL_AIRLINE.
     */
    public static void updateInternationalAirlineCityList() {
        ApiRequestFactory.getInternationalAirlineCityList("",
                new ApiRequestListener<InterCityListModel>() {

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(final InterCityListModel response) {
                        ACache.get(DeviceInfo.getContext()).put("inter_city_list", response);
                    }

                    @Override
                    public void onFailure(long errorCode, String message, @Nullable String rawMessage) {

                    }

                });
    }

    /**
     * Caches the hotel result under "hotel_city_result", which supplies both the full and the hot
     * list for CITY_TYPE_HOTEL.
     */
    public static void updateHotelCityList() {
        ApiRequestFactory.getHotelCityList(null, new ApiRequestListener<HotelCityResult>() {
            @Override
            public void onSuccess(final HotelCityResult response) {
                ACache.get(DeviceInfo.getContext()).put("hotel_city_result", response);
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, String rawMessage) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Caches the response list itself rather than a wrapper object, matching the ArrayList cast
     * getCityNames applies when reading "train_city_result".
     */
    public static void updateTrainCityList() {
        ApiRequestFactory.getTrainCityList(new Object(), new ApiRequestListener<List<TrainCityModel>>() {


            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(List<TrainCityModel> response) {
                // If the response were a List that is not an ArrayList, this cast would throw
                // ClassCastException inside onSuccess and nothing would be cached.
                ACache.get(DeviceInfo.getContext()).put("train_city_result", (ArrayList) response);
            }

            @Override
            public void onFailure(long errorCode, String message, String rawMessage) {

            }

        });
    }

    /**
     * Same list-as-entry pattern under "enterprise_hotel_city_result"; only getCityNames reads
     * this entry, since getHotCities has no enterprise hotel case.
     */
    public static void updateEnterpriseHotelCityList() {
        ApiRequestFactory.getEnterpriseHotelCityList(new Object(), new ApiRequestListener<List<HotelCityModel>>() {


            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(List<HotelCityModel> response) {
                ACache.get(DeviceInfo.getContext()).put("enterprise_hotel_city_result", (ArrayList) response);
            }

            @Override
            public void onFailure(long errorCode, String message, String rawMessage) {

            }

        });
    }

    /**
     * Caches the food result under "food_city_result", read by both getters for CITY_TYPE_FOOD.
     */
    public static void updateFoodCityList() {
        ApiRequestFactory.getFoodCityList(new Object(), "", new ApiRequestListener<FoodCityResult>() {


            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(final FoodCityResult response) {
                ACache.get(DeviceInfo.getContext()).put("food_city_result", response);
            }

            @Override
            public void onFailure(long errorCode, String message, @Nullable String rawMessage) {

            }

        });

    }


    /**
     * Orders cities only by the first character of getSortString(), as a char difference. For
     * example, "Beijing" against "Shanghai" gives 'B' - 'S' = 66 - 83 = -17, so Beijing sorts
     * first. Cities sharing a first character compare as 0, and because Collections.sort is stable
     * they keep their cached order. An empty sort string throws StringIndexOutOfBoundsException
     * and a null one NullPointerException. getCityNames catches either and returns an empty list
     * for the whole category.
     */
    private static class CityComparator implements Comparator<City> {
        @Override
        public int compare(City lhs, City rhs) {
            return lhs.getSortString().charAt(0) - rhs.getSortString().charAt(0);
        }
    }


}
