/*
 * Fetches a user's sMeet matches and sends match-status updates through the repository, exposing
 * each result as read-only LiveData. Each request type reports through one long-lived callback, so
 * repeated calls feed the same LiveData and observers see the latest posted value. On error a
 * toast shows the message and null is posted, so observers must treat a null value as failure.
 * findMatchDetails searches a list the caller already holds, not the loaded LiveData.
 */
package co.soldario.sMeet.matches.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import unnamed.ApiCalls
import unnamed.MatchDetailsModel
import unnamed.MatchStatusParams
import unnamed.MatchStatusResponse
import unnamed.SMeetMatchesRepository
import unnamed.SMeetMatchesResponse
import unnamed.SMeetMatchesResult
import unnamed.StaticUtils

@Instrumented
class SMeetMatchesViewModel(private val repository: SMeetMatchesRepository) : ViewModel() {

    private val mutableMatches = MutableLiveData<SMeetMatchesResponse>()
    private val mutableMatchDetails = MutableLiveData<MatchStatusResponse>()

    private val matchesData: LiveData<SMeetMatchesResponse> = mutableMatches
    private val matchDetailsData: LiveData<MatchStatusResponse> = mutableMatchDetails

    private val matchesCallback =
        object : ApiCalls.ResponseCallback<SMeetMatchesResponse>() {
            override fun onResponse(response: SMeetMatchesResponse) {
                // postValue may be called off the main thread; if several responses arrive before
                // the main thread runs, observers get only the last one.
                mutableMatches.postValue(response)
            }

            override fun onError(error: Exception?) {
                StaticUtils.showLongToast(error?.message)
                mutableMatches.postValue(null)
            }
        }

    private val matchDetailsCallback =
        object : ApiCalls.ResponseCallback<MatchStatusResponse>() {
            override fun onResponse(response: MatchStatusResponse) {
                mutableMatchDetails.postValue(response)
            }

            override fun onError(error: Exception?) {
                StaticUtils.showLongToast(error?.message)
                mutableMatchDetails.postValue(null)
            }
        }

    val matches: LiveData<SMeetMatchesResponse>
        get() = matchesData

    val matchDetails: LiveData<MatchStatusResponse>
        get() = matchDetailsData

    private fun toMatchDetails(sMeetMatchesResult: SMeetMatchesResult): MatchDetailsModel {
        // Copies by a JSON round trip: fields whose JSON names match a field in MatchDetailsModel
        // are filled, and the rest are dropped or left at their defaults.
        val json = GsonInstrumentation.toJson(Gson(), sMeetMatchesResult)
        return GsonInstrumentation.fromJson(Gson(), json, MatchDetailsModel::class.java) as MatchDetailsModel
    }

    fun loadMatches(
        userId: String,
        isSwipeRefresh: Int,
        page: Int,
        selectedActivity: String
    ) {
        repository.getMatches(userId, isSwipeRefresh, page, selectedActivity, matchesCallback)
    }

    fun findMatchDetails(matchId: String?, matchList: List<SMeetMatchesResult>): MatchDetailsModel? {
        for (item in matchList) {
            // The match ignores case and the first hit wins; an empty list or no match gives null.
            if (item.matchId.equals(matchId, true)) {
                return toMatchDetails(item)
            }
        }
        return null
    }

    fun updateMatchStatus(
        userId: String,
        status: String,
        sMeetMatchesResult: SMeetMatchesResult,
        connectedActivity: String
    ) {
        val params: Map<String, Any> = MatchStatusParams().build(userId, status, sMeetMatchesResult, connectedActivity)
        repository.updateMatchStatus(params, matchDetailsCallback)
    }
}
