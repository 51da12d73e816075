package com.bellalia.gam.util

/**
 * Keys for values stored through SpUtils. Changing a value makes data saved under the old key
 * unreachable.
 */
object SPConstants {
    /**
     * 账号
     */
    const val EMAIL = "email"

}
