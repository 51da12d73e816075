/*
 * Shows the splash layout for 1.5 seconds, then closes itself and opens MainActivity, so the
 * splash is not left on the back stack.
 */
package com.bellalia.gam

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity : Hilt_SplashActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // lifecycleScope cancels this coroutine if the activity is destroyed during the delay, so
        // MainActivity is not started after leaving.
        lifecycleScope.launch {
            delay(1500)
            finish()
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        }
    }
}
