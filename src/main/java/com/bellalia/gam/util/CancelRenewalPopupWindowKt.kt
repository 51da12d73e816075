@file:JvmName("CancelRenewalPopupWindowKt")

package com.bellalia.gam.util

import android.view.Gravity
import android.view.View

/**
 * Does nothing on a null receiver or if already showing. The window is placed at the bottom of the
 * root view.
 */
fun CancelRenewalPopupWindow?.show(view: View) {
    this?.autoPopupWindow?.let {
        if (!it.isShowing) {
            it.showAtLocation(view.rootView, Gravity.BOTTOM, 0, 0)
        }
    }
}
