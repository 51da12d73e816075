/*
 * Base of every app test: startHost rebuilds the startup state before each test, launch takes the
 * app from the splash screen to MainActivity, and idle and waitFor move the main looper. One
 * StubServer serves every test in the JVM, so tests must not rely on a fresh backend.
 */
package com.bellalia.gam

import android.os.Looper
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.bellalia.gam.manager.ServerManager
import com.bellalia.gam.manager.UserManager
import java.time.Duration
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/**
 * Starts the app as its host does: the stub backend on this machine, the startup provider
 * (Robolectric creates no manifest providers), then the launcher activity handing over to
 * MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    companion object {
        /**
         * Starts on first use and sets gam.base_url in the same step, before any startup provider
         * is built.
         */
        val server: StubServer by lazy {
            StubServer.start().also { System.setProperty("gam.base_url", it.baseUrl) }
        }
    }

    @Before
    fun startHost() {
        server
        // A new process starts with a new AppInitializer; here one JVM runs every test.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // Built by hand under the app's startup authority, the provider runs the initializers
        // registered there.
        Robolectric.buildContentProvider(InitializationProvider::class.java)
            .create("com.bellalia.gam.androidx-startup")
        // The managers are objects: a user or server of an earlier test stays in them.
        UserManager.clearUser()
        ServerManager.clear()
    }

    fun launch(): ActivityController<MainActivity> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // 1600 ms of looper time brings the splash screen to the point where it starts
        // MainActivity; that intent then builds the real activity.
        idle(1600)
        val next = shadowOf(splash.get()).nextStartedActivity
        return Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }

    /** Advances the main looper's clock by [ms], running what falls due. */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets the main looper run while background calls to the stub backend finish. */
    fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // Real time bounds the wait, because looper time only moves through idle; past 10 s, check
        // throws IllegalStateException.
        val end = System.nanoTime() + timeoutMs * 1_000_000
        while (!condition()) {
            check(System.nanoTime() < end) { "timed out" }
            idle(50)
            // The short sleep gives the OkHttp threads real time to answer.
            Thread.sleep(10)
        }
    }
}
