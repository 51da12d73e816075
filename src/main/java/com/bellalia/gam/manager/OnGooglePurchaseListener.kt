package com.bellalia.gam.manager

/**
 * Google Pay results. Each call carries the product id and order number of the purchase it ends.
 */
interface OnGooglePurchaseListener {

    fun onContinuePurchase(id: String, orderNo: String, token: String)

    fun onPurchaseComplete(id: String, orderNo: String, token: String)

    fun onPurchaseError(id: String, orderNo: String, error: String)
}
