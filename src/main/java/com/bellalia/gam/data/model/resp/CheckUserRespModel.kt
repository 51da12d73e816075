/*
 * Gson maps the check-user response's is_use number into isUse, which isValid reads as a flag.
 */
package com.bellalia.gam.data.model.resp

import com.google.gson.annotations.SerializedName

/**
 * <p>Description: 检测用户</p>
 *
 */
data class CheckUserRespModel constructor(
    @SerializedName("is_use")
    val isUse: Int
) {
    /**
     * Only exactly 1 is valid; 0 or any other number gives false.
     */
    val isValid: Boolean get() = isUse == VALUE_USER_VALID

    companion object {
        private const val VALUE_USER_VALID = 1
    }
}
