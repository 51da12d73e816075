/*
 * Holds user profile fields; isValid() checks only the token, so EMPTY counts as invalid.
 */
package com.bellalia.gam.data.params

data class User(
    val token: String,
    val avatar: String,
    val firstName: String,
    val lastName: String,
    val email: String
) {
    fun isValid(): Boolean {
        return !token.isBlank()
    }

    val userName: String
        get() = (firstName + " " + lastName).trim()

    companion object {
        val EMPTY = User("", "", "", "", "")
    }
}
