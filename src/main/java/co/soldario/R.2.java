package co.soldario;

public final class R {


    public static final class id {
        public static final int editProfileProgress = 0x7f0a02a9;

        public static final int editSkill = 0x7f0a02aa;

        public static final int edit_price_lable = 0x7f0a02ab;

        public static final int edit_price_set_layout = 0x7f0a02ac;

        public static final int edit_profile_link = 0x7f0a02ad;

        public static final int edtComment = 0x7f0a02b0;

        public static final int edtPhone = 0x7f0a02b1;

        public static final int edtPinLayout = 0x7f0a02b2;

        public static final int edtPinVerification = 0x7f0a02b3;

        public static final int edt_car_color_name = 0x7f0a02b4;

        public static final int edt_car_insurance_renewal_date = 0x7f0a02b5;

        public static final int edt_car_name = 0x7f0a02b6;

        public static final int edt_car_plat = 0x7f0a02b7;

        public static final int edt_designation = 0x7f0a02b8;

        public static final int edt_email = 0x7f0a02b9;

        public static final int edt_emergencyContact = 0x7f0a02ba;

        public static final int edt_firstname = 0x7f0a02bb;

        public static final int edt_give_help_note = 0x7f0a02bc;

        public static final int edt_lastname = 0x7f0a02bd;

        public static final int edt_need_help_note = 0x7f0a02be;

        public static final int email_input_layout = 0x7f0a02c1;

        public static final int email_sent_icon = 0x7f0a02c2;

        public static final int email_text = 0x7f0a02c3;

        public static final int emptyListLayout = 0x7f0a02c6;

        public static final int empty_card = 0x7f0a02c7;

        public static final int empty_view = 0x7f0a02c8;

        public static final int empty_view_activities_text = 0x7f0a02c9;

        public static final int empty_view_designation_text = 0x7f0a02ca;

        public static final int empty_view_interest_text = 0x7f0a02cb;

        public static final int empty_view_note_text = 0x7f0a02cc;

        public static final int empty_view_organization_text = 0x7f0a02cd;

        public static final int empty_view_skills_text = 0x7f0a02ce;

        public static final int enabledShimmer = 0x7f0a02d0;

        public static final int enabledTextView = 0x7f0a02d1;

        public static final int endAddress = 0x7f0a02d3;

        public static final int endClearButton = 0x7f0a02d4;

        public static final int endDeleteIcon = 0x7f0a02d5;

        public static final int endIcon = 0x7f0a02d6;

        public static final int endRideViewGroup = 0x7f0a02d7;

        public static final int endTitleLabel = 0x7f0a02d8;

        public static final int end_address_edtText = 0x7f0a02da;

        public static final int end_icon = 0x7f0a02db;

        public static final int enter_code_title = 0x7f0a02df;

        public static final int enter_organisation = 0x7f0a02e0;

        public static final int etAccountName = 0x7f0a02e2;

        public static final int etAccountNumber = 0x7f0a02e3;

        public static final int etDropdownCompany = 0x7f0a02e4;

        public static final int etDropdownVehicleMake = 0x7f0a02e5;

        public static final int etDropdownVehicleYear = 0x7f0a02e6;

        public static final int etEnterEmail = 0x7f0a02e7;

        public static final int etIfscCode = 0x7f0a02e8;

        public static final int etKmsDriven = 0x7f0a02e9;

        public static final int etModel = 0x7f0a02ea;

        public static final int etPrice = 0x7f0a02eb;

        public static final int etReAccountNumber = 0x7f0a02ec;

        public static final int etReason = 0x7f0a02ed;

        public static final int etSearch = 0x7f0a02ee;

        public static final int eventDetailContainer = 0x7f0a02fd;

        public static final int event_container = 0x7f0a02fe;

        public static final int fakeShadowView = 0x7f0a033a;

        public static final int faq_icon = 0x7f0a033b;

        public static final int fareUpdateMsg = 0x7f0a033c;

        public static final int feature_list_heading = 0x7f0a033d;

        public static final int featured_topics_fragment_container = 0x7f0a033e;

        public static final int feedBackRadioChoice = 0x7f0a033f;

        public static final int feed_progress_bar = 0x7f0a0340;

        public static final int feed_recycler_view = 0x7f0a0341;

        public static final int feed_refresh_layout = 0x7f0a0342;

