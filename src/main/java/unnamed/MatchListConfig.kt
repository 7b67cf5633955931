/*
 * Holds match list settings read by Gson; each field stays null when its JSON key is absent, and
 * enabled is read from the isEnable key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class MatchListConfig {
    @SerializedName("isEnable")
    val enabled: Boolean? = null

    @SerializedName("matchListBannerConfig")
    val matchListBannerConfig: BannerConfig? = null

    @SerializedName("matchListCustomBannerConfig")
    val matchListCustomBannerConfig: BannerConfig? = null

    @SerializedName("chatAdConfig")
    val chatAdConfig: ChatAdConfig? = null
}
