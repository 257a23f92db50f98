/*
 * Nests the endorse record one level down. The top object holds only air_ticket_endorse_info,
 * which carries the stipulate rules, the segment, the logo URL and the passenger list. None of
 * these types is Parcelable; all are plain accessor objects. To read the segment, a caller goes
 * through getAir_ticket_endorse_info() first, and that value is null until set.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import java.util.List;

/**
 * A submitted flight change (endorse) as read back by order id: the new segment, its rules, the
 * airline logo and the passengers.
 */
public class EndorseFlightDetail {

    /**
     * The single field of the outer object; everything else hangs under it.
     */
    private AirTicketEndorseInfoBean air_ticket_endorse_info;

    public AirTicketEndorseInfoBean getAir_ticket_endorse_info() {
        return air_ticket_endorse_info;
    }

    public void setAir_ticket_endorse_info(AirTicketEndorseInfoBean air_ticket_endorse_info) {
        this.air_ticket_endorse_info = air_ticket_endorse_info;
    }

    /**
     * Stipulate and SegmentInfo are model types of this package. Each getter returns the stored
     * reference as is, so a null passenger list means none was set, which is not the same as an
     * empty list.
     */
    public static class AirTicketEndorseInfoBean {
        private Stipulate stipulate_info;
        private SegmentInfo segment_info;
        private String airline_logo_url;
        private List<PassengerInfoBean> passenger_info;

        public Stipulate getStipulate_info() {
            return stipulate_info;
        }

        public void setStipulate_info(Stipulate stipulate_info) {
            this.stipulate_info = stipulate_info;
        }

        public SegmentInfo getSegment_info() {
            return segment_info;
        }

        public void setSegment_info(SegmentInfo segment_info) {
            this.segment_info = segment_info;
        }

        public String getAirline_logo_url() {
            return airline_logo_url;
        }

        public void setAirline_logo_url(String airline_logo_url) {
            this.airline_logo_url = airline_logo_url;
        }

        public List<PassengerInfoBean> getPassenger_info() {
            return passenger_info;
        }

        public void setPassenger_info(List<PassengerInfoBean> passenger_info) {
            this.passenger_info = passenger_info;
        }

        /**
         * One passenger of the change: the name, the identity type as a KeyValueResponse pair and
         * the identity number as a string.
         */
        public static class PassengerInfoBean {
            private String name;
            private KeyValueResponse identity_type_name;
            private String identity_no;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public KeyValueResponse getIdentity_type_name() {
                return identity_type_name;
            }

            public void setIdentity_type_name(KeyValueResponse identity_type_name) {
                this.identity_type_name = identity_type_name;
            }

            public String getIdentity_no() {
                return identity_no;
            }

            public void setIdentity_no(String identity_no) {
                this.identity_no = identity_no;
            }
        }
    }
}
