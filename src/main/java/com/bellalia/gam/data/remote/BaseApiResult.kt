/*
 * Wraps a call outcome as either its payload or the exception that ended it.
 */
package com.bellalia.gam.data.remote

sealed class BaseApiResult<out T> {
    class Success<out T>(
        val data: T
    ) : BaseApiResult<T>()

    class Error<T>(
        val exception: Exception
    ) : BaseApiResult<T>()
}
