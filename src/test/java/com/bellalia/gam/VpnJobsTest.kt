/*
 * Exercises the VPN screens end to end against a test backend and an OpenVPNService run by
 * Robolectric. The tests cover listing and pinging servers, connecting with and without earlier
 * VPN consent, remote pause, resume and disconnect, the mapping of service levels and byte counts
 * onto the home screen, order history and the privacy page. Each test calls start(), signs in with
 * an invitation code or as a fresh Google account, then acts through view clicks, each followed by
 * idling the main looper. Robolectric only records started services and activities, so
 * runStartedService and runRemoteAction play the host's part and must come after the click that
 * starts them. VPNManager.statusLiveData and the server switch are shared by the whole process, so
 * resetShared restores them after every test.
 */
package com.bellalia.gam

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.VpnService
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.bellalia.gam.adapter.ServersAdapter
import com.bellalia.gam.data.model.Server
import com.bellalia.gam.data.model.VPNConnectionStatus
import com.bellalia.gam.data.model.VPNConnectionStatus.CONNECTED
import com.bellalia.gam.data.model.VPNConnectionStatus.CONNECTING
import com.bellalia.gam.data.model.VPNConnectionStatus.CONNECTING_SUCCESS
import com.bellalia.gam.data.model.VPNConnectionStatus.DISCONNECTED
import com.bellalia.gam.manager.UserManager
import com.bellalia.gam.manager.VPNManager
import com.bellalia.gam.viewmodel.MainViewModel
import com.bellalia.gam.viewmodel.ServerSharedViewModel
import com.skyfishjy.library.RippleBackground
import de.blinkt.openvpn.action.RemoteActionActivity
import de.blinkt.openvpn.core.ConnectionStatus.LEVEL_AUTH_FAILED
import de.blinkt.openvpn.core.ConnectionStatus.LEVEL_CONNECTED
import de.blinkt.openvpn.core.ConnectionStatus.LEVEL_NONETWORK
import de.blinkt.openvpn.core.ConnectionStatus.LEVEL_NOTCONNECTED
import de.blinkt.openvpn.core.ConnectionStatus.LEVEL_START
import de.blinkt.openvpn.core.ConnectionStatus.LEVEL_VPNPAUSED
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.custom.VPNHelper
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

