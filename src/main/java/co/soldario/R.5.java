package co.soldario;

public final class R {

    public static final class xml {
        public static final int network_security_config = 2132213763;
        public static final int provider_paths = 2132213764;
        public static final int shortcuts = 2132213765;

        private xml() {
        }
    }

    public static final class string {
        public static final int save = 2132017940;
        public static final int saveText = 2132017941;
        public static final int save_add_interests = 2132017942;
        public static final int save_with_voucher = 2132017943;
        public static final int search_results = 2132017945;
        public static final int search_skill_interest_hint = 2132017946;
        public static final int seatCount = 2132017950;
        public static final int seats = 2132017951;
        public static final int select_community = 2132017954;
        public static final int select_payment_mode = 2132017956;
        public static final int seperator_text = 2132017959;
        public static final int server_domain_url_hint_text = 2132017960;
        public static final int set = 2132017961;
        public static final int set_recurring_ride_address_and_time = 2132017962;
        public static final int set_your_vehicle_details = 2132017963;
        public static final int settings = 2132017964;
        public static final int settleUpBookerMsg = 2132017965;
        public static final int settle_up = 2132017966;
        public static final int share_my_cabpool = 2132017967;
        public static final int share_on_whatsapp = 2132017968;
        public static final int show_all_upi_apps = 2132017970;
        public static final int sign_in = 2132017973;
        public static final int sign_in_btn_text = 2132017974;
        public static final int sign_in_description = 2132017975;
        public static final int sign_up = 2132017977;
        public static final int sign_up_btn_text = 2132017978;
        public static final int skill_search_text = 2132017979;
        public static final int skill_title = 2132017980;
        public static final int skills = 2132017981;
        public static final int skills_n = 2132017982;
        public static final int skip = 2132017983;
        public static final int slide_up = 2132017984;
        public static final int smart_add_image_icon = 2132017985;
        public static final int smart_buy_sell_used_vehicles = 2132017986;
        public static final int smart_buy_text_label = 2132017987;
        public static final int smart_buyer_details = 2132017988;
        public static final int smart_buyvehicle_empty_title = 2132017989;
        public static final int smart_chat_with_buyer = 2132017990;
        public static final int smart_chat_with_contact = 2132017991;
        public static final int smart_chat_with_owner = 2132017992;
        public static final int smart_chat_with_seller = 2132017993;
        public static final int smart_for_buy_tab = 2132017994;
        public static final int smart_for_sell_tab = 2132017995;
        public static final int smart_my_listings_text_label = 2132017996;
        public static final int smart_mylisting_empty_description = 2132017997;
        public static final int smart_mylisting_empty_title = 2132017998;
        public static final int smart_post_vehicle = 2132017999;
        public static final int smart_remove_reason_1 = 2132018000;
        public static final int smart_remove_reason_2 = 2132018001;
        public static final int smart_remove_reason_3 = 2132018002;
        public static final int smart_remove_reason_other = 2132018003;
        public static final int smart_rent_in_details = 2132018004;
        public static final int smart_rent_out_details = 2132018005;
        public static final int smart_seller_details = 2132018006;
        public static final int smart_vehicle_1st = 2132018007;
        public static final int smart_vehicle_2nd = 2132018008;
        public static final int smart_vehicle_3rd = 2132018009;
        public static final int smart_vehicle_add_images = 2132018010;
        public static final int smart_vehicle_automatic = 2132018011;
        public static final int smart_vehicle_bike = 2132018012;
        public static final int smart_vehicle_car = 2132018013;
        public static final int smart_vehicle_diesel = 2132018014;
        public static final int smart_vehicle_edit_vehicle_detail = 2132018015;
        public static final int smart_vehicle_electric = 2132018016;
        public static final int smart_vehicle_fuel_type = 2132018017;
        public static final int smart_vehicle_kms_driven = 2132018018;
        public static final int smart_vehicle_make = 2132018019;
        public static final int smart_vehicle_manual = 2132018020;
        public static final int smart_vehicle_model = 2132018021;
        public static final int smart_vehicle_overview = 2132018022;
        public static final int smart_vehicle_ownership = 2132018023;
        public static final int smart_vehicle_petrol = 2132018024;
        public static final int smart_vehicle_post_vehicle_to_sell = 2132018025;
        public static final int smart_vehicle_price = 2132018026;
        public static final int smart_vehicle_removed_successfully = 2132018027;
        public static final int smart_vehicle_save_details = 2132018028;
        public static final int smart_vehicle_transmission = 2132018029;
        public static final int smart_vehicle_type = 2132018030;
        public static final int smart_vehicle_year_of_manufacture = 2132018031;
        public static final int smeet_activities = 2132018032;
        public static final int smeet_activities_header_description = 2132018033;
        public static final int smeet_choose_activities = 2132018034;
        public static final int smeet_edit_activities = 2132018035;
        public static final int smeet_empty_activities = 2132018036;
        public static final int smeet_empty_activity_selection_error_message = 2132018037;
        public static final int smeet_explore_people_nearby_for = 2132018038;
        public static final int smeet_intro_title = 2132018039;
        public static final int smeet_match_card_edit_activities = 2132018040;
        public static final int smeet_match_card_lets_meet_for = 2132018041;
        public static final int smeet_meet_people = 2132018042;
        public static final int smeet_menu_title = 2132018043;
        public static final int smeet_no_match_found_description = 2132018044;
        public static final int smeet_refer_soldario = 2132018045;
        public static final int smeet_share_and_earn = 2132018046;
        public static final int soldario_bottom_menu = 2132018047;
        public static final int soldario_community_safe = 2132018048;
        public static final int soldario_credits = 2132018049;
        public static final int soldario_credits_left = 2132018050;
        public static final int soldario_credits_with_colon = 2132018051;
        public static final int soldario_referral_balance = 2132018052;
        public static final int soldario_sNeighbour_bottom_menu = 2132018053;
        public static final int soldario_social_bottom_menu = 2132018054;
        public static final int soldario_subscription_1_month = 2132018055;
        public static final int sriders_nearby = 2132018056;
        public static final int sriders_took_ride = 2132018057;
        public static final int start = 2132018058;
        public static final int startTitle = 2132018059;
        public static final int stepsCompletedText = 2132018061;
        public static final int str_bad_request = 2132018062;
        public static final int str_book_cab_with = 2132018063;
        public static final int str_end_ride = 2132018064;
        public static final int str_for_someone_to_book = 2132018065;
        public static final int str_hide_contact = 2132018066;
        public static final int str_ibookcab = 2132018067;
        public static final int str_internal_server_error = 2132018068;
        public static final int str_other = 2132018069;
        public static final int str_pay_with = 2132018070;
        public static final int str_sos = 2132018071;
        public static final int str_tracking_has_been_stopped = 2132018072;
        public static final int str_waiting = 2132018073;
        public static final int str_want_to_get_your_event_listed = 2132018074;
        public static final int stripe_package_name = 2132018094;
        public static final int sub_title_payout_detail = 2132018129;
        public static final int sub_title_payout_explainer = 2132018130;
        public static final int submit_details = 2132018133;
        public static final int subscription = 2132018138;
        public static final int subscription_contact_us = 2132018139;
        public static final int summary_wallet_balance = 2132018140;
        public static final int swipe_up_for_ride_etiquettes = 2132018141;
        public static final int swipe_up_for_ride_safety = 2132018142;
        public static final int terms_amp_conditions = 2132018147;
        public static final int terms_of_use = 2132018148;
        public static final int text_notification_about_xpool = 2132018149;
        public static final int text_notification_cant_join = 2132018150;
        public static final int text_notification_view = 2132018151;
        public static final int text_soldario_prime = 2132018152;
        public static final int text_total_fare_paid = 2132018153;
        public static final int tip = 2132018154;
        public static final int tip_book_cab = 2132018155;
        public static final int tip_cab_update_fare = 2132018156;
        public static final int tip_coordinate_with_co_rider = 2132018157;
        public static final int tip_ride_end_booker_with_more_then_one_rider = 2132018158;
        public static final int tip_ride_end_booker_with_single_rider = 2132018159;
        public static final int tip_ride_end_rider = 2132018160;
        public static final int tip_view_cabpool_steps = 2132018161;
        public static final int title_activity_chat_messages = 2132018162;
        public static final int title_activity_more = 2132018163;
        public static final int title_activity_my_rides_preferences = 2132018164;
        public static final int title_activity_razorpay = 2132018165;
        public static final int title_activity_recent_chat = 2132018166;
        public static final int title_activity_redeem = 2132018167;
        public static final int title_activity_review = 2132018168;
        public static final int title_activity_select_country = 2132018169;
        public static final int title_activity_settings = 2132018170;
        public static final int title_activity_work_email_code_send = 2132018171;
        public static final int title_activity_work_email_send = 2132018172;
        public static final int title_add_payout_detail = 2132018175;
        public static final int title_carpool_report = 2132018177;
        public static final int title_create_post = 2132018178;
        public static final int title_edit_payout_detail = 2132018179;
        public static final int title_payment_transfer = 2132018181;
        public static final int title_post = 2132018182;
        public static final int title_redeem = 2132018183;
        public static final int title_refer_friend = 2132018184;
        public static final int title_ride_preference = 2132018185;
        public static final int title_skills_interests = 2132018187;
        public static final int title_work_email_code_send = 2132018188;
        public static final int top_interests = 2132018189;
        public static final int top_skills = 2132018190;
        public static final int topics_side_text_n = 2132018191;
        public static final int total_amount = 2132018192;
        public static final int total_amount_due = 2132018193;
        public static final int total_amount_due_colon = 2132018194;
        public static final int total_fare = 2132018195;
        public static final int transaction = 2132018196;
        public static final int transfer_now = 2132018197;
        public static final int travel_bubble_description = 2132018198;
        public static final int travel_bubble_note = 2132018199;
        public static final int travel_bubble_title = 2132018200;
        public static final int traveling_not_safe = 2132018201;
        public static final int trip_details = 2132018202;
        public static final int try_cabpool_now = 2132018203;
        public static final int unlock_xpool_now = 2132018204;
        public static final int updateEvent = 2132018205;
        public static final int update_designation = 2132018206;
        public static final int update_link_text = 2132018207;
        public static final int update_recurring_ride = 2132018208;
        public static final int update_ride = 2132018209;
        public static final int update_title = 2132018210;
        public static final int upi_text = 2132018211;
        public static final int upload_image_description = 2132018212;
        public static final int upload_image_title = 2132018213;
        public static final int user_type_and_contact = 2132018215;
        public static final int vehicleInsuranceRenewal = 2132018217;
        public static final int vehicle_details = 2132018218;
        public static final int vehicle_insurance_renewal_description = 2132018219;
        public static final int vehicles_description = 2132018220;
        public static final int verification_description = 2132018221;
        public static final int verify = 2132018222;
        public static final int verify_now_button_text = 2132018224;
        public static final int verify_organisation = 2132018225;
        public static final int via = 2132018226;
        public static final int video = 2132018227;
        public static final int view_all = 2132018228;
        public static final int voucher_condition_2 = 2132018229;
        public static final int wallet_cards_netbanking = 2132018233;
        public static final int what_s_xpool = 2132018235;
        public static final int what_we_offer = 2132018236;
        public static final int work_email_alternative_way = 2132018237;
        public static final int work_email_company_hint = 2132018238;
        public static final int work_email_connect_to_hr = 2132018239;
        public static final int work_email_discover_your_company_network = 2132018240;
        public static final int work_email_enter_email_hint = 2132018241;
        public static final int work_email_faster_redeems = 2132018242;
        public static final int work_email_info_text = 2132018243;
        public static final int work_email_more_matches = 2132018244;
        public static final int work_email_no_offers_found = 2132018245;
        public static final int work_email_redeem_text = 2132018246;
        public static final int work_email_special_offers_for_company = 2132018247;
        public static final int work_email_sub_title = 2132018248;
        public static final int work_email_title = 2132018249;
        public static final int work_email_verify = 2132018250;
        public static final int work_email_verify_email = 2132018251;
        public static final int work_email_verify_email_offers = 2132018252;
        public static final int write_a_comment = 2132018253;