        public static final int feedbackEdtText = 0x7f0a0343;

        public static final int feedbackLayout = 0x7f0a0344;

        public static final int feedbackListView = 0x7f0a0345;

        public static final int feedbackListViewContainer = 0x7f0a0346;

        public static final int feedback_bg_layout = 0x7f0a0347;

        public static final int feedback_edit_text = 0x7f0a0348;

        public static final int feedback_error_layout = 0x7f0a0349;

        public static final int feedback_hint_view = 0x7f0a034a;

        public static final int feedback_icon = 0x7f0a034b;

        public static final int fifth_layout = 0x7f0a034c;

        public static final int filterImage = 0x7f0a0351;

        public static final int filterTypeGroup = 0x7f0a0352;

        public static final int filter_card_view = 0x7f0a0353;

        public static final int filter_layout = 0x7f0a0354;

        public static final int filter_recycler_view = 0x7f0a0355;

        public static final int firstNameEdtText = 0x7f0a0356;

        public static final int first_filter_label = 0x7f0a0357;

        public static final int first_filter_layout = 0x7f0a0358;

        public static final int first_layout = 0x7f0a0359;

        public static final int first_radioBtn = 0x7f0a035a;

        public static final int first_selection_layout = 0x7f0a035b;

        public static final int follow_us = 0x7f0a0369;

        public static final int footer_layout = 0x7f0a036b;

        public static final int footer_link = 0x7f0a036c;

        public static final int footer_title = 0x7f0a036d;

        public static final int foregroundView = 0x7f0a036e;

        public static final int foregroundView2 = 0x7f0a036f;

        public static final int formBg = 0x7f0a0371;

        public static final int fourth_layout = 0x7f0a0372;

        public static final int fragment_categories = 0x7f0a0373;

        public static final int fragment_ride_matches_parent_view = 0x7f0a0377;

        public static final int fragment_subcategories = 0x7f0a0378;

        public static final int fragment_wallet_progress_bar = 0x7f0a0379;

        public static final int frame_carpool_report = 0x7f0a037a;

        public static final int frame_goose_report = 0x7f0a037b;

        public static final int frame_smeet_master = 0x7f0a037d;

        public static final int freelance_checkbox = 0x7f0a037f;

        public static final int full_screen_view_container = 0x7f0a0382;

        public static final int full_time_checkbox = 0x7f0a0383;

        public static final int fullscreen = 0x7f0a0384;

        public static final int genderSegmentedBg = 0x7f0a0386;

        public static final int googleNativeView = 0x7f0a038c;

        public static final int google_sign_in_button = 0x7f0a0391;

        public static final int google_sign_in_container = 0x7f0a0392;

        public static final int google_sign_in_progress_bar = 0x7f0a0393;

        public static final int gps_container = 0x7f0a0397;

        public static final int gps_lable = 0x7f0a0398;

        public static final int grid_recycler_view = 0x7f0a039c;

        public static final int header = 0x7f0a03a0;

        public static final int heading_description = 0x7f0a03a2;

        public static final int heading_sign_in = 0x7f0a03a3;

        public static final int help_support_layout = 0x7f0a03a4;

        public static final int highlightImage = 0x7f0a03a7;

        public static final int holderLayout = 0x7f0a03a8;

        public static final int homeLinearLayout = 0x7f0a03ad;

        public static final int homeScreenProgress = 0x7f0a03ae;

        public static final int home_address_lable = 0x7f0a03af;

        public static final int home_container = 0x7f0a03b0;

        public static final int horizontalSplitLine = 0x7f0a03b3;

        public static final int ibHelpQuestionMark = 0x7f0a03b6;

        public static final int icCabpoolCab = 0x7f0a03b7;

        public static final int icCabpoolPayment = 0x7f0a03b8;

        public static final int icCabpoolPlus = 0x7f0a03b9;

        public static final int ic_stars = 0x7f0a03ba;

        public static final int iconClockShimmer = 0x7f0a03bc;

        public static final int iconImageView = 0x7f0a03bd;

        public static final int iconInform = 0x7f0a03be;

        public static final int iconLabel = 0x7f0a03bf;

        public static final int iconLayout = 0x7f0a03c0;

        public static final int iconRemind = 0x7f0a03c1;

