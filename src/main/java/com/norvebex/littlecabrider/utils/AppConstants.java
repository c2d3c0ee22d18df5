/*
 * Central table of fixed strings, integer codes and date patterns shared across the app, with no
 * logic of its own beyond one log call. Each nested enum pairs a Java constant with the literal
 * value it stands for, stored in a public final field that its private constructor sets, so
 * callers read for example FormId.GET_TRIPS.name or APIStatus.SUCCESS.code rather than repeating
 * raw literals. The String constants at the end are SimpleDateFormat patterns, some of them
 * identical, grouped by whether a date is read from the server, shown in the app or sent to the
 * server.
 */
package com.norvebex.littlecabrider.utils;

import android.util.Log;

public class AppConstants
{
	/**
	 * Public and not final, so any class can read or reassign it, and the one value is shared by
	 * the whole process; it starts as an empty string.
	 */
	static public String gthi = "";
	/**
	 * Form identifiers, each tied to the literal string in its constructor argument; the spelling
	 * and case of that string do not follow a single rule, e.g. RESUME carries "Resume" and
	 * AI_LIST_MY_STATEMENTS carries "AI.ListMyStatements".
	 */
	public enum FormId
	{
		SIMPLE("SIMPLE"),
		ALL_SHUTTLE_ROUTE("ALLSHUTTLEROUTE"),
		SHUTTLE_ROUTE("SHUTTLEROUTE"),
		SHUTTLE_ESTIMATE("SHUTTLEESTIMATE"),
		SHUTTLE_REQUEST("SHUTTLEREQUEST"),
		CHECK_FOR_TRIP_V1("CHECKFORTRIP_V1"),
		GET_AIR_TIME_PROVIDERS("GETAIRTIMEPROVIDERS"),
		SET_THEMES("SETTHEMES"),
		GET_THEMES("GETTHEMES"),
		AI_LIST_MY_STATEMENTS("AI.ListMyStatements"),
		AI_GET_DOCUMENT_SOURCE("AI.GetDocumentSource"),
		AI_UPLOAD_STATEMENT("AI.UploadStatement"),
		GET_TRIPS("GETTRIPS"),
		STAFF_TASK_LIST_V2("STAFFTASKLIST_V2"),
		ADD_STAFF_TASKS("ADDSTAFFTASKS"),
		GET_LOCATION_NAME("GETLOCATIONNAME"),
		GET_APPROVED_RIDES("GETAPPROVEDRIDES"),
		LOAD_WALLET("LOADWALLET"),
		VALIDATE_COUPON("VALIDATECOUPON"),
		GET_LOAD_WALLET("GETLOADWALLET"),
		DISPATCH_TRIP("DISPATCHTRIP"),
		GET_PAYMENT_NAMES("GETPAYMENTNAMES"),
		GET_MY_UTILITY_IDS_V1("GETMYUTILITYIDS_V1"),
		UTILITY_RATING("UTILITYRATING"),
		VALIDATE_UTILITY_V1("VALIDATEUTILITY_V1"),
		LIST_MY_TRX("LISTMYTRX"),
		GET_MERCHANTS("GETMERCHANTS"),
		GET_RIDER_DETAILS("GETRIDERDETAILS"),
		REGISTER("REGISTER"),
		MY_APPROVALS("MYAPPROVALS"),
		APPROVE_LEAVE("APPROVELEAVE"),
		ADD_LEAVE_APPLICATION("ADDLEAVEAPPLICATION"),
		RESUME("Resume"),
		END_TRIP("ENDTRIP"),
		GET_REQUEST_STATUS("GETREQUESTSTATUS"),
		GET_REQUEST_STATUS_REDIS("GETREQUESTSTATUS_REDIS"),
		LIGHT_ON("LIGHTON"),
		LIGHT_OFF("LIGHTOFF"),
		FEEDBACK_TRIPS("FEEDBACK_TRIPS"),
		FEEDBACK_ANSWERS("FEEDBACK_ANSWERS"),
		VERIFY_USSD_CODE("VERIFYUSSDCODE"),
		LOAD_QR_CODE("LOADQRCODE"),
		GET_MOVIES("GETMOVIES"),
		GET_MOVIES_DETAILS("GETMOVIESDETAILS"),
		RESERVE_TICKETS("RESERVETICKETS"),
		GET_SCREEN_LAYOUT_V1("GETSCREENLAYOUT_V1"),
		GET_DELIVERY_DETAILS("GETDELIVERYDETAILS"),
		DELETE_DELIVERY("DELETEDELIVERY"),
		MERCHANT_RATING("MERCHANTRATING"),
		CHANGE_STATE("CHANGESTATE"),
		GET_DOCUMENT_TYPES("GetDocumentTypes"),
		CHECK_FOR_TRIP("CHECKFORTRIP"),
		PROCESS_QR_CODE("PROCESSQRCODE"),
		GET_SUPER_APP_ITEMS_V3("GETSUPERAPPITEMS_V3"),
		UNLOCK_BOOKED_DEVICE("UNLOCKBOOKEDDEVICE"),
		GET_NEAR_BY_MERCHANTS("GETNEARBYMERCHANTS"),
		GET_UMI_MERCHANTS_V1("GETUMIMERCHANTS_V2"),
		VALIDATE_QR_CODE("VALIDATEQRCODE"),
		SUBSCRIBE_BRITAM("SUBSCRIBEBRITAM"),
		CREATE_CORPORATE_REQUEST("CREATECORPORATEREQUEST"),
		LIST_SHUTTLE_ROUTE("LISTSHUTTLEROUTE"),
		GET_SHUTTLE_BOOKINGS("GetShuttleBookings"),
		CANCEL_SHUTTLE_BOOKING("CancelShuttleBooking"),
		SHUTTLE_BOARD_ALIGHT("ShuttleBoardAlight");


