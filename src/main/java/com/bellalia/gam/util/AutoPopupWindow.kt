/*
 * Sets a PopupWindow up to cover the screen with a transparent background, and links its showing
 * to the activity's background dim. init sets the content and size and must come first; only
 * showAtLocation starts the dim.
 */
package com.bellalia.gam.util

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.bellalia.gam.MainActivity
import com.bellalia.gam.R

/**
 * The full-screen window behind the app's popups. It slides in with PopupAnimation and, once
 * shown, dims what lies behind it through MainActivity.startBgAnimation.
 */
class AutoPopupWindow(private val context: MainActivity) : PopupWindow(context) {

    fun init(contentView: View): PopupWindow {
        this.contentView = contentView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // Focusable, so key events, back included, go to the popup rather than the activity.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.PopupAnimation
        return this
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        // The content's root is the popup's own decor view, whose window the dim applies to.
        context.startBgAnimation(contentView.rootView)
    }
}
