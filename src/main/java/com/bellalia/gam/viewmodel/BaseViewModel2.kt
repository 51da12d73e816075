/*
 * Runs coroutine work for subclasses while driving a shared loading flag. withScope launches a job
 * and counts overlapping loading jobs, while withInternalScope toggles the flag around work in the
 * caller's coroutine.
 */
package com.bellalia.gam.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Pause in milliseconds added after a block when softDelay is set; it lengthens the job, not the
 * time the loading flag stays on.
 */
const val CONCURRENT_SOFT_DELAY_TIME = 500L

open class BaseViewModel2 : ViewModel() {
    var noData = MutableLiveData(true)
    private val _loading = MutableLiveData(false)
    private var loadingCount = 0
    val dataLoading = _loading

    fun withScope(
        scope: CoroutineScope? = null,
        showLoading: Boolean = true,
        softDelay: Boolean = false,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return if (showLoading) {
            // The flag and counter are set before launching, so loading shows at once even if the
            // coroutine starts later.
            _loading.value = true
            loadingCount++
            (scope ?: viewModelScope).launch {
                block()
                // Cleared only when the last loading block ends, so a request started inside
                // another keeps it shown.
                if (--loadingCount == 0) _loading.value = false
                if (softDelay)
                    delay(CONCURRENT_SOFT_DELAY_TIME)
            }
        } else {
            (scope ?: viewModelScope).launch {
                block()
                if (softDelay)
                    delay(CONCURRENT_SOFT_DELAY_TIME)
            }
        }
    }

    suspend fun withInternalScope(
        loading: Boolean = true,
        softDelay: Boolean = false,
        block: suspend () -> Unit
    ) {
        if (loading) {
            // This sets the flag directly and ignores loadingCount, so ending here clears it even
            // while a withScope job still counts as running.
            _loading.value = true
            block()
            _loading.value = false
        } else {
            block()
        }
        if (softDelay)
            delay(CONCURRENT_SOFT_DELAY_TIME)
    }
}
