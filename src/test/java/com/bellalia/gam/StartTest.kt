package com.bellalia.gam

import org.junit.Assert.assertNotNull
import org.junit.Test

class StartTest : AppTestBase() {
    @Test
    fun launcherOpensHomeScreen() {
        val main = launch().get()
        assertNotNull(main.findViewById(R.id.connect_btn))
    }
}
