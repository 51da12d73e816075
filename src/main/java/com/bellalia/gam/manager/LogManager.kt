/*
 * Wraps android.util.Log behind a compile-time dev switch. Each public call forwards to a private
 * log with a level. The tag is joined with an optional label, and the pair-array overload writes
 * one line per pair. devInfo and info log identically at INFO, and devError matches error.
 */
package com.bellalia.gam.manager

import android.util.Log

object LogManager {

    /**
     * When false, every call returns without writing anything.
     */
    private const val dev = true

    fun info(tag: String = "GamVPN", label: String = "", text: String = "") {

        log(tag, label, text, LogLevel.INFO)
    }

    fun debug(tag: String = "GamVPN", label: String = "", text: String = "") {

        log(tag, label, text, LogLevel.DEBUG)
    }

    fun error(tag: String = "GamVPN", label: String = "", text: String = "") {

        log(tag, label, text, LogLevel.ERROR)
    }

    fun devInfo(tag: String = "GamVPN", label: String = "", text: String = "") {

        log(tag, label, text, LogLevel.INFO)
    }

    fun devInfo(tag: String = "GamVPN", label: String = "", params: Array<Pair<String, Any?>>) {

        log(tag, label, params, LogLevel.INFO)
    }

    fun devError(tag: String = "GamVPN", label: String = "", text: String = "") {

        log(tag, label, text, LogLevel.ERROR)
    }

    private fun log(tag: String, label: String, body: String, level: LogLevel) {
        if (dev) {
            try {
                val logTag = combine(tag, label)
                when (level) {
                    LogLevel.INFO -> Log.i(logTag, body)
                    LogLevel.DEBUG -> Log.d(logTag, body)
                    LogLevel.ERROR -> Log.e(logTag, body)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each pair becomes one line, e.g. ("email" to "a@b") gives "email : a@b", and a null value
     * prints "null".
     */
    private fun log(tag: String, label: String, logs: Array<Pair<String, Any?>>, level: LogLevel) {
        if (dev) {
            logs.forEach { pair ->
                val body = "${pair.first} : ${pair.second}"
                log(tag, label, body, level)
            }
        }
    }

    /**
     * E.g. ("GamVPN", "login") gives "GamVPN[login]"; a blank label leaves just the tag.
     */
    private fun combine(tag: String, label: String): String {

        return if (label.isNotBlank()) "$tag[$label]" else tag
    }

    private enum class LogLevel {

        INFO, DEBUG, ERROR
    }
}
