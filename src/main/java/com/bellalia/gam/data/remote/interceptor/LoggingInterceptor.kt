/*
 * Builds one shared HTTP logger that writes full headers and bodies through LogUtil, cutting each
 * log line to at most MAX_LOG_CONTENT_LENGTH characters.
 */
package com.bellalia.gam.data.remote.interceptor

import com.bellalia.gam.util.LogUtil
import okhttp3.logging.HttpLoggingInterceptor

var MAX_LOG_CONTENT_LENGTH = 2500
val LOGGING_INTERCEPTOR = HttpLoggingInterceptor { message ->

    val contentLength = if (message.length >= MAX_LOG_CONTENT_LENGTH) {
        MAX_LOG_CONTENT_LENGTH
    } else {
        message.length
    }

    LogUtil.INSTANCE.i(message.take(contentLength))
}.apply {
    level = HttpLoggingInterceptor.Level.BODY
}