        private string() {
        }
    }

    public static final class styleable {

        public static final int[] CircleImageView = {2130968840, 2130968841, 2130968842};
        public static final int CircleImageView_ci_borderColor = 0;
        public static final int CircleImageView_ci_borderOverlay = 1;
        public static final int CircleImageView_ci_borderWidth = 2;

        public static final int[] CircularImageView = {2130968712, 2130968717, 2130968718, 2130969804};
        public static final int CircularImageView_border = 0;
        public static final int CircularImageView_border_color = 1;
        public static final int CircularImageView_border_width = 2;
        public static final int CircularImageView_shadow = 3;

        public static final int[] RoundedView = {2130968722, 2130968724, 2130970094, 2130970095};
        public static final int RoundedView_bottomLeftCornerRadius = 0;
        public static final int RoundedView_bottomRightCornerRadius = 1;
        public static final int RoundedView_topLeftCornerRadius = 2;
        public static final int RoundedView_topRightCornerRadius = 3;

        public static final int[] SlidingMenu = {2130968708, 2130968709, 2130968710, 2130969149, 2130969150, 2130969529, 2130969796, 2130969797, 2130969805, 2130969806, 2130970098, 2130970099, 2130970146, 2130970147};
        public static final int SlidingMenu_behindOffset = 0;
        public static final int SlidingMenu_behindScrollScale = 1;
        public static final int SlidingMenu_behindWidth = 2;
        public static final int SlidingMenu_fadeDegree = 3;
        public static final int SlidingMenu_fadeEnabled = 4;
        public static final int SlidingMenu_mode = 5;
        public static final int SlidingMenu_selectorDrawable = 6;
        public static final int SlidingMenu_selectorEnabled = 7;
        public static final int SlidingMenu_shadowDrawable = 8;
        public static final int SlidingMenu_shadowWidth = 9;
        public static final int SlidingMenu_touchModeAbove = 10;
        public static final int SlidingMenu_touchModeBehind = 11;
        public static final int SlidingMenu_viewAbove = 12;
        public static final int SlidingMenu_viewBehind = 13;
        public static final int[] Theme = {2130968845};
        public static final int Theme_circularImageViewStyle = 0;

