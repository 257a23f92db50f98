/*
 * Asks the server whether a trip of a given type may be booked at a given price and reports the
 * outcome to a listener. A caller fills a Builder, whose constructor already sets the company and
 * user IDs, then calls build; build checks the listener and context and constructs the requester,
 * whose constructor sends the request at once. ApiRequestFactory picks the endpoint by trip type.
 * On success the result is stored and routed to the grab-train handler or the general handler,
 * which either calls the listener or shows the server's message in a toast or dialog.
 */
package com.talnelia.fenbeitong.airline;

import android.content.Context;
import android.util.Log;

import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.hotel.model.TripPriRequest;
import com.talnelia.fenbeitong.ui.hotel.model.TripPriResult;
import com.zhy.http.okhttp.request.RequestCall;

import javax.annotation.Nullable;

public class TripPriceRequester {

    /**
     * These two strings are the only values ever passed to TripPriceListener. They are public and
     * not final.
     */
    public static String successTag = "success";
    public static String failTag = "fail";

    /**
     * Holds the call from the latest requestPrice so cancelRequest can stop it. A DEFAULT trip
     * type sends nothing and leaves the previous value.
     */
    private RequestCall priceCall;
    private TripPriResult priceResult;

    public TripPriResult getPriceResult() {
        return priceResult;
    }

    public void setPriceResult(TripPriResult priceResult) {
        this.priceResult = priceResult;
    }

    /**
     * The request goes out from inside the constructor, so it is already sent when build returns;
     * cancelRequest is the only way to stop it.
     */
    public TripPriceRequester(Builder builder, TripPriceListener listener) {
        requestPrice(builder, listener);
    }

    /**
     * This method can be called again to resend. Each call replaces priceCall, so only the newest
     * call can be cancelled.
     */
    public void requestPrice(Builder builder, TripPriceListener listener) {
        ApiRequestListener requestListener = new ApiRequestListener() {

            @Override
            public void onSuccess(Object t) {
                dispatchResult((TripPriResult) t);
            }

            // Only GRAPTRAIN uses the train rules; TRAIN, HOTEL, FLIGHT and INTERfLIGHT all go
            // through handleFlightResult.
            public void dispatchResult(TripPriResult result) {
                if (builder.tripType == TripType.GRAPTRAIN) {
                    handleTrainResult(builder, result, listener);
                } else {
                    handleFlightResult(builder, result, listener);
                }
            }

            @Override
            public void onFailure(long code, String message, @Nullable String detail) {
                ToastUtil.show(builder.context, message);
            }

            @Override
            public void onFinish() {
            }
        };

        // tripType must be set through setTripType before build, because a switch on a null enum
        // throws NullPointerException.
        switch (builder.tripType) {
            case FLIGHT:
                priceCall = ApiRequestFactory.getArilPri(this, builder.request, requestListener);
                break;
            case HOTEL:
                Log.d("dev", "PermissionsPrecheckManager" + builder.request.getStart_city_id());
                priceCall = ApiRequestFactory.getHotelPri(this, builder.request, requestListener);
                break;
            case TRAIN:
                priceCall = ApiRequestFactory.getTrainPri(this, builder.request, requestListener);
                break;
            case GRAPTRAIN:
                priceCall = ApiRequestFactory.getGrabTrainPri(this, builder.request, requestListener);
                break;
            case INTERfLIGHT:
                priceCall = ApiRequestFactory.getInterArilPri(this, builder.request, requestListener);
                break;
            // With DEFAULT no request is sent and the listener is never called.
            default:
                break;
        }
    }

    /**
     * Checks run in order, so the verify/apply check wins over the error code: with verifyFlag
     * true and applyFlag false the listener gets failTag even when err_code is 0. Codes 0 and
     * 100009 count as success, and 100028 opens the break-rule dialog. Any other code shows
     * err_msg as a toast when err_type is 1, or as a one-button dialog otherwise. In these last
     * three cases the listener is not called.
     */
    private void handleTrainResult(Builder builder, TripPriResult result, TripPriceListener listener) {
        // The result is stored before branching, so getPriceResult returns it whatever the
        // outcome.
        setPriceResult(result);
        if (result.isVerifyFlag() && !result.isApplyFlag()) {
            listener.onFailure(failTag);
        } else if (result.getErr_code() == 0 || result.getErr_code() == 100009) {
            listener.onSuccess(successTag);
        } else if (result.getErr_code() == 100028) {
            DialogUtil.showBreakRuleDialog(builder.context, result.getErr_msg(), null);
        } else {
            if (result.getErr_type() == 1) {
                ToastUtil.show(builder.context, result.getErr_msg());
            } else {
                DialogUtil.build1BtnDialog(builder.context, result.getErr_msg(), "知道了", false, null).show();
            }
        }
    }

