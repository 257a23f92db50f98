/*
 * Describes one trip entry shared by the list payloads in this package. It has flat fields for
 * ids, cities, times, state codes and rank, a CommonJsonBean whose five slots carry detail for
 * air, international air, train, taxi and hotel, and a FlightInfo summary. Through MultiItemEntity
 * the entry also serves directly as a row for a multi-type list adapter, with business_type
 * doubling as the view type. All members are plain storage: getters return the stored reference
 * and setters replace it, so nested objects and lists are shared with whoever set or read them.
 * Unset objects and lists read as null, ints as 0 and booleans as false.
 */
package com.talnelia.fenbeitong.ui.attention.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/*实体类公用*/
public class TripChildListBean implements MultiItemEntity {

	/**
	 * An int code stored as received; no method here interprets it, and an absent value leaves it
	 * at 0.
	 */
	private int trip_state;
	private String id;
	private String phone_num;
	/**
	 * Separate from business_type. Only business_type feeds getItemType, so changing trip_type
	 * never alters which layout a row gets.
	 */
	private int trip_type;
	/**
	 * Also returned by getItemType, so this value selects the row layout.
	 */
	private int business_type;
	/**
	 * All time and date fields below are kept as raw strings. Nothing here parses or validates
	 * them, so sorting or comparing entries by time requires parsing them first, and a malformed
	 * value passes through untouched.
	 */
	private String create_time;
	private String end_time;
	/**
	 * Another int code with no meaning assigned in this class. It reads 0 both for an explicit
	 * zero and for a missing value, so the two cannot be told apart here.
	 */
	private int state;
	private String order_id;
	/**
	 * Stored as given; this class neither sorts by it nor checks that ranks are unique.
	 */
	private int rank;
	private String update_time;
	/**
	 * City ids and names are independent strings, so setting one does not update its partner.
	 */
	private String start_city_id;
	private String start_city_name;
	private String arrival_city_id;
	private String arrival_city_name;
	/**
	 * Holds up to five per-kind detail objects. Nothing here links which slot is filled to
	 * business_type or trip_type, so callers must null-check both common_json and the slot they
	 * read.
	 */
	private CommonJsonBean common_json;
	/**
	 * A primitive boolean, so a missing value reads as false and cannot be distinguished from an
	 * explicit false.
	 */
	private boolean reservations_is_self;
	/**
	 * Has the same name as the list-level flag in AttentionTravalList, but the two are separate
	 * fields and neither is copied into the other here.
	 */
	private boolean ransfer;
	private String start_date;
	private String start_time;
	/**
	 * A summary of flight fields kept apart from common_json.air. Both can be set, and nothing
	 * here keeps their shared fields, such as flight_number, in agreement.
	 */
	private FlightInfo flight_info;

	public int getTrip_state() {
		return trip_state;
	}

	public void setTrip_state(int trip_state) {
		this.trip_state = trip_state;
	}

	public FlightInfo getFlight_info() {
		return flight_info;
	}

	public void setFlight_info(FlightInfo flight_info) {
		this.flight_info = flight_info;
	}

	public boolean isRansfer() {
		return ransfer;
	}

	public void setRansfer(boolean ransfer) {
		this.ransfer = ransfer;
	}

	public boolean isReservations_is_self() {
		return reservations_is_self;
	}

