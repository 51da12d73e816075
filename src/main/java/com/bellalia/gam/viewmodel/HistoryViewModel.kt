/*
 * Holds the history list for the UI. It loads the list from the repository on first request and
 * again on each refresh, without raising the shared loading flag.
 */
package com.bellalia.gam.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellalia.gam.data.Repository
import com.bellalia.gam.data.model.History
import com.bellalia.gam.data.remote.autoCheck
import com.bellalia.gam.data.remote.withSyncRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HistoryViewModel @Inject constructor(private val repository: Repository) : BaseViewModel2() {
    private var histories: MutableLiveData<List<History>> = MutableLiveData()

    private fun loadHistoryList() {
        withScope(showLoading = false) {
            withSyncRequest { repository.getHistory() }.autoCheck {
                onSuccess {
                    // A null list is posted as empty, so observers always get a non-null list.
                    histories.postValue(it.list ?: arrayListOf())
                }
            }
        }
    }

    fun getHistory(): LiveData<List<History>> {
        // Loads only until a value has been posted; after that, calls return the held list until
        // refreshHistory runs.
        if (histories.value == null) {
            loadHistoryList()
        }
        return histories
    }

    fun refreshHistory() {
        loadHistoryList()
    }

}
