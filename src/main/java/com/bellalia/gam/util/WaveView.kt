/*
 * Runs the waves as a frame loop inside onDraw. Each frame may add a start time, draws every live
 * wave from its age, drops finished ones and posts another frame while anything is left. start and
 * stop only change state and ask for a frame; the setters show on the next frame.
 */
package com.bellalia.gam.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import kotlin.math.min

/**
 * Expanding-wave indicator: while started, a new circle leaves the centre every third of the
 * duration and grows to the view's edge over one duration, fading out as it goes. stop() clears
 * every wave at once.
 */
class WaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var waveColor = Color.WHITE
    private var waveDuration = 2000L
    private var waveInterpolator: Interpolator = LinearInterpolator()

    /** Start times of the waves on screen, oldest first. */
    private val waves = ArrayList<Long>()
    private var running = false
    private var lastWaveTime = 0L

    fun setDuration(duration: Long) {
        waveDuration = duration
    }

    fun setStyle(style: Paint.Style) {
        paint.style = style
    }

    fun setColor(color: Int) {
        waveColor = color
    }

    fun setInterpolator(interpolator: Interpolator) {
        waveInterpolator = interpolator
    }

    fun start() {
        if (!running) {
            running = true
            // Zero makes the first frame after start add a wave at once.
            lastWaveTime = 0L
            invalidate()
        }
    }

    fun stop() {
        running = false
        waves.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val now = AnimationUtils.currentAnimationTimeMillis()
        // With the default 2000 ms, waves leave every 666 ms (integer division), so about three
        // are on screen together.
        if (running && now - lastWaveTime >= waveDuration / 3) {
            waves.add(now)
            lastWaveTime = now
        }
        val maxRadius = min(width, height) / 2f
        val iterator = waves.iterator()
        while (iterator.hasNext()) {
            // A wave 500 ms old out of 2000 is at 0.25. With the linear interpolator its radius is
            // a quarter of maxRadius, and with a fully opaque color its alpha is 255 × 0.75 = 191.
            val fraction = (now - iterator.next()).toFloat() / waveDuration
            if (fraction >= 1f) {
                iterator.remove()
                continue
            }
            val value = waveInterpolator.getInterpolation(fraction)
            // The color goes first because setting it also replaces the alpha.
            paint.color = waveColor
            paint.alpha = ((1f - value) * Color.alpha(waveColor)).toInt()
            canvas.drawCircle(width / 2f, height / 2f, maxRadius * value, paint)
        }
        if (running || waves.isNotEmpty()) postInvalidateOnAnimation()
    }
}
