/*
 * Attaches build and user details to Crashlytics as custom keys, so crash reports carry them.
 * updateBasicInfo writes fixed values, and updateUserId adds the signed-in user's id.
 */
package com.bellalia.gam.manager

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

object FirebaseManager {

    private const val KEY_VERSION_CODE = "versionCode"

    private const val KEY_VERSION_NAME = "versionName"

    private const val KEY_BUILD_TYPE = "buildType"

    private const val KEY_PAY_METHOD = "payMethod"

    private const val KEY_USER_ID = "userId"

    fun updateBasicInfo() {

        Firebase.crashlytics.apply {

            setCustomKey(KEY_VERSION_CODE, 8)

            setCustomKey(KEY_VERSION_NAME, "0.0.8")

            setCustomKey(KEY_BUILD_TYPE, "release")

            setCustomKey(KEY_PAY_METHOD, "adyen")
        }
    }

    /**
     * Writing the same key again replaces the earlier id.
     */
    fun updateUserId(userId: Int) {

        Firebase.crashlytics.setCustomKey(KEY_USER_ID, userId)
    }
}
