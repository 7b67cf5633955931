package unnamed

/**
 * Ride options that depend on the user and the app config: bike pooling is offered when the
 * signed-in user has it enabled and the config does not switch bikes off.
 */
object RideFeatures {
    fun isBikeEnabled(): Boolean {
        val user = UserInformationHelper.getInstance().currentUser ?: return false
        return user.isBikePoolEnable && !FeatureFlags.getInstance().isBikeDisabled()
    }
}
