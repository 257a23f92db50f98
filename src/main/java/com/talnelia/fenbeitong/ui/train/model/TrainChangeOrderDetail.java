/*
 * Models a train change order as a list of chunks. Each chunk carries its route, one summary of
 * change fees, a flag and the tickets in it, and each ticket carries its own passenger, seat,
 * price, status and change fees. The chunk and every ticket use the same EndorseInfoBean type,
 * nested inside TicketsBean, so one fee shape serves both levels. The class only stores what it is
 * given: no sum across tickets is kept in step with the chunk-level values, and every list and
 * nested object stays null until set.
 */
package com.talnelia.fenbeitong.ui.train.model;

import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;
import java.util.List;

public class TrainChangeOrderDetail {
    /**
     * Null until set, and the getter returns this same list, so a caller adding or removing chunks
     * changes this object.
     */
    private List<ChunksBean> chunks;

    public List<ChunksBean> getChunks() {
        return chunks;
    }

    public void setChunks(List<ChunksBean> chunks) {
        this.chunks = chunks;
    }

    public static class ChunksBean {
        private String chunk_id;
        /**
         * Primitive, so it reads false until set; nothing in this class derives it from the
         * tickets.
         */
        private boolean endorse_confirmable;
        /**
         * Holds the route as the nested RouteInfoBean, which has fewer fields than RouteInfo: no
         * train type, no station codes and no end date.
         */
        private RouteInfoBean route_info;
        /**
         * This chunk-level fee object is separate from any ticket's endorse_info; setting one does
         * not touch the others.
         */
        private TicketsBean.EndorseInfoBean endorse_info;
        /**
         * Each entry is one ticket with its own fee object; the getter returns the stored list
         * itself.
         */
        private List<TicketsBean> tickets;

        public String getChunk_id() {
            return chunk_id;
        }

        public void setChunk_id(String chunk_id) {
            this.chunk_id = chunk_id;
        }

        public boolean isEndorse_confirmable() {
            return endorse_confirmable;
        }

        public void setEndorse_confirmable(boolean endorse_confirmable) {
            this.endorse_confirmable = endorse_confirmable;
        }

        public RouteInfoBean getRoute_info() {
            return route_info;
        }

        public void setRoute_info(RouteInfoBean route_info) {
            this.route_info = route_info;
        }

        public TicketsBean.EndorseInfoBean getEndorse_info() {
            return endorse_info;
        }

        public void setEndorse_info(TicketsBean.EndorseInfoBean endorse_info) {
            this.endorse_info = endorse_info;
        }

        public List<TicketsBean> getTickets() {
            return tickets;
        }

        public void setTickets(List<TicketsBean> tickets) {
            this.tickets = tickets;
        }

        /**
         * As in RouteInfo, every field is a String, so dates and times keep whatever format they
         * arrive in and nothing here parses them.
         */
        public static class RouteInfoBean {
            private String train_code;
            private String train_no;
            private String train_start_date;
            private String from_station_name;
            private String to_station_name;
            private String start_time;
            private String arrive_time;
            /**
             * arrive_days is text as well, so nothing here adds it to arrive_time.
             */
            private String arrive_days;
            private String run_time;

            public String getTrain_code() {
                return train_code;
            }

            public void setTrain_code(String train_code) {
                this.train_code = train_code;
            }

            public String getTrain_no() {
                return train_no;
            }

            public void setTrain_no(String train_no) {
                this.train_no = train_no;
            }

            public String getTrain_start_date() {
                return train_start_date;
            }

            public void setTrain_start_date(String train_start_date) {
                this.train_start_date = train_start_date;
            }

            public String getFrom_station_name() {
                return from_station_name;
            }

            public void setFrom_station_name(String from_station_name) {
                this.from_station_name = from_station_name;
            }

            public String getTo_station_name() {
                return to_station_name;
            }

            public void setTo_station_name(String to_station_name) {
                this.to_station_name = to_station_name;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getArrive_time() {
                return arrive_time;
            }

            public void setArrive_time(String arrive_time) {
                this.arrive_time = arrive_time;
            }

            public String getArrive_days() {
                return arrive_days;
            }

            public void setArrive_days(String arrive_days) {
                this.arrive_days = arrive_days;
            }

            public String getRun_time() {
                return run_time;
            }

            public void setRun_time(String run_time) {
                this.run_time = run_time;
            }
        }

        /**
         * One ticket in a chunk; ticket_price is a double and reads 0.0 until set.
         */
        public static class TicketsBean {
            private String passenger_name;
            /**
             * The identity number is stored as a plain String, with no format check here.
             */
            private String passenger_identity_no;
            private String seat_type;
            private String seat_location;
            private double ticket_price;
            /**
             * The status is an object rather than an int, and it stays null until set, so a ticket
             * built without it has no status at all.
             */
            private KeyValueResponse ticket_status;
            /**
             * Null until set; a ticket may carry fees while the chunk's endorse_info is null, as
             * the class links neither to the other.
             */
            private EndorseInfoBean endorse_info;

            public String getPassenger_name() {
                return passenger_name;
            }

            public void setPassenger_name(String passenger_name) {
                this.passenger_name = passenger_name;
            }

            public String getPassenger_identity_no() {
                return passenger_identity_no;
            }

            public void setPassenger_identity_no(String passenger_identity_no) {
                this.passenger_identity_no = passenger_identity_no;
            }

            public String getSeat_type() {
                return seat_type;
            }

            public void setSeat_type(String seat_type) {
                this.seat_type = seat_type;
            }

            public String getSeat_location() {
                return seat_location;
            }

            public void setSeat_location(String seat_location) {
                this.seat_location = seat_location;
            }

            public double getTicket_price() {
                return ticket_price;
            }

            public void setTicket_price(double ticket_price) {
                this.ticket_price = ticket_price;
            }

            public KeyValueResponse getTicket_status() {
                return ticket_status;
            }

            public void setTicket_status(KeyValueResponse ticket_status) {
                this.ticket_status = ticket_status;
            }

            public EndorseInfoBean getEndorse_info() {
                return endorse_info;
            }

            public void setEndorse_info(EndorseInfoBean endorse_info) {
                this.endorse_info = endorse_info;
            }

            /**
             * Holds three double amounts and a reason String. The class does not compute
             * supplementary_payment from diff_price and endorse_fee. It only stores what each
             * setter is given, and each amount reads 0.0 until set.
             */
            public static class EndorseInfoBean {
                private double diff_price;//差价
                private double endorse_fee;//改签手续费
                private double supplementary_payment;//补交金额
                /**
                 * Free text, null until set, unlike the three amounts above, which default to 0.0.
                 */
                private String reason;

                public double getDiff_price() {
                    return diff_price;
                }

                public void setDiff_price(double diff_price) {
                    this.diff_price = diff_price;
                }

                public double getEndorse_fee() {
                    return endorse_fee;
                }

                public void setEndorse_fee(double endorse_fee) {
                    this.endorse_fee = endorse_fee;
                }

                public double getSupplementary_payment() {
                    return supplementary_payment;
                }

                public void setSupplementary_payment(double supplementary_payment) {
                    this.supplementary_payment = supplementary_payment;
                }

                public String getReason() {
                    return reason;
                }

                public void setReason(String reason) {
                    this.reason = reason;
                }
            }
        }
    }
}
