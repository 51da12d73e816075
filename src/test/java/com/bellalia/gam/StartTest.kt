/*
 * Drives the app from its launcher entry. The launch intent must name SplashActivity, which starts
 * MainActivity between 1400 and 1600 ms of idling and finishes itself. MainActivity then loads its
 * start data, and the contact address the backend returns ends up in SpUtils.
 */
package com.bellalia.gam

import com.bellalia.gam.util.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class StartTest : AppTestBase() {
    @Test
    fun launcherShowsSplashThenHomeAndLoadsStartData() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launcher.component?.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        // Nothing has started at 1400 ms but something has by 1600 ms, so the splash delay lies
        // between the two.
        idle(1400)
        assertNull(shadowOf(splash.get()).peekNextStartedActivity())
        idle(200)
        val next = shadowOf(splash.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.get().isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertNotNull(main.findViewById(R.id.connect_btn))
        // initData's queryEmail stores the contact address the backend answers.
        waitFor { SpUtils.getString("email", null) != null }
        assertEquals("support@gam.example", SpUtils.getString("email", null))
    }
}