        public static final int ifscCode_input_layout = 0x7f0a03c5;

        public static final int ifscCode_text = 0x7f0a03c6;

        public static final int ifsc_code_title = 0x7f0a03c7;

        public static final int ifsc_code_value = 0x7f0a03c8;

        public static final int image = 0x7f0a03cb;

        public static final int imageLayout = 0x7f0a03cc;

        public static final int imageProgressBar = 0x7f0a03cd;

        public static final int imageSlider = 0x7f0a03ce;

        public static final int imageView = 0x7f0a03cf;

        public static final int imageView_icon = 0x7f0a03d0;

        public static final int imageWithTextLayouts = 0x7f0a03d1;

        public static final int image_payment_mode_selected = 0x7f0a03d2;

        public static final int imagesLayout = 0x7f0a03d4;

        public static final int imagesPager = 0x7f0a03d5;

        public static final int imgActiveStatus = 0x7f0a03d6;

        public static final int imgBookedProfile1 = 0x7f0a03d7;

        public static final int imgCompany = 0x7f0a03d8;

        public static final int imgLogOut = 0x7f0a03d9;

        public static final int imgMatches = 0x7f0a03da;

        public static final int imgMoney = 0x7f0a03db;

        public static final int imgNext = 0x7f0a03dc;

        public static final int imgPassIcon = 0x7f0a03dd;

        public static final int imgProfile = 0x7f0a03de;

        public static final int imgRate = 0x7f0a03df;

        public static final int imgVisibility = 0x7f0a03e0;

        public static final int img_end_dot = 0x7f0a03e1;

        public static final int img_notificati_time_icon = 0x7f0a03e3;

        public static final int img_profile = 0x7f0a03e5;

        public static final int img_skills = 0x7f0a03e8;

        public static final int img_start_dot = 0x7f0a03e9;

        public static final int inactive = 0x7f0a03eb;

        public static final int indicator = 0x7f0a03ee;

        public static final int indicatorImage = 0x7f0a03ef;

        public static final int indicatorRecycleView = 0x7f0a03f0;

        public static final int interestEmpty = 0x7f0a03f4;

        public static final int interestRecycleView = 0x7f0a03f5;

        public static final int interestTitle = 0x7f0a03f6;

        public static final int inviteColleagues = 0x7f0a03f8;

        public static final int inviteNeighbours = 0x7f0a03f9;

        public static final int itemDetails = 0x7f0a03fe;

        public static final int itemEditRide = 0x7f0a03ff;

        public static final int itemsRecyclerView = 0x7f0a0404;

        public static final int ivActivityIcon = 0x7f0a0405;

        public static final int ivAppIcon = 0x7f0a0406;

        public static final int ivAutoRequestGif = 0x7f0a0407;

        public static final int ivBack = 0x7f0a0408;

        public static final int ivBg = 0x7f0a0409;

        public static final int ivBirthDate = 0x7f0a040a;

        public static final int ivBirthDateHint = 0x7f0a040b;

        public static final int ivBottomSheet = 0x7f0a040c;

        public static final int ivCalender = 0x7f0a040d;

        public static final int ivCardName = 0x7f0a040e;

        public static final int ivCardNumber = 0x7f0a040f;

        public static final int ivCardSecurity = 0x7f0a0410;

        public static final int ivCheck = 0x7f0a0411;

        public static final int ivCheckBox = 0x7f0a0412;

        public static final int ivClock = 0x7f0a0413;

        public static final int ivClose = 0x7f0a0414;

        public static final int ivCompany = 0x7f0a0415;

        public static final int ivDelete = 0x7f0a0416;

        public static final int ivDeleteVehicleImage = 0x7f0a0417;

        public static final int ivDisclaimer = 0x7f0a0418;

        public static final int ivDiscoveryCompanyNetwork = 0x7f0a0419;

        public static final int ivDistance = 0x7f0a041a;

        public static final int ivDownArrow = 0x7f0a041b;

        public static final int ivDownload = 0x7f0a041c;

        public static final int ivEditPriceIcon = 0x7f0a041d;

        public static final int ivEditSubscription = 0x7f0a041e;

        public static final int ivEmpty = 0x7f0a041f;

        public static final int ivEnableLocationWidget = 0x7f0a0420;

        public static final int ivEndDistance = 0x7f0a0421;

