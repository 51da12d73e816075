/*
 * Forwards every call unchanged to ToastManager.toast.
 */
package com.bellalia.gam.util

import com.bellalia.gam.manager.ToastManager

/**
 * Same toast as ToastManager, under the name the util callers use.
 */
object ToastUtils {

    fun toast(msg: String?) = ToastManager.toast(msg)
}