		/**
		 * This field is separate from the built-in Enum.name() method, so RESUME.name gives
		 * "Resume" while RESUME.name() gives "RESUME"; code that needs the form string must read
		 * the field.
		 */
		public final String name;

		private FormId(String s)
		{
			name = s;
		}
	}
	/**
	 * Key strings, several of them in two spellings kept as separate constants (STATUS "Status"
	 * and STATUS_UC "STATUS"), so a lookup can be tried under either case.
	 */
	public enum APIKey
	{
		FORM_ID("FormID"),
		FORM_ID_UC("FORMID"),
		STATUS("Status"),
		STATUS_UC("STATUS"),
		MESSAGE("Message"),
		MESSAGE_UC("MESSAGE"),
		SYSTEM_MESSAGE("SystemMessage"),
		SYSTEM_MESSAGE_UC("SYSTEMMESSAGE"),
		EMAIL_ID("EMailID"),
		SESSION_ID("SessionID"),
		COUNTRY("Country"),
		CITY("City"),
		IMEI("IMEI"),
		DEVICE_NAME("DeviceName"),
		MOBILE_NUMBER("MobileNumber"),
		REGISTERED_COUNTRY("RegisteredCountry"),
		NETWORK_COUNTRY("NetworkCountry"),
		CARRIER_NAME("CarrierName"),
		RIDER_LL("RiderLL"),
		LAT_LONG("LatLong"),
		SOFTWARE_VERSION("SoftwareVersion"),
		LL("LL"),
		UNIQUE_ID("UniqueID"),
		UNIQUE_ID_UPPER_CASE("UNIQUEID"),
		LANGUAGE_ID("LanguageID"),
		CODEBASE("CodeBase"),
		SHIFT_DETAILS("ShiftDetails"),
		ODO_METER_URL("ODOMeterURL"),
		ODO_METER("ODOMeter"),
		REMARKS("Remarks"),
		SHIFT_ID("ShiftID"),
		DATA("DATA"),
		JSON_DATA("JSONData"),
		YEAR("Year"),
		MONTH("Month"),
		RIDER_TRIP_ID("RiderTripID"),
		REJECT_REASON("RejectReason"),
		SHUTTLE_TRIPS("ShuttleTrips"),
		DRIVER_QR("DriverQR"), SCAN_TYPE("ScanType");

		public final String name;
		private APIKey(String s)
		{
			name = s;
		}
	}

	/**
	 * Status codes are three-digit strings with leading zeros, so they have to be compared as
	 * text: parsing "000" or "091" as an int would give 0 or 91 and lose the zero padding.
	 */
	public enum APIStatus
	{
		SUCCESS("000"),
		FAIL("091"),
		TIME_OUT("098"),
		SERVER_ERROR("099");
		public final String code;
		private APIStatus(String code)
		{
			this.code = code;
		}
	}

	/**
	 * Only one constant exists, and its string is used exactly as written.
	 */
	public enum Country
	{
		INDIA("XXXXXXXINDIA");

