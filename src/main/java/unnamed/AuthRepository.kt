package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Phone sign-in against the backend (AuthApi): requests a pin for a number and checks the pin the
 * user entered. A checked pin signs the user in: the session token and the user's identity are
 * stored in the session and the user is saved locally before the caller hears of it.
 */
class AuthRepository(private val authRemoteDataSource: AuthRemoteDataSource) : PhoneVerifier {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** True when a session token and the signed-in user's id are stored. */
    fun isSignedIn(): Boolean =
        SessionManager.getInstance().getAccessToken() != null && SessionManager.getInstance().getCurrentUserId() != null

    override fun requestVerificationCode(
        phoneNumber: String?,
        mobileCode: String?,
        countryCode: String?,
        callback: SendCodeCallback?
    ) {
        val body = mapOf(
            "phoneNumber" to phoneNumber,
            // The backend keys a pin by dialling code and number, so both calls send the dialling
            // code as "countryCode"; the ISO country goes along as "country".
            "countryCode" to mobileCode,
            "country" to countryCode
        )
        scope.launch {
            when (val result = authRemoteDataSource.requestOtp(toBody(body))) {
                is DataResult.Success -> {
                    val answer = result.data
                    if (answer != null && isOk(answer)) {
                        callback?.onResult(resultMap(answer), null)
                    } else {
                        callback?.onResult(null, Exception(errorOf(answer, REQUEST_FAILED)))
                    }
                }
                else -> callback?.onResult(null, Exception(result.message ?: REQUEST_FAILED))
            }
        }
    }

    override fun submitVerificationCode(
        phoneNumber: String?,
        mobileCode: String?,
        pin: String?,
        requestCode: String?,
        pushToken: String?,
        deviceId: String?,
        callback: ProfileResultCallback?
    ) {
        val body = mapOf(
            "phoneNumber" to phoneNumber,
            "countryCode" to mobileCode,
            "otp" to pin,
            "requestCode" to requestCode,
            "pushToken" to pushToken,
            "deviceId" to deviceId
        )
        scope.launch {
            when (val result = authRemoteDataSource.verifyOtp(toBody(body))) {
                is DataResult.Success -> {
                    val answer = result.data
                    if (answer != null && isOk(answer)) {
                        // Only a failed sign-in is reported as one; the caller's own faults are not.
                        val user = try {
                            signIn(resultMap(answer))
                        } catch (e: RuntimeException) {
                            callback?.onResult(null, Exception(VERIFY_FAILED, e))
                            return@launch
                        }
                        callback?.onResult(user, null)
                    } else {
                        callback?.onResult(null, Exception(errorOf(answer, VERIFY_FAILED)))
                    }
                }
                else -> callback?.onResult(null, Exception(result.message ?: VERIFY_FAILED))
            }
        }
    }

    /**
     * Stores the token and the user's identity in the session, saves the user locally and returns
     * the user the backend sent.
     */
    @Suppress("UNCHECKED_CAST")
    private fun signIn(result: Map<String, Any?>): UserProfile {
        val token = result["token"] as String?
        val userMap = result["user"] as Map<String, Any>? ?: throw IllegalStateException("No user in the answer")
        SessionManager.getInstance().setAccessToken(token)
        UserInformationHelper.getInstance().cacheUserIdentity(userMap)
        UserRepository.getInstance().saveUserFromMapAsync(userMap, null)
        return GSON.fromJson(GSON.toJsonTree(userMap), UserProfile::class.java)
    }

    private fun toBody(map: Map<String, String?>) =
        GSON.toJson(map.filterValues { it != null }).toRequestBody("application/json".toMediaType())

    private fun isOk(answer: JsonObject) =
        answer.has("status") && answer.get("status").isJsonPrimitive && answer.get("status").asInt == 1

    private fun resultMap(answer: JsonObject): Map<String, Any?> {
        val result = answer.get("result")
        if (result == null || !result.isJsonObject) {
            return emptyMap()
        }
        return GSON.fromJson(result, object : TypeToken<Map<String, Any?>>() {}.type)
    }

    private fun errorOf(answer: JsonObject?, fallback: String): String {
        val error = answer?.get("error")
        if (error != null && error.isJsonObject) {
            val message = error.asJsonObject.get("message") ?: error.asJsonObject.get("errorMessage")
            if (message != null && message.isJsonPrimitive) {
                return message.asString
            }
        }
        return fallback
    }

    companion object {
        private val GSON = Gson()
        private const val REQUEST_FAILED = "Unable to send the verification pin. Please try again."
        private const val VERIFY_FAILED = "Unable to verify the pin. Please try again."
    }
}
