/*
 * Holds the app's shared constants: extra keys, request and status codes, server addresses and
 * lookup tables that turn server integer codes into labels, colors and order-progress steps.
 * String and number fields whose values are compile-time constants are copied into the code that
 * reads them, so reading them does not initialize this class. Reading a non-constant field such as
 * one of the maps or SD_CACHE_DIR does initialize it, and the field initializers and static blocks
 * then run top to bottom. The maps are public, non-final HashMaps, so a put or a reassignment by
 * any caller changes what every reader sees.
 */
package common.utils;

import android.os.Environment;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.GoodsSaleStatus;
import com.callalin.anyi.bean.OrderTrackHorizon;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppConstants {
    
    /**
     * Private, so code outside this class can only use its static members and never creates an
     * instance.
     */
    private AppConstants() {}
    
    public static final String VALUE_THREE = "3";

    public static final String VALUE_FOR = "4";
    public static final String VALUE_FIVE = "5";
    
    /**
     * The leading minus is part of each value as sent, so the date and grade keys differ in form
     * from the price key.
     */
    public static final String SORT_START_SALE_DATE = "-start_sale_date";
    public static final String SORT_SALE_PRICE = "sale_price";
    public static final String SORT_ITEM_GRADE = "-item_grade";
    
    public static final int SIZE_300 = 300;
    
    public static final int SIZE_800 = 800;
    
    public static final int SIZE_1000 = 1000;
    
    public static final int SIZE_200 = 200;
    
    public static final int NONE_VALUE = -1;
    
    public static final int ZERO_VALUE = 0;
    
    public static final String SORT_KEY_MINUS_SIX = "-6";
    
    public static final int ONE_VALUE = 1;
	
	public static final int TWO_VALUE = 2;

	public static final int ZERO_CODE = 0;
	
	public static final int ONE_CODE = 1;
	
	public static final int TWO_CODE = 2;
	
	public static final int ONE_TYPE = 1;
	
	public static final int TWO_TYPE = 2;
	
	public static final int ONE_MODE = 1;
	
	public static final int TWO_MODE = 2;
    
    public static final int THREE_MODE = 3;
	
	public static final int CODE_100 = 100;
	
	public static final int CODE_101 = 101;
	
	public static final double SCALE_FACTOR = 2.5;
	
	public static final String VALUE_ZERO_STR = "0";

	public static final String AES_KEY = "REPLACE_WITH_KEY";
	
    /**
     * Enum ordinals follow declaration order, so inserting a constant in the middle shifts the
     * ordinal of every constant after it.
     */
    public static enum PrefKey {
		MAIN_SHAREDPREF, 
		LAST_READ_TS,
		IS_BROWSED_SELECT_SKU_HINT,		
        IS_REPLACE_FRIEND_NAME,
        DEVICE_TOKEN;
	}
    
    /**
     * Five distinct values, 1000 through 1004; they stay useful only while no two are equal.
     */
    public static final int REQ_1000 = 1000;
    public static final int REQ_1001 = 1001;
    public static final int REQ_1002 = 1002;
    public static final int REQ_1003 = 1003;
    public static final int REQ_1004 = 1004;
    
    /**
     * Extra names: the sender and the receiver of a value must use the same string, so editing one
     * of these strings disconnects values passed under the old one.
     */
    public static final String KEY_COMMUNITY = "intent_key_community";
    public static final String KEY_MY_COMMUNITY = "intent_key_mycommunity";
    public static final String KEY_IS_FIRST_ENTER_APP = "intent_key_is_first_enter_app";
	public static final String KEY_GOODS_ID = "intent_key_goods_id";

	public static final String KEY_COMMUNITY_ID = "intent_key_community_id";
	public static final String KEY_IS_FROM_HOME_FRAGMENT = "intent_key_is_from_homefragment";
	public static final String KEY_ORDER_TYPE = "intent_key_order_type";
	public static final String KEY_USER_ID = "intent_key_user_id";
	public static final String KEY_OWNER_ID = "intent_key_owner_id";
	public static final String KEY_ORDER_ID = "intent_key_order_id";	
	public static final String KEY_MY_PUBLISH = "intent_key_mypublish";
	
	public static final String TYPE_RELATION = "type_relation";
	public static final String TYPE_PUBLISH_LIST = "type_publish_list";
	public static final String TYPE_MESSAGE = "type_message";
	
	public static final String KEY_FRAGMENT_INDEX = "fragment_index";
	/**
	 * The value is the exact string "isNeedReload", and KEY_NEED_RELOAD further down holds the
	 * same string.
	 */
	public static final String NEED_RELOAD_FLAG = "isNeedReload";	
	public static final String SELECTED_GRADES_JSON = "selectedGreadesJson";
	
	public static final String KEY_SKU_PROPERTY_LIST = "intent_sku_property_list";
	public static final String KEY_IS_UPDATE = "intent_is_update";
	public static final String KEY_IS_EDITED = "intent_is_edited";	
	
	
	public static final String KEY_GOTO_WHERE = "intent_goto_where";
	public static final String KEY_GOTO_MY_PUBLISH = "intent_goto_mypublish";
	public static final String KEY_GOTO_MY_COMMUNITY = "intent_goto_mycommunity";
	public static final String KEY_GOTO_RELATIONSHIP = "intent_goto_relationship";

	public static final String KEY_IS_REPLACE_NAME = "key_is_replace_name";
	public static final String KEY_IS_BY_LOCATION = "intent_key_is_by_location";
	public static final String KEY_RELIED_STR = "intent_key_relied_str";
	public static final String KEY_LAST_READ_TS = "intent_key_last_read_ts";
	public static final String KEY_NEW_GOODS_COUNT = "intent_key_new_goods_count";
	/**
	 * KEY_IS_EDITED_FLAG, KEY_IS_UPDATE_FLAG, KEY_NEED_RELOAD and KEY_SELECTED_GRADES hold the
	 * same strings as KEY_IS_EDITED, KEY_IS_UPDATE, NEED_RELOAD_FLAG and SELECTED_GRADES_JSON.
	 * Each pair therefore names one and the same extra, and a value stored under one name is read
	 * back under the other.
	 */
	public static final String KEY_IS_EDITED_FLAG = "intent_is_edited";
	public static final String KEY_IS_UPDATE_FLAG = "intent_is_update";
	public static final String KEY_NEED_RELOAD = "isNeedReload";
	public static final String KEY_SELECTED_GRADES = "selectedGreadesJson";

	public static final String KEY_IS_SELECTED_OTHER_SKULV1 = "intent_key_is_selected_other_skulv1";
	public static final String KEY_LV1_CD = "intent_key_lv1_cd";

	public static final String KEY_PHOTO_URLS = "intent_key_photo_urls";
	public static final String KEY_PHOTO_SELECTED_POSITION = "intent_key_photo_selected_position";

	public static final String KEY_SKU_LV3_CD = "intent_key_sku_lv3_cd";

	public static final String KEY_MOBILE_TYPE_VALUE = "intent_key_mobile_type_value";
	public static final String KEY_MOBILE_MODELS_ID = "intent_key_mobile_models_id";

	public static final String KEY_SKU_ID = "intent_key_sku_id";
  
    public static final String KEY_IS_CAN_DELETE = "intent_key_isCanDelete";
	public static final String KEY_ORDER_OPERATIONS = "intent_key_orderOperations";
	public static final String KEY_UPLOAD_LIST = "uploadlist";
    
    /**
     * Written out in full rather than built from URL_BASE, so an edit to URL_BASE does not move
     * this address or the other full literals up to URL_NOTIFICATION_MARK_READ.
     */
    public static final String URL_SKU_SEARCH = "http://shop.example/ne/sku/search.json";
	
	public static final int CODE_NEG_100 = -100;
	
	/**
	 * Derived from CODE_NEG_100, giving the string "-100"; the number and its text form stay in
	 * step if CODE_NEG_100 changes.
	 */
	public static final String DEFAULT_ID_TEXT = String.valueOf(CODE_NEG_100);
    
    /**
     * Ends with the query "?id=", so a caller appends the id value directly, e.g. an id of 42
     * gives ".../user/get.json?id=42". Any further parameter has to be joined with "&".
     */
    public static final String URL_USER_GET = "https://shop.example/ne/user/get.json?id=";
    public static final String URL_USER_UPDATE = "https://shop.example/ne/user/update.json";
    /**
     * These user addresses use https, unlike URL_BASE and most of the addresses below it.
     */
    public static final String URL_USER_AUTH = "https://shop.example/ne/user/auth.json";
    
    public static final String URL_USER_CREATE = "https://shop.example/ne/user/create.json";
    
    public static final String URL_GCM_DEVICE_CREATE = "https://shop.example/ne/gcm_device/create.json";
    
    public static final String URL_GCM_DEVICE_DISABLE = "https://shop.example/ne/gcm_device/disable.json";
    
    public static final String URL_VALIDATE_PHONE_CODE_CREATE = "https://shop.example/ne/user/valation_phone_code_create.json";
    public static final String URL_FORGET_PASSWORD_CODE_CREATE = "https://shop.example/ne/user/forget_password_validation_code_create.json";
    public static final String URL_FORGET_PASSWORD_UPDATE = "https://shop.example/ne/user/forget_password_update_password.json";
    
    public static final String URL_USER_COMMUNITY_LIST = "http://shop.example/ne/user_community/list.json";
    public static final String URL_COMMUNITY_NEAREST = "http://shop.example/ne/community/get_nearest.json";
	public static final String URL_USER_COMMUNITY_CREATE = "http://shop.example/ne/user_community/create.json";
	
	public static final String URL_ADDRESS_CREATE = "http://shop.example/ne/address/create.json";
	public static final String URL_ADDRESS_UPDATE = "http://shop.example/ne/address/update.json";
	public static final String URL_ADDRESS_DISABLE = "http://shop.example/ne/address/disable.json";
	
	public static final String URL_USER_COMMUNITY_DISABLE = "http://shop.example/ne/user_community/disable.json";
	
	public static final String URL_FEEDBACK_CREATE = "http://shop.example/ne/feedback/create.json";
	
	/**
	 * Host only, with no trailing slash, so any path appended to it needs its own leading slash.
	 */
	public static final String URL_ITEM_IMAGE_CDN = "http://items.shop.example";
	public static final String URL_BOOK_GET = "http://shop.example/ne/book/get.json";
	public static final String URL_ITEM_LIST = "http://shop.example/ne/item/list.json";
	public static final String URL_ITEMS_SHARE_HTML = "http://shop.example/ne/user/items_share.html";
	
	public static final String URL_ITEM_HIDE = "http://shop.example/ne/item/hide.json";
	public static final String URL_ITEM_DELETE = "http://shop.example/ne/item/delete.json";

	public static final String URL_NOTIFICATION_LIST = "http://shop.example/ne/notification/list.json";
	
	
	public static final String URL_NOTIFICATION_MARK_READ = "http://shop.example/ne/notification/mark_as_read.json";
	
	public static final String KEY_FIRST_TIME = "firstTime";

	/**
	 * No trailing slash, so every suffix joined to it below starts with "/". Because this is a
	 * constant, each URL_BASE + "..." field is also a constant fixed when the code is compiled,
	 * and code that reads those fields holds its own copy of the full string.
	 */
	public static final String URL_BASE = "http://shop.example";

	/* begin 小区相关URLs*/
	public static final String URL_COMMUNITY_BY_COORDINATES = URL_BASE + "/ne/community/get_by_coordinates/list.json";
	public static final String URL_LOCATION_LIST = URL_BASE + "/ne/location/list.json";
	public static final String URL_COMMUNITY_CREATE_WITH_LOCATION = URL_BASE + "/ne/community/create_with_location.json";

	/* end 小区相关URLs*/

	//广告列表
	public static final String URL_AD_LIST = URL_BASE + "/ne/ad/list.json?ad_position_id=1";

	//物品列表
	public static final String URL_ITEM_LIST_V2 = URL_BASE + "/ne/item/list_v2.json";

    public static final String URL_ITEM_GET = URL_BASE + "/ne/item/get.json";
    
    public static final String URL_COMMENT_LIST = URL_BASE + "/ne/comment/list.json";
    public static final String URL_COMMENT_CREATE = URL_BASE + "/ne/comment/create.json";
    
    public static final String URL_ORDER_CREATE = URL_BASE + "/ne/order/create.json";
    public static final String URL_ORDER_LIST = URL_BASE + "/ne/order/list.json";
    public static final String URL_ORDER_GET = URL_BASE + "/ne/order/get.json";
    public static final String URL_ORDER_OPERATION_LIST = URL_BASE + "/ne/order_operation/list.json";
    public static final String URL_ORDER_ACCEPT = URL_BASE + "/ne/order/accept.json";
    public static final String URL_ORDER_REJECT = URL_BASE + "/ne/order/reject.json";
    public static final String URL_ORDER_CANCEL = URL_BASE + "/ne/order/cancel.json";
    public static final String URL_ORDER_FINISH = URL_BASE + "/ne/order/finish.json";

    public static final String URL_ITEM_CREATE = URL_BASE + "/ne/item/create.json";
    public static final String URL_ITEM_UPDATE = URL_BASE + "/ne/item/update.json";
    
    public static final String URL_SKU_MODEL_LIST = URL_BASE + "/ne/sku_model/list.json";
    public static final String URL_SKU_INDICATOR_LIST = URL_BASE + "/ne/sku_indicator/list.json";
    public static final String URL_SKU_GET = URL_BASE + "/ne/sku/get.json";

	public static final String URL_SKU_PROPERTIES_LIST_V2 = URL_BASE + "/ne/sku_properties/list_v2.json";

	public static final String URL_SKU_GET_OTHER = URL_BASE + "/ne/sku/get_other.json";

	public static final String URL_ITEM_GET_UPDATING = URL_BASE + "/ne/item/get_updating.json";

    public static final int CODE_102 = 102;
    public static final int CODE_103 = 103; 
    public static final int CODE_104 = 104;
    public static final int CODE_105 = 105;
    public static final int CODE_106 = 106;
    public static final int CODE_107 = 107;
    public static final int CODE_108= 108;
    
    
    public static final int STATE_ZERO = 0;
    
    public static final int STATE_ONE = 1;
    
    public static final int STATE_THREE = 3;
    
    public static final int STATE_FOUR = 4;

	/**
	 * Differs from URL_USER_GET_PROFILE_JSON only by the missing ".json" ending, so the two name
	 * separate addresses.
	 */
	public static final String URL_USER_GET_PROFILE = URL_BASE + "/ne/user/get_profile";

	public static final String URL_CONTACT_GET_RELIABLE = URL_BASE + "/ne/contact/get_reliable.json";
	public static final String URL_CONTACT_GET_RELIED = URL_BASE + "/ne/contact/get_relied.json";

	public static final String URL_USER_GET_PROFILE_JSON = URL_BASE + "/ne/user/get_profile.json";
	public static final String URL_CONTACT_LIST = URL_BASE + "/ne/contact/list.json";
	public static final String URL_CONTACT_CREATE = URL_BASE + "/ne/contact/create.json";
	public static final String URL_CONTACT_SET_RELIABLE = URL_BASE + "/ne/contact/set_reliable.json";
	public static final String URL_CONTACT_SET_COMMON = URL_BASE + "/ne/contact/set_common.json";

	public static final String URL_ORDER_UNFINISHED_COUNT = URL_BASE + "/ne/order/unfinished_count.json";
	public static final String URL_UPDATE = URL_BASE + "/ne/update";
	public static final String URL_SKU_LV_ALL = URL_BASE + "/ne/sku_lv/all.json";
	public static final String URL_SKU_LV_ALL_V2 = URL_BASE + "/ne/sku_lv/all_v2.json";
	/**
	 * A full address on a different host, not built from URL_BASE.
	 */
	public static final String URL_DEFAULT_AVATAR = "http://pre-cdn.shop.example/ne/static/img/toux.png";
	public static final String URL_SKU_LV3_GRADE_LIST = URL_BASE + "/ne/sku_lv3_property_grade/list.json";

	public static final String URL_ITEM_SEARCH_SUGGEST = URL_BASE + "/ne/item/search_suggest.json";
	public static final String URL_ITEM_SEARCH_V2 = URL_BASE + "/ne/item/search_v2.json";

	//可靠联系人/小区商品数量
	public static final String URL_ITEM_RELIABLE_COUNT = URL_BASE + "/ne/item/reliable_new/get_count.json";

	//可靠联系人/小区商品列表
	public static final String URL_ITEM_RELIABLE_LIST = URL_BASE + "/ne/item/reliable_new/list.json";

	public static final String URL_ORDER_PREVIEW = URL_BASE + "/ne/order/preview.json";

	public static final String URL_USER_LOGOUT = URL_BASE + "/ne/user/logout.json";

	//文件后缀的参数
	public static final String IMAGE_SUFFIX_SMALL = "!small";
	/**
	 * Appended to an image file address; the "!" separator is part of the value.
	 */
	public static final String IMAGE_SUFFIX_MEDIUM = "!medium";


	/* 正则表达式 */
	//手机号
	public static final String REGEX_PHONE = "^1[0-9]{10}$";

	//六位数字验证码
	public static final String REGEX_VERIFY_CODE = "[0-9]{6}";

	//密码长度限制
	public static final String REGEX_PASSWORD_LENGTH = "^.{6,18}";

	/**
	 * Equal to CODE_101, so a code compared by value cannot tell the two apart.
	 */
	public static final int CODE_101_B = 101;

	public static final int FLAG_ONE = 1;

	public static final int FLAG_TWO = 2;

	public static final int FLAG_THREE = 3;

	public static final int FLAG_FOUR = 4;

	public static final int FLAG_SIX = 6;
	
	public static final int FLAG_ZERO = 0;
	
	public static final int LEVEL_ONE = 1;
	
	public static final int LEVEL_TWO = 2;

	public static final int LEVEL_THREE = 3;

	public static final int LEVEL_FOUR = 4;

	public static final int LEVEL_FIVE = 5;

	public static final int LEVEL_SIX = 6;

	public static final int LEVEL_SEVEN = 7;

	public static final int LEVEL_EIGHT = 8;

	public static final int LEVEL_NINE = 9;

	public static enum UnusedEnum {
	}
	
	/* 可靠类型 */
	public static enum ReliableType {
		/**
		 * The constant names are lowercase, so Enum.valueOf finds them only with exactly these
		 * spellings, e.g. "cannot_buy".
		 */
		contact,
		community,
		cannot_buy
	}
	
	public static enum ListLoadType {
		Refresh,
		LoadMore
	}

	/**
	 * Ordinals run in declaration order from basic_info at 0 to malfunction at 5.
	 */
	public static enum GoodsInfoSection{
		basic_info,
		extra_info,
		edition,
		warranty,
		kit,
		malfunction;
	}

		
	/**
	 * Deprecated, so any use of this type draws a compiler warning.
	 */
	@Deprecated 
	public static enum RelationType{
		one_to_many,
		many_to_many
	}


	/***** Storage start *****/
	public static final String DB_NAME = "anyi.db";
	/***** Storage end *****/

	public static final int ONE_FLAG = 1;

	/**
	 * Holds the same "0" as VALUE_ZERO_STR.
	 */
	public static final String STR_ZERO = "0";

	public static final String STR_ONE = "1";

	public static final String STR_TWO = "2";

	/**
	 * This class puts no entries into this map, so get returns null for every key until some
	 * caller fills it.
	 */
	public static Map<Integer, String> ITEM_STATUS_MAP = new HashMap<Integer, String>();

	/**
	 * These two steps must be declared above the static block that adds them to ORDER_TRACK_MAP.
	 * Static fields are set in textual order, and if these came after that block the lists would
	 * receive null. TRACK_BUYER_ORDER is the same instance at the head of every track list, and
	 * TRACK_TRANSACTION_DONE is the same instance at the end of seven lists, so changing either
	 * object changes every list that holds it.
	 */
	private static OrderTrackHorizon TRACK_BUYER_ORDER = new OrderTrackHorizon(R.drawable.gray_point, "买家下单", R.color.hei_33);
	private static OrderTrackHorizon TRACK_TRANSACTION_DONE = new OrderTrackHorizon(R.drawable.gray_point, "交易完成", R.color.hei_33);



	//销售状态
	public static Map<Integer, GoodsSaleStatus> SALE_STATUS_MAP = new HashMap<Integer, GoodsSaleStatus>();
	static {
		// Keys are 1, 2, 3, 4 and 6, with no entry for 5, so get(5) returns null, as does any
		// other absent code. Each entry pairs a label with a color resource.
		SALE_STATUS_MAP.put(1, new GoodsSaleStatus("可购买", R.color.green_99));
		SALE_STATUS_MAP.put(2, new GoodsSaleStatus("审查中", R.color.red_83));
		SALE_STATUS_MAP.put(3, new GoodsSaleStatus("已预售", R.color.blue_f2));
		SALE_STATUS_MAP.put(4, new GoodsSaleStatus("已下架", R.color.hint_hui));
		SALE_STATUS_MAP.put(6, new GoodsSaleStatus("重新销售", R.color.red_a0));
	}


	//订单状态
	public static Map<Integer, String> ORDER_STATUS_MAP = new HashMap<Integer, String>();
	static {
		// Codes 0 through 9, with three pairs sharing a label: 4 and 7 both read buyer cancelled,
		// 6 and 8 both read seller rejected, and 3 and 9 both read completed. A label alone
		// therefore cannot recover the code.
		ORDER_STATUS_MAP.put(0, "默认");
		ORDER_STATUS_MAP.put(1, "买家请求交易");
		ORDER_STATUS_MAP.put(2, "卖家已同意");
		ORDER_STATUS_MAP.put(3, "已完成");
		ORDER_STATUS_MAP.put(4, "买家已取消");
		ORDER_STATUS_MAP.put(5, "卖家已取消");
		ORDER_STATUS_MAP.put(6, "卖家已拒绝");
		ORDER_STATUS_MAP.put(7, "买家已取消");
		ORDER_STATUS_MAP.put(8, "卖家已拒绝");
		ORDER_STATUS_MAP.put(9, "已完成");
	}

	public static Map<Integer, List<OrderTrackHorizon>> ORDER_TRACK_MAP = new HashMap<Integer, List<OrderTrackHorizon>>();
	static {
		// Every list has four steps, starting with the buyer's order and usually ending with the
		// completion step. Exactly one step per list uses the red dot and red color to mark the
		// current stage, and the rest are gray. For code 1 the red step is the second one, seller
		// confirmation.
		List<OrderTrackHorizon> order1List = new ArrayList<OrderTrackHorizon>();
		order1List.add(TRACK_BUYER_ORDER);
		order1List.add(new OrderTrackHorizon(R.drawable.hongdian, "卖家确认", R.color.hong_76));
		order1List.add(new OrderTrackHorizon(R.drawable.gray_point, "线下交易", R.color.hei_33));
		order1List.add(TRACK_TRANSACTION_DONE);
		// For code 2 the red step moves to the third position, the offline trade.
		List<OrderTrackHorizon> order2List = new ArrayList<OrderTrackHorizon>();
		order2List.add(TRACK_BUYER_ORDER);
		order2List.add(new OrderTrackHorizon(R.drawable.gray_point, "卖家确认", R.color.hei_33));
		order2List.add(new OrderTrackHorizon(R.drawable.hongdian, "线下交易", R.color.hong_76));
		order2List.add(TRACK_TRANSACTION_DONE);
		// For code 3 the red step is the last one.
		List<OrderTrackHorizon> order3List = new ArrayList<OrderTrackHorizon>();
		order3List.add(TRACK_BUYER_ORDER);
		order3List.add(new OrderTrackHorizon(R.drawable.gray_point, "卖家确认", R.color.hei_33));
		order3List.add(new OrderTrackHorizon(R.drawable.gray_point, "线下交易", R.color.hei_33));
		// Builds a new red completion step, because the shared TRACK_TRANSACTION_DONE is the gray
		// form and cannot show this step as current.
		order3List.add(new OrderTrackHorizon(R.drawable.hongdian, "交易完成", R.color.hong_76));
		// For code 4 the second step becomes a red buyer-cancel step in place of seller
		// confirmation.
		List<OrderTrackHorizon> order4List = new ArrayList<OrderTrackHorizon>();
		order4List.add(TRACK_BUYER_ORDER);
		order4List.add(new OrderTrackHorizon(R.drawable.hongdian, "买家取消", R.color.hong_76));
		order4List.add(new OrderTrackHorizon(R.drawable.gray_point, "线下交易", R.color.hei_33));
		order4List.add(TRACK_TRANSACTION_DONE);
		// For code 5 the seller confirmation stays gray and the third step becomes a red
		// seller-cancel step.
		List<OrderTrackHorizon> order5List = new ArrayList<OrderTrackHorizon>();
		order5List.add(TRACK_BUYER_ORDER);
		order5List.add(new OrderTrackHorizon(R.drawable.gray_point, "卖家确认", R.color.hei_33));
		order5List.add(new OrderTrackHorizon(R.drawable.hongdian, "卖家取消", R.color.hong_76));
		order5List.add(TRACK_TRANSACTION_DONE);
		// For code 6 the second step is a red seller-reject step.
		List<OrderTrackHorizon> order6List = new ArrayList<OrderTrackHorizon>();
		order6List.add(TRACK_BUYER_ORDER);
		order6List.add(new OrderTrackHorizon(R.drawable.hongdian, "卖家拒绝", R.color.hong_76));
		order6List.add(new OrderTrackHorizon(R.drawable.gray_point, "线下交易", R.color.hei_33));
		order6List.add(TRACK_TRANSACTION_DONE);
		// For code 7 the buyer cancel appears at the third step, after a gray seller confirmation,
		// unlike code 4 where it is second.
		List<OrderTrackHorizon> order7List = new ArrayList<OrderTrackHorizon>();
		order7List.add(TRACK_BUYER_ORDER);
		order7List.add(new OrderTrackHorizon(R.drawable.gray_point, "卖家确认", R.color.hei_33));
		order7List.add(new OrderTrackHorizon(R.drawable.hongdian, "买家取消", R.color.hong_76));
		order7List.add(TRACK_TRANSACTION_DONE);
		// Code 8 gets the same steps as code 6, built as separate objects.
		List<OrderTrackHorizon> order8List = new ArrayList<OrderTrackHorizon>();
		order8List.add(TRACK_BUYER_ORDER);
		order8List.add(new OrderTrackHorizon(R.drawable.hongdian, "卖家拒绝", R.color.hong_76));
		order8List.add(new OrderTrackHorizon(R.drawable.gray_point, "线下交易", R.color.hei_33));
		order8List.add(TRACK_TRANSACTION_DONE);
		// Code 9 gets the same steps as code 3, also as separate objects.
		List<OrderTrackHorizon> order9List = new ArrayList<OrderTrackHorizon>();
		order9List.add(TRACK_BUYER_ORDER);
		order9List.add(new OrderTrackHorizon(R.drawable.gray_point, "卖家确认", R.color.hei_33));
		order9List.add(new OrderTrackHorizon(R.drawable.gray_point, "线下交易", R.color.hei_33));
		order9List.add(new OrderTrackHorizon(R.drawable.hongdian, "交易完成", R.color.hong_76));

		// Only codes 1 through 9 get a list, so get(0) returns null even though ORDER_STATUS_MAP
		// has a label for 0.
		ORDER_TRACK_MAP.put(1, order1List);
		ORDER_TRACK_MAP.put(2, order2List);
		ORDER_TRACK_MAP.put(3, order3List);
		ORDER_TRACK_MAP.put(4, order4List);
		ORDER_TRACK_MAP.put(5, order5List);
		ORDER_TRACK_MAP.put(6, order6List);
		ORDER_TRACK_MAP.put(7, order7List);
		ORDER_TRACK_MAP.put(8, order8List);
		ORDER_TRACK_MAP.put(9, order9List);
	}




	/**
	 * Computed once when the class is initialized, so the storage root it reads is fixed for the
	 * rest of the process. The value ends with File.separator, so a file name can be appended
	 * directly, e.g. SD_CACHE_DIR + "a.jpg".
	 */
	public static final String SD_CACHE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() 
			+ File.separator + "Android"
			+ File.separator + "data"
			+ File.separator + "com.example.shop"
			+ File.separator + "cache"
			+ File.separator;

}
