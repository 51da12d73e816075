/*
 * One order history row; every field, even price, is a nullable String.
 */
package com.bellalia.gam.data.model

data class History(
    val id:String?,
    val name:String?,
    val create_time: String?,
    val price: String?,
    val order_status: String?,
    val order_status_name: String?,
    val is_change: String?
)
