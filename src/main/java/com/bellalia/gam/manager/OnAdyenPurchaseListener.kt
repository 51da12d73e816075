/*
 * Callbacks that carry Adyen drop-in results and purchase failures back to the caller.
 */
package com.bellalia.gam.manager

interface OnAdyenPurchaseListener {

    fun onDropInError(error: String)

    fun onDropInSuccess(sessionId: String, sessionData: String)

    fun onPurchaseError(id: String, sessionData: String, error: String)
}
