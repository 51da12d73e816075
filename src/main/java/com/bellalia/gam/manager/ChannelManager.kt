/*
 * Fixed channel flags: Adyen is on and Google is off.
 */
package com.bellalia.gam.manager

object ChannelManager {

    fun isGoogleVersion(): Boolean {

        return false
    }

    fun isAdyenVersion(): Boolean {

        return true
    }
}
