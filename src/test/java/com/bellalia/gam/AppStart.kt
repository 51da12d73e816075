/*
 * Launches the app once and gives it two seconds of looper time. It then forces a fixed 1080 ×
 * 2160 layout on the decor view and draws that into a bitmap saved as PNG. The fixed measure is
 * needed because the view is drawn by hand rather than by a display, and NATIVE graphics mode
 * makes the drawing produce real pixels.
 */
package com.bellalia.gam

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): runs the app in Robolectric, its host, against the stub backend,
 * from the launcher activity to the home screen, and writes what the screen shows to
 * target/screen.png. Not part of the test run (surefire picks it only when named).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTestBase() {
    @Test
    fun start() {
        val main = launch().visible().get()
        idle(2000)
        val root = main.window.decorView
        root.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(2160, android.view.View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 1080, 2160)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("App started against ${server.baseUrl}; screen written to ${file.absolutePath}")
    }
}