	public void setReservations_is_self(boolean reservations_is_self) {
		this.reservations_is_self = reservations_is_self;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPhone_num() {
		return phone_num;
	}

	public void setPhone_num(String phone_num) {
		this.phone_num = phone_num;
	}

	public int getTrip_type() {
		return trip_type;
	}

	public void setTrip_type(int trip_type) {
		this.trip_type = trip_type;
	}

	public int getBusiness_type() {
		return business_type;
	}

	public void setBusiness_type(int business_type) {
		this.business_type = business_type;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getStart_city_id() {
		return start_city_id;
	}

	public void setStart_city_id(String start_city_id) {
		this.start_city_id = start_city_id;
	}

	public String getStart_city_name() {
		return start_city_name;
	}

	public void setStart_city_name(String start_city_name) {
		this.start_city_name = start_city_name;
	}

	public String getArrival_city_id() {
		return arrival_city_id;
	}

	public void setArrival_city_id(String arrival_city_id) {
		this.arrival_city_id = arrival_city_id;
	}

	public String getArrival_city_name() {
		return arrival_city_name;
	}

	public void setArrival_city_name(String arrival_city_name) {
		this.arrival_city_name = arrival_city_name;
	}

	public String getStart_date() {
		return start_date;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public CommonJsonBean getCommon_json() {
		return common_json;
	}

	public void setCommon_json(CommonJsonBean common_json) {
		this.common_json = common_json;
	}

	/**
	 * Required by MultiItemEntity. A multi-item adapter such as BaseMultiItemQuickAdapter calls
	 * this to pick the layout registered under the returned value with addItemType. For example,
	 * entries with business_type 3 and 7 are bound with the layouts registered for 3 and 7, while
	 * two entries with equal business_type share a layout even if their trip_type differs.
	 */
	@Override
	public int getItemType() {
		return business_type;
	}

	/**
	 * Groups per-kind detail. Each slot is independent, and any number of slots, including none,
	 * can be set at once.
	 */
	public static class CommonJsonBean {

		private AirBean air;
		/**
		 * Typed as AirBean, not IntlAirBean, so this slot carries the same fields as the air slot,
		 * including carrier, air_logo_url and the stop fields.
		 */
		private AirBean intl_air;
		private TrainBean train;
		private TaxiBean taxi;
		private HotelBean hotel;

		public AirBean getAir() {
			return air;
		}

		public void setAir(AirBean air) {
			this.air = air;
		}

		public AirBean getIntl_air() {
			return intl_air;
		}

		public void setIntl_air(AirBean intl_air) {
			this.intl_air = intl_air;
		}

		public TrainBean getTrain() {
			return train;
		}

		public void setTrain(TrainBean train) {
			this.train = train;
		}

		public TaxiBean getTaxi() {
			return taxi;
		}

		public void setTaxi(TaxiBean taxi) {
			this.taxi = taxi;
		}

		public HotelBean getHotel() {
			return hotel;
		}

		public void setHotel(HotelBean hotel) {
			this.hotel = hotel;
		}

		/**
		 * Hotel detail; every field is a string, including the coordinates and the room number.
		 */
		public static class HotelBean {

			/**
			 * Coordinates are strings, so map code must parse them. Double.parseDouble throws
			 * NullPointerException on null and NumberFormatException on an empty or non-numeric
			 * string, so guard against both before converting.
			 */
			private String longitude;
			private String latitude;
			/**
			 * Each detail class has its own reservations string. It is unrelated to the
			 * entry-level reservations_is_self boolean, and nothing here converts between the two.
			 */
			private String reservations;
			private String arrival_city;
			private String break_feast;
			private String hotel_address;
			private String room_type;
			private String start_city;
			private String room_number;
			private String hotel_name;
			private String hotel_telephone;
			/**
			 * Hotel, taxi, train and both flight detail classes reuse AirBean.ContactsBean for
			 * their contact lists, so a change to that class reaches every kind.
			 */
			private List<AirBean.ContactsBean> contacts;

			public String getLongitude() {
				return longitude;
			}

			public void setLongitude(String longitude) {
				this.longitude = longitude;
			}

			public String getLatitude() {
				return latitude;
			}

			public void setLatitude(String latitude) {
				this.latitude = latitude;
			}

			public String getReservations() {
				return reservations;
			}

			public void setReservations(String reservations) {
				this.reservations = reservations;
			}

			public String getArrival_city() {
				return arrival_city;
			}

			public void setArrival_city(String arrival_city) {
				this.arrival_city = arrival_city;
			}

			public String getBreak_feast() {
				return break_feast;
			}

			public void setBreak_feast(String break_feast) {
				this.break_feast = break_feast;
			}

			public String getHotel_address() {
				return hotel_address;
			}

			public void setHotel_address(String hotel_address) {
				this.hotel_address = hotel_address;
			}

			public String getRoom_type() {
				return room_type;
			}

			public void setRoom_type(String room_type) {
				this.room_type = room_type;
			}

			public String getStart_city() {
				return start_city;
			}

			public void setStart_city(String start_city) {
				this.start_city = start_city;
			}

			public String getRoom_number() {
				return room_number;
			}

			public void setRoom_number(String room_number) {
				this.room_number = room_number;
			}

			public String getHotel_name() {
				return hotel_name;
			}

			public void setHotel_name(String hotel_name) {
				this.hotel_name = hotel_name;
			}

			public String getHotel_telephone() {
				return hotel_telephone;
			}

			public void setHotel_telephone(String hotel_telephone) {
				this.hotel_telephone = hotel_telephone;
			}

			public List<AirBean.ContactsBean> getContacts() {
				return contacts;
			}

			public void setContacts(List<AirBean.ContactsBean> contacts) {
				this.contacts = contacts;
			}

		}

		public static class TaxiBean {

			/**
			 * Driver, phone and plate are independent strings with no format check, and a null in
			 * any of them is returned as null.
			 */
			private String driver;
			private String driver_phone;
			private String license_plate;
			// the name ends with a U+FE0E variation selector
			private String taxi_type︎;
			private String start_site_name;
			private String arrival_site_name;
			/**
			 * A string like the other time fields, so any arithmetic on it needs parsing first.
			 */
			private String estimate_time;
			private String reservations;
			private List<AirBean.ContactsBean> contacts;

			public String getEstimate_time() {
				return estimate_time;
			}

			public void setEstimate_time(String estimate_time) {
				this.estimate_time = estimate_time;
			}

			public String getReservations() {
				return reservations;
			}

			public void setReservations(String reservations) {
				this.reservations = reservations;
			}

			public String getDriver() {
				return driver;
			}

			public void setDriver(String driver) {
				this.driver = driver;
			}

			public String getStart_site_name() {
				return start_site_name;
			}

			public void setStart_site_name(String start_site_name) {
				this.start_site_name = start_site_name;
			}

			public String getArrival_site_name() {
				return arrival_site_name;
			}

			public void setArrival_site_name(String arrival_site_name) {
				this.arrival_site_name = arrival_site_name;
			}

			/**
			 * The method name carries the same trailing selector as the field, so a call typed as
			 * getTaxi_type without it does not resolve to this method.
			 */
			public String getTaxi_type︎() {
				return taxi_type︎;
			}

			/**
			 * The parameter has no selector, so it is a different identifier from the field, whose
			 * name ends with one. This assignment therefore copies the argument into the field
			 * rather than assigning the parameter to itself.
			 */
			public void setTaxi_type︎(String taxi_type) {
				this.taxi_type︎ = taxi_type;
			}

			public String getLicense_plate() {
				return license_plate;
			}

			public void setLicense_plate(String license_plate) {
				this.license_plate = license_plate;
			}

			public String getDriver_phone() {
				return driver_phone;
			}

			public void setDriver_phone(String driver_phone) {
				this.driver_phone = driver_phone;
			}

			public List<AirBean.ContactsBean> getContacts() {
				return contacts;
			}

			public void setContacts(List<AirBean.ContactsBean> contacts) {
				this.contacts = contacts;
			}

		}

		/**
		 * Train detail; seat_type and seat_name are separate strings, and nothing here derives one
		 * from the other.
		 */
		public static class TrainBean {

			private String seat_type;
			private String arrival_site_name;
			private String start_site_name;
			private String train_number;
			private String reservations;
			private String seat_name;
			private List<AirBean.ContactsBean> contacts;

			public String getReservations() {
				return reservations;
			}

			public void setReservations(String reservations) {
				this.reservations = reservations;
			}

			public String getTrain_number() {
				return train_number;
			}

			public void setTrain_number(String train_number) {
				this.train_number = train_number;
			}

			public String getStart_site_name() {
				return start_site_name;
			}

			public void setStart_site_name(String start_site_name) {
				this.start_site_name = start_site_name;
			}

			public String getArrival_site_name() {
				return arrival_site_name;
			}

			public void setArrival_site_name(String arrival_site_name) {
				this.arrival_site_name = arrival_site_name;
			}

			public String getSeat_type() {
				return seat_type;
			}

			public void setSeat_type(String seat_type) {
				this.seat_type = seat_type;
			}

			public String getSeat_name() {
				return seat_name;
			}

			public void setSeat_name(String seat_name) {
				this.seat_name = seat_name;
			}

			public List<AirBean.ContactsBean> getContacts() {
				return contacts;
			}

			public void setContacts(List<AirBean.ContactsBean> contacts) {
				this.contacts = contacts;
			}

		}

		/**
		 * Flight detail with the same core fields as AirBean, but without carrier, air_logo_url,
		 * stop_info, is_middle_stop or the taxi_type field. CommonJsonBean's intl_air slot uses
		 * AirBean rather than this class.
		 */
		public static class IntlAirBean {

			private String airline_company;
			private String flight_number;
			private String shipping_space;
			private String arrival_airport_name;
			private String start_airport_name;
			private String arrival_airport_abbreviation;
			private String start_airport_abbreviation;
			private String start_airport_terminal;
			private String arrival_airport_terminal;
			private List<AirBean.ContactsBean> contacts;
			/**
			 * An int code that reads 0 when absent; its meaning is not defined in this class.
			 */
			private int flight_type;
			private String reservations;

			public String getReservations() {
				return reservations;
			}

			public void setReservations(String reservations) {
				this.reservations = reservations;
			}

			public int getFlight_type() {
				return flight_type;
			}

			public void setFlight_type(int flight_type) {
				this.flight_type = flight_type;
			}

			public String getAirline_company() {
				return airline_company;
			}

			public void setAirline_company(String airline_company) {
				this.airline_company = airline_company;
			}

			public String getFlight_number() {
				return flight_number;
			}

			public void setFlight_number(String flight_number) {
				this.flight_number = flight_number;
			}

			public String getShipping_space() {
				return shipping_space;
			}

			public void setShipping_space(String shipping_space) {
				this.shipping_space = shipping_space;
			}

			public String getStart_airport_name() {
				return start_airport_name;
			}

			public void setStart_airport_name(String start_airport_name) {
				this.start_airport_name = start_airport_name;
			}

			public String getArrival_airport_name() {
				return arrival_airport_name;
			}

			public void setArrival_airport_name(String arrival_airport_name) {
				this.arrival_airport_name = arrival_airport_name;
			}

			public String getStart_airport_abbreviation() {
				return start_airport_abbreviation;
			}

			public void setStart_airport_abbreviation(String start_airport_abbreviation) {
				this.start_airport_abbreviation = start_airport_abbreviation;
			}

			public String getArrival_airport_abbreviation() {
				return arrival_airport_abbreviation;
			}

			public void setArrival_airport_abbreviation(String arrival_airport_abbreviation) {
				this.arrival_airport_abbreviation = arrival_airport_abbreviation;
			}

			public String getStart_airport_terminal() {
				return start_airport_terminal;
			}

			public void setStart_airport_terminal(String start_airport_terminal) {
				this.start_airport_terminal = start_airport_terminal;
			}

			public String getArrival_airport_terminal() {
				return arrival_airport_terminal;
			}

			public void setArrival_airport_terminal(String arrival_airport_terminal) {
				this.arrival_airport_terminal = arrival_airport_terminal;
			}

			public List<AirBean.ContactsBean> getContacts() {
				return contacts;
			}

			public void setContacts(List<AirBean.ContactsBean> contacts) {
				this.contacts = contacts;
			}

		}

		/**
		 * Flight detail used by both the air and intl_air slots of CommonJsonBean. It also holds
		 * ContactsBean, which every detail class uses for its contacts.
		 */
		public static class AirBean {

			/**
			 * airline_company, flight_number and the airport fields repeat the names and types
			 * used in IntlAirBean, so the same key names bind the same way in either class.
			 */
			private String airline_company;
			private String flight_number;
			private String shipping_space;
			private String arrival_airport_name;
			private String start_airport_name;
			private String arrival_airport_abbreviation;
			private String start_airport_abbreviation;
			private String arrival_airport_terminal;
			private String start_airport_terminal;
			private String carrier;
			/**
			 * Stored as a string; nothing here checks that it forms a loadable URL, so an image
			 * loader receives it as given.
			 */
			private String air_logo_url;
			private int flight_type;
			private String reservations;
			/**
			 * The list reference is kept as given. getContacts returns it directly, so edits
			 * through the returned list change this object.
			 */
			private List<ContactsBean> contacts;
			// the name ends with a U+FE0E variation selector
			private String taxi_type︎;
			private String stop_info;
			/**
			 * A primitive flag that is false when absent. stop_info is a separate string, and it
			 * is neither derived from this flag nor checked against it.
			 */
			private boolean is_middle_stop;

			public boolean is_middle_stop() {
				return is_middle_stop;
			}

			public void setIs_middle_stop(boolean is_middle_stop) {
				this.is_middle_stop = is_middle_stop;
			}

			public String getStop_info() {
				return stop_info;
			}

			public void setStop_info(String stop_info) {
				this.stop_info = stop_info;
			}

			public String getCarrier() {
				return carrier;
			}

			public void setCarrier(String carrier) {
				this.carrier = carrier;
			}

			public String getAir_logo_url() {
				return air_logo_url;
			}

			public void setAir_logo_url(String air_logo_url) {
				this.air_logo_url = air_logo_url;
			}

			public String getTaxi_type︎() {
				return taxi_type︎;
			}

			public void setTaxi_type︎(String type) {
				this.taxi_type︎ = type;
			}

			public String getReservations() {
				return reservations;
			}

			public void setReservations(String reservations) {
				this.reservations = reservations;
			}

			public int getFlight_type() {
				return flight_type;
			}

			public void setFlight_type(int flight_type) {
				this.flight_type = flight_type;
			}

			public String getAirline_company() {
				return airline_company;
			}

			public void setAirline_company(String airline_company) {
				this.airline_company = airline_company;
			}

			public String getFlight_number() {
				return flight_number;
			}

			public void setFlight_number(String flight_number) {
				this.flight_number = flight_number;
			}

			public String getShipping_space() {
				return shipping_space;
			}

			public void setShipping_space(String shipping_space) {
				this.shipping_space = shipping_space;
			}

			public String getStart_airport_name() {
				return start_airport_name;
			}

			public void setStart_airport_name(String start_airport_name) {
				this.start_airport_name = start_airport_name;
			}

			public String getArrival_airport_name() {
				return arrival_airport_name;
			}

			public void setArrival_airport_name(String arrival_airport_name) {
				this.arrival_airport_name = arrival_airport_name;
			}

			public String getStart_airport_abbreviation() {
				return start_airport_abbreviation;
			}

			public void setStart_airport_abbreviation(String start_airport_abbreviation) {
				this.start_airport_abbreviation = start_airport_abbreviation;
			}

			public String getArrival_airport_abbreviation() {
				return arrival_airport_abbreviation;
			}

			public void setArrival_airport_abbreviation(String arrival_airport_abbreviation) {
				this.arrival_airport_abbreviation = arrival_airport_abbreviation;
			}

			public String getStart_airport_terminal() {
				return start_airport_terminal;
			}

			public void setStart_airport_terminal(String start_airport_terminal) {
				this.start_airport_terminal = start_airport_terminal;
			}

			public String getArrival_airport_terminal() {
				return arrival_airport_terminal;
			}

			public void setArrival_airport_terminal(String arrival_airport_terminal) {
				this.arrival_airport_terminal = arrival_airport_terminal;
			}

			public List<ContactsBean> getContacts() {
				return contacts;
			}

			public void setContacts(List<ContactsBean> contacts) {
				this.contacts = contacts;
			}

			/**
			 * A single name and phone pair. An empty or null contacts list means no pairs, and
			 * nothing here removes duplicate contacts.
			 */
			public static class ContactsBean {

				private String name;
				private String phone_num;

				public String getName() {
					return name;
				}

				public void setName(String name) {
					this.name = name;
				}

				public String getPhone_num() {
					return phone_num;
				}

				public void setPhone_num(String phone_num) {
					this.phone_num = phone_num;
				}

			}
		}
	}

	/**
	 * A flat flight summary attached directly to the entry, apart from common_json. It has start
	 * and end times and city names, which AirBean does not, but it has no terminals, carrier or
	 * logo.
	 */
	public static class FlightInfo {
		private String airline_company;
		private String flight_number;
		private String start_airport_abbreviation;
		private String arrival_airport_abbreviation;
		/**
		 * These times are raw strings too. They are separate from the entry's own start_time and
		 * end_time, and nothing keeps the two pairs in step.
		 */
		private String start_time;
		private String end_time;
		private String start_city_name;
		private String arrival_city_name;
		/**
		 * Holds stop text, but this class has no is_middle_stop flag beside it, unlike AirBean.
		 */
		private String stop_info;

		public String getStop_info() {
			return stop_info;
		}

		public void setStop_info(String stop_info) {
			this.stop_info = stop_info;
		}

		public String getAirline_company() {
			return airline_company;
		}

		public void setAirline_company(String airline_company) {
			this.airline_company = airline_company;
		}

		public String getFlight_number() {
			return flight_number;
		}

		public void setFlight_number(String flight_number) {
			this.flight_number = flight_number;
		}

		public String getStart_airport_abbreviation() {
			return start_airport_abbreviation;
		}

		public void setStart_airport_abbreviation(String start_airport_abbreviation) {
			this.start_airport_abbreviation = start_airport_abbreviation;
		}

		public String getArrival_airport_abbreviation() {
			return arrival_airport_abbreviation;
		}

		public void setArrival_airport_abbreviation(String arrival_airport_abbreviation) {
			this.arrival_airport_abbreviation = arrival_airport_abbreviation;
		}

		public String getStart_time() {
			return start_time;
		}

		public void setStart_time(String start_time) {
			this.start_time = start_time;
		}

		public String getEnd_time() {
			return end_time;
		}

		public void setEnd_time(String end_time) {
			this.end_time = end_time;
		}

		public String getStart_city_name() {
			return start_city_name;
		}

		public void setStart_city_name(String start_city_name) {
			this.start_city_name = start_city_name;
		}

		public String getArrival_city_name() {
			return arrival_city_name;
		}

		public void setArrival_city_name(String arrival_city_name) {
			this.arrival_city_name = arrival_city_name;
		}
	}

}
