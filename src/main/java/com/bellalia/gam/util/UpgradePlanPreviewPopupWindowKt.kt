package com.bellalia.gam.util

import android.view.Gravity
import android.view.View

fun UpgradePlanPreviewPopupWindow?.show(view: View) {
    // Shows only when the popup exists and is not already showing; a null autoPopupWindow also
    // skips.
    if (this != null && autoPopupWindow?.isShowing == false) {
        autoPopupWindow?.update()
        autoPopupWindow?.showAtLocation(view.rootView, Gravity.BOTTOM, 0, 0)
    }
}
