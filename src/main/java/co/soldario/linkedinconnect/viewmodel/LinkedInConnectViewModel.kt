/*
 * Holds the outcome of a LinkedIn sign-in exchange as observable state: sendLinkedInRequest wraps
 * the code and state in a request, and the repository returns a flow collected on the IO
 * dispatcher. Each emitted DataResult is pushed into the LiveData that the UI observes through
 * resultData.
 */
package co.soldario.linkedinconnect.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.DataResult
import unnamed.LinkedInRepository
import unnamed.LinkedInRequest
import unnamed.LinkedInResponse

class LinkedInConnectViewModel(private val repository: LinkedInRepository) : ViewModel() {

    private var mutableResultData: MutableLiveData<DataResult<LinkedInResponse?>> = MutableLiveData()
    val resultData: LiveData<DataResult<LinkedInResponse?>>
        get() = mutableResultData

    fun sendLinkedInRequest(code: String, state: String) {
        val request = LinkedInRequest(code, state)
        // Collection runs on a background thread, which is why the collector must use postValue
        // instead of setting the value directly; the coroutine is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val responses = repository.sendRequest(request)
            responses.collect(ResultCollector(this@LinkedInConnectViewModel))
        }
    }

    /**
     * Forwards every emitted value, so observers see each intermediate result the repository
     * produces, in order, not just the last one.
     */
    private class ResultCollector(private val viewModel: LinkedInConnectViewModel) : FlowCollector<DataResult<LinkedInResponse?>> {
        override suspend fun emit(value: DataResult<LinkedInResponse?>) {
            viewModel.mutableResultData.postValue(value)
        }
    }
}