        public static final int ivEtiquetteIcon = 0x7f0a0422;

        public static final int ivEvent = 0x7f0a0423;

        public static final int ivEventShimmer = 0x7f0a0424;

        public static final int ivExpressCheckout = 0x7f0a0425;

        public static final int ivFaceBook = 0x7f0a0426;

        public static final int ivFasterRedeem = 0x7f0a0427;

        public static final int ivFeatures = 0x7f0a0428;

        public static final int ivFrameClose = 0x7f0a0429;

        public static final int ivIcon = 0x7f0a042a;

        public static final int ivIconAutoRequest = 0x7f0a042b;

        public static final int ivImage = 0x7f0a042c;

        public static final int ivInstagram = 0x7f0a042d;

        public static final int ivLinkedin = 0x7f0a042e;

        public static final int ivLinkedinHint = 0x7f0a042f;

        public static final int ivLocationDot = 0x7f0a0430;

        public static final int ivLogo = 0x7f0a0431;

        public static final int ivMapRedirection = 0x7f0a0432;

        public static final int ivMeetingTime = 0x7f0a0433;

        public static final int ivMinusSeat = 0x7f0a0434;

        public static final int ivMoreInfo = 0x7f0a0435;

        public static final int ivMoreMatches = 0x7f0a0436;

        public static final int ivName = 0x7f0a0437;

        public static final int ivNoMatchImage = 0x7f0a0438;

        public static final int ivOffer = 0x7f0a0439;

        public static final int ivOrganisation = 0x7f0a043a;

        public static final int ivPayeeProfilePic = 0x7f0a043b;

        public static final int ivPayoutInfoIcon = 0x7f0a043c;

        public static final int ivPayoutReceive = 0x7f0a043d;

        public static final int ivPlusSeat = 0x7f0a043e;

        public static final int ivPostType = 0x7f0a043f;

        public static final int ivProfile = 0x7f0a0440;

        public static final int ivProgressAnimation = 0x7f0a0441;

        public static final int ivRate = 0x7f0a0442;

        public static final int ivReferral = 0x7f0a0443;

        public static final int ivReferralShimmer = 0x7f0a0444;

        public static final int ivRideCategoryIcon = 0x7f0a0445;

        public static final int ivRupeeIcon = 0x7f0a0446;

        public static final int ivSMart = 0x7f0a0447;

        public static final int ivSavingPercentage = 0x7f0a0448;

        public static final int ivSearch = 0x7f0a0449;

        public static final int ivShare = 0x7f0a044a;

        public static final int ivShareOther = 0x7f0a044b;

        public static final int ivSmartBanner = 0x7f0a044c;

        public static final int ivStartDistance = 0x7f0a044d;

        public static final int ivSummaryIcon = 0x7f0a044e;

        public static final int ivSwap = 0x7f0a044f;

        public static final int ivTime = 0x7f0a0450;

        public static final int ivTwitter = 0x7f0a0451;

        public static final int ivType = 0x7f0a0452;

        public static final int ivUpArrow = 0x7f0a0453;

        public static final int ivUserGender = 0x7f0a0454;

        public static final int ivUserTypeIcon = 0x7f0a0455;

        public static final int ivVehicleImage = 0x7f0a0456;

        public static final int ivVehicleImagePick = 0x7f0a0457;

        public static final int ivVerticalDots = 0x7f0a0458;

        public static final int ivWhatsapp = 0x7f0a0459;

        public static final int iv_booking = 0x7f0a045a;

        public static final int iv_community = 0x7f0a045c;

        public static final int iv_friend_circle = 0x7f0a045d;

        public static final int iv_logo = 0x7f0a045e;

        public static final int iv_membership_sworks = 0x7f0a045f;

        public static final int iv_refer_friend_email = 0x7f0a0460;

        public static final int iv_refer_friend_fb = 0x7f0a0461;

        public static final int iv_refer_friend_whatsapp = 0x7f0a0462;

        public static final int iv_right_img = 0x7f0a0463;

        public static final int job_looking_status_card = 0x7f0a0464;

        public static final int job_looking_status_textview = 0x7f0a0465;

        public static final int lastNameEdtText = 0x7f0a046b;

        public static final int layoutAddress = 0x7f0a046d;

        public static final int layoutAmount = 0x7f0a046e;

