package unnamed

/**
 * Switches of the payout feature, read from the "featureFlags" section of the stored app config.
 */
object PayoutFeatureFlags {

    fun isPayoutEnabled(): Boolean = AppConfigStore.getInstance().getBoolean("featureFlags.payoutEnabled", false)
}
