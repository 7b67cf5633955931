/*
 * Turns an inflated layout's root view into the generated binding object for that layout. It
 * covers the 231 layouts entered in layoutIdMap. getDataBinder first converts the layout id it
 * receives into a dense local id from 1 to 231 using the static map. It then rejects a mapped view
 * that has no tag and routes the local id to one of five helper methods by the block number (id -
 * 1) / 50. Each helper's case checks that the root tag is exactly the expected "layout/<name>_0"
 * string, then constructs the binding class for that layout, or throws. A layout missing from the
 * map gives null. The overload that takes an array of views only checks the tag and returns null.
 * getDependencies hands back two further mappers from other packages. The map is filled once when
 * the class initializes, and no code here writes to it afterwards.
 */
package co.soldario;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityCarpoolReportBinding;
import unnamed.ActivityChatBinding;
import unnamed.ActivityCovidResultBinding;
import unnamed.ActivityChatMessagesBinding;
import unnamed.ActivityDeleteAccountBinding;
import unnamed.ActivityEventDetailBinding;
import unnamed.ActivityEventListBinding;
import unnamed.ActivityGoogleSignInBinding;
import unnamed.ActivityHomeBinding;
import unnamed.ActivityLinkedinSigninBinding;
import unnamed.ActivityOnboardingBinding;
import unnamed.ActivityOnboardingRidePreferenceBinding;
import unnamed.ActivityPaymentSummaryBinding;
import unnamed.ActivityPayoutBinding;
import unnamed.ActivityRecentChatV2Binding;
import unnamed.ActivityReferralDetailBinding;
import unnamed.ActivityReferralListBinding;
import unnamed.ActivitySpecialOfferForCompanyBinding;
import unnamed.ActivitySubscriptionSettingsBinding;
import unnamed.ActivityUserSettingsV2Binding;
import unnamed.ActivityWebviewBinding;
import unnamed.ActivityWorkEmailBinding;
import unnamed.AdapterDaySelectionBinding;
import unnamed.AdapterDaySelectionBindingImpl;
import unnamed.AdapterImageViewBinding;
import unnamed.AdapterReportUserReasonBinding;
import unnamed.AdapterVideoViewBinding;
import unnamed.AdapterWorkEmailCompanyBinding;
import unnamed.AddXpoolerButtonLayoutBinding;
import unnamed.AddedRemoveXpoolerButtonLayoutBinding;
import unnamed.AutoScrollPagerBinding;
import unnamed.BannerImageLayoutBinding;
import unnamed.BookedXpoolerButtonLayoutBinding;
import unnamed.ChatItemOtherBinding;
import unnamed.ChatItemOtherParticipantBinding;
import unnamed.ChatItemSelfBinding;
import unnamed.ChipBinding;
import unnamed.ChipEmailSuggestionBinding;
import unnamed.ConstraintButtonsBinding;
import unnamed.ContentChatScreenBinding;
import unnamed.ContentChatScreenBindingImpl;
import unnamed.OrganizationBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.DetailItemBinding;
import unnamed.DialogReportUserBinding;
import unnamed.DialogVerifyDeleteAccountBinding;
import unnamed.DialogWorkEmailNoOffersFoundBinding;
import unnamed.DropDownMenuBinding;
import unnamed.EmailVerificationBottomSheetBinding;
import unnamed.EmptyCardSkillsDetailsBinding;
import unnamed.EndRideXpoolerLayoutBinding;
import unnamed.ExpressCheckoutBinding;
import unnamed.FooterItemRecyclerBinding;
import unnamed.FragmentAddDateOfBirthBinding;
import unnamed.FragmentAddDateOfBirthBindingImpl;
import unnamed.FragmentAppChooserBinding;
import unnamed.FragmentBannerSliderBinding;
import unnamed.FragmentBottomActionBarBinding;
import unnamed.FragmentCalendarPermissionBinding;
import unnamed.FragmentCarInsuranceExpiryDateBinding;
import unnamed.FragmentCarpoolReportBinding;
import unnamed.FragmentContactSyncBottomSheetBinding;
import unnamed.FragmentContainerBinding;
import unnamed.FragmentEventDetailBinding;
import unnamed.FragmentEventListBinding;
import unnamed.FragmentFloatingVideoPlayerBinding;
import unnamed.FragmentGridTopicsBinding;
import unnamed.FragmentLinkedinConnectPopupBinding;
import unnamed.FragmentMainViewUsBinding;
import unnamed.FragmentMapBinding;
import unnamed.FragmentMasterTransportModeChooserBinding;
import unnamed.FragmentMatchesFilterBinding;
import unnamed.FragmentMyListingRemoveReasonsBinding;
import unnamed.FragmentNeighbourInterestsBinding;
import unnamed.FragmentNeighbourMasterBinding;
import unnamed.FragmentNeighbourMatchesBinding;
import unnamed.FragmentNeighbourMatchesBindingImpl;
import unnamed.NeighbourSkillsBinding;
import unnamed.FragmentOnboardingBinding;
import unnamed.FragmentPayoutDetailBinding;
import unnamed.FragmentPayoutDetailBindingImpl;
import unnamed.FragmentPayoutExplainerBinding;
import unnamed.FragmentPaymentTransferBinding;
import unnamed.FragmentPostRidesV2Binding;
import unnamed.FragmentReferFriendBinding;
import unnamed.FragmentReferralDetailBinding;
import unnamed.FragmentRegistrationV3Binding;
import unnamed.FragmentRideCategoryBottomSheetBinding;
import unnamed.FragmentSkillsBinding;
import unnamed.FragmentSkillsInterestsBinding;
import unnamed.FragmentSubscriptionBinding;
import unnamed.FragmentSubscriptionBottomSheetBinding;
import unnamed.FragmentSubscriptionFeaturesBinding;
import unnamed.FragmentSubscriptionRecurringInfoBottomSheetBinding;
import unnamed.FragmentTransportModeChooserBinding;
import unnamed.FragmentTravelBubbleBinding;
import unnamed.FragmentTryOneTimePaymentBinding;
import unnamed.FragmentUserFeedBinding;
import unnamed.FragmentUserMessagesOfferlistTabBinding;
import unnamed.FragmentUserProfileBinding;
import unnamed.FragmentWalletBinding;
import unnamed.FragmentWalletTransactionTabBinding;
import unnamed.FragmentWebViewBinding;
import unnamed.FragmentWhatsXpoolIntroBinding;
import unnamed.FragmentYoutubePlayerBinding;
import unnamed.ImageUploaderBinding;
import unnamed.InterestSearchBinding;
import unnamed.ItemBinding;
import unnamed.ItemHeaderBinding;
import unnamed.ItemMatchListBannerAdViewBinding;
import unnamed.ItemMatchListNativeAdViewBinding;
import unnamed.ItemRecentChatAdViewBinding;
import unnamed.ItemRecentChatBinding;
import unnamed.ItemRecurringRidesBinding;
import unnamed.ItemRideCategoryBinding;
import unnamed.ItemSkillInterestViewBinding;
import unnamed.ItemSmartMarketCategoryBinding;
import unnamed.ItemSubscriptionPlanBinding;
import unnamed.LayoutActivitiesChipBinding;
import unnamed.LayoutBaseTripCardSmallV4Binding;
import unnamed.LayoutBirthdatePendingItemBinding;
import unnamed.LayoutBookCabBinding;
import unnamed.LayoutCabpoolStepsBinding;
import unnamed.LayoutCancelCabBookingBinding;
import unnamed.LayoutDisabledEndRideBinding;
import unnamed.LayoutEndRideBinding;
import unnamed.LayoutGoogleNativeAdRecentChatListBinding;
import unnamed.LayoutHeaderUpiRechargeBinding;
import unnamed.LayoutInmobiNativeAdMatchBannerListBinding;
import unnamed.LayoutInmobiNativeAdRecentChatListBinding;
import unnamed.LayoutInterestChipBinding;
import unnamed.LayoutLinkedinConnectPendingItemBinding;
import unnamed.LayoutNeighbourInterestChipBinding;
import unnamed.LayoutNeighbourSelectedInterestChipBinding;
import unnamed.LayoutNeighbourSkillChipBinding;
import unnamed.LayoutNoActivitiesFoundBinding;
import unnamed.LayoutProfessionalProfileTogglesBinding;
import unnamed.LayoutProfilePendingItemPhotoBinding;
import unnamed.LayoutRideIndexDetailsBinding;
import unnamed.LayoutRidePreferenceVoucherComponentBinding;
import unnamed.LayoutSegmentedProgressBinding;
import unnamed.LayoutSelectedInterestChipBinding;
import unnamed.LayoutSelectedSkillChipBinding;
import unnamed.LayoutSkillChipBinding;
import unnamed.LayoutSkillInterestComponentBinding;
import unnamed.LayoutSneighbourIntroBinding;
import unnamed.LayoutUnlockXpoolNowBinding;
import unnamed.LayoutUserTabBinding;
import unnamed.PendingItemBindingImpl;
import unnamed.ListItemAppChooserBinding;
import unnamed.ListItemBoughtRidesBinding;
import unnamed.ListItemEventBinding;
import unnamed.ListItemOfferBinding;
import unnamed.ListItemReferralBinding;
import unnamed.MapBinding;
import unnamed.MatchBannerAdListFragmentBinding;
import unnamed.MatchNativeAdListFragmentBinding;
import unnamed.MaterialEditTextBinding;
import unnamed.MyRidesOtherItemBinding;
import unnamed.MyRidesOtherItemBindingImpl;
import unnamed.NativeAdBinding;
import unnamed.NeedHelpBinding;
import unnamed.NeighbourGiveHelpBinding;
import unnamed.NeighbourMapBinding;
import unnamed.NeighbourMatchItemBinding;
import unnamed.NeighbourMatchesShimmerLayoutBinding;
import unnamed.NeighbourUserItemBinding;
import unnamed.OffersFragmentBinding;
import unnamed.OtherRidesBinding;
import unnamed.PaymentDisclaimerContentBinding;
import unnamed.PaymentSummaryFragmentBinding;
import unnamed.PaymentTransferFragmentBinding;
import unnamed.PaymentViaBinding;
import unnamed.PlansBinding;
import unnamed.PostRideInitialFragmentBinding;
import unnamed.PostRideMasterFragmentBinding;
import unnamed.PostRideNewLayoutBinding;
import unnamed.PostRideTypeItemBinding;
import unnamed.PreviewLinkBindingImpl;
import unnamed.ProfessionalDetailsCardBinding;
import unnamed.ProfileNavigationBinding;
import unnamed.ProfileNavigationHeaderBinding;
import unnamed.ProfileNavigationItemBinding;
import unnamed.ReferralBannerBinding;
import unnamed.RepeatRidesBinding;
import unnamed.RedeemListBinding;
import unnamed.RideInfoBinding;
import unnamed.RideItemBinding;
import unnamed.RideSheetBindingImpl;
import unnamed.RideTypeBinding;
import unnamed.RowCoriderCompletedCancelledChildBinding;
import unnamed.RowRidesCabpoolCardSmallBinding;
import unnamed.RowRidesCardSmallV4Binding;
import unnamed.RowTransactionHistoryBinding;
import unnamed.SegmentedButtonGroupBinding;
import unnamed.SegmentedMaterialButtonBinding;
import unnamed.SelectableOptionItemBinding;
import unnamed.SingleTextBindingImpl;
import unnamed.SignupBinding;
import unnamed.SmartActivityCategoryFormBinding;
import unnamed.SmartActivityMystorelistingsBinding;
import unnamed.SmartActivityPostVehicleBinding;
import unnamed.SmartActivitySearchStoreBinding;
import unnamed.SmartActivityVehicledetailsBinding;
import unnamed.SmartAdapterPostVehicleImagesBinding;
import unnamed.SmartBannerBinding;
import unnamed.SmartBuySellTabLayoutBinding;
import unnamed.SmartFragmentBuyvehicleBinding;
import unnamed.SmartFragmentCategoriesBinding;
import unnamed.SmartFragmentEmptyVehicleBinding;
import unnamed.SmartFragmentStoretabsBinding;
import unnamed.SmartItemRowVehicleBinding;
import unnamed.SmartItemRowVehicleImageBinding;
import unnamed.SmartLayoutVehicleUserDetailsBinding;
import unnamed.SmartToolbarLayoutBinding;
import unnamed.SmeetMasterActivityBinding;
import unnamed.SneighbourDialogBinding;
import unnamed.SpacerBinding;
import unnamed.SpacerBindingImpl;
import unnamed.SubscriptionBindingImpl;
import unnamed.SubscriptionHeaderSectionItemBinding;
import unnamed.SubscriptionInformationListItemBinding;
import unnamed.SubscriptionItemBinding;
import unnamed.SubscriptionTabLayoutBinding;
import unnamed.ToolbarCarpoolCustomMenuItemBinding;
import unnamed.ToolbarProfileImageBinding;
import unnamed.TransportModeChooserItemBinding;
import unnamed.UserProfileDetailsBinding;
import unnamed.TripCardBinding;
import unnamed.PostRideRecurringLayoutBinding;
import unnamed.ItemsListBindingImpl;
import unnamed.RideCardBinding2;
import unnamed.LayoutBaseUserDetailCabpoolBinding;
import unnamed.VehicleInformationCardBinding;
import unnamed.ViewPagerIndicatorBinding;

