/*
 * Shows a bottom popup with a caller-supplied title and content, plus a button that runs an
 * OnEnjoyNowListener. Builder collects the values, and build() hands them to the init block. That
 * block inflates the layout, fills the texts and wires the close and enjoy buttons to dismiss the
 * stored autoPopupWindow, which the show extension then displays.
 */
package com.bellalia.gam.util

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.bellalia.gam.MainActivity
import com.bellalia.gam.R

/**
 * build() returns this wrapper, which show() takes, and context must be set first.
 */
class PaySuccessPopupWindow private constructor(
    builder: Builder,
    context: MainActivity,
    enjoyNowListener: OnEnjoyNowListener?
) {
    var autoPopupWindow: PopupWindow? = null

    class Builder {
        lateinit var context: MainActivity
        var enjoyNowListener: OnEnjoyNowListener? = null
        /**
         * A null title or content leaves its TextView empty.
         */
        var title: String? = null
        var content: String? = null

        fun setContext(context: MainActivity) = apply { this.context = context }

        fun setEnjoyNowListener(listener: OnEnjoyNowListener) =
            apply { this.enjoyNowListener = listener }

        fun setTitle(title: String) = apply { this.title = title }

        fun setContent(content: String) = apply { this.content = content }

        fun build() =
            PaySuccessPopupWindow(this, context, enjoyNowListener)
    }

    interface OnEnjoyNowListener {
        fun onEnjoyNow()
    }

    init {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.popupwindow_pay_success, null, false)

        contentView.findViewById<TextView>(R.id.tv_title).text = builder.title

        contentView.findViewById<TextView>(R.id.tv_content).text = builder.content

        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            autoPopupWindow?.dismiss()
        }

        contentView.findViewById<LinearLayout>(R.id.ll_enjoy).setOnClickListener {
            // The listener runs before dismissal; with no listener set, the button only dismisses.
            enjoyNowListener?.onEnjoyNow()
            autoPopupWindow?.dismiss()
        }

        // Touchable and outside-touchable are set after the shared AutoPopupWindow setup, so these
        // values override whatever that setup chose.
        autoPopupWindow = AutoPopupWindow(context).init(contentView).apply {
            isTouchable = true
            isOutsideTouchable = false
        }
    }
}

/**
 * Uses the same guard as the order summary version: it is skipped when null or already showing,
 * and otherwise shown at the bottom of the view's root.
 */
fun PaySuccessPopupWindow?.show(view: View) {
    this?.autoPopupWindow?.let {
        if (!it.isShowing) {
            it.update()
            it.showAtLocation(view.rootView, Gravity.BOTTOM, 0, 0)
        }
    }
}
