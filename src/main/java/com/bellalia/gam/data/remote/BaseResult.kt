/*
 * Envelope for each server reply; since every parameter has a default, fields missing from the
 * JSON keep 0 or null.
 */
package com.bellalia.gam.data.remote

data class BaseResult<out T: Any> (
    val code:Int = 0,
    val message:String? = null,
    val data:T? = null,
) {
}