/**
 * Keeps no instance fields. Both getDataBinder overloads read only the static layoutIdMap, so
 * every instance gives the same answers, and creating several costs only the objects themselves.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id to a local id from 1 to 227. The capacity of 227 equals the
   * number of entries added below. SparseIntArray.get returns 0 for a key it does not hold, so
   * local ids start at 1 and 0 means "not a layout of this module".
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(227);

  static {
    // Local ids run 1 to 227 with no gaps, in the alphabetical order of the layout names (226 and 227 added last).
    // getDataBinder routes by (id - 1) / 50, and each helper's case labels cover exactly one block
    // of 50. A new entry must therefore get a case in the helper that owns its block, and a new
    // block needs a new helper and a new branch in getDataBinder.
    layoutIdMap.put(R.layout.activity_carpool_report, 1);
    // Each put pairs one layout id key with one local id. SparseIntArray keeps its keys sorted and
    // finds them by binary search, so the order of these puts does not change lookups. Only the
    // stored numbers decide which helper and which case a layout reaches. If one key were put
    // twice, the later value would replace the earlier one, and the earlier local id's case would
    // become unreachable.
    layoutIdMap.put(R.layout.activity_chat, 2);
    layoutIdMap.put(R.layout.activity_chat_messages, 3);
    layoutIdMap.put(R.layout.activity_delete_account, 4);
    layoutIdMap.put(R.layout.activity_event_detail, 5);
    layoutIdMap.put(R.layout.activity_event_list, 6);
    layoutIdMap.put(R.layout.activity_google_sign_in, 7);
    layoutIdMap.put(R.layout.activity_home, 8);
    layoutIdMap.put(R.layout.activity_linkedin_signin, 9);
    layoutIdMap.put(R.layout.activity_onboarding, 10);
    // Local id 11 is built in internalGetViewDataBinding0 as SignupBinding, a class name that does
    // not follow this layout's name. Search by the tag string, not the class name, when tracing
    // it.
    layoutIdMap.put(R.layout.activity_onboarding_login, 11);
    layoutIdMap.put(R.layout.activity_onboarding_ride_preference, 12);
    layoutIdMap.put(R.layout.activity_pay_via, 13);
    layoutIdMap.put(R.layout.activity_payment_summary, 14);
    // Local id 15 is this activity layout; id 88, further down, is fragment_payment_transfer. Each
    // has its own case and its own binding class, so the two must not be merged or swapped.
    layoutIdMap.put(R.layout.activity_payment_transfer, 15);
    layoutIdMap.put(R.layout.activity_payout, 16);
    layoutIdMap.put(R.layout.activity_preview_link, 17);
    layoutIdMap.put(R.layout.activity_recent_chat_v2, 18);
    layoutIdMap.put(R.layout.activity_referral_detail, 19);
    layoutIdMap.put(R.layout.activity_referral_list, 20);
    layoutIdMap.put(R.layout.activity_skills_interests, 21);
    layoutIdMap.put(R.layout.activity_special_offer_for_company, 22);
    layoutIdMap.put(R.layout.activity_subscription, 23);
    layoutIdMap.put(R.layout.activity_subscription_settings, 24);
    layoutIdMap.put(R.layout.activity_user_settings_v2, 25);
    layoutIdMap.put(R.layout.activity_webview, 26);
    layoutIdMap.put(R.layout.activity_work_email, 27);
    layoutIdMap.put(R.layout.adapter_day_selection, 28);
    layoutIdMap.put(R.layout.adapter_filter_sort, 29);
    layoutIdMap.put(R.layout.adapter_image_view, 30);
    layoutIdMap.put(R.layout.adapter_report_user_reason, 31);
    layoutIdMap.put(R.layout.adapter_video_view, 32);
    layoutIdMap.put(R.layout.adapter_work_email_company, 33);
    layoutIdMap.put(R.layout.adapter_work_email_suggestion, 34);
    layoutIdMap.put(R.layout.add_xpooler_button_layout, 35);
    layoutIdMap.put(R.layout.added_remove_xpooler_button_layout, 36);
    layoutIdMap.put(R.layout.banner_image_layout, 37);
    layoutIdMap.put(R.layout.booked_xpooler_button_layout, 38);
    layoutIdMap.put(R.layout.chat_item_other, 39);
    layoutIdMap.put(R.layout.chat_item_other_participant, 40);
    layoutIdMap.put(R.layout.chat_item_self, 41);
    layoutIdMap.put(R.layout.content_chat_screen, 42);
    layoutIdMap.put(R.layout.content_user_attributes, 43);
    layoutIdMap.put(R.layout.content_user_organization_details, 44);
    layoutIdMap.put(R.layout.content_user_profile_fragment, 45);
    layoutIdMap.put(R.layout.dialog_background_location_permission, 46);
    layoutIdMap.put(R.layout.dialog_report_user, 47);
    layoutIdMap.put(R.layout.dialog_subscription_plans_bottomsheet_layout, 48);
    layoutIdMap.put(R.layout.dialog_verify_delete_account, 49);
    // Id 50 closes block 0, since (50 - 1) / 50 = 49 / 50 = 0. Its case must therefore stay in
    // internalGetViewDataBinding0 and not move to the next helper.
    layoutIdMap.put(R.layout.dialog_work_email_no_offers_found, 50);
    // Id 51 opens block 1, because (51 - 1) / 50 = 1. Ids 51 to 100 all need cases in
    // internalGetViewDataBinding1.
    layoutIdMap.put(R.layout.email_verification_bottom_sheet, 51);
    layoutIdMap.put(R.layout.empty_card_skills_details, 52);
    layoutIdMap.put(R.layout.end_ride_xpooler_layout, 53);
    layoutIdMap.put(R.layout.footer_item_recycler, 54);
    layoutIdMap.put(R.layout.fragment_add_date_of_birth, 55);
    layoutIdMap.put(R.layout.fragment_app_chooser, 56);
    layoutIdMap.put(R.layout.fragment_banner_slider, 57);
    layoutIdMap.put(R.layout.fragment_bottom_action_bar, 58);
    layoutIdMap.put(R.layout.fragment_calendar_permission, 59);
    layoutIdMap.put(R.layout.fragment_car_insurance_expiry_date, 60);
    layoutIdMap.put(R.layout.fragment_carpool_report, 61);
    layoutIdMap.put(R.layout.fragment_community, 62);
    layoutIdMap.put(R.layout.fragment_contact_sync_bottom_sheet, 63);
    layoutIdMap.put(R.layout.fragment_event_detail, 64);
    layoutIdMap.put(R.layout.fragment_event_list, 65);
    layoutIdMap.put(R.layout.fragment_floating_video_player, 66);
    layoutIdMap.put(R.layout.fragment_grid_topics, 67);
    layoutIdMap.put(R.layout.fragment_interests, 68);
    layoutIdMap.put(R.layout.fragment_linkedin_connect_popup, 69);
    layoutIdMap.put(R.layout.fragment_main_view, 70);
    layoutIdMap.put(R.layout.fragment_main_view_us, 71);
    layoutIdMap.put(R.layout.fragment_map, 72);
    layoutIdMap.put(R.layout.fragment_master_transport_mode_chooser, 73);
    layoutIdMap.put(R.layout.fragment_matches_filter, 74);
    layoutIdMap.put(R.layout.fragment_media_slider, 75);
    layoutIdMap.put(R.layout.fragment_my_listing_remove_reasons, 76);
    layoutIdMap.put(R.layout.fragment_my_rides_other, 77);
    layoutIdMap.put(R.layout.fragment_neighbour_givehelp, 78);
    layoutIdMap.put(R.layout.fragment_neighbour_interests, 79);
    layoutIdMap.put(R.layout.fragment_neighbour_map, 80);
    layoutIdMap.put(R.layout.fragment_neighbour_master, 81);
    layoutIdMap.put(R.layout.fragment_neighbour_matches, 82);
    layoutIdMap.put(R.layout.fragment_neighbour_needhelp, 83);
    layoutIdMap.put(R.layout.fragment_neighbour_skills, 84);
    layoutIdMap.put(R.layout.fragment_offerlist, 85);
    layoutIdMap.put(R.layout.fragment_onboarding, 86);
    layoutIdMap.put(R.layout.fragment_onboarding_slider, 87);
    layoutIdMap.put(R.layout.fragment_payment_transfer, 88);
    layoutIdMap.put(R.layout.fragment_payout_detail, 89);
    layoutIdMap.put(R.layout.fragment_payout_explainer, 90);
    layoutIdMap.put(R.layout.fragment_post_rides_v2, 91);
    layoutIdMap.put(R.layout.fragment_profile_navigation, 92);
    layoutIdMap.put(R.layout.fragment_refer_friend, 93);
    layoutIdMap.put(R.layout.fragment_referral_detail, 94);
    layoutIdMap.put(R.layout.fragment_referral_list, 95);
    layoutIdMap.put(R.layout.fragment_registration_v3, 96);
    layoutIdMap.put(R.layout.fragment_repeat_rides, 97);
    layoutIdMap.put(R.layout.fragment_ride_category_bottom_sheet, 98);
    layoutIdMap.put(R.layout.fragment_skills, 99);
    // Id 100 still gives 99 / 50 = 1, so it is the last id of block 1 and its case sits in
    // internalGetViewDataBinding1.
    layoutIdMap.put(R.layout.fragment_subscription, 100);
    // Id 101 gives 100 / 50 = 2 and opens block 2. internalGetViewDataBinding2 handles it through
    // id 150.
    layoutIdMap.put(R.layout.fragment_subscription_bottom_sheet, 101);
    layoutIdMap.put(R.layout.fragment_subscription_features, 102);
    layoutIdMap.put(R.layout.fragment_subscription_premium_bottom_sheet, 103);
    layoutIdMap.put(R.layout.fragment_subscription_recurring_info_bottom_sheet, 104);
    layoutIdMap.put(R.layout.fragment_transport_mode_chooser, 105);
    layoutIdMap.put(R.layout.fragment_travel_bubble, 106);
    layoutIdMap.put(R.layout.fragment_try_one_time_payment, 107);
    layoutIdMap.put(R.layout.fragment_us_post_ride_type_selection, 108);
    layoutIdMap.put(R.layout.fragment_user_feed, 109);
    layoutIdMap.put(R.layout.fragment_user_messages_offerlist_tab, 110);
    layoutIdMap.put(R.layout.fragment_user_profile, 111);
    layoutIdMap.put(R.layout.fragment_wallet, 112);
    layoutIdMap.put(R.layout.fragment_wallet_transaction_tab, 113);
    layoutIdMap.put(R.layout.fragment_web_view, 114);
    layoutIdMap.put(R.layout.fragment_whats_xpool_intro, 115);
    layoutIdMap.put(R.layout.fragment_youtube_player, 116);
    layoutIdMap.put(R.layout.instant_booking_fragment_finding_carpool, 117);
    layoutIdMap.put(R.layout.item_match_list_banner_ad_view, 118);
    layoutIdMap.put(R.layout.item_match_list_native_ad_view, 119);
    layoutIdMap.put(R.layout.item_recent_chat, 120);
    layoutIdMap.put(R.layout.item_recent_chat_ad_view, 121);
    layoutIdMap.put(R.layout.item_recurring_rides, 122);
    layoutIdMap.put(R.layout.item_ride_category, 123);
    layoutIdMap.put(R.layout.item_skill_interest_view, 124);
    layoutIdMap.put(R.layout.item_smart_market_category, 125);
    layoutIdMap.put(R.layout.item_subscription_plan, 126);
    layoutIdMap.put(R.layout.layout_activities_chip, 127);
    layoutIdMap.put(R.layout.layout_base_trip_card_cabpool, 128);
    layoutIdMap.put(R.layout.layout_base_trip_card_small_v4, 129);
    layoutIdMap.put(R.layout.layout_base_user_detail_cabpool, 130);
    layoutIdMap.put(R.layout.layout_base_user_detail_small_v4, 131);
    layoutIdMap.put(R.layout.layout_birthdate_pending_item, 132);
    layoutIdMap.put(R.layout.layout_book_cab, 133);
    layoutIdMap.put(R.layout.layout_bottom_action_tool_tip, 134);
    layoutIdMap.put(R.layout.layout_cabpool_steps, 135);
    layoutIdMap.put(R.layout.layout_cancel_cab_booking, 136);
    layoutIdMap.put(R.layout.layout_disabled_end_ride, 137);
    layoutIdMap.put(R.layout.layout_end_ride, 138);
    layoutIdMap.put(R.layout.layout_google_native_ad_match_banner_list, 139);
    layoutIdMap.put(R.layout.layout_google_native_ad_recent_chat_list, 140);
    layoutIdMap.put(R.layout.layout_header_upi_recharge, 141);
    layoutIdMap.put(R.layout.layout_header_wallet_recharge, 142);
    layoutIdMap.put(R.layout.layout_inmobi_native_ad_match_banner_list, 143);
    layoutIdMap.put(R.layout.layout_inmobi_native_ad_recent_chat_list, 144);
    layoutIdMap.put(R.layout.layout_interest_chip, 145);
    layoutIdMap.put(R.layout.layout_linkedin_connect_pending_item, 146);
    layoutIdMap.put(R.layout.layout_neighbour_interest_chip, 147);
    layoutIdMap.put(R.layout.layout_neighbour_selected_interest_chip, 148);
    layoutIdMap.put(R.layout.layout_neighbour_selected_skill_chip, 149);
    // Id 150 gives 149 / 50 = 2 and closes block 2. Its case is the last one in
    // internalGetViewDataBinding2.
    layoutIdMap.put(R.layout.layout_neighbour_skill_chip, 150);
    // Id 151 gives 150 / 50 = 3 and opens block 3. internalGetViewDataBinding3 holds cases 151 to
    // 200.
    layoutIdMap.put(R.layout.layout_no_activities_found, 151);
    layoutIdMap.put(R.layout.layout_professional_profile_toggles, 152);
    layoutIdMap.put(R.layout.layout_profile_pending_item_photo, 153);
    layoutIdMap.put(R.layout.layout_ride_index_details, 154);
    layoutIdMap.put(R.layout.layout_ride_preference_voucher_component, 155);
    layoutIdMap.put(R.layout.layout_segmented_progress, 156);
    layoutIdMap.put(R.layout.layout_selected_interest_chip, 157);
    layoutIdMap.put(R.layout.layout_selected_skill_chip, 158);
    layoutIdMap.put(R.layout.layout_skill_chip, 159);
    layoutIdMap.put(R.layout.layout_skill_interest_component, 160);
    layoutIdMap.put(R.layout.layout_sneighbour_intro, 161);
    layoutIdMap.put(R.layout.layout_sneighbour_intro_right, 162);
    layoutIdMap.put(R.layout.layout_unlock_xpool_now, 163);
    layoutIdMap.put(R.layout.layout_user_tab, 164);
    layoutIdMap.put(R.layout.layout_vehicle_details_pending, 165);
    layoutIdMap.put(R.layout.list_item_app_chooser, 166);
    layoutIdMap.put(R.layout.list_item_bought_rides, 167);
    layoutIdMap.put(R.layout.list_item_event, 168);
    layoutIdMap.put(R.layout.list_item_offer, 169);
    layoutIdMap.put(R.layout.list_item_referral, 170);
    layoutIdMap.put(R.layout.match_banner_ad_list_fragment, 171);
    layoutIdMap.put(R.layout.match_native_ad_list_fragment, 172);
    layoutIdMap.put(R.layout.myrides_other_item_row, 173);
    layoutIdMap.put(R.layout.neighbour_match_item, 174);
    layoutIdMap.put(R.layout.neighbour_matches_shimmer_layout, 175);
    layoutIdMap.put(R.layout.onboarding_item_layout, 176);
    layoutIdMap.put(R.layout.other_user_location_details, 177);
    layoutIdMap.put(R.layout.payment_disclaimer_content, 178);
    layoutIdMap.put(R.layout.payment_summary_fragment, 179);
    layoutIdMap.put(R.layout.payment_summary_paybale_amount_list_item, 180);
    layoutIdMap.put(R.layout.payment_summary_terms_and_conditions_list_item, 181);
    layoutIdMap.put(R.layout.post_ride_initial_fragment, 182);
    layoutIdMap.put(R.layout.post_ride_master_fragment, 183);
    layoutIdMap.put(R.layout.post_ride_new_layout, 184);
    layoutIdMap.put(R.layout.post_ride_recurring_layout, 185);
    layoutIdMap.put(R.layout.post_ride_type_item, 186);
    layoutIdMap.put(R.layout.professional_details_card, 187);
    layoutIdMap.put(R.layout.profile_navigation_header, 188);
    layoutIdMap.put(R.layout.profile_navigation_item, 189);
    layoutIdMap.put(R.layout.row_corider_completed_cancelled_child, 190);
    layoutIdMap.put(R.layout.row_rides_cabpool_card_small, 191);
    layoutIdMap.put(R.layout.row_rides_card_small_v4, 192);
    layoutIdMap.put(R.layout.row_transaction_history, 193);
    layoutIdMap.put(R.layout.smart_activity_category_form, 194);
    layoutIdMap.put(R.layout.smart_activity_category_selection, 195);
    layoutIdMap.put(R.layout.smart_activity_mystorelistings, 196);
    layoutIdMap.put(R.layout.smart_activity_post_vehicle, 197);
    layoutIdMap.put(R.layout.smart_activity_search_store, 198);
    layoutIdMap.put(R.layout.smart_activity_vehicledetails, 199);
    // Id 200 gives 199 / 50 = 3 and is the last id handled by internalGetViewDataBinding3.
    layoutIdMap.put(R.layout.smart_adapter_post_vehicle_images, 200);
    // Id 201 gives 200 / 50 = 4. From here on every local id goes to internalGetViewDataBinding4.
    layoutIdMap.put(R.layout.smart_buy_sell_tab_layout, 201);
    layoutIdMap.put(R.layout.smart_fragment_buyvehicle, 202);
    layoutIdMap.put(R.layout.smart_fragment_categories, 203);
    layoutIdMap.put(R.layout.smart_fragment_empty_vehicle, 204);
    layoutIdMap.put(R.layout.smart_fragment_market_post_action_bottom_sheet, 205);
    layoutIdMap.put(R.layout.smart_fragment_storetabs, 206);
    layoutIdMap.put(R.layout.smart_item_row_banner_image, 207);
    layoutIdMap.put(R.layout.smart_item_row_vehicle, 208);
    layoutIdMap.put(R.layout.smart_item_row_vehicle_image, 209);
    layoutIdMap.put(R.layout.smart_layout_vehicle_user_details, 210);
    layoutIdMap.put(R.layout.smart_toolbar_layout, 211);
    layoutIdMap.put(R.layout.smeet_master_activity, 212);
    layoutIdMap.put(R.layout.soldario_drop_down_menu, 213);
    layoutIdMap.put(R.layout.soldario_image_uploader, 214);
    layoutIdMap.put(R.layout.soldario_material_edit_text, 215);
    layoutIdMap.put(R.layout.soldario_segmented_button_group, 216);
    layoutIdMap.put(R.layout.soldario_segmented_material_button, 217);
    layoutIdMap.put(R.layout.soldario_spacer, 218);
    layoutIdMap.put(R.layout.subscription_header_section_item, 219);
    layoutIdMap.put(R.layout.subscription_information_list_item, 220);
    layoutIdMap.put(R.layout.subscription_tab_layout, 221);
    layoutIdMap.put(R.layout.toolbar_carpool_custom_menu_item, 222);
    layoutIdMap.put(R.layout.toolbar_profile_image, 223);
    layoutIdMap.put(R.layout.transport_mode_chooser_item, 224);
    layoutIdMap.put(R.layout.vehicle_information_card, 225);
    // Ids 226 to 231 break the alphabetical run of 1 to 225: they come after
    // vehicle_information_card. All six still compute block 4, for example 231 gives 230 / 50 = 4,
    // and each has a case in internalGetViewDataBinding4. A new layout would take 232, which still
    // lands in block 4. Only from 251 on (250 / 50 = 5) would getDataBinder need a sixth helper
    // and a new case.
    layoutIdMap.put(R.layout.activity_covid_result, 226);
    layoutIdMap.put(R.layout.activity_redeem_list, 227);
    layoutIdMap.put(R.layout.activity_community_list, 228);
    layoutIdMap.put(R.layout.activity_my_posts, 229);
    layoutIdMap.put(R.layout.activity_view_post, 230);
    // Id 231 is the highest local id stored. No other put in this block reuses a value, so each
    // local id names exactly one layout and exactly one case.
    layoutIdMap.put(R.layout.activity_users_feed_detail, 231);
  }

  /**
   * Builds the binding for local ids 1 to 50. Every case accepts one tag string only. Any other
   * tag, including a non-String object, reaches the throw, so a mismatched view fails at once
   * instead of getting the wrong binding class. The return null at the end applies only to ids
   * outside 1 to 50, and getDataBinder never passes those here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is the local id from layoutIdMap, not the layout id key. Passing the raw key
    // would not select the intended case.
    switch(internalId) {
      // Worked path: getDataBinder receives the activity_carpool_report layout id, layoutIdMap
      // gives 1, and (1 - 1) / 50 = 0 routes here. The root view's tag must then be exactly
      // layout/activity_carpool_report_0.
      case 1: {
        // The literal sits on the left of equals, so a tag of another type simply compares unequal
        // and falls to the throw. getDataBinder has already thrown on a null tag before this
        // point.
        if ("layout/activity_carpool_report_0".equals(tag)) {
          return new ActivityCarpoolReportBinding(component, view);
        }
        // The message includes the received tag, so the expected layout and the actual tag appear
        // together in the exception. Reaching this line means the view's root tag does not match
        // the layout whose id was mapped to 1.
        throw new IllegalArgumentException("The tag for activity_carpool_report is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_chat_messages_0".equals(tag)) {
          return new ActivityChatMessagesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_messages is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_delete_account_0".equals(tag)) {
          return new ActivityDeleteAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_event_detail_0".equals(tag)) {
          return new ActivityEventDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_detail is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_event_list_0".equals(tag)) {
          return new ActivityEventListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_list is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_google_sign_in_0".equals(tag)) {
          return new ActivityGoogleSignInBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_google_sign_in is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_linkedin_signin_0".equals(tag)) {
          return new ActivityLinkedinSigninBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_linkedin_signin is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_onboarding_0".equals(tag)) {
          return new ActivityOnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
      }
      // The activity_onboarding_login layout is bound with SignupBinding. Nothing but this case
      // ties the layout to that class, so renaming either side means editing this tag string or
      // this constructor.
      case 11: {
        if ("layout/activity_onboarding_login_0".equals(tag)) {
          return new SignupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding_login is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_onboarding_ride_preference_0".equals(tag)) {
          return new ActivityOnboardingRidePreferenceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding_ride_preference is invalid. Received: " + tag);
      }
      // activity_pay_via is built as PaymentViaBinding, whose words are in a different order from
      // the layout's. Search by tag, not by class name.
      case 13: {
        if ("layout/activity_pay_via_0".equals(tag)) {
          return new PaymentViaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_via is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_payment_summary_0".equals(tag)) {
          return new ActivityPaymentSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_summary is invalid. Received: " + tag);
      }
      // activity_payment_transfer gets FragmentPaymentTransferBinding, while
      // fragment_payment_transfer (case 88) gets PaymentTransferFragmentBinding. The two class
      // names look alike but are separate types, so swapping them would build the wrong binding
      // for each view.
      case 15: {
        if ("layout/activity_payment_transfer_0".equals(tag)) {
          return new FragmentPaymentTransferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_transfer is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_payout_0".equals(tag)) {
          return new ActivityPayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payout is invalid. Received: " + tag);
      }
      // activity_preview_link constructs PreviewLinkBindingImpl directly. The Impl class, not a
      // base class, is the one instantiated for this layout.
      case 17: {
        if ("layout/activity_preview_link_0".equals(tag)) {
          return new PreviewLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview_link is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_recent_chat_v2_0".equals(tag)) {
          return new ActivityRecentChatV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recent_chat_v2 is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_referral_detail_0".equals(tag)) {
          return new ActivityReferralDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_referral_detail is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_referral_list_0".equals(tag)) {
          return new ActivityReferralListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_referral_list is invalid. Received: " + tag);
      }
      // An activity layout, activity_skills_interests, is bound by a class named
      // FragmentSkillsInterestsBinding. The Fragment prefix does not come from the layout's name.
      case 21: {
        if ("layout/activity_skills_interests_0".equals(tag)) {
          return new FragmentSkillsInterestsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_skills_interests is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_special_offer_for_company_0".equals(tag)) {
          return new ActivitySpecialOfferForCompanyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_special_offer_for_company is invalid. Received: " + tag);
      }
      // activity_subscription is built as SubscriptionBindingImpl, while fragment_subscription
      // (case 100) uses FragmentSubscriptionBinding. These are two distinct bindings, one for each
      // layout.
      case 23: {
        if ("layout/activity_subscription_0".equals(tag)) {
          return new SubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_subscription_settings_0".equals(tag)) {
          return new ActivitySubscriptionSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscription_settings is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_user_settings_v2_0".equals(tag)) {
          return new ActivityUserSettingsV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_settings_v2 is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_work_email_0".equals(tag)) {
          return new ActivityWorkEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_work_email is invalid. Received: " + tag);
      }
      // For adapter_day_selection the case constructs AdapterDaySelectionBindingImpl. Callers
      // receive that concrete Impl type through the ViewDataBinding return value.
      case 28: {
        if ("layout/adapter_day_selection_0".equals(tag)) {
          return new AdapterDaySelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_day_selection is invalid. Received: " + tag);
      }
      // adapter_filter_sort is bound by SelectableOptionItemBinding. The class name shares no
      // words with the layout name, so only the tag string links them.
      case 29: {
        if ("layout/adapter_filter_sort_0".equals(tag)) {
          return new SelectableOptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_filter_sort is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/adapter_image_view_0".equals(tag)) {
          return new AdapterImageViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_image_view is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/adapter_report_user_reason_0".equals(tag)) {
          return new AdapterReportUserReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_report_user_reason is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/adapter_video_view_0".equals(tag)) {
          return new AdapterVideoViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_video_view is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/adapter_work_email_company_0".equals(tag)) {
          return new AdapterWorkEmailCompanyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_work_email_company is invalid. Received: " + tag);
      }
      // adapter_work_email_suggestion uses ChipEmailSuggestionBinding. Case 33,
      // adapter_work_email_company, uses its own AdapterWorkEmailCompanyBinding.
      case 34: {
        if ("layout/adapter_work_email_suggestion_0".equals(tag)) {
          return new ChipEmailSuggestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_work_email_suggestion is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/add_xpooler_button_layout_0".equals(tag)) {
          return new AddXpoolerButtonLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for add_xpooler_button_layout is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/added_remove_xpooler_button_layout_0".equals(tag)) {
          return new AddedRemoveXpoolerButtonLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for added_remove_xpooler_button_layout is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/banner_image_layout_0".equals(tag)) {
          return new BannerImageLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_image_layout is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/booked_xpooler_button_layout_0".equals(tag)) {
          return new BookedXpoolerButtonLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for booked_xpooler_button_layout is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/chat_item_other_0".equals(tag)) {
          return new ChatItemOtherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_other is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/chat_item_other_participant_0".equals(tag)) {
          return new ChatItemOtherParticipantBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_other_participant is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/chat_item_self_0".equals(tag)) {
          return new ChatItemSelfBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_self is invalid. Received: " + tag);
      }
      // content_chat_screen constructs ContentChatScreenBindingImpl, the Impl class, as several
      // other cases in this file also do.
      case 42: {
        if ("layout/content_chat_screen_0".equals(tag)) {
          return new ContentChatScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_chat_screen is invalid. Received: " + tag);
      }
      // content_user_attributes is bound by DetailItemBinding. Its name follows neither the
      // layout's prefix nor its words.
      case 43: {
        if ("layout/content_user_attributes_0".equals(tag)) {
          return new DetailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_user_attributes is invalid. Received: " + tag);
      }
      // content_user_organization_details maps to OrganizationBinding. Case 45, the next
      // content_user layout, maps to UserProfileDetailsBinding.
      case 44: {
        if ("layout/content_user_organization_details_0".equals(tag)) {
          return new OrganizationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_user_organization_details is invalid. Received: " + tag);
      }
      // content_user_profile_fragment is built as UserProfileDetailsBinding. fragment_user_profile
      // (case 111) is a different layout with FragmentUserProfileBinding.
      case 45: {
        if ("layout/content_user_profile_fragment_0".equals(tag)) {
          return new UserProfileDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_user_profile_fragment is invalid. Received: " + tag);
      }
      // dialog_background_location_permission is bound by ConstraintButtonsBinding. The class name
      // does not come from the layout name.
      case 46: {
        if ("layout/dialog_background_location_permission_0".equals(tag)) {
          return new ConstraintButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_background_location_permission is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/dialog_report_user_0".equals(tag)) {
          return new DialogReportUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report_user is invalid. Received: " + tag);
      }
      // dialog_subscription_plans_bottomsheet_layout uses PlansBinding. The other subscription
      // bottom sheets (cases 101, 103 and 104) each have their own class.
      case 48: {
        if ("layout/dialog_subscription_plans_bottomsheet_layout_0".equals(tag)) {
          return new PlansBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_subscription_plans_bottomsheet_layout is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/dialog_verify_delete_account_0".equals(tag)) {
          return new DialogVerifyDeleteAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_verify_delete_account is invalid. Received: " + tag);
      }
      // Case 50 is the last id of block 0. A layout given local id 51 or higher must get its case
      // in a later helper, because getDataBinder never sends those ids here.
      case 50: {
        if ("layout/dialog_work_email_no_offers_found_0".equals(tag)) {
          return new DialogWorkEmailNoOffersFoundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_work_email_no_offers_found is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId outside 1 to 50. Through getDataBinder that cannot happen,
    // since block 0 is exactly ids 1 to 50 and each has a case.
    return null;
  }

  /**
   * Builds the binding for local ids 51 to 100, the ids where (id - 1) / 50 equals 1. Tag checking
   * and failure work as in internalGetViewDataBinding0: one accepted tag per case, otherwise an
   * IllegalArgumentException that names the received tag.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only ids 51 to 100 can arrive here from getDataBinder. Each has a case below, so the return
    // null after the switch is not reached on that path.
    switch(internalId) {
      // Worked path: email_verification_bottom_sheet maps to 51, and 50 / 50 = 1 routes here. The
      // tag must be layout/email_verification_bottom_sheet_0 for the binding to be built.
      case 51: {
        if ("layout/email_verification_bottom_sheet_0".equals(tag)) {
          return new EmailVerificationBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for email_verification_bottom_sheet is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/empty_card_skills_details_0".equals(tag)) {
          return new EmptyCardSkillsDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_card_skills_details is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/end_ride_xpooler_layout_0".equals(tag)) {
          return new EndRideXpoolerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for end_ride_xpooler_layout is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/footer_item_recycler_0".equals(tag)) {
          return new FooterItemRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_item_recycler is invalid. Received: " + tag);
      }
      // fragment_add_date_of_birth constructs FragmentAddDateOfBirthBindingImpl, the Impl class,
      // rather than the FragmentAddDateOfBirthBinding name.
      case 55: {
        if ("layout/fragment_add_date_of_birth_0".equals(tag)) {
          return new FragmentAddDateOfBirthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_date_of_birth is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/fragment_app_chooser_0".equals(tag)) {
          return new FragmentAppChooserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_chooser is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/fragment_banner_slider_0".equals(tag)) {
          return new FragmentBannerSliderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_banner_slider is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/fragment_bottom_action_bar_0".equals(tag)) {
          return new FragmentBottomActionBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_action_bar is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/fragment_calendar_permission_0".equals(tag)) {
          return new FragmentCalendarPermissionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar_permission is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/fragment_car_insurance_expiry_date_0".equals(tag)) {
          return new FragmentCarInsuranceExpiryDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_insurance_expiry_date is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/fragment_carpool_report_0".equals(tag)) {
          return new FragmentCarpoolReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_carpool_report is invalid. Received: " + tag);
      }
      // fragment_community is bound by RideSheetBindingImpl. The class name is unrelated to the
      // layout name, so only this tag string connects them.
      case 62: {
        if ("layout/fragment_community_0".equals(tag)) {
          return new RideSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/fragment_contact_sync_bottom_sheet_0".equals(tag)) {
          return new FragmentContactSyncBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_sync_bottom_sheet is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/fragment_event_detail_0".equals(tag)) {
          return new FragmentEventDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_detail is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/fragment_event_list_0".equals(tag)) {
          return new FragmentEventListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_list is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/fragment_floating_video_player_0".equals(tag)) {
          return new FragmentFloatingVideoPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_floating_video_player is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/fragment_grid_topics_0".equals(tag)) {
          return new FragmentGridTopicsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_grid_topics is invalid. Received: " + tag);
      }
      // fragment_interests uses InterestSearchBinding. fragment_neighbour_interests (case 79) has
      // its own FragmentNeighbourInterestsBinding.
      case 68: {
        if ("layout/fragment_interests_0".equals(tag)) {
          return new InterestSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_interests is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/fragment_linkedin_connect_popup_0".equals(tag)) {
          return new FragmentLinkedinConnectPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_linkedin_connect_popup is invalid. Received: " + tag);
      }
      // fragment_main_view gets FragmentMapBinding, while fragment_map (case 72) gets MapBinding.
      // A class name containing Map therefore does not show which layout it binds; the tag does.
      case 70: {
        if ("layout/fragment_main_view_0".equals(tag)) {
          return new FragmentMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_view is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/fragment_main_view_us_0".equals(tag)) {
          return new FragmentMainViewUsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_view_us is invalid. Received: " + tag);
      }
      // fragment_map is built as MapBinding. Compare case 70, where a class named
      // FragmentMapBinding binds fragment_main_view instead.
      case 72: {
        if ("layout/fragment_map_0".equals(tag)) {
          return new MapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/fragment_master_transport_mode_chooser_0".equals(tag)) {
          return new FragmentMasterTransportModeChooserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_master_transport_mode_chooser is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/fragment_matches_filter_0".equals(tag)) {
          return new FragmentMatchesFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_matches_filter is invalid. Received: " + tag);
      }
      // fragment_media_slider is bound by AutoScrollPagerBinding. fragment_banner_slider (case 57)
      // uses FragmentBannerSliderBinding.
      case 75: {
        if ("layout/fragment_media_slider_0".equals(tag)) {
          return new AutoScrollPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_slider is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/fragment_my_listing_remove_reasons_0".equals(tag)) {
          return new FragmentMyListingRemoveReasonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_listing_remove_reasons is invalid. Received: " + tag);
      }
      // fragment_my_rides_other uses OtherRidesBinding. myrides_other_item_row (case 173) uses
      // MyRidesOtherItemBindingImpl, which is a separate class.
      case 77: {
        if ("layout/fragment_my_rides_other_0".equals(tag)) {
          return new OtherRidesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_rides_other is invalid. Received: " + tag);
      }
      // fragment_neighbour_givehelp maps to NeighbourGiveHelpBinding, which has no Fragment
      // prefix, unlike cases 79, 81 and 82 in the same neighbour group.
      case 78: {
        if ("layout/fragment_neighbour_givehelp_0".equals(tag)) {
          return new NeighbourGiveHelpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_neighbour_givehelp is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/fragment_neighbour_interests_0".equals(tag)) {
          return new FragmentNeighbourInterestsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_neighbour_interests is invalid. Received: " + tag);
      }
      // fragment_neighbour_interests keeps the Fragment prefix in
      // FragmentNeighbourInterestsBinding. Within the neighbour group the naming varies, so check
      // each case.
      case 80: {
        if ("layout/fragment_neighbour_map_0".equals(tag)) {
          return new NeighbourMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_neighbour_map is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/fragment_neighbour_master_0".equals(tag)) {
          return new FragmentNeighbourMasterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_neighbour_master is invalid. Received: " + tag);
      }
      // fragment_neighbour_matches constructs FragmentNeighbourMatchesBindingImpl, the Impl class.
      case 82: {
        if ("layout/fragment_neighbour_matches_0".equals(tag)) {
          return new FragmentNeighbourMatchesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_neighbour_matches is invalid. Received: " + tag);
      }
      // fragment_neighbour_needhelp is built as NeedHelpBinding, without the Neighbour or Fragment
      // words from the layout name.
      case 83: {
        if ("layout/fragment_neighbour_needhelp_0".equals(tag)) {
          return new NeedHelpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_neighbour_needhelp is invalid. Received: " + tag);
      }
      // fragment_neighbour_skills uses NeighbourSkillsBinding, while fragment_skills (case 99)
      // uses FragmentSkillsBinding.
      case 84: {
        if ("layout/fragment_neighbour_skills_0".equals(tag)) {
          return new NeighbourSkillsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_neighbour_skills is invalid. Received: " + tag);
      }
      // fragment_offerlist is bound by OffersFragmentBinding, which puts Fragment at the end of
      // the class name.
      case 85: {
        if ("layout/fragment_offerlist_0".equals(tag)) {
          return new OffersFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offerlist is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/fragment_onboarding_0".equals(tag)) {
          return new FragmentOnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
      }
      // fragment_onboarding_slider maps to ViewPagerIndicatorBinding. fragment_onboarding (case
      // 86) uses FragmentOnboardingBinding.
      case 87: {
        if ("layout/fragment_onboarding_slider_0".equals(tag)) {
          return new ViewPagerIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_slider is invalid. Received: " + tag);
      }
      // fragment_payment_transfer builds PaymentTransferFragmentBinding. Its activity twin at case
      // 15 builds FragmentPaymentTransferBinding, so keep these two cases distinct when editing
      // either one.
      case 88: {
        if ("layout/fragment_payment_transfer_0".equals(tag)) {
          return new PaymentTransferFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_transfer is invalid. Received: " + tag);
      }
      // fragment_payout_detail constructs FragmentPayoutDetailBindingImpl, the Impl class.
      case 89: {
        if ("layout/fragment_payout_detail_0".equals(tag)) {
          return new FragmentPayoutDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payout_detail is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/fragment_payout_explainer_0".equals(tag)) {
          return new FragmentPayoutExplainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payout_explainer is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/fragment_post_rides_v2_0".equals(tag)) {
          return new FragmentPostRidesV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_rides_v2 is invalid. Received: " + tag);
      }
      // fragment_profile_navigation is bound by ProfileNavigationBinding.
      // profile_navigation_header and profile_navigation_item (cases 188 and 189) have their own
      // classes.
      case 92: {
        if ("layout/fragment_profile_navigation_0".equals(tag)) {
          return new ProfileNavigationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_navigation is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/fragment_refer_friend_0".equals(tag)) {
          return new FragmentReferFriendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refer_friend is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/fragment_referral_detail_0".equals(tag)) {
          return new FragmentReferralDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_referral_detail is invalid. Received: " + tag);
      }
      // fragment_referral_list is built as ReferralBannerBinding, while activity_referral_list
      // (case 20) uses ActivityReferralListBinding.
      case 95: {
        if ("layout/fragment_referral_list_0".equals(tag)) {
          return new ReferralBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_referral_list is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/fragment_registration_v3_0".equals(tag)) {
          return new FragmentRegistrationV3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_v3 is invalid. Received: " + tag);
      }
      // fragment_repeat_rides uses RepeatRidesBinding, a name without the Fragment prefix.
      case 97: {
        if ("layout/fragment_repeat_rides_0".equals(tag)) {
          return new RepeatRidesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_repeat_rides is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/fragment_ride_category_bottom_sheet_0".equals(tag)) {
          return new FragmentRideCategoryBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ride_category_bottom_sheet is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/fragment_skills_0".equals(tag)) {
          return new FragmentSkillsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_skills is invalid. Received: " + tag);
      }
      // Case 100 is the last id of block 1, since 99 / 50 = 1. It binds fragment_subscription with
      // FragmentSubscriptionBinding.
      case 100: {
        if ("layout/fragment_subscription_0".equals(tag)) {
          return new FragmentSubscriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
      }
    }
    // Not reached through getDataBinder, because every id from 51 to 100 has a case above that
    // returns or throws.
    return null;
  }

  /**
   * Builds the binding for local ids 101 to 150, where (id - 1) / 50 equals 2. Each case either
   * returns its binding or throws IllegalArgumentException with the received tag.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Cases 101 to 150 are contiguous, so every id that getDataBinder routes here finds a case.
    switch(internalId) {
      // Worked path: fragment_subscription_bottom_sheet maps to 101, and 100 / 50 = 2 selects this
      // helper. Only the tag layout/fragment_subscription_bottom_sheet_0 is accepted.
      case 101: {
        if ("layout/fragment_subscription_bottom_sheet_0".equals(tag)) {
          return new FragmentSubscriptionBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_bottom_sheet is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/fragment_subscription_features_0".equals(tag)) {
          return new FragmentSubscriptionFeaturesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_features is invalid. Received: " + tag);
      }
      // fragment_subscription_premium_bottom_sheet is bound by SubscriptionItemBinding. That class
      // name reads like a list item, but it binds this bottom sheet layout.
      case 103: {
        if ("layout/fragment_subscription_premium_bottom_sheet_0".equals(tag)) {
          return new SubscriptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_premium_bottom_sheet is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_subscription_recurring_info_bottom_sheet_0".equals(tag)) {
          return new FragmentSubscriptionRecurringInfoBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_recurring_info_bottom_sheet is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/fragment_transport_mode_chooser_0".equals(tag)) {
          return new FragmentTransportModeChooserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transport_mode_chooser is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/fragment_travel_bubble_0".equals(tag)) {
          return new FragmentTravelBubbleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_travel_bubble is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/fragment_try_one_time_payment_0".equals(tag)) {
          return new FragmentTryOneTimePaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_try_one_time_payment is invalid. Received: " + tag);
      }
      // fragment_us_post_ride_type_selection uses RideTypeBinding. post_ride_type_item (case 186)
      // uses PostRideTypeItemBinding.
      case 108: {
        if ("layout/fragment_us_post_ride_type_selection_0".equals(tag)) {
          return new RideTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_us_post_ride_type_selection is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/fragment_user_feed_0".equals(tag)) {
          return new FragmentUserFeedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_feed is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/fragment_user_messages_offerlist_tab_0".equals(tag)) {
          return new FragmentUserMessagesOfferlistTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_messages_offerlist_tab is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/fragment_user_profile_0".equals(tag)) {
          return new FragmentUserProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/fragment_wallet_0".equals(tag)) {
          return new FragmentWalletBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/fragment_wallet_transaction_tab_0".equals(tag)) {
          return new FragmentWalletTransactionTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_transaction_tab is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new FragmentWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/fragment_whats_xpool_intro_0".equals(tag)) {
          return new FragmentWhatsXpoolIntroBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_whats_xpool_intro is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/fragment_youtube_player_0".equals(tag)) {
          return new FragmentYoutubePlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_youtube_player is invalid. Received: " + tag);
      }
      // instant_booking_fragment_finding_carpool is built as TripCardBinding. The class name does
      // not follow the layout name.
      case 117: {
        if ("layout/instant_booking_fragment_finding_carpool_0".equals(tag)) {
          return new TripCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for instant_booking_fragment_finding_carpool is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/item_match_list_banner_ad_view_0".equals(tag)) {
          return new ItemMatchListBannerAdViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_match_list_banner_ad_view is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/item_match_list_native_ad_view_0".equals(tag)) {
          return new ItemMatchListNativeAdViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_match_list_native_ad_view is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/item_recent_chat_0".equals(tag)) {
          return new ItemRecentChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_chat is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/item_recent_chat_ad_view_0".equals(tag)) {
          return new ItemRecentChatAdViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_chat_ad_view is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/item_recurring_rides_0".equals(tag)) {
          return new ItemRecurringRidesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recurring_rides is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/item_ride_category_0".equals(tag)) {
          return new ItemRideCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ride_category is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/item_skill_interest_view_0".equals(tag)) {
          return new ItemSkillInterestViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_skill_interest_view is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/item_smart_market_category_0".equals(tag)) {
          return new ItemSmartMarketCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_smart_market_category is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/item_subscription_plan_0".equals(tag)) {
          return new ItemSubscriptionPlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_plan is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/layout_activities_chip_0".equals(tag)) {
          return new LayoutActivitiesChipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activities_chip is invalid. Received: " + tag);
      }
      // layout_base_trip_card_cabpool maps to RideInfoBinding, while
      // layout_base_trip_card_small_v4 (case 129) keeps its own name as
      // LayoutBaseTripCardSmallV4Binding.
      case 128: {
        if ("layout/layout_base_trip_card_cabpool_0".equals(tag)) {
          return new RideInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_base_trip_card_cabpool is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/layout_base_trip_card_small_v4_0".equals(tag)) {
          return new LayoutBaseTripCardSmallV4Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_base_trip_card_small_v4 is invalid. Received: " + tag);
      }
      // layout_base_user_detail_cabpool is built as LayoutBaseUserDetailCabpoolBinding, which
      // follows the layout name. Case 131 beside it does not.
      case 130: {
        if ("layout/layout_base_user_detail_cabpool_0".equals(tag)) {
          return new LayoutBaseUserDetailCabpoolBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_base_user_detail_cabpool is invalid. Received: " + tag);
      }
      // layout_base_user_detail_small_v4 is bound by RideCardBinding2. The trailing 2 is part of
      // the class name as imported.
      case 131: {
        if ("layout/layout_base_user_detail_small_v4_0".equals(tag)) {
          return new RideCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_base_user_detail_small_v4 is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/layout_birthdate_pending_item_0".equals(tag)) {
          return new LayoutBirthdatePendingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_birthdate_pending_item is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/layout_book_cab_0".equals(tag)) {
          return new LayoutBookCabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_book_cab is invalid. Received: " + tag);
      }
      // layout_bottom_action_tool_tip constructs SingleTextBindingImpl, the Impl class. Its name
      // shares no words with the layout.
      case 134: {
        if ("layout/layout_bottom_action_tool_tip_0".equals(tag)) {
          return new SingleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_action_tool_tip is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/layout_cabpool_steps_0".equals(tag)) {
          return new LayoutCabpoolStepsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cabpool_steps is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/layout_cancel_cab_booking_0".equals(tag)) {
          return new LayoutCancelCabBookingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cancel_cab_booking is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/layout_disabled_end_ride_0".equals(tag)) {
          return new LayoutDisabledEndRideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_disabled_end_ride is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/layout_end_ride_0".equals(tag)) {
          return new LayoutEndRideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_end_ride is invalid. Received: " + tag);
      }
      // layout_google_native_ad_match_banner_list uses NativeAdBinding. The two inmobi layouts
      // (cases 143 and 144) and the other google layout (case 140) each keep names that follow
      // their layouts.
      case 139: {
        if ("layout/layout_google_native_ad_match_banner_list_0".equals(tag)) {
          return new NativeAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_google_native_ad_match_banner_list is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/layout_google_native_ad_recent_chat_list_0".equals(tag)) {
          return new LayoutGoogleNativeAdRecentChatListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_google_native_ad_recent_chat_list is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/layout_header_upi_recharge_0".equals(tag)) {
          return new LayoutHeaderUpiRechargeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_upi_recharge is invalid. Received: " + tag);
      }
      // layout_header_wallet_recharge is bound by ExpressCheckoutBinding, while
      // layout_header_upi_recharge (case 141) uses LayoutHeaderUpiRechargeBinding.
      case 142: {
        if ("layout/layout_header_wallet_recharge_0".equals(tag)) {
          return new ExpressCheckoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_wallet_recharge is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/layout_inmobi_native_ad_match_banner_list_0".equals(tag)) {
          return new LayoutInmobiNativeAdMatchBannerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_inmobi_native_ad_match_banner_list is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/layout_inmobi_native_ad_recent_chat_list_0".equals(tag)) {
          return new LayoutInmobiNativeAdRecentChatListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_inmobi_native_ad_recent_chat_list is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/layout_interest_chip_0".equals(tag)) {
          return new LayoutInterestChipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_interest_chip is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/layout_linkedin_connect_pending_item_0".equals(tag)) {
          return new LayoutLinkedinConnectPendingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_linkedin_connect_pending_item is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/layout_neighbour_interest_chip_0".equals(tag)) {
          return new LayoutNeighbourInterestChipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_neighbour_interest_chip is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/layout_neighbour_selected_interest_chip_0".equals(tag)) {
          return new LayoutNeighbourSelectedInterestChipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_neighbour_selected_interest_chip is invalid. Received: " + tag);
      }
      // layout_neighbour_selected_skill_chip maps to ChipBinding. The neighbouring chip layouts
      // (cases 147, 148 and 150) use longer names that match their layouts.
      case 149: {
        if ("layout/layout_neighbour_selected_skill_chip_0".equals(tag)) {
          return new ChipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_neighbour_selected_skill_chip is invalid. Received: " + tag);
      }
      // Case 150 closes block 2, since 149 / 50 = 2. Id 151 and above go to
      // internalGetViewDataBinding3.
      case 150: {
        if ("layout/layout_neighbour_skill_chip_0".equals(tag)) {
          return new LayoutNeighbourSkillChipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_neighbour_skill_chip is invalid. Received: " + tag);
      }
    }
    // Unreached via getDataBinder, because ids 101 to 150 all have cases above.
    return null;
  }

  /**
   * Builds the binding for local ids 151 to 200, where (id - 1) / 50 equals 3. Each case checks
   * its tag and returns the binding or throws IllegalArgumentException naming the received tag.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // All fifty ids from 151 to 200 have cases here, so getDataBinder's block 3 never falls
    // through to the null return.
    switch(internalId) {
      // Worked path: layout_no_activities_found maps to 151, and 150 / 50 = 3 routes here. The tag
      // must equal layout/layout_no_activities_found_0.
      case 151: {
        if ("layout/layout_no_activities_found_0".equals(tag)) {
          return new LayoutNoActivitiesFoundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_activities_found is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/layout_professional_profile_toggles_0".equals(tag)) {
          return new LayoutProfessionalProfileTogglesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_professional_profile_toggles is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/layout_profile_pending_item_photo_0".equals(tag)) {
          return new LayoutProfilePendingItemPhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_pending_item_photo is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/layout_ride_index_details_0".equals(tag)) {
          return new LayoutRideIndexDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ride_index_details is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/layout_ride_preference_voucher_component_0".equals(tag)) {
          return new LayoutRidePreferenceVoucherComponentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ride_preference_voucher_component is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/layout_segmented_progress_0".equals(tag)) {
          return new LayoutSegmentedProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_segmented_progress is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/layout_selected_interest_chip_0".equals(tag)) {
          return new LayoutSelectedInterestChipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_selected_interest_chip is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/layout_selected_skill_chip_0".equals(tag)) {
          return new LayoutSelectedSkillChipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_selected_skill_chip is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/layout_skill_chip_0".equals(tag)) {
          return new LayoutSkillChipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_skill_chip is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/layout_skill_interest_component_0".equals(tag)) {
          return new LayoutSkillInterestComponentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_skill_interest_component is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/layout_sneighbour_intro_0".equals(tag)) {
          return new LayoutSneighbourIntroBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sneighbour_intro is invalid. Received: " + tag);
      }
      // layout_sneighbour_intro_right is built as SneighbourDialogBinding, while
      // layout_sneighbour_intro (case 161) uses LayoutSneighbourIntroBinding.
      case 162: {
        if ("layout/layout_sneighbour_intro_right_0".equals(tag)) {
          return new SneighbourDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sneighbour_intro_right is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/layout_unlock_xpool_now_0".equals(tag)) {
          return new LayoutUnlockXpoolNowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_unlock_xpool_now is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/layout_user_tab_0".equals(tag)) {
          return new LayoutUserTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_tab is invalid. Received: " + tag);
      }
      // layout_vehicle_details_pending constructs PendingItemBindingImpl. The other pending-item
      // layouts (cases 132, 146 and 153) use classes named after their layouts.
      case 165: {
        if ("layout/layout_vehicle_details_pending_0".equals(tag)) {
          return new PendingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vehicle_details_pending is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/list_item_app_chooser_0".equals(tag)) {
          return new ListItemAppChooserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_app_chooser is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/list_item_bought_rides_0".equals(tag)) {
          return new ListItemBoughtRidesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_bought_rides is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/list_item_event_0".equals(tag)) {
          return new ListItemEventBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_event is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/list_item_offer_0".equals(tag)) {
          return new ListItemOfferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_offer is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/list_item_referral_0".equals(tag)) {
          return new ListItemReferralBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_referral is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/match_banner_ad_list_fragment_0".equals(tag)) {
          return new MatchBannerAdListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for match_banner_ad_list_fragment is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/match_native_ad_list_fragment_0".equals(tag)) {
          return new MatchNativeAdListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for match_native_ad_list_fragment is invalid. Received: " + tag);
      }
      // myrides_other_item_row constructs MyRidesOtherItemBindingImpl, the Impl class.
      case 173: {
        if ("layout/myrides_other_item_row_0".equals(tag)) {
          return new MyRidesOtherItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for myrides_other_item_row is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/neighbour_match_item_0".equals(tag)) {
          return new NeighbourMatchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for neighbour_match_item is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/neighbour_matches_shimmer_layout_0".equals(tag)) {
          return new NeighbourMatchesShimmerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for neighbour_matches_shimmer_layout is invalid. Received: " + tag);
      }
      // onboarding_item_layout is bound by RideItemBinding. The class name does not come from the
      // layout's name.
      case 176: {
        if ("layout/onboarding_item_layout_0".equals(tag)) {
          return new RideItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_item_layout is invalid. Received: " + tag);
      }
      // other_user_location_details uses NeighbourUserItemBinding. This is the only tag that
      // produces that class.
      case 177: {
        if ("layout/other_user_location_details_0".equals(tag)) {
          return new NeighbourUserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for other_user_location_details is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/payment_disclaimer_content_0".equals(tag)) {
          return new PaymentDisclaimerContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_disclaimer_content is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/payment_summary_fragment_0".equals(tag)) {
          return new PaymentSummaryFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_summary_fragment is invalid. Received: " + tag);
      }
      // This case names its class with the package written out, unnamed.ItemImageBindingImpl,
      // instead of an import. It resolves to the same class either way.
      case 180: {
        if ("layout/payment_summary_paybale_amount_list_item_0".equals(tag)) {
          // PaymentMethodAdapter binds this row as ItemImageBinding (the app item row is another version's).
          return new unnamed.ItemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_summary_paybale_amount_list_item is invalid. Received: " + tag);
      }
      // payment_summary_terms_and_conditions_list_item is bound by ItemHeaderBinding. Case 180
      // above binds the other payment summary list item.
      case 181: {
        if ("layout/payment_summary_terms_and_conditions_list_item_0".equals(tag)) {
          return new ItemHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_summary_terms_and_conditions_list_item is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/post_ride_initial_fragment_0".equals(tag)) {
          return new PostRideInitialFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for post_ride_initial_fragment is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/post_ride_master_fragment_0".equals(tag)) {
          return new PostRideMasterFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for post_ride_master_fragment is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/post_ride_new_layout_0".equals(tag)) {
          return new PostRideNewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for post_ride_new_layout is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/post_ride_recurring_layout_0".equals(tag)) {
          return new PostRideRecurringLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for post_ride_recurring_layout is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/post_ride_type_item_0".equals(tag)) {
          return new PostRideTypeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for post_ride_type_item is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/professional_details_card_0".equals(tag)) {
          return new ProfessionalDetailsCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for professional_details_card is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/profile_navigation_header_0".equals(tag)) {
          return new ProfileNavigationHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_navigation_header is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/profile_navigation_item_0".equals(tag)) {
          return new ProfileNavigationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_navigation_item is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/row_corider_completed_cancelled_child_0".equals(tag)) {
          return new RowCoriderCompletedCancelledChildBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_corider_completed_cancelled_child is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/row_rides_cabpool_card_small_0".equals(tag)) {
          return new RowRidesCabpoolCardSmallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_rides_cabpool_card_small is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/row_rides_card_small_v4_0".equals(tag)) {
          return new RowRidesCardSmallV4Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_rides_card_small_v4 is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/row_transaction_history_0".equals(tag)) {
          return new RowTransactionHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_transaction_history is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/smart_activity_category_form_0".equals(tag)) {
          return new SmartActivityCategoryFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_activity_category_form is invalid. Received: " + tag);
      }
      // smart_activity_category_selection is built as FragmentContainerBinding, although the
      // layout name marks it as an activity.
      case 195: {
        if ("layout/smart_activity_category_selection_0".equals(tag)) {
          return new FragmentContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_activity_category_selection is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/smart_activity_mystorelistings_0".equals(tag)) {
          return new SmartActivityMystorelistingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_activity_mystorelistings is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/smart_activity_post_vehicle_0".equals(tag)) {
          return new SmartActivityPostVehicleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_activity_post_vehicle is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/smart_activity_search_store_0".equals(tag)) {
          return new SmartActivitySearchStoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_activity_search_store is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/smart_activity_vehicledetails_0".equals(tag)) {
          return new SmartActivityVehicledetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_activity_vehicledetails is invalid. Received: " + tag);
      }
      // Case 200 closes block 3, since 199 / 50 = 3. Ids 201 and above belong to
      // internalGetViewDataBinding4.
      case 200: {
        if ("layout/smart_adapter_post_vehicle_images_0".equals(tag)) {
          return new SmartAdapterPostVehicleImagesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_adapter_post_vehicle_images is invalid. Received: " + tag);
      }
    }
    // Unreached through getDataBinder, because ids 151 to 200 each have a case above.
    return null;
  }

  /**
   * Handles local ids 201 to 226, reached when (id - 1) / 50 is 4. This last block is only partly
   * filled, and ids above 226 never reach it, because layoutIdMap holds none.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The cases in this switch run from 201 to 231. getDataBinder sends all of them here, since
    // 201 gives 200 / 50 = 4 and 231 gives 230 / 50 = 4. A new local id up to 250 belongs in this
    // switch.
    switch(internalId) {
      // Worked path: smart_buy_sell_tab_layout maps to 201, and 200 / 50 = 4 selects this helper.
      // The tag must be layout/smart_buy_sell_tab_layout_0.
      case 201: {
        if ("layout/smart_buy_sell_tab_layout_0".equals(tag)) {
          return new SmartBuySellTabLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_buy_sell_tab_layout is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/smart_fragment_buyvehicle_0".equals(tag)) {
          return new SmartFragmentBuyvehicleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_fragment_buyvehicle is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/smart_fragment_categories_0".equals(tag)) {
          return new SmartFragmentCategoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_fragment_categories is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/smart_fragment_empty_vehicle_0".equals(tag)) {
          return new SmartFragmentEmptyVehicleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_fragment_empty_vehicle is invalid. Received: " + tag);
      }
      // smart_fragment_market_post_action_bottom_sheet constructs ItemsListBindingImpl. The class
      // name does not reflect the bottom-sheet layout it binds.
      case 205: {
        if ("layout/smart_fragment_market_post_action_bottom_sheet_0".equals(tag)) {
          return new ItemsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_fragment_market_post_action_bottom_sheet is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/smart_fragment_storetabs_0".equals(tag)) {
          return new SmartFragmentStoretabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_fragment_storetabs is invalid. Received: " + tag);
      }
      // smart_item_row_banner_image is bound by SmartBannerBinding, while the other smart_item_row
      // layouts (cases 208 and 209) keep names that follow their layouts.
      case 207: {
        if ("layout/smart_item_row_banner_image_0".equals(tag)) {
          return new SmartBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_item_row_banner_image is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/smart_item_row_vehicle_0".equals(tag)) {
          return new SmartItemRowVehicleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_item_row_vehicle is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/smart_item_row_vehicle_image_0".equals(tag)) {
          return new SmartItemRowVehicleImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_item_row_vehicle_image is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/smart_layout_vehicle_user_details_0".equals(tag)) {
          return new SmartLayoutVehicleUserDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_layout_vehicle_user_details is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/smart_toolbar_layout_0".equals(tag)) {
          return new SmartToolbarLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_toolbar_layout is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/smeet_master_activity_0".equals(tag)) {
          return new SmeetMasterActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for smeet_master_activity is invalid. Received: " + tag);
      }
      case 213: {
        // The soldario_ prefixed layouts map to binding classes without the prefix, for example
        // DropDownMenuBinding.
        if ("layout/soldario_drop_down_menu_0".equals(tag)) {
          return new DropDownMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for soldario_drop_down_menu is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/soldario_image_uploader_0".equals(tag)) {
          return new ImageUploaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for soldario_image_uploader is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/soldario_material_edit_text_0".equals(tag)) {
          return new MaterialEditTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for soldario_material_edit_text is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/soldario_segmented_button_group_0".equals(tag)) {
          return new SegmentedButtonGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for soldario_segmented_button_group is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/soldario_segmented_material_button_0".equals(tag)) {
          return new SegmentedMaterialButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for soldario_segmented_material_button is invalid. Received: " + tag);
      }
      // soldario_spacer constructs SpacerBindingImpl, the Impl class, unlike the other soldario_
      // cases, which construct their plain classes.
      case 218: {
        if ("layout/soldario_spacer_0".equals(tag)) {
          return new SpacerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soldario_spacer is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/subscription_header_section_item_0".equals(tag)) {
          return new SubscriptionHeaderSectionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_header_section_item is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/subscription_information_list_item_0".equals(tag)) {
          return new SubscriptionInformationListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_information_list_item is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/subscription_tab_layout_0".equals(tag)) {
          return new SubscriptionTabLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_tab_layout is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/toolbar_carpool_custom_menu_item_0".equals(tag)) {
          return new ToolbarCarpoolCustomMenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_carpool_custom_menu_item is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/toolbar_profile_image_0".equals(tag)) {
          return new ToolbarProfileImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_profile_image is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/transport_mode_chooser_item_0".equals(tag)) {
          return new TransportModeChooserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for transport_mode_chooser_item is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/vehicle_information_card_0".equals(tag)) {
          return new VehicleInformationCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vehicle_information_card is invalid. Received: " + tag);
      }
      // Local ids 226 to 231 were entered after the alphabetical run in layoutIdMap. Because their
      // values still fall in block 4, their cases belong here, at the end of this switch.
      case 226: {
        if ("layout/activity_covid_result_0".equals(tag)) {
          return new ActivityCovidResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_covid_result is invalid. Received: " + tag);
      }
      // activity_redeem_list is built as RedeemListBinding, without the Activity prefix that the
      // neighbouring activity_covid_result case keeps.
      case 227: {
        if ("layout/activity_redeem_list_0".equals(tag)) {
          return new RedeemListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_redeem_list is invalid. Received: " + tag);
      }
      // Cases 228 to 231 write their binding classes with the package unnamed. in front instead of
      // importing them. The constructed class is the same either way.
      case 228: {
        if ("layout/activity_community_list_0".equals(tag)) {
          return new unnamed.CommunityListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_list is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/activity_my_posts_0".equals(tag)) {
          return new unnamed.MyPostsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_posts is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/activity_view_post_0".equals(tag)) {
          return new unnamed.ViewPostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_post is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/activity_users_feed_detail_0".equals(tag)) {
          return new unnamed.UsersFeedDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_users_feed_detail is invalid. Received: " + tag);
      }
    }
    // Unreached through getDataBinder: every id from 201 to 231 has a case above, and layoutIdMap
    // stores no value above 231.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: the activity_chat layout id gives 2. A layout not entered in the map gives
    // 0, and the method then returns null without ever reading the view's tag.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Stays null for any layout the map lacks. That null is how this mapper reports that it does
    // not handle the layout.
    ViewDataBinding baseResult = null;
    // Every value stored in layoutIdMap is at least 1, so this test separates mapped layouts from
    // the 0 that get returns for a missing key.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. Each helper compares it with the single layout/<name>_0
      // string it accepts for the local id.
      final Object tag = view.getTag();
      if(tag == null) {
        // A mapped layout whose root has no tag throws here, before any helper runs, so no helper
        // ever receives a null tag.
        throw new RuntimeException("view must have a tag");
      }
      // each helper handles a block of 50 consecutive local ids
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // Worked examples of the block math: local id 1 gives (1 - 1) / 50 = 0; 50 gives 49 / 50
          // = 0; 51 gives 50 / 50 = 1, the next helper. The largest id, 227, gives 226 / 50 = 4,
          // the last helper.
          baseResult = internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
          break;
        }
        // Ids 51 to 100: 51 gives 50 / 50 = 1 and 100 gives 99 / 50 = 1.
        case 1: {
          baseResult = internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
          break;
        }
        // Ids 101 to 150: 101 gives 100 / 50 = 2 and 150 gives 149 / 50 = 2.
        case 2: {
          baseResult = internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
          break;
        }
        // Ids 151 to 200: 151 gives 150 / 50 = 3 and 200 gives 199 / 50 = 3.
        case 3: {
          baseResult = internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
          break;
        }
        // Ids 201 to 231: 201 gives 200 / 50 = 4 and 231 gives 230 / 50 = 4. An id of 251 would
        // give 5, which has no case, so baseResult would stay null.
        case 4: {
          baseResult = internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
          break;
        }
      }
    }
    // Every local id from 1 to 231 lands in block 0 to 4 and has a case in its helper. A mapped
    // layout therefore returns a binding or throws, and null comes back only for layouts missing
    // from the map.
    return baseResult;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once, before the map lookup, so views[0] below is
    // always in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the layout is not in this class's map, and
    // the tag is then not checked.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other entries of the array are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A mapped layout whose first view has no tag throws here, as in the single-view overload.
        throw new RuntimeException("view must have a tag");
      }
    }
    // None of the helpers is called from this overload, so after the tag check the result is null
    // for every layout, mapped or not.
    return null;
  }

  @Override
  public List<DataBinderMapper> getDependencies() {
    // The list is built fresh on each call with room for the two mappers added below, so a caller
    // that changes it does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Adds the base-adapters mapper from the androidx data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Adds the mapper from the easypay appinvoke package. This instance is created new on every
    // call to getDependencies, like the one above.
    result.add(new paytm.assist.easypay.easypay.appinvoke.DataBinderMapperImpl());
    // Returns exactly two mappers, in this order: base adapters first, then the easypay appinvoke
    // mapper.
    return result;
  }
}
