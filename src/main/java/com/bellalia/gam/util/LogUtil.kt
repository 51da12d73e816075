/*
 * A single-instance enum that logs under the tag "LogUtil", gated by the all switch and a
 * per-level switch. e and d also put the caller's class, method and line number before the
 * message. getName reads these from a fresh stack trace into companion fields, and createLog then
 * reads those fields, so getName must run first.
 */
package com.bellalia.gam.util

import android.util.Log

enum class LogUtil {
    INSTANCE;

    /**
     * 日志开关（总开关）
     */
    private val all = true

    /**
     * 打印info，i代表info
     */
    private val i = true

    /**
     * 打印error，e代表error
     */
    private val e = true

    /**
     * 打印debug，d代表debug
     */
    private val d = true

    fun i(msg: String) {
        if (all) {
            if (i) {
                Log.i(TAG, msg)
            }
        }
    }

    fun e(msg: String) {
        if (all) {
            if (e) {
                getName(Throwable().stackTrace)
                Log.e(TAG, createLog(msg))
            }
        }
    }

    fun d(msg: String) {
        if (all) {
            if (d) {
                getName(Throwable().stackTrace)
                Log.d(TAG, createLog(msg))
            }
        }
    }

    companion object {
        private val TAG = LogUtil::class.java.simpleName
        private var className: String? = null //类名
        private var methodName: String? = null //方法名
        private var lineNumber = 0 //行数

        /**
         * 获取函数名，类名，行数等信息
         */
        private fun getName(stackTraceElements: Array<StackTraceElement>) {
            // Index 0 is e or d, where the Throwable was built, so index 1 is the code that called
            // them.
            className = stackTraceElements[1].className //类名
            methodName = stackTraceElements[1].methodName //方法名
            lineNumber = stackTraceElements[1].lineNumber // 行数
        }

        /**
         * 创建日志信息
         */
        private fun createLog(msg: String): String {
            return "$className$methodName$lineNumber:$msg"
        }
    }
}
