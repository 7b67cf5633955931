/*
 * Serves the recent-chat screens with data from ChatRepository and pages the remote chat list by
 * offset. Creating the view model starts a local load. fetchRemoteRecentChatList starts collecting
 * a repository flow and hands each result to a private collector. The collector updates the shared
 * offset, hasMore and isLoading fields and reports problems through chatError or a toast.
 * isLoading being true means a new fetch may start, and false means a request is in flight.
 */
package co.soldario.userchat.recentchat.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import co.soldario.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.ChatRepository
import unnamed.DataResult
import unnamed.RecentChat
import unnamed.RecentChatResponse
import unnamed.ResponseError
import unnamed.StaticUtils

@HiltViewModel
class RecentChatViewModel @Inject constructor(
    private val repository: ChatRepository
) : ViewModel() {
    private val _selectedRecentChat = MutableLiveData<RecentChat>()
    val selectedRecentChat: LiveData<RecentChat>
        get() = _selectedRecentChat

    private val _chatError = MutableLiveData<ResponseError>()

    val chatError: LiveData<ResponseError>
        get() = _chatError

    /**
     * Because this is a getter, each read calls repository.getRecentChats() again and wraps the
     * result in a new LiveData, so separate reads give observers separate objects.
     */
    val recentChats get() = repository.getRecentChats().asLiveData()


    /**
     * setPageSize rejects any size below this value.
     */
    val minPageSize = 30

    private var offset = 0

    private var pageSize = 30

    private var hasMore = true

    /**
     * Starts true so the first fetchRemoteRecentChatList call goes ahead.
     */
    private val isLoading = MutableLiveData(true)

    /**
     * Receives each result emitted by the fetch flow; it keeps the view model to write its private
     * state and uses the Context only to get the fallback error string.
     */
    private class RemoteChatListCollector(
        private val model: RecentChatViewModel,
        private val context: Context
    ) : FlowCollector<DataResult<RecentChatResponse>> {

        override suspend fun emit(value: DataResult<RecentChatResponse>) {
            handleResult(value)
        }

        private suspend fun handleResult(result: DataResult<RecentChatResponse>) {
            when (result) {
                is DataResult.Success -> {
                    // Allows the next page to be fetched whatever the response contains.
                    model.isLoading.value = true
                    var handled = false
                    result.data?.let { response ->
                        response.error?.let {
                            model._chatError.value = it
                            handled = true
                        } ?: run {
                            response.page?.let {
                                it.recentChats?.let { list ->
                                    model.hasMore = list.size == model.pageSize
                                    model.offset += model.pageSize
                                    handled = true
                                }
                            }
                        }
                    }
                    // Reached when data is null, or when neither an error nor a page with a list
                    // came back; result.message takes precedence over the generic resource string.
                    if (!handled) {
                        val message =
                            result.message ?: context.getString(R.string.chat_list_message_error)
                        StaticUtils.showShortToast(message)
                    }
                }

                is DataResult.Error -> {
                    // Only a message nested in the response body is shown; an Error without one
                    // just allows fetching again.
                    model.isLoading.value = true
                    result.data?.error?.message?.let {
                        StaticUtils.showShortToast(it)
                    }
                }

                else -> {
                    // other results need no handling
                    return
                }
            }
        }
    }


    init {
        loadLocalChats()
    }

    private fun loadLocalChats() {
        repository.loadLocalChats()
    }

    fun fetchLocalRecentChatForId(recentChatId: String) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            _selectedRecentChat.value = repository.getLocalRecentChat(recentChatId)
        }
    }


    fun fetchRemoteRecentChatList(context: Context) {
        // Returns without fetching while a request is in flight, or when no pages remain and the
        // last result has been handled.
        if (isLoading.value == false) return
        if (!hasMore && isLoading.value == true) {
            isLoading.value = true
            return
        }
        // Marks a request in flight; further calls return early until the collector handles a
        // Success or Error result.
        isLoading.value = false
        viewModelScope.launch {
            repository.fetchRecentChats(offset, pageSize).collect(RemoteChatListCollector(this@RecentChatViewModel, context))
        }
    }

    fun findRecentChatById(recentChatId: String): RecentChat? {
        return repository.getRecentChatById(recentChatId)
    }

    fun setPageSize(size: Int) {
        // Sizes below minPageSize are ignored, so 20 keeps the current size and 50 replaces it;
        // offset is not recomputed, so paging continues from the current offset in steps of the
        // new size.
        if (size >= minPageSize) {
            pageSize = size
        }
    }

    fun saveRecentChat(recentChat: RecentChat) {
        return repository.saveRecentChat(recentChat)
    }
}
