@file:JvmName("PaySuccessPopupWindowKt")

package com.bellalia.gam.util

import android.view.Gravity
import android.view.View

/**
 * Does nothing on a null receiver or if already showing. The window is placed at the bottom of the
 * root view.
 */
fun PaySuccessPopupWindow?.show(view: View) {
    this?.autoPopupWindow?.let {
        if (!it.isShowing) {
            it.update()
            it.showAtLocation(view.rootView, Gravity.BOTTOM, 0, 0)
        }
    }
}
