/*
 * Stores three optional listeners: success with a value, failure with an exception, and a
 * no-argument response hook. Each on* call replaces the previous listener, and nothing here
 * invokes them.
 */
package com.bellalia.gam.data.remote

class OnAutoCheckCallback<T> {
    var funResponse: (() -> Unit)? = null
    var funFailed: ((Exception) -> Unit)? = null
    var funSuccess: ((T) -> Unit)? = null
    fun onSuccess(listener: (T) -> Unit) {
        funSuccess = listener
    }

    fun onResponse(listener: () -> Unit) {
        funResponse = listener
    }

    fun onFailed(listener: (Exception) -> Unit) {
        funFailed = listener
    }
}
