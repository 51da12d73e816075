package com.bellalia.gam.manager

import android.app.Activity
import androidx.activity.result.ActivityResultCaller
import androidx.lifecycle.LifecycleOwner
import stubpay.DropIn
import stubpay.DropInResult

/**
 * Pays through the Adyen drop-in, the channel ChannelManager fixes. Results reach the listeners on
 * the main thread.
 */
class PayManager(

    activity: Activity,

    owner: LifecycleOwner,

    caller: ActivityResultCaller
) : BasicPayManager(activity, owner, caller) {

    /**
     * Unreachable while ChannelManager fixes Adyen; this build has no Google billing to open.
     */
    override suspend fun toGooglePay(productId: String, orderNo: String) {

        onGooglePurchaseListener?.onPurchaseError(productId, orderNo, "Google Pay is not available")
    }

    /**
     * productId carries the order's session id (PremiumViewModel passes data.id), session its
     * session data.
     */
    override suspend fun toAdyenPay(productId: String, session: String) {

        DropIn.startPayment(productId, session) { result ->
            when (result) {
                is DropInResult.Finished ->
                    onAdyenPurchaseListener?.onDropInSuccess(result.sessionId, result.sessionData)

                is DropInResult.CancelledByUser -> onAdyenPurchaseListener?.onDropInError("Payment cancelled")

                is DropInResult.Error -> onAdyenPurchaseListener?.onPurchaseError(productId, session, result.reason)
            }
        }
    }
}
