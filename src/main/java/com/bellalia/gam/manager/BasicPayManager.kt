/*
 * Base for payment managers, built around the host activity, a lifecycle owner and a result caller
 * for launching payment flows. Subclasses implement the Google and Adyen purchase entry points and
 * report results through the listeners stored here. bindOnCreate is an optional hook that does
 * nothing by default.
 */
package com.bellalia.gam.manager

import android.app.Activity
import androidx.activity.result.ActivityResultCaller
import androidx.lifecycle.LifecycleOwner

abstract class BasicPayManager(

    protected val activity: Activity,

    protected val owner: LifecycleOwner,

    protected val caller: ActivityResultCaller
) {

    /**
     * Null until set, so a subclass should call it with a null-safe call.
     */
    protected var onGooglePurchaseListener: OnGooglePurchaseListener? = null

    protected var onAdyenPurchaseListener: OnAdyenPurchaseListener? = null

    fun setGooglePurchaseListener(listener: OnGooglePurchaseListener) {

        onGooglePurchaseListener = listener
    }

    fun setAdyenPurchaseListener(listener: OnAdyenPurchaseListener) {

        onAdyenPurchaseListener = listener
    }

    open fun bindOnCreate() {}

    abstract suspend fun toGooglePay(productId: String, orderNo: String)

    abstract suspend fun toAdyenPay(productId: String, session: String)

    companion object {

        private const val PAY_GOOGLE = "google"

        private const val PAY_ADYEN = "adyen"

        // Delegates to ChannelManager, which as shown gives false here and true for isAdyenPay.
        fun isGooglePay(): Boolean {

            return ChannelManager.isGoogleVersion()
        }

        fun isAdyenPay(): Boolean {

            return ChannelManager.isAdyenVersion()
        }
    }
}