		public final String name;
		private Country(String s)
		{
			// Enum constructors run once, while the class initializes, so this writes one debug
			// line per constant, when Country is first used rather than on each access.
			Log.d("activity-name-country","activity-name-country:"+s);
			name= s;
		}
	}

	/**
	 * Country-level setting keys; like the other enums, the string is the constant name with the
	 * underscores removed.
	 */
	public enum CountryParam
	{
		LIVE_FARE("LIVEFARE"), SHOW_DROP_OFF("SHOWDROPOFF"), ODOMETER("ODOMETER"), MAP("MAP"), BEEP("BEEP"),
		MAX_SPEED("MAXSPEED"), MAX_SPEED_MESSAGE("MAXSPEEDMESSAGE"), MAX_SPEED_LANGUAGE("MAXSPEEDLANGUAGE");

		public final String name;
		private CountryParam(String s)
		{
			name = s;
		}
	}

	/**
	 * Codes run 1 to 7 in declared order, so each code is one more than its ordinal, e.g. STARTED
	 * has ordinal 3 and code 4; reordering or inserting constants would break that match for any
	 * code that relies on it.
	 */
	public enum TripStatus
	{
		REQUEST(1),
		ACCEPTED(2),
		ARRIVED(3),
		STARTED(4),
		ENDED(5),
		INVOICE(6),
		RATING_FINISHED(7);

		public final int code;

		private TripStatus(int code)
		{
			this.code = code;
		}
	}

	/**
	 * Each constant carries its own string, which cannot always be derived from the constant name,
	 * e.g. TRIP_DROP_OFFS carries "TripDropOffs" and LOCATION_PERMISSION_GRANTED carries
	 * "LOCATION-PERMISSION-GRANTED", so always read the name field.
	 */
	public enum BRMethod
	{
		DROP_OFF_ADDRESS("DROPOFFADDRESS"), FAKE_LOCATION("FAKE_LOCATION"),
		AUTO_COMPLETE_PREDICTION("AUTOCOMPLETEPREDICTION"),
		PLACE_CLICKED("PLACECLICKED"),
		RECENT_DESTINATION("RECENTDESTINATION"),
		APPS_TO_BLOCK("APPS_TO_BLOCK"),
		START_LUS_SERVICE("START_LUS_SERVICE"),
		FORCE_UPLOAD("FORCEUPLOAD"),
		LOCATION_OFF("LOCATIONOFF"),
		FORCE_LOGOUT("FORCELOGOUT"),
		ACTIVE_INTERNET("ACTIVEINTERNET"),
		NO_INTERNET("NOINTERNET"),
		FACIAL_RECOGNITION("FACIAL_RECOGNITION"),
		DRIVER_ONLINE("DRIVERONLINE"),
		DRIVER_OFFLINE("DRIVEROFFLINE"),
		COMMENTS_AVAILABLE("COMMENTS_AVAILABLE"),
		NOT_SUSPENDED("NOTSUSPENDED"),
		TRIP_CANCELLED("TRIPCANCELLED"),
		POPUP("POPUP"),
		FORCE_UPDATE("FORCEUPDATE"),
		SUSPENDED("SUSPENDED"),
		REQUEST_DASHBOARD("REQUESTDASHBOARD"),
		TRIP_DROP_OFFS("TripDropOffs"),
		DESTINATION_COORDINATES("DESTINATIONCOORDINATES"),
		DEVELOPER_MODE_ENABLED("DEVELOPER_MODE_ENABLED"),
		TRIP_DESTINATION("TRIPDESTINATION"),
		FORCE_END("FORCEEND"),
		SIREN("SIREN"),
		ON_TRIP("ONTRIP"),
		TRIP_LOC("TRIPLOC"),
		UPDATE_PROGRESS("UPDATEPROGRESS"),
		REQUEST_JOB_ACTIVITY("REQUESTJOBCTIVITY"),
		CHECK_POINTS("CHECKPOINTS"),
		CANCEL_REQUEST_TIMER("CANCELREQUESTTIMER"),
		FARE_ESTIMATE("FAREESTIMATE"),
		SELF_REQUEST("SELFREQUEST"),
		PAYMENT_QR_CODE("PAYMENTQRCODE"),
		SIGNATURE("SIGNATURE"),
		SIDE_MENU("SIDEMENU"),
		TRANSACTIONS_DATA("TRANSACTIONS_DATA"),
		LOYALTY_TRANSACTION("LOYALTYTRANSACTION"),
		RESTAURANT_DELIVERY_ITEMS("RESTAURANTDELIVERYITEMS"),
		CALL_TRIP_LOC_QUICK("CALL_TRIPLOCQUICK"),
		LOCATION_PERMISSION_GRANTED("LOCATION-PERMISSION-GRANTED"),
		QUICK_LOC_UPDATE("QUICKLOCUPDATE"), LOC_UPDATE("LOCUPDATE"), LUS("LUS"),
		STOP_PASSED("STOP_PASSED"), STOP_ARRIVED("STOP_ARRIVED"),SHUTTLE_BOOKINGS("SHUTTLEBOOKINGS"),RFID_LISTENER("RFIDLISTENER"),
		INSURANCE_SUBSCRIPTION("INSURANCE_SUBSCRIPTION"),
		INSURANCE_UN_SUBSCRIPTION("INSURANCE_UNSUBSCRIPTION"),
		OTP("OTP"),
		REFERRAL_CONTACT("REFERRAL_CONTACT"),
		DELIVERY_RECORDS("DELIVERY_RECORDS"),
		ATTENDANT_PHONE_NUMBER("ATTENDANT_PHONE_NUMBER"),
		MERCHANT_COUNTRY_CODES("MERCHANT_COUNTRY_CODES"),
		QR_CODE("QRCODE"),
		BAR_CODE("BARCODE"),
		COUNTRY_CODES("COUNTRYCODES"),
		BANK_BRANCHES("BANK_BRANCHES"),
		ADD_RECENT("ADDRECENT"),
		DELETE_RECENT("DELETERECENT"),
		END_SA("ENDSA"),
		CHAT_MESSAGE("CHATMESSAGE"),
		ARRIVED("ARRIVED"),
		AIR_TIME_PROVIDER("AIRTIMEPROVIDER"),
		CONFIRM_PAYMENT("CONFIRMPAYMENT"),
		DRIVER_IS_OFFLINE("DRIVERISOFFLINE"),
		DRIVER_IS_ONLINE("DRIVERISONLINE"),
		GET_MERCHANT_TRX("GETMERCHANTTRX"),
		TOA("TOA"),
		MOCK_LOCATION("MOCKLOCATION"),
		PLACE_SELECTED_FROM_SAVED("PLACESELECTEDFROMSAVED"),
		DRIVER_ARRIVED("DRIVERARRIVED"),
		URL_CHANGE("URLCHANGE"),
		DELIVERY_LOCATION("DELIVERYLOCATION"),
		OFFLINE_EVENT("OFFLINE_EVENT"),
		RE_INIT_CONNECTION("INIT_CONNECTION"),
		ONLINE_EVENT("ONLINE_EVENT");

