package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Reads the payment options of the app config ("paymentConfig.options", a list of {id, name}).
 */
class PaymentOptionsProvider private constructor() {
    companion object {
        /** The configured options, or null when the config names none. */
        fun getPaymentOptions(): PaymentViewModel? {
            val raw = AppConfigStore.getInstance().value("paymentConfig.options") ?: return null
            val gson = Gson()
            val type = object : TypeToken<List<WalletOption>>() {}.type
            val options: List<WalletOption>? = gson.fromJson(gson.toJson(raw), type)
            return if (options.isNullOrEmpty()) null else PaymentViewModel(options)
        }
    }
}
