/*
 * Collects integer identifiers in one final class. A block of literal values named in letter
 * series comes first, then aliases that copy values from the package's generated R.layout and R.id
 * classes. There are no methods or state; callers only read the constants. Several names hold the
 * same value, so code comparing against one of them matches the others as well.
 */
package app.consent;

public final class ViewIds {
	/**
	 * The literal block rises strictly from 2131427356 to 2131427686 with gaps. Names run
	 * VIEW_LOWER_A to Z, then VIEW_A to Z, then the same two series with suffix 0, then
	 * VIEW_LOWER_A1 to M1.
	 */
	public static final int VIEW_LOWER_A = 2131427356;
	public static final int VIEW_LOWER_B = 2131427358;
	/**
	 * VIEW_LOWER_C and VIEW_LOWER_D are 2131427360 and 2131427361, while A to C step by two, so
	 * neighbouring names do not imply neighbouring values.
	 */
	public static final int VIEW_LOWER_C = 2131427360;
	public static final int VIEW_LOWER_D = 2131427361;
	public static final int VIEW_LOWER_E = 2131427362;
	public static final int VIEW_LOWER_F = 2131427363;
	public static final int VIEW_LOWER_G = 2131427364;
	public static final int VIEW_LOWER_H = 2131427365;
	public static final int VIEW_LOWER_I = 2131427366;
	public static final int VIEW_LOWER_J = 2131427368;
	public static final int VIEW_LOWER_K = 2131427369;
	public static final int VIEW_LOWER_L = 2131427370;
	public static final int VIEW_LOWER_M = 2131427371;
	public static final int VIEW_LOWER_N = 2131427372;
	public static final int VIEW_LOWER_O = 2131427373;
	public static final int VIEW_LOWER_P = 2131427374;
	public static final int VIEW_LOWER_Q = 2131427375;
	public static final int VIEW_LOWER_R = 2131427376;
	public static final int VIEW_LOWER_S = 2131427377;
	public static final int VIEW_LOWER_T = 2131427378;
	public static final int VIEW_LOWER_U = 2131427379;
	public static final int VIEW_LOWER_V = 2131427380;
	public static final int VIEW_LOWER_W = 2131427381;
	public static final int VIEW_LOWER_X = 2131427382;
	public static final int VIEW_LOWER_Y = 2131427383;
	public static final int VIEW_LOWER_Z = 2131427384;
	/**
	 * The uppercase series continues directly from VIEW_LOWER_Z at 2131427384, so VIEW_A is
	 * 2131427385.
	 */
	public static final int VIEW_A = 2131427385;
	public static final int VIEW_B = 2131427386;
	public static final int VIEW_C = 2131427387;
	/**
	 * VIEW_D skips 2131427388; no constant here holds that value.
	 */
	public static final int VIEW_D = 2131427389;
	public static final int VIEW_E = 2131427390;
	public static final int VIEW_F = 2131427391;
	public static final int VIEW_G = 2131427392;
	public static final int VIEW_H = 2131427394;
	public static final int VIEW_I = 2131427395;
	public static final int VIEW_J = 2131427396;
	public static final int VIEW_K = 2131427397;
	public static final int VIEW_L = 2131427398;
	public static final int VIEW_M = 2131427399;
	public static final int VIEW_N = 2131427400;
	public static final int VIEW_O = 2131427401;
	public static final int VIEW_P = 2131427402;
	public static final int VIEW_Q = 2131427403;
	public static final int VIEW_R = 2131427404;
	public static final int VIEW_S = 2131427405;
	public static final int VIEW_T = 2131427406;
	public static final int VIEW_U = 2131427407;
	public static final int VIEW_V = 2131427408;
	public static final int VIEW_W = 2131427409;
	public static final int VIEW_X = 2131427410;
	public static final int VIEW_Y = 2131427411;
	public static final int VIEW_Z = 2131427412;
	/**
	 * The suffix-0 lowercase series picks up at 2131427413, one past VIEW_Z.
	 */
	public static final int VIEW_LOWER_A0 = 2131427413;
	public static final int VIEW_LOWER_B0 = 2131427414;
	public static final int VIEW_LOWER_C0 = 2131427415;
	public static final int VIEW_LOWER_D0 = 2131427416;
	public static final int VIEW_LOWER_E0 = 2131427417;
	public static final int VIEW_LOWER_F0 = 2131427418;
	public static final int VIEW_LOWER_G0 = 2131427419;
	public static final int VIEW_LOWER_H0 = 2131427420;
	public static final int VIEW_LOWER_I0 = 2131427421;
	public static final int VIEW_LOWER_J0 = 2131427422;
	public static final int VIEW_LOWER_K0 = 2131427423;
	public static final int VIEW_LOWER_L0 = 2131427424;
	public static final int VIEW_LOWER_M0 = 2131427425;
	public static final int VIEW_LOWER_N0 = 2131427426;
	public static final int VIEW_LOWER_O0 = 2131427427;
	public static final int VIEW_LOWER_P0 = 2131427428;
	public static final int VIEW_LOWER_Q0 = 2131427429;
	public static final int VIEW_LOWER_R0 = 2131427430;
	public static final int VIEW_LOWER_S0 = 2131427431;
	public static final int VIEW_LOWER_T0 = 2131427432;
	public static final int VIEW_LOWER_U0 = 2131427433;
	public static final int VIEW_LOWER_V0 = 2131427434;
	public static final int VIEW_LOWER_W0 = 2131427435;
	public static final int VIEW_LOWER_X0 = 2131427436;
	/**
	 * Values jump by five here: VIEW_LOWER_X0 is 2131427436 and VIEW_LOWER_Y0 is 2131427441.
	 */
	public static final int VIEW_LOWER_Y0 = 2131427441;
	public static final int VIEW_LOWER_Z0 = 2131427442;
	public static final int VIEW_A0 = 2131427443;
	/**
	 * VIEW_B0 jumps from VIEW_A0's 2131427443 to 2131427464, the widest gap in the suffix-0
	 * uppercase series.
	 */
	public static final int VIEW_B0 = 2131427464;
	public static final int VIEW_C0 = 2131427465;
	public static final int VIEW_D0 = 2131427466;
	public static final int VIEW_E0 = 2131427467;
	public static final int VIEW_F0 = 2131427468;
	public static final int VIEW_G0 = 2131427469;
	public static final int VIEW_H0 = 2131427473;
	public static final int VIEW_I0 = 2131427474;
	public static final int VIEW_J0 = 2131427475;
	public static final int VIEW_K0 = 2131427476;
	public static final int VIEW_L0 = 2131427477;
	public static final int VIEW_M0 = 2131427478;
	public static final int VIEW_N0 = 2131427479;
	public static final int VIEW_O0 = 2131427483;
	public static final int VIEW_P0 = 2131427484;
	public static final int VIEW_Q0 = 2131427485;
	public static final int VIEW_R0 = 2131427488;
	public static final int VIEW_S0 = 2131427489;
	public static final int VIEW_T0 = 2131427490;
	public static final int VIEW_U0 = 2131427491;
	public static final int VIEW_V0 = 2131427492;
	public static final int VIEW_W0 = 2131427494;
	public static final int VIEW_X0 = 2131427495;
	public static final int VIEW_Y0 = 2131427498;
	public static final int VIEW_Z0 = 2131427499;
	/**
	 * The suffix-1 series starts at 2131427500, one past VIEW_Z0, and stops at VIEW_LOWER_M1.
	 */
	public static final int VIEW_LOWER_A1 = 2131427500;
	public static final int VIEW_LOWER_B1 = 2131427501;
	public static final int VIEW_LOWER_C1 = 2131427502;
	public static final int VIEW_LOWER_D1 = 2131427503;
	public static final int VIEW_LOWER_E1 = 2131427505;
	public static final int VIEW_LOWER_F1 = 2131427506;
	public static final int VIEW_LOWER_G1 = 2131427507;
	/**
	 * From here the steps widen: 2131427507 to 2131427599, then 2131427601, 2131427662 and
	 * 2131427685.
	 */
	public static final int VIEW_LOWER_H1 = 2131427599;
	public static final int VIEW_LOWER_I1 = 2131427601;
	public static final int VIEW_LOWER_J1 = 2131427662;
	public static final int VIEW_LOWER_K1 = 2131427663;
	public static final int VIEW_LOWER_L1 = 2131427685;
	public static final int VIEW_LOWER_M1 = 2131427686;
	/**
	 * From here each constant copies an R.layout or R.id field instead of a literal, so its value
	 * follows the generated R class rather than this source.
	 */
	public static final int activity_compass = R.layout.activity_compass;
	public static final int activity_feed_back = R.layout.activity_feed_back;
	/**
	 * toolsSetting, like several later names, differs from its layout's name; search by the R
	 * field, not the constant name, to find the layout it reads.
	 */
	public static final int toolsSetting = R.layout.activity_tools_setting;
	public static final int activity_app = R.layout.activity_app;
	public static final int item_app = R.layout.item_app;
	public static final int activity_browser = R.layout.activity_browser;
	public static final int activityJson = R.layout.activity_json;
	public static final int activityLevel = R.layout.activity_level;
	public static final int activityPhoneAttribution = R.layout.activity_phone_attribution;
	public static final int I = R.layout.activity_mu_yu_layout;
	public static final int J = R.layout.fragment_wooden_fish;
	public static final int textLoop = R.layout.activity_text_loop;
	public static final int marqueeLayout = R.layout.marquee_layout;
	public static final int itemGridPicker = R.layout.item_grid_picker;
	public static final int activity_modify_bill = R.layout.activity_modify_bill;
	public static final int dialog_time_picker = R.layout.dialog_time_picker;
	public static final int fragment_keeping_accounts = R.layout.fragment_keeping_accounts;
	public static final int item_consumption_type = R.layout.item_consumption_type;
	public static final int item_keeping_accounts = R.layout.item_keeping_accounts;
	public static final int item_modify_bill = R.layout.item_modify_bill;
	/**
	 * L0 reads R.layout.fragment_tools_menu, and G0 holds the same value as vibrationDialog below.
	 */
	public static final int L0 = R.layout.fragment_tools_menu;
	public static final int G0 = R.layout.dialog_vibration;
	public static final int item_new_main_home = R.layout.item_new_main_home;
	/**
	 * These two upper-case names are plain int aliases like their neighbours, reading layouts
	 * whose R names are longer than the constant names.
	 */
	public static final int LAYOUT_PERSONAL_INCOME_TAX = R.layout.activity_personal_income_tax_calculator;
	public static final int MARKET_CAP_CONVERSION = R.layout.activity_market_cap_conversion;
	public static final int activityHexadecimalConverter = R.layout.activity_hexadecimal_converter;
	public static final int activity_bmi_calculation = R.layout.activity_bmi_calculation;
	public static final int activity_bmi_calculation_result = R.layout.activity_bmi_calculation_result;
	public static final int activity_body_fat_percentage_calculation = R.layout.activity_body_fat_percentage_calculation;
	public static final int activity_body_fat_percentage_calculation_result = R.layout.activity_body_fat_percentage_calculation_result;
	/**
	 * All three names read R.layout.item_calc_key, so code using any of them gets the same layout,
	 * and changing that layout affects all three.
	 */
	public static final int item_hexadecimal_input = R.layout.item_calc_key;
	public static final int item_market_cap_conversion = R.layout.item_calc_key;
	public static final int item_rmb_uppercase_converter = R.layout.item_calc_key;
	public static final int marketCapConversionResult = R.layout.activity_market_cap_conversion_result;
	/**
	 * backView and back both read R.id.back, so a view id equal to one equals the other.
	 */
	public static final int backView = R.id.back;
	public static final int back = R.id.back;
	/**
	 * From calculator through start_test the values also come from R.id, so they identify views
	 * rather than whole layouts.
	 */
	public static final int calculator = R.id.calculator;
	public static final int click_test = R.id.click_test;
	public static final int copyView = R.id.copyView;
	public static final int insurances = R.id.insurances;
	public static final int moneyView = R.id.moneyView;
	public static final int personal = R.id.personal;
	public static final int progress_bar = R.id.progress_bar;
	public static final int recyclerView = R.id.recyclerView;
	public static final int result = R.id.result;
	public static final int resultView = R.id.resultView;
	public static final int salary = R.id.salary;
	public static final int shareView = R.id.shareView;
	public static final int speed_test = R.id.speed_test;
	public static final int start_test = R.id.start_test;
	/**
	 * Each pair here holds one layout under two names: activity_calculator and panel,
	 * activity_magnifying and seekBarPanel, activity_main_tools and D, activity_run_layout and e0,
	 * activity_tools_web_view and p0.
	 */
	public static final int activity_calculator = R.layout.activity_calculator;
	public static final int panel = R.layout.activity_calculator;
	public static final int activity_magnifying = R.layout.activity_magnifying;
	/**
	 * seekBarPanel names a panel but holds the whole magnifying activity layout, the same value as
	 * activity_magnifying.
	 */
	public static final int seekBarPanel = R.layout.activity_magnifying;
	public static final int activity_main_tools = R.layout.activity_main_tools;
	public static final int D = R.layout.activity_main_tools;
	public static final int activity_mu_yu_layout = R.layout.activity_mu_yu_layout;
	public static final int activity_run_layout = R.layout.activity_run_layout;
	public static final int e0 = R.layout.activity_run_layout;
	public static final int activity_tools_web_view = R.layout.activity_tools_web_view;
	public static final int p0 = R.layout.activity_tools_web_view;
	/**
	 * These three fragment layouts each have a single name in this class.
	 */
	public static final int fragment_new_home_tools = R.layout.fragment_new_home_tools;
	public static final int fragment_new_tools = R.layout.fragment_new_tools;
	public static final int fragment_new_tools_ry = R.layout.fragment_new_tools_ry;
	/**
	 * Three names, title_bar_tool, titleBarTool and m1, share one layout value.
	 */
	public static final int title_bar_tool = R.layout.title_bar_tool;
	public static final int titleBarTool = R.layout.title_bar_tool;
	public static final int m1 = R.layout.title_bar_tool;
	public static final int card = R.layout.card;
	/**
	 * k0 and i0 read R.layout.frame_panel and R.layout.single_text respectively.
	 */
	public static final int k0 = R.layout.frame_panel;
	public static final int imageCard = R.layout.image_card;
	public static final int i0 = R.layout.single_text;
	public static final int threeText = R.layout.three_text;
	public static final int webPage = R.layout.web_page;
	/**
	 * V equals webPage.
	 */
	public static final int V = R.layout.web_page;
	public static final int dialogConfirm = R.layout.dialog_confirm;
	public static final int item_travel_recommendations = R.layout.item_travel_recommendations;
	/**
	 * tools and toolItem read activity_tools and item_tool, whose names differ from the constants'
	 * names.
	 */
	public static final int tools = R.layout.activity_tools;
	public static final int toolItem = R.layout.item_tool;
	/**
	 * vibrationDialog equals G0 declared earlier.
	 */
	public static final int vibrationDialog = R.layout.dialog_vibration;
	/**
	 * G and O read the button_edit and button_text layouts.
	 */
	public static final int G = R.layout.button_edit;
	public static final int O = R.layout.button_text;
	public static final int buttonPanel = R.layout.button_panel;
	/**
	 * The remaining constants each read a distinct R.layout field, and none of those fields is
	 * read by any other constant in this class.
	 */
	public static final int activity_commonly_used_telephone = R.layout.activity_commonly_used_telephone;
	public static final int item_commonly_used_phone = R.layout.item_commonly_used_phone;
	public static final int activity_country_time_difference = R.layout.activity_country_time_difference;
	public static final int item_amount = R.layout.item_amount;
	public static final int activity_holiday_detail = R.layout.activity_holiday_detail;
	public static final int item_holiday_detail = R.layout.item_holiday_detail;
	public static final int activity_create_barrage = R.layout.activity_create_barrage;
	public static final int activity_show_barrage = R.layout.activity_show_barrage;
	/**
	 * LAYOUT_OPEN_PDF and LAYOUT_OPEN_TXT do not match their layout names, reading
	 * activity_open_pdf and activity_open_txt.
	 */
	public static final int LAYOUT_OPEN_PDF = R.layout.activity_open_pdf;
	public static final int item_pdf = R.layout.item_pdf;
	public static final int LAYOUT_OPEN_TXT = R.layout.activity_open_txt;
}
