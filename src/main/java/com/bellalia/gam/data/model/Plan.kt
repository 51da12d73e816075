/*
 * Every field is a nullable String defaulting to empty except id; the mutable selected flag starts
 * false and sits outside the constructor.
 */
package com.bellalia.gam.data.model

class Plan(
    val id: String?,
    val type: String? = "",
    val times: String? = "",
    val desc: String? = "",
    val discount: String? = "",
    val totalPrice: String? = "",
    val pricePerDay: String? = ""

) {
    var selected = false
}