        public static final int[] font = {2130970124};
        public static final int font_type = 0;

        private styleable() {
        }
    }

    public static final class style {
        public static final int AlertDialogCustom = 2132082690;
        public static final int AppBaseTheme = 2132082699;
        public static final int AppBottomSheetDialogTheme = 2132082700;
        public static final int AppCompatCheckboxTheme = 2132082701;
        public static final int AppModalStyle = 2132082702;
        public static final int AppTheme = 2132082703;
        public static final int AppTheme_Alert_Button_Negative = 2132082704;
        public static final int AppTheme_Alert_Button_Neutral = 2132082705;
        public static final int AppTheme_Alert_Button_Positive = 2132082706;
        public static final int AppTheme_ToastDialog = 2132082707;
        public static final int BottomNavigationStyle = 2132082985;
        public static final int ChipTheme = 2132082991;
        public static final int CollapsingToolbarCollapsingStyle = 2132082992;
        public static final int CollapsingToolbarExpandedStyle = 2132082993;
        public static final int CustomFloatingActionButtonTheme = 2132082994;
        public static final int CustomTabText = 2132082995;
        public static final int DarkToolbarTheme = 2132082996;
        public static final int DarkToolbarTheme_v2 = 2132082997;
        public static final int DialogTheme = 2132082998;
        public static final int DrawerArrowStyle = 2132083000;
        public static final int FreelanceFullTimeDialog = 2132083033;
        public static final int GridToolbarTitleStyle = 2132083035;
        public static final int ImageViewerDialog_Default = 2132083036;
        public static final int ImageViewerDialog_NoStatusBar = 2132083037;
        public static final int MyAutoCompleteTextView = 2132083072;
        public static final int MyEditTextTheme = 2132083073;
        public static final int MySwitch = 2132083074;
        public static final int NegativeButtonStyle = 2132083075;
        public static final int NewAppTheme = 2132083076;
        public static final int NewAppThemeForChat = 2132083077;
        public static final int OverFlow = 2132083078;
        public static final int PositiveButtonStyle = 2132083093;
        public static final int SMeetCustomTabLayout = 2132083112;
        public static final int ShapeAppearance_App_MediumComponent = 2132083113;
        public static final int SmartCustomTabLayout = 2132083173;
        public static final int SmartCustomTabTextStyle = 2132083174;
        public static final int SplashTheme = 2132083175;
        public static final int TextViewPoppinsMedium = 2132083363;
        public static final int TextViewPoppinsRegular = 2132083364;
        public static final int ThemeOverlay_App_Card = 2132083472;
        public static final int Theme_App_Switch = 2132083365;
        public static final int Theme_Material3 = 2132083396;
        public static final int ToolbarTheme = 2132083584;
        public static final int TransparentBottomSheetStyle = 2132083586;
        public static final int TransparentTheme = 2132083588;
        public static final int TransperentBottomSheetDialogTheme = 2132083589;
        public static final int Widget_App_Button_OutlinedButton = 2132083594;
        public static final int Widget_App_Button_OutlinedButton_IconOnly = 2132083595;
        public static final int Widget_App_CardView = 2132083596;
        public static final int Widget_App_TextView = 2132083597;
        public static final int jobToggleSwitch = 2132083983;
        public static final int myCustomMenuTextAppearance = 2132083984;
        public static final int my_dialog_theme = 2132083985;
        public static final int neighbourChipTheme = 2132083986;
        public static final int radioButtonStyle = 2132083987;

        private style() {
        }
    }

    public static final class font {
        public static final int poppins_extrabold = 2131296256;
        public static final int poppins_medium = 2131296257;
        public static final int poppins_regular = 2131296258;
        public static final int poppins_semibold = 2131296259;

        private font() {
        }
    }
}
