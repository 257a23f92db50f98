/*
 * Describes savings as a total plus a list of per-order records, each giving the employee,
 * amounts, times, cities and an optional detail object. That detail object, CommonJsonBean, has
 * one slot per travel type: taxi, domestic air, hotel, train and international air, each a small
 * nested bean with fields for that type. Amounts and times are all strings, so any arithmetic or
 * date handling needs parsing by the caller. Nothing is validated or defaulted: references start
 * null and orderType starts at 0.
 */
package com.talnelia.fenbeitong.ui.dashboard.model;

import java.util.List;

public class StatemnentSaveListBean {

    /**
     * Same text form as the single-total bean in this package; nothing here keeps it equal to the
     * sum of the saveAmount values in savingsList.
     */
    private String totalSaving;
    /**
     * Stored and returned by reference and null until set, so iterate only after a null check.
     */
    private List<SavingsListBean> savingsList;

    public String getTotalSaving() {
        return totalSaving;
    }

    public void setTotalSaving(String totalSaving) {
        this.totalSaving = totalSaving;
    }

    public List<SavingsListBean> getSavingsList() {
        return savingsList;
    }

    public void setSavingsList(List<SavingsListBean> savingsList) {
        this.savingsList = savingsList;
    }

    /**
     * One saving record; every field is optional on its own and is set through its own setter.
     */
    public static class SavingsListBean {

        /**
         * An int tag for the order kind; nothing here ties its value to which CommonJsonBean slot
         * is filled, so readers should check each slot for null rather than rely on this tag.
         */
        private int orderType;
        private String employeeName;
        /**
         * orderAmount and saveAmount are both text; comparing or summing them needs parsing, and
         * an unset one is null, not zero.
         */
        private String orderAmount;
        private String saveAmount;
        /**
         * Start and end times are free text with no format enforced here.
         */
        private String startTime;
        private String endTime;
        private String startCityName;
        private String arrivalCityName;
        /**
         * Null when no detail object was supplied; getCommonJson returns the held instance itself.
         */
        private CommonJsonBean commonJson;

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getSaveAmount() {
            return saveAmount;
        }

        public void setSaveAmount(String saveAmount) {
            this.saveAmount = saveAmount;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getStartCityName() {
            return startCityName;
        }

        public void setStartCityName(String startCityName) {
            this.startCityName = startCityName;
        }

        public String getArrivalCityName() {
            return arrivalCityName;
        }

        public void setArrivalCityName(String arrivalCityName) {
            this.arrivalCityName = arrivalCityName;
        }

        public CommonJsonBean getCommonJson() {
            return commonJson;
        }

        public void setCommonJson(CommonJsonBean commonJson) {
            this.commonJson = commonJson;
        }

        public static class CommonJsonBean {

            /**
             * Each of the five slots is independent: any number of them may be null, and nothing
             * here stops several from being set at once.
             */
            private TaxiBean taxi;
            private AirBean air;
            private HotelBean hotel;
            private TrainBean train;
            /**
             * Reuses AirBean, so international flights expose the same airline name and flight
             * number fields as domestic ones; adding a field to AirBean changes both slots.
             */
            private AirBean intlAir;

            public TaxiBean getTaxi() {
                return taxi;
            }

            public void setTaxi(TaxiBean taxi) {
                this.taxi = taxi;
            }

            public AirBean getAir() {
                return air;
            }

            public void setAir(AirBean air) {
                this.air = air;
            }

            public HotelBean getHotel() {
                return hotel;
            }

            public void setHotel(HotelBean hotel) {
                this.hotel = hotel;
            }

            public TrainBean getTrain() {
                return train;
            }

            public void setTrain(TrainBean train) {
                this.train = train;
            }

            public AirBean getIntlAir() {
                return intlAir;
            }

            public void setIntlAir(AirBean intlAir) {
                this.intlAir = intlAir;
            }

            /**
             * Taxi details: a message plus departure and arrival addresses, all plain text.
             */
            public static class TaxiBean {

                private String message;
                private String departureAddr;
                private String arrivalAddr;

                public String getMessage() {
                    return message;
                }

                public void setMessage(String message) {
                    this.message = message;
                }

                public String getDepartureAddr() {
                    return departureAddr;
                }

                public void setDepartureAddr(String departureAddr) {
                    this.departureAddr = departureAddr;
                }

                public String getArrivalAddr() {
                    return arrivalAddr;
                }

                public void setArrivalAddr(String arrivalAddr) {
                    this.arrivalAddr = arrivalAddr;
                }
            }

            /**
             * Airline name and flight number, shared by the air and intlAir slots.
             */
            public static class AirBean {

                private String airlineName;
                private String flightNo;

                public String getAirlineName() {
                    return airlineName;
                }

                public void setAirlineName(String airlineName) {
                    this.airlineName = airlineName;
                }

                public String getFlightNo() {
                    return flightNo;
                }

                public void setFlightNo(String flightNo) {
                    this.flightNo = flightNo;
                }
            }

            /**
             * Hotel name and address, both as text.
             */
            public static class HotelBean {

                private String hotelName;
                private String hotelAddress;

                public String getHotelName() {
                    return hotelName;
                }

                public void setHotelName(String hotelName) {
                    this.hotelName = hotelName;
                }

                public String getHotelAddress() {
                    return hotelAddress;
                }

                public void setHotelAddress(String hotelAddress) {
                    this.hotelAddress = hotelAddress;
                }
            }

            /**
             * Holds only the train code.
             */
            public static class TrainBean {

                private String trainCode;

                public String getTrainCode() {
                    return trainCode;
                }

                public void setTrainCode(String trainCode) {
                    this.trainCode = trainCode;
                }
            }
        }
    }
}