/** Server list, connect, disconnect, order history and privacy, and the connection rules they rest on. */
class VpnJobsTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by start(). Every helper that reads views or view models needs start() to have run
     * first.
     */
    private lateinit var main: MainActivity
    private lateinit var controller: ActivityController<MainActivity>

    /** A server as the list hands it over: its config already decoded. */
    private val us = Server(
        ip = "127.0.0.2", country_code = "US", country_name = "United States",
        configData64 = "client\ndev tun\nremote 127.0.0.2 1194\n"
    )

    @After
    fun resetShared() {
        // A test that turned the server list off would otherwise leave the next test with no
        // servers.
        server.serversUp = true
        // Drops the account that signInNewGoogleUser put into this property.
        System.clearProperty("stub.google.account")
        // The tunnel's last level outlives this test's activity, as in one process.
        VPNManager.statusLiveData.value = null
    }

    private fun start() {
        // The controller is kept so a test can recreate the activity later.
        controller = launch()
        main = controller.get()
        idle()
    }

    private fun signInWithCode(code: String) {
        click(R.id.btn_invitation_code_login)
        // The tap opens an AlertDialog holding the code field, and its positive button submits the
        // code.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.et_invite_code)!!.setText(code)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Sign-in finishes asynchronously, so the helper blocks until UserManager reports a login.
        waitFor { UserManager.isLogin() }
    }

    /** A Google account the backend has not seen: no plan, no orders. */
    private fun signInNewGoogleUser() {
        // The nanoTime part gives each call a different address.
        System.setProperty("stub.google.account", "vpn${System.nanoTime()}@gam.example;Val;Tester;")
        click(R.id.rl_login)
        waitFor { UserManager.isLogin() }
    }

    private fun click(id: Int) {
        main.findViewById<View>(id).performClick()
        idle()
    }

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()
    /**
     * The id of the destination now shown in the main nav host, or null while there is none.
     */
    private fun destination() = (main.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment)
        .navController.currentDestination?.id
    private fun shared() = ViewModelProvider(main)[ServerSharedViewModel::class.java]
    /**
     * Both models come from the activity's ViewModelStore, so after controller.recreate() they are
     * the instances kept across the configuration change.
     */
    private fun mainModel() = ViewModelProvider(main)[MainViewModel::class.java]
    /**
     * Observes forever and is never removed, so every later status is appended. That includes the
     * current value, which LiveData replays on registration, which is why the recorded lists start
     * with DISCONNECTED.
     */
    private fun recordStatuses() = mutableListOf<VPNConnectionStatus>()
        .also { seen -> shared().connectionStatus.observeForever { seen += it } }

    private fun clickRow(position: Int) {
        // A short idle lets the RecyclerView lay out its rows, since
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        idle(100)
        main.findViewById<RecyclerView>(R.id.servers_rv).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    // The host's part for startService: creates the service and hands it the start.
    private fun runStartedService(): OpenVPNService {
        // The start is requested asynchronously, so this waits until Robolectric has recorded it.
        // nextStartedService then consumes that record, and the service runs onCreate and
        // onStartCommand with start id 1.
        waitFor { shadowOf(app).peekNextStartedService() != null }
        val intent = shadowOf(app).nextStartedService
        return Robolectric.buildService(OpenVPNService::class.java, intent).create().startCommand(0, 1).get()
    }

    // The host's part for RemoteActionActivity: starts it, and answers its bindService with the
    // running service's binder.
    private fun runRemoteAction(service: OpenVPNService): RemoteActionActivity {
        // Drains started-activity records up to the RemoteActionActivity one, dropping any other
        // activity started meanwhile. first throws if no such record exists.
        val intent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == RemoteActionActivity::class.java.name }
        val bind = Intent(app, OpenVPNService::class.java).setAction(OpenVPNService.START_SERVICE)
        shadowOf(app).setComponentNameAndServiceForBindService(bind.component, service.onBind(bind))
        return Robolectric.buildActivity(RemoteActionActivity::class.java, intent).setup().get().also { idle() }
    }

    // Answers the consent request VpnService.prepare handed out.
    private fun answerConsent(resultCode: Int) {
        // The !! requires consent to still be pending. The started-for-result record is matched
        // with filterEquals, which compares action, data, type, class and categories but not
        // extras.
        val consent = VpnService.prepare(app)!!
        waitFor { generateSequence { shadowOf(main).nextStartedActivityForResult }.any { it.intent.filterEquals(consent) } }
        // Delivers the answer as the activity result for that same consent intent.
        shadowOf(main).receiveResult(consent, resultCode, null)
        idle()
    }

    private fun connectToUs(): OpenVPNService {
        ShadowVpnService.setPrepareResult(null) // consent given before
        shared().select(us)
        click(R.id.connect_btn)
        // Returns only once the shared status is CONNECTED, so callers act on an established
        // tunnel.
        return runStartedService().also { waitFor { shared().connectionStatus.value == CONNECTED } }
    }

    @Test
    fun serverListLoadsPingsAndConnectsABoughtAccount() {
        start()
        signInWithCode("MEMBER30")
        click(R.id.servers_card)
        assertEquals(R.id.navigation_servers, destination())
        val adapter = main.findViewById<RecyclerView>(R.id.servers_rv).adapter as ServersAdapter
        // The wait covers both the list load and the ping pass: all three rows must carry numeric
        // pings.
        waitFor { adapter.itemCount == 3 && adapter.data.all { it.ping.toIntOrNull() != null } }
        // Row 1's config already holds its server's remote line, the one the connect below must
        // hand to the service.
        assertTrue(adapter.data[1].configData64.contains("remote 127.0.0.3 1194"))
        // Refresh measures every ping again (marked here so stale values show).
        adapter.data.forEach { it.ping = "stale" }
        click(R.id.iv_refresh)
        waitFor { adapter.data.all { it.ping.toIntOrNull() != null } }
        clickRow(1)
        // Selecting a row marks only that server and clears the others.
        assertEquals(listOf(false, true, false), adapter.data.map { it.selected })
        ShadowVpnService.setPrepareResult(null) // consent given before
        click(R.id.ll_connect)
        // Connecting from the list returns to home, where the chosen server shows and the tip
        // reads connecting.
        waitFor { destination() == R.id.navigation_home }
        idle()
        assertEquals("Germany", text(R.id.server_name_tv))
        assertEquals(main.getString(R.string.connecting), text(R.id.tv_tips3))
        val start = shadowOf(app).nextStartedService
        // The service name is the country code in parentheses followed by the country name, as in
        // (DE)Germany.
        assertEquals("(DE)Germany", start.getStringExtra(OpenVPNService.EXTRA_NAME))
        assertTrue(start.getStringExtra(OpenVPNService.EXTRA_CONFIG)!!.contains("remote 127.0.0.3 1194"))
    }

    @Test
    fun emptyServerListRetriesAndUnboughtConnectOpensPremium() {
        start()
        signInNewGoogleUser()
        // With the server list off, the screen shows its empty panel instead of rows.
        server.serversUp = false
        click(R.id.servers_card)
        val empty = main.findViewById<View>(R.id.no_servers_found_ll)
        waitFor { empty.visibility == View.VISIBLE }
        server.serversUp = true
        click(R.id.retry_btn)
        // Retry hides the panel at once, before the new list arrives.
        assertEquals(View.GONE, empty.visibility)
        val adapter = main.findViewById<RecyclerView>(R.id.servers_rv).adapter!!
        waitFor { adapter.itemCount == 3 }
        clickRow(0)
        click(R.id.ll_connect)
        // A new Google user has no plan, so connect opens the premium screen and starts no
        // service.
        assertEquals(R.id.navigation_premium, destination())
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun connectFromHomeAsksConsentThenShowsConnected() {
        start()
        click(R.id.connect_btn)
        // Signed out, connect only shows a toast and stays on home.
        assertEquals("Please select a server", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.navigation_home, destination())
        signInWithCode("MEMBER30")
        // Signed in, the same tap opens the server list.
        click(R.id.connect_btn)
        assertEquals(R.id.navigation_servers, destination())
        click(R.id.iv_back)

        // Once a server is selected in the shared model, the next tap connects instead of opening
        // the list.
        shared().select(us)
        val seen = recordStatuses()
        click(R.id.connect_btn)
        // Consent is still pending here because prepare returns an intent, so the service starts
        // only after RESULT_OK.
        answerConsent(Activity.RESULT_OK)
        val started = shadowOf(app).peekNextStartedService()
        assertEquals("(US)United States", started.getStringExtra(OpenVPNService.EXTRA_NAME))
        runStartedService()
        waitFor { shared().connectionStatus.value == CONNECTED }
        // Any CONNECTING_SUCCESS values are dropped before comparing, so only this order is
        // checked.
        assertEquals(listOf(DISCONNECTED, CONNECTING, CONNECTED), seen.filter { it != CONNECTING_SUCCESS })
        assertEquals(main.getString(R.string.connected), text(R.id.tv_tips3))
        assertTrue(main.findViewById<RippleBackground>(R.id.ripple).isRippleAnimationRunning)
        // timePast must grow by exactly the 2000 ms of idling.
        val time = mainModel().timePast.value!!
        idle(2000)
        assertEquals(time + 2000, mainModel().timePast.value)
        // After a configuration change only the new activity's timer counts.
        main = controller.recreate().get()
        idle()
        // If the old activity's timer kept running too, the value would grow by more than 2000.
        val kept = mainModel().timePast.value!!
        idle(2000)
        assertEquals(kept + 2000, mainModel().timePast.value)
        // The service's once-a-second byte report (nothing moves under Robolectric).
        assertEquals("0", text(R.id.download_speed_text))
        assertEquals("B/s", text(R.id.meas_d_text))
    }

    @Test
    fun remoteActionsPauseResumeAndDisconnect() {
        start()
        signInWithCode("MEMBER30")
        val service = connectToUs()
        // pause only records a start of RemoteActionActivity. runRemoteAction must run it before
        // the service pauses.
        RemoteActionActivity.pause(main)
        runRemoteAction(service)
        assertEquals(LEVEL_VPNPAUSED, VPNManager.statusLiveData.value)
        // A paused tunnel still counts as CONNECTED on the home screen.
        assertEquals(CONNECTED, shared().connectionStatus.value)
        RemoteActionActivity.resume(main)
        runRemoteAction(service)
        assertEquals(LEVEL_CONNECTED, VPNManager.statusLiveData.value)

        // A tap while connected disconnects.
        click(R.id.connect_btn)
        // The timer resets at once on the tap, before the service has stopped.
        assertEquals(0L, mainModel().timePast.value)
        val remote = runRemoteAction(service)
        // The disconnect also goes through RemoteActionActivity, which finishes itself once done.
        assertTrue(remote.isFinishing)
        assertEquals(LEVEL_NOTCONNECTED, VPNManager.statusLiveData.value)
        assertEquals(DISCONNECTED, shared().connectionStatus.value)
        assertEquals(main.getString(R.string.connect), text(R.id.tv_tips3))
        assertFalse(main.findViewById<RippleBackground>(R.id.ripple).isRippleAnimationRunning)
    }

    @Test
    fun serviceLevelsAndByteCountsMapToTheHomeScreen() {
        start()
        // The tip text expected for each home status.
        val tips = mapOf(CONNECTING to R.string.connecting, CONNECTED to R.string.connected, DISCONNECTED to R.string.connect)
        // Pairs of a broadcast level and the status it must map to. The order also checks
        // recovery: CONNECTED again after no network and after an authentication failure.
        val steps = listOf(
            LEVEL_START to CONNECTING, LEVEL_CONNECTED to CONNECTED, LEVEL_VPNPAUSED to CONNECTED,
            LEVEL_NONETWORK to DISCONNECTED, LEVEL_CONNECTED to CONNECTED, LEVEL_AUTH_FAILED to DISCONNECTED,
            LEVEL_START to CONNECTING, LEVEL_CONNECTED to CONNECTED
        )
        for ((level, status) in steps) {
            // Each level is broadcast directly, with no running service.
            VPNHelper.doSendBroadcast(app, level.name, level)
            idle()
            assertEquals(level.name, status, shared().connectionStatus.value)
            assertEquals(level.name, main.getString(tips.getValue(status)), text(R.id.tv_tips3))
        }
        // Only the last two numbers show on screen: 512 reads as 512 B/s, and 1,234,567 reads as
        // 1.2 MB/s, shown with one decimal.
        VPNHelper.doSendBroadcast(app, 9000L, 2_000_000L, 512L, 1_234_567L)
        idle()
        assertEquals("512 B/s", text(R.id.download_speed_text) + " " + text(R.id.meas_text))
        assertEquals("1.2 MB/s", text(R.id.upload_speed_text) + " " + text(R.id.meas_d_text))
        // A not-connected level clears both speeds to a dash.
        VPNHelper.doSendBroadcast(app, "", LEVEL_NOTCONNECTED)
        idle()
        assertEquals(DISCONNECTED, shared().connectionStatus.value)
        assertEquals("–", text(R.id.download_speed_text))
        assertEquals("–", text(R.id.upload_speed_text))
    }

    @Test
    fun refusedConsentOrConfigEndsDisconnected() {
        start()
        signInWithCode("MEMBER30")
        // No `remote` line: the service finds nothing to reach.
        shared().select(us.copy(configData64 = "client\ndev tun\n"))
        click(R.id.connect_btn)
        // Refused consent shows a toast and starts no service.
        answerConsent(Activity.RESULT_CANCELED)
        assertEquals("For a successful VPN connection, permission must be granted.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedService)

        ShadowVpnService.setPrepareResult(null) // consent given meanwhile
        val seen = recordStatuses()
        click(R.id.connect_btn)
        runStartedService()
        // Three statuses are expected: the replayed DISCONNECTED, CONNECTING from the tap, and
        // DISCONNECTED once the service fails on the config.
        waitFor { seen.size == 3 }
        assertEquals(listOf(DISCONNECTED, CONNECTING, DISCONNECTED), seen)
        assertEquals(main.getString(R.string.connect), text(R.id.tv_tips3))
    }

    @Test
    fun orderHistoryShowsEmptyPanelThenOrdersOnRetry() {
        start()
        // Signed out, the drawer entry opens nothing.
        click(R.id.tv_show_history)
        assertEquals(R.id.navigation_home, destination())
        signInNewGoogleUser()
        click(R.id.tv_show_history)
        assertEquals(R.id.navigation_histories, destination())
        val empty = main.findViewById<View>(R.id.no_servers_found_ll)
        // A new account has no orders, so the panel shows. The history screen reuses the server
        // list's view ids.
        waitFor { empty.visibility == View.VISIBLE }

        // An order placed meanwhile (as the premium screen's buy does), then retry.
        val order = URL(server.baseUrl + "adyen/create").openConnection() as HttpURLConnection
        order.requestMethod = "POST"
        order.doOutput = true
        order.setRequestProperty("token", UserManager.user!!.token)
        order.outputStream.use { it.write("""{"id":"101","payment_method":"1"}""".toByteArray()) }
        assertEquals(200, order.responseCode)
        click(R.id.retry_btn)
        val list = main.findViewById<RecyclerView>(R.id.servers_rv)
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(View.GONE, empty.visibility)
        // Lets the list lay out before row 0 is read.
        idle(100)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Standard 1 Month", row.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("\$5.99", row.findViewById<TextView>(R.id.tv_money).text.toString())
        assertEquals("Pending", row.findViewById<TextView>(R.id.tv_status).text.toString())
    }

    @Test
    fun privacyOpensItsPageInTheWebView() {
        start()
        click(R.id.tv_show_privacy)
        assertEquals(R.id.navigation_privacy, destination())
        // lastLoadedUrl is the address the shadow recorded for the WebView's last load.
        assertEquals("https://privacy.example/config/privacy", shadowOf(main.findViewById<WebView>(R.id.web)).lastLoadedUrl)
        click(R.id.iv_back)
        assertEquals(R.id.navigation_home, destination())
    }
}
