/*
 * Keeps the signed-in user both in memory and in preferences. updateUser and clearUser write to
 * both, so a restart rebuilds what observers last saw. Both methods set LiveData.value, so they
 * must run on the main thread.
 */
package com.bellalia.gam.manager

import androidx.lifecycle.MutableLiveData
import com.bellalia.gam.data.params.User
import com.bellalia.gam.util.SPConstants
import com.bellalia.gam.util.SpUtils
import com.google.gson.Gson

/**
 * Holds the signed-in user, kept in SpUtils as JSON so the login survives a restart. Signed out
 * is User.EMPTY, so userLiveData always has a value.
 */
object UserManager {
    private val gson = Gson()

    val userLiveData = MutableLiveData(
        SpUtils.getString(SPConstants.USER, null)?.let { gson.fromJson(it, User::class.java) } ?: User.EMPTY
    )

    val user: User?
        get() = userLiveData.value

    fun isLogin(): Boolean = user?.isValid() == true

    fun updateUser(user: User) {
        SpUtils.putString(SPConstants.USER, gson.toJson(user))
        userLiveData.value = user
    }

    fun clearUser() {
        SpUtils.putString(SPConstants.USER, null)
        userLiveData.value = User.EMPTY
    }
}
