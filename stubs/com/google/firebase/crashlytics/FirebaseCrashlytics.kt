// Stands in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which is not
// served: no reports are sent; the custom keys set are kept in memory.
package com.google.firebase.crashlytics

import com.google.firebase.Firebase
import java.util.concurrent.ConcurrentHashMap

class FirebaseCrashlytics private constructor() {

    /**
     * Unbounded here; Crashlytics keeps at most 64 custom keys.
     */
    private val keys = ConcurrentHashMap<String, Any>()

    /**
     * The custom keys set so far, each with its latest value.
     */
    val customKeys: Map<String, Any>
        get() = keys

    fun setCustomKey(key: String, value: String) {
        keys[key] = value
    }

    fun setCustomKey(key: String, value: Int) {
        keys[key] = value
    }

    companion object {
        internal val instance = FirebaseCrashlytics()
    }
}

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.instance
