package com.bellalia.gam.util

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bellalia.gam.MainApplication
import com.bellalia.gam.R

/**
 * The type argument is NORMAL, ROUND or ROUND_CORNER; any other value loads with no shape
 * transform.
 */
object GlideUtil {

    /**
     * 普通加载
     */
    const val NORMAL = 0

    /**
     * 圆形加载
     */
    const val ROUND = 1

    /**
     * 圆角加载
     */
    const val ROUND_CORNER = 2

    /**
     * Both option sets are built once, at first use of this object; corners are 8dp.
     */
    private val requestOptions: RequestOptions = RequestOptions.circleCropTransform()
    private val roundCornerRequestOptions: RequestOptions = RequestOptions.bitmapTransform(
        RoundedCorners(MainApplication.context.dp2px(8f))
    )

    /**
     * 加载图片
     */
    fun loadImage(
        context: Context?,
        url: String?,
        img: ImageView,
        type: Int = NORMAL
    ) {
        // Without a context nothing is loaded and the ImageView keeps its current content.
        context ?: return
        var builder = Glide.with(context)
            .load(url)
        // NORMAL has no branch here, so it applies no transform.
        when (type) {
            ROUND -> builder = builder.apply(requestOptions)
            ROUND_CORNER -> builder = builder.apply(roundCornerRequestOptions)
        }
        // The same default image shows while loading and when the load fails.
        builder.placeholder(R.mipmap.default_img)
        builder.error(R.mipmap.default_img)
        // centerCrop would replace the shape transform, so it applies only when no shape is set.
        if (type != ROUND && type != ROUND_CORNER) builder.centerCrop()
        builder.into(img)
    }

    /**
     * 加载图片
     */
    fun loadImageCenterInside(
        context: Context?,
        resId: Int?,
        img: ImageView,
        type: Int = NORMAL
    ) {
        // Loads a drawable resource id and, with no shape, scales it with centerInside, so it is never
        // cropped.
        context ?: return
        var builder = Glide.with(context)
            .load(resId)
        when (type) {
            ROUND -> builder = builder.apply(requestOptions)
            ROUND_CORNER -> builder = builder.apply(roundCornerRequestOptions)
        }
        builder.placeholder(R.mipmap.default_img)
        builder.error(R.mipmap.default_img)
        // centerInside would replace the shape transform, so it applies only when no shape is set.
        if (type != ROUND && type != ROUND_CORNER) builder.centerInside()
        builder.into(img)
    }

    /**
     * 加载图片
     */
    fun loadImage(
        context: Context?,
        bitmap: Bitmap?,
        img: ImageView,
        type: Int = NORMAL
    ) {
        context ?: return
        var builder = Glide.with(context)
            .load(bitmap)
        when (type) {
            ROUND -> builder = builder.apply(requestOptions)
            ROUND_CORNER -> builder = builder.apply(roundCornerRequestOptions)
        }
        builder.placeholder(R.mipmap.default_img)
        builder.error(R.mipmap.default_img)
        // centerCrop would replace the shape transform, so it applies only when no shape is set.
        if (type != ROUND && type != ROUND_CORNER) builder.centerCrop()
        builder.into(img)
    }

    /**
     * 加载头像
     */
    fun loadAvatarImage(
        context: Context?,
        url: String?,
        img: ImageView,
        type: Int = ROUND
    ) {
        context ?: return
        var builder = Glide.with(context)
            .load(url)
        when (type) {
            ROUND -> builder = builder.apply(requestOptions)
            ROUND_CORNER -> builder = builder.apply(roundCornerRequestOptions)
        }
        builder.placeholder(R.mipmap.default_avatar_ori)
        builder.error(R.mipmap.default_avatar_ori)
        builder.into(img)
    }
}

/**
 * Adds 0.5 before truncating to round: 3dp at density 2.625 gives 8.
 */
fun Context.dp2px(dpValue: Float): Int {
    val scale = resources.displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}
