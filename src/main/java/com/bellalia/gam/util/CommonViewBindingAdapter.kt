/*
 * Passes the view, its context and the url to GlideUtil.loadAvatarImage; JvmName pins the Java
 * class name that callers use.
 */
@file:JvmName("CommonViewBindingAdapterKt")

package com.bellalia.gam.util

import android.widget.ImageView

/**
 * Binding adapter for the drawer avatar: loads url round, with the default avatar while loading,
 * on failure and for a null url.
 */
fun setImage(view: ImageView, url: String?) {
    GlideUtil.loadAvatarImage(view.context, url, view)
}