        public static final int layoutAutoRequest = 0x7f0a046f;

        public static final int layoutFacebook = 0x7f0a0470;

        public static final int layoutFacebookStory = 0x7f0a0471;

        public static final int layoutInsta = 0x7f0a0472;

        public static final int layoutInstaStory = 0x7f0a0473;

        public static final int layoutLinkedIn = 0x7f0a0474;

        public static final int layoutMain = 0x7f0a0475;

        public static final int layoutNeighbourShimmer = 0x7f0a0476;

        public static final int layoutPostRideNew = 0x7f0a0477;

        public static final int layoutPostRideRecurring = 0x7f0a0478;

        public static final int layoutProgress = 0x7f0a0479;

        public static final int layoutReferralBalance = 0x7f0a047a;

        public static final int layoutReferralBalanceDetails = 0x7f0a047b;

        public static final int layoutRemindRider = 0x7f0a047c;

        public static final int layoutShareOther = 0x7f0a047d;

        public static final int layoutTermsPrivacy = 0x7f0a047e;

        public static final int layoutTwitter = 0x7f0a047f;

        public static final int layoutUserDetails = 0x7f0a0480;

        public static final int layoutVehicleDetails = 0x7f0a0481;

        public static final int layoutWhatsApp = 0x7f0a0482;

        public static final int layoutWhatsAppStatus = 0x7f0a0483;

        public static final int layout_root = 0x7f0a0485;

        public static final int left = 0x7f0a0486;

        public static final int line_separator = 0x7f0a048d;

        public static final int linearLayout = 0x7f0a048f;

        public static final int linkedinPendingView = 0x7f0a0491;

        public static final int linkedinTextHint = 0x7f0a0492;

        public static final int linkedinTitleTextHint = 0x7f0a0493;

        public static final int linkedinView = 0x7f0a0494;

        public static final int listCoRider = 0x7f0a0495;

        public static final int listDetailMessage = 0x7f0a0496;

        public static final int llAmount = 0x7f0a0499;

        public static final int llAmountprime = 0x7f0a049a;

        public static final int llButton = 0x7f0a049b;

        public static final int llCheckBoxTermsOfUse = 0x7f0a049c;

        public static final int llContactUs = 0x7f0a049d;

        public static final int llDateAddress = 0x7f0a049e;

        public static final int llHideContact = 0x7f0a049f;

        public static final int llIcon = 0x7f0a04a0;

        public static final int llLikeChat = 0x7f0a04a1;

        public static final int llNotificationDetail = 0x7f0a04a2;

        public static final int llOrganisation = 0x7f0a04a3;

        public static final int llPayoutForm = 0x7f0a04a4;

        public static final int llProgressAnimation = 0x7f0a04a5;

        public static final int llRefCode = 0x7f0a04a6;

        public static final int llRideData = 0x7f0a04a7;

        public static final int llSOS = 0x7f0a04a8;

        public static final int llSearch = 0x7f0a04a9;

        public static final int llSkillsInterests = 0x7f0a04aa;

        public static final int llTermsAndPrivacy = 0x7f0a04ab;

        public static final int llTip = 0x7f0a04ac;

        public static final int llTitle = 0x7f0a04ad;

        public static final int llTotalAmount = 0x7f0a04ae;

        public static final int ll_toggle_male_female = 0x7f0a04b4;

        public static final int llname = 0x7f0a04b5;

        public static final int lnrBookedSeats = 0x7f0a04b6;

        public static final int lnrInfo = 0x7f0a04b7;

        public static final int lnrSeats = 0x7f0a04b8;

        public static final int loadingLayout = 0x7f0a04b9;

        public static final int loadingView = 0x7f0a04ba;

        public static final int location_text = 0x7f0a04bc;

        public static final int logout_layout = 0x7f0a04bf;

        public static final int looking_for_job_toggle = 0x7f0a04c0;

        public static final int loyalty_discount_amount_lable = 0x7f0a04c1;

        public static final int loyalty_points_amount_label = 0x7f0a04c2;

        public static final int mainAddressTextView = 0x7f0a04c5;

        public static final int mainBg = 0x7f0a04c6;

        public static final int mainConstraintLayout = 0x7f0a04c7;

        public static final int mapFragment = 0x7f0a04c9;

        public static final int map_container = 0x7f0a04ca;