		public final String name;

		private BRMethod(String s)
		{
			name = s;
		}
	}

	/**
	 * Module identifiers, held in id rather than name; an id need not match its constant, e.g.
	 * CAR_CHARTER carries "LITTLECHARTER".
	 */
	public enum Module
	{
		PARCELS("PARCELS"),
		ORDER_CAKES("ORDERCAKES"),
		PRIVATE_DRIVER("PRIVATEDRIVER"),
		SEND_MONEY("SENDMONEY"),
		CORPORATE_FOOD("CORPORATEFOOD"),
		PAYMENT_METHODS("PAYMENTMETHODS"),
		ADD_PAYMENTS("ADDPAYMENTS"),
		CORPORATE("CORPORATE"),
		FLY_SAVE("FLYSAVE"),
		GIFT_PROMO("GIFTPROMO"),
		MY_PROFILE("MYPROFILE"),
		RIDE_HISTORY("RIDEHISTORY"),
		BUY_AIRTIME("BUYAIRTIME"),
		LITTLE_RESCUE_V1("LITTLERESCUE_V1"),
		LITTLE_RESCUE("LITTLERESCUE"),
		ORDER_FOOD("ORDERFOOD"),
		QUICK_RIDE("QUICKRIDE"),
		WORLD_CUP("WORLDCUP"),
		ORDER_RIDE("ORDERRIDE"),
		PAY_MERCHANTS("PAYMERCHANTS"),
		FREE_RIDES("FREERIDES"),
		PAY_BILLS("PAYBILLS"),
		BRITAM_INVEST("BRITAMINVEST"),
		ANALYTICS("ANALYTICS"),
		WALLET_FAMILY("WALLETFAMILY"),
		SPLIT_BILL("SPLITBILL"),
		ORDER_MEDICINE("ORDERMEDICINE"),
		ATTENDANCE("ATTENDANCE"),
		ORDER_SUPERMARKET("ORDERSUPERMARKET"),
		LITTLE_CARE("LITTLECARE"),
		HR_MANAGER("HRMANAGER"),
		VISIT_TEST("VISITTEST"),
		FAMILY_WALLET("FAMILYWALLET"),
		ORDER_ELECTRONICS("ORDERELECTRONICS"),
		MOVIES("MOVIES"),
		CONTACT_US("CONTACTUS"),
		WALLET("WALLET"),
		GIFTS("GIFTS"),
		LOGISTICS("LOGISTICS"),
		MY_CORPORATE_RIDES("MYCORPORATERIDES"),
		ORDER_GROCERIES("ORDERGROCERIES"),
		ORDER_DRINKS("ORDERDRINKS"),
		CORPORATE_VOUCHERS("CORPORATEVOUCHERS"),
		CLUB_HOP("CLUBHOP"),
		ORDER_BIDCO("ORDERBIDCO"),
		E_BIKE("EBIKE"),
		MY_LEAVE("MYLEAVE"),
		SAFARI_SHARE("SAFARISHARE"),
		QUICK_PAIR("QUICKPAIR"),
		RENTALS("RENTALS"),
		RENTAL("RENTAL"),
		EVENTS("EVENTS"),
		CORPORATE_SHUTTLE("CORPORATESHUTTLE"),
		OPEN_ACCOUNT("OPENACCOUNT"),
		ORDER_GAS("ORDERGAS"),
		READ_QR("READQR"),
		MANAGE_PIN("MANAGEPIN"),
		SHUTTLE_BOOKINGS("SHUTTLEBOOKINGS"),
		CREDIT_INFO("CREDITINFO"),
		RADIO("RADIO"),
		CAR_CHARTER("LITTLECHARTER"),
		PARAPET("LITTLEHELPER");

