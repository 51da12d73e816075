/*
 * Checks three app rules under Robolectric: how withSyncRequest turns a BaseResult envelope into a
 * BaseApiResult success or a BusinessException, how TimeUtil.convertToTimeString formats elapsed
 * milliseconds, and how UpgradeManager reads update values. Each request runs blocking, so its
 * result is ready on return. The envelope test must run its steps in order, because the broadcast
 * and toast checks see what the earlier calls left behind.
 */
package com.bellalia.gam

import android.content.Context
import android.net.ConnectivityManager
import androidx.appcompat.app.AppCompatActivity
import com.bellalia.gam.data.remote.BaseApiResult
import com.bellalia.gam.data.remote.BaseResult
import com.bellalia.gam.data.remote.BusinessException
import com.bellalia.gam.data.remote.autoCheck
import com.bellalia.gam.data.remote.withSyncRequest
import com.bellalia.gam.manager.UpgradeManager
import com.bellalia.gam.util.TimeUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The rules the account jobs rest on: the request envelope, the timer text and the update values. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs withSyncRequest to completion on the test thread with delay = false, and the block only
     * returns the given envelope, so only the envelope handling is tested.
     */
    private fun <T : Any> request(result: BaseResult<T>, checkData: Boolean = true) =
        runBlocking { withSyncRequest(delay = false, checkData = checkData) { result } }

    /**
     * Sends an envelope with no data and casts the result to Error, so a code that succeeded
     * instead fails the test with ClassCastException.
     */
    private fun failure(code: Int, message: String? = null) =
        (request(BaseResult<String>(code, message)) as BaseApiResult.Error).exception

    @Test
    fun envelopeCodesBecomeResults() {
        assertEquals("ok", (request(BaseResult(200, "success", "ok")) as BaseApiResult.Success).data)
        assertTrue(shadowOf(app).broadcastIntents.isEmpty())

        // Only the 401 sends a broadcast. The count is still one after the 403, 500, 400 and
        // data-less 200 that follow.
        assertSame(BusinessException.TokenExpiredException, failure(401))
        assertEquals("token_expired", shadowOf(app).broadcastIntents.single().action)
        assertSame(BusinessException.NoAccessException, failure(403))
        val other = failure(500, "Server busy") as BusinessException.ResponseException
        assertEquals(500, other.code)
        assertEquals("Server busy", ShadowToast.getTextOfLatestToast())
        assertEquals("Unknown error", failure(400).message)
        // A 200 with null data fails because request passes checkData = true by default.
        assertSame(BusinessException.ResponseDataException, failure(200))
        assertEquals(1, shadowOf(app).broadcastIntents.size)

        // Without checkData a null payload is a success: autoCheck answers onResponse only.
        var responded = false
        var succeeded = false
        request(BaseResult<String>(200), checkData = false).autoCheck {
            onResponse { responded = true }
            onSuccess { succeeded = true }
        }
        assertTrue(responded)
        assertFalse(succeeded)

        // Offline, the network check fails the call before it is made.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        var called = false
        val offline = runBlocking { withSyncRequest { called = true; BaseResult(200, null, "ok") } }
        assertSame(BusinessException.NetworkException, (offline as BaseApiResult.Error).exception)
        assertFalse(called)
    }

    @Test
    fun timerTextCountsHoursPastADay() {
        // Input is cut to whole seconds, so 59_999 ms shows 00:00:59. 90_061_000 ms is 25 h 1 min
        // 1 s, so hours keep counting past 24.
        assertEquals("00:00:00", TimeUtil.convertToTimeString(0))
        assertEquals("00:00:59", TimeUtil.convertToTimeString(59_999))
        assertEquals("01:01:01", TimeUtil.convertToTimeString(3_661_000))
        assertEquals("25:01:01", TimeUtil.convertToTimeString(90_061_000))
    }

    @Test
    fun updateValuesOptionalAndForced() {
        val manager = UpgradeManager(AppCompatActivity())
        // Values map position by position: "1" needs an update only, "2" needs and forces one, and
        // the other values give false for both.
        val values = listOf("0", "1", "2", "", "3")
        assertEquals(listOf(false, true, true, false, false), values.map(manager::isNeedUpgrade))
        assertEquals(listOf(false, false, true, false, false), values.map(manager::isForceUpgrade))
    }
}
