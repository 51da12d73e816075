/*
 * Wraps one MMKV store set up by initMMKV, which must run first. Every getter and putter
 * dereferences instance with !!, so calling one earlier throws NullPointerException.
 */
package com.bellalia.gam.util

import android.content.Context

import com.tencent.mmkv.MMKV

object SpUtils {

    var instance: MMKV? = null

    /**
     * Returns the MMKV root directory reported by initialize.
     */
    fun initMMKV(context: Context): String? {
        val rootDir = MMKV.initialize(context)
        instance = initMMKVInner(context)
        return rootDir
    }

    /**
     * Ignores the context and returns the default store.
     */
    fun initMMKVInner(context: Context): MMKV {
        return MMKV.defaultMMKV()
    }

    fun getString(key: String,defValue:String?): String? {
        return instance!!.decodeString(key, defValue)
    }

    fun putString(key: String, value: String?): Boolean {
        return instance!!.encode(key, value)
    }

    fun putInt(key: String, value: Int): Boolean {
        return instance!!.encode(key, value)
    }

    fun getInt(key: String, defValue: Int): Int {
        return instance!!.decodeInt(key, defValue)
    }

    fun getBoolean(key: String,defValue: Boolean): Boolean {
        return instance!!.decodeBool(key, defValue)
    }
}