		public final String id;

		private Module(String id)
		{
			this.id = id;
		}
	}

	/**
	 * Four distinct integers from 1001 to 1004, so a handler that switches on the returned code
	 * can tell which request a result belongs to.
	 */
	public enum RequestCode
	{
		GPS_ENABLED(1001), LOCATION_PERMISSION(1002), OVERLAY_PERMISSION(1003),SHUTTLE_BOOKING(1004);

		public final int code;

		private RequestCode(int i)
		{
			this.code = i;
		}
	}

	/**
	 * The quoted 'T' is a literal separator, and HH is the 24-hour clock, so no AM/PM marker is
	 * needed.
	 */
	public static final String SERVER_GET_DATE_TIME_FORMAT_T = "yyyy-MM-dd'T'HH:mm:ss";
	/**
	 * hh is the 12-hour clock and needs the "a" marker to stay unambiguous: 14:30 formats as 02:30
	 * PM.
	 */
	public static final String SERVER_GET_DATE_TIME_FORMAT = "dd MMM yyyy hh:mm a";
	public static final String SERVER_GET_TIME_FORMAT = "hh:mm a";
	public static final String SERVER_GET_DATE_TIME_FORMAT_24 = "yyyy-MM-dd HH:mm:ss";

	/**
	 * The read, view and send patterns below are identical strings kept under separate names, so
	 * changing one leaves the others as they are.
	 */
	public static final String SERVER_GET_DATE_FORMAT = "dd MMM yyyy";
	public static final String APP_VIEW_DATE_FORMAT = "dd MMM yyyy";
	public static final String APP_VIEW_DATE_TIME_FORMAT = "dd MMM yyyy hh:mm a";
	public static final String APP_VIEW_TIME_FORMAT = "hh:mm a";
	public static final String SERVER_SEND_DATE_FORMAT = "dd MMM yyyy";
	public static final String SERVER_SEND_DATE_TIME_FORMAT = "dd MMM yyyy hh:mm a";
	public static final String SERVER_SEND_TIME_FORMAT = "hh:mm a";
	/**
	 * Capital MM is the two-digit month (March gives "03"), whereas lower-case mm would be
	 * minutes.
	 */
	public static final String SERVER_SEND_MONTH_FORMAT = "MM";
	public static final String SERVER_SEND_YEAR_FORMAT = "yyyy";
}
