package unnamed

/**
 * The friend-referral program as the app config describes it ("referralConfig"); without that
 * entry the program is off and sign-up asks for no referral code.
 */
class ReferralFeature {
    companion object {
        fun getConfig(): Any? = AppConfigStore.getInstance().value("referralConfig")
    }
}