        public static final int map_layout = 0x7f0a04cb;

        public static final int margin = 0x7f0a04cc;

        public static final int master_progress_bar = 0x7f0a04d0;

        public static final int master_transport_chooser_parent_layout = 0x7f0a04d1;

        public static final int matchBannerAds = 0x7f0a04d2;

        public static final int matchListBanner = 0x7f0a04d3;

        public static final int match_fragment_container_master = 0x7f0a04d5;

        public static final int match_server_url_edit_text = 0x7f0a04d7;

        public static final int matchesLable = 0x7f0a04d8;

        public static final int matches_switch = 0x7f0a04d9;

        public static final int member_ship_icon = 0x7f0a04f2;

        public static final int message = 0x7f0a04f5;

        public static final int messageButton = 0x7f0a04f6;

        public static final int messageContainer = 0x7f0a04f7;

        public static final int messageDivider = 0x7f0a04f8;

        public static final int message_send_container = 0x7f0a04f9;

        public static final int mobile_code_textview = 0x7f0a04fd;

        public static final int mobile_navigation = 0x7f0a04fe;

        public static final int mobile_number_value = 0x7f0a04ff;

        public static final int myRidesV2Progress = 0x7f0a0520;

        public static final int myRidesV3Progress = 0x7f0a0521;

        public static final int myride_fragment_container = 0x7f0a0522;

        public static final int name = 0x7f0a0523;

        public static final int name_text_view = 0x7f0a0526;

        public static final int nav_chat = 0x7f0a0527;

        public static final int neighbour_fragment_map_master = 0x7f0a0534;

        public static final int neighbour_givehelp_toolbar_master = 0x7f0a0535;

        public static final int neighbour_home_container = 0x7f0a0536;

        public static final int neighbour_map_container = 0x7f0a0537;

        public static final int neighbour_needHelp_toolbar_master = 0x7f0a0538;

        public static final int neighbour_pre_home_container = 0x7f0a0539;

        public static final int neighbour_scroll_view = 0x7f0a053a;

        public static final int neighbour_shimmer_container = 0x7f0a053b;

        public static final int neighbour_skills_toolbar_master = 0x7f0a053c;

        public static final int neighbour_text = 0x7f0a053d;

        public static final int neighbour_toolbar_master = 0x7f0a053e;

        public static final int neighbour_user_map_container = 0x7f0a053f;

        public static final int new_price_editText = 0x7f0a0544;

        public static final int new_server_domain_url_edit_text = 0x7f0a0545;

        public static final int noMatchFoundLayout = 0x7f0a0546;

        public static final int noOfRidesLayout = 0x7f0a0547;

        public static final int no_ride_parent_linear_layout = 0x7f0a054a;

        public static final int no_rides_title = 0x7f0a054b;

        public static final int normal = 0x7f0a054d;

        public static final int noteTitle = 0x7f0a0550;

        public static final int note_text = 0x7f0a0551;

        public static final int notification_setting_layout = 0x7f0a0555;

        public static final int numberOfRides = 0x7f0a0557;

        public static final int offerImage = 0x7f0a0559;

        public static final int offerImageFull = 0x7f0a055a;

        public static final int offer_card_container = 0x7f0a055b;

        public static final int offer_main_layout = 0x7f0a055c;

        public static final int offersText = 0x7f0a055d;

        public static final int officeLinearLayout = 0x7f0a055e;

        public static final int office_address_lable = 0x7f0a055f;

        public static final int okButtonHolder = 0x7f0a0560;

        public static final int onboarding_container = 0x7f0a0565;

        public static final int onboarding_slider_container = 0x7f0a0566;

        public static final int organization_empty_card = 0x7f0a0569;

        public static final int organization_name_text = 0x7f0a056a;

        public static final int other_user_location_card_view = 0x7f0a056c;

        public static final int other_user_location_details_card = 0x7f0a056d;

        public static final int pageTitle = 0x7f0a0574;

        public static final int parentView = 0x7f0a057a;

        public static final int passAmountTextView = 0x7f0a057c;

        public static final int passCategoryLayout = 0x7f0a057d;

        public static final int passCategoryTextView = 0x7f0a057e;

        public static final int passProgress = 0x7f0a057f;

        public static final int past_filter_lable = 0x7f0a0581;
    }
}