    /**
     * The error code is checked first, then the flags. err_code 0 with verifyFlag false, or with
     * both flags true, gives successTag. err_code 0 with verifyFlag true and applyFlag false gives
     * failTag. Any non-zero code shows err_msg and calls no listener method.
     */
    private void handleFlightResult(Builder builder, TripPriResult result, TripPriceListener listener) {
        setPriceResult(result);
        if (result.getErr_code() == 0) {
            if (!result.isVerifyFlag()) {
                listener.onSuccess(successTag);
            } else {
                if (result.isApplyFlag()) {
                    listener.onSuccess(successTag);
                } else {
                    listener.onFailure(failTag);
                }
            }
        } else {
            if (result.getErr_type() == 1) {
                ToastUtil.show(builder.context, result.getErr_msg());
            } else {
                DialogUtil.build1BtnDialog(builder.context, result.getErr_msg(), "知道了", false, null).show();
            }
        }
    }

    /**
     * 取消请求
     */
    public void cancelRequest() {
        // Does nothing before a request has been sent. A priceResult from an earlier response is
        // kept.
        if (priceCall != null) {
            priceCall.cancel();
        }
    }

    public interface TripPriceListener {
        void onSuccess(String info);

        void onFailure(String info);
    }


    /**
     * Collects the request fields. Each setter returns this for chaining and writes straight into
     * the one TripPriRequest, which build hands to the new requester.
     */
    public static final class Builder {
        TripPriRequest request;
        Context context;
        TripType tripType;

        public Builder() {
            request = new TripPriRequest();
            request.setCompany_id(UserPrefs.getInstance().getUserComId());
            request.setUser_id(UserPrefs.getInstance().getUserId());
        }

        /**
         * Also copies the enum's numeric code into the request's trip_type field.
         */
        public Builder setTripType(TripType tripType) {
            this.tripType = tripType;
            request.setTrip_type(tripType.getTypeCode());
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setTrainSeatType(int trainSeatType) {
            request.setTrain_seat_type(trainSeatType);
            return this;
        }

        public Builder setStartTime(String startTime) {
            request.setStart_time(startTime);
            return this;
        }

        public Builder setEndTime(String endTime) {
            request.setEnd_time(endTime);
            return this;
        }

        public Builder setStartCityId(String startCityId) {
            request.setStart_city_id(startCityId);
            return this;
        }

        public Builder setArrivalCityId(String arrivalCityId) {
            request.setArrival_city_id(arrivalCityId);
            return this;
        }

        public Builder setVoyageType(int voyageType) {
            request.setVoyage_type(voyageType);
            return this;
        }

        public Builder setBackTime(String backTime) {
            request.setBack_time(backTime);
            return this;
        }

        public Builder setClientVersion(String clientVersion) {
            request.setClient_version(clientVersion);
            return this;
        }

        public Builder setTrainPrice(double trainPrice) {
            request.setTrain_price(trainPrice);
            return this;
        }

        /**
         * Throws IllegalArgumentException when the listener or context is null; the context is
         * used later for toasts and dialogs.
         */
        public TripPriceRequester build(TripPriceListener listener) {
            if (listener == null) {
                throw new IllegalArgumentException("PermsisionsListener is not null");
            } else if (context == null) {
                throw new IllegalArgumentException("Context is not null");
            }
            return new TripPriceRequester(this, listener);
        }
    }


    /**
     * TRAIN and GRAPTRAIN share code 15, so the request tells them apart only by the endpoint
     * chosen in requestPrice.
     */
    public enum TripType {
        FLIGHT(7),
        HOTEL(11),
        TRAIN(15),
        GRAPTRAIN(15),
        INTERfLIGHT(40),
        DEFAULT(0);

        private int typeCode;

        TripType(int code) {
            typeCode = code;
        }

        public int getTypeCode() {
            return typeCode;
        }
    }
}
