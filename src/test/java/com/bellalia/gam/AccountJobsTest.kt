/*
 * Drives the whole app in Robolectric against StubServer through account paths, checking what
 * screens, dialogs, toasts and started intents show. Each test launches afresh through start(),
 * which also waits out the launch's network calls. waitFor is used wherever a background call must
 * answer before the looper can go on. Server switches and a system property steer the backend and
 * sign-in, and resetSwitches puts them back after each test.
 */
package com.bellalia.gam

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.bellalia.gam.data.remote.RetrofitClient
import com.bellalia.gam.manager.UserManager
import com.bellalia.gam.util.SPConstants
import com.bellalia.gam.util.SpUtils
import com.bellalia.gam.viewmodel.MainViewModel
import com.bellalia.gam.viewmodel.UpdateDialogViewModel
import de.blinkt.openvpn.action.RemoteActionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubgoogle.GoogleAccountCredentialManager

/** Update, sign-in, invitation code, sign-out, token expiry, contact, plan card and back. */
class AccountJobsTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun resetSwitches() {
        // An unset property makes the sign-in report a cancel, as googleSignInFillsDrawer expects,
        // so a leftover account would sign the next test in.
        System.clearProperty(GoogleAccountCredentialManager.ACCOUNT_PROPERTY)
        // Puts the version answer back, so an update dialog set up by one test never appears in
        // the next.
        server.setLatestVersion("0.0.8", "0.0.1")
    }

    /** Launches and lets the start's backend calls answer and their minimum loading time pass. */
    private fun start(): MainActivity = launch().get().also { settle() }

    private fun settle() {
        // The order matters: idling before the calls finish would let the loading time run out
        // with results still to come.
        waitFor { RetrofitClient.client.dispatcher.runningCallsCount() == 0 }
        idle(600)
    }

    private fun MainActivity.click(id: Int) = findViewById<View>(id).performClick()

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The drawer's email line and plan line have no ids: they sit beside tv_name and in ll_upgrade_to_pro. */
    private fun MainActivity.email() = ((findViewById<View>(R.id.tv_name).parent as ViewGroup).getChildAt(2) as TextView).text.toString()

    private fun MainActivity.planLine() = (findViewById<ViewGroup>(R.id.ll_upgrade_to_pro).getChildAt(1) as TextView).text.toString()

    private fun MainActivity.destination() = findNavController(R.id.nav_host_container).currentDestination?.id

    /**
     * Reading drains Robolectric's queue of started intents, so each call returns only what
     * started since the last one; some tests call it just to clear the queue.
     */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    private fun MainActivity.googleSignIn(account: String) {
        // The property holds the account GoogleAccountCredentialManager hands back, in the form
        // used below: email, first name and last name, each ended by a semicolon.
        System.setProperty(GoogleAccountCredentialManager.ACCOUNT_PROPERTY, account)
        click(R.id.ll_login)
        // The login answers on a background call, so the loop waits for UserManager before settle
        // drains the calls that follow it.
        waitFor { UserManager.isLogin() }
        settle()
    }

    @Test
    fun updateDialogDownloadsAndInstalls() {
        // With only a latest version set, the dialog must offer Cancel and close on it.
        server.setLatestVersion("0.0.9")
        val optional = start()
        val first = ShadowDialog.getLatestDialog()
        assertTrue(first.isShowing)
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.tv_cancel).visibility)
        first.findViewById<View>(R.id.tv_cancel).performClick()
        assertFalse(first.isShowing)
        optional.finish()

        // With the second version raised as well, the new launch must show a new dialog without
        // Cancel.
        server.setLatestVersion("0.0.9", "0.0.9")
        val updating = ViewModelProvider(start())[UpdateDialogViewModel::class.java].isUpdating
        val forced = ShadowDialog.getLatestDialog()
        assertTrue(forced !== first && forced.isShowing)
        assertEquals(View.GONE, forced.findViewById<View>(R.id.tv_cancel).visibility)
        // The offered file is gone once a newer version is out: the download fails and Confirm works again.
        server.setLatestVersion("0.1.0", "0.0.9")
        forced.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(true, updating.value)
        waitFor { updating.value == false }
        idle()
        // A failed download must start no ACTION_VIEW install intent.
        assertTrue(started().none { it.action == Intent.ACTION_VIEW })
        assertEquals(View.VISIBLE, forced.findViewById<View>(R.id.tv_confirm).visibility)

        // Back to the served version; this time the file downloads.
        server.setLatestVersion("0.0.9", "0.0.9")
        forced.findViewById<View>(R.id.tv_confirm).performClick()
        var found: Intent? = null
        // found is set inside the condition because started() drains the queue, and a second read
        // would miss the intent.
        waitFor { found = started().firstOrNull { it.action == Intent.ACTION_VIEW }; found != null }
        val install = found!!
        // The install goes through the FileProvider path of the file kept under filesDir/upgrade,
        // with read permission granted to the installer.
        assertEquals("content://com.bellalia.gam.fileProvider/upgrade/app.apk", install.data.toString())
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        idle()
        assertEquals(100, forced.findViewById<ProgressBar>(R.id.progress).progress)
        assertEquals("100%", forced.findViewById<TextView>(R.id.tv_progress).text.toString())
        assertTrue(app.filesDir.resolve("upgrade/app.apk").length() > 0)
    }

    @Test
    fun googleSignInFillsDrawer() {
        val main = start()
        // No account property is set, so this sign-in ends as cancelled: a toast, no user and no
        // backend call.
        main.click(R.id.rl_login)
        assertEquals("Google onSignInError Cancelled by user", ShadowToast.getTextOfLatestToast())
        idle()
        assertFalse(UserManager.isLogin())
        assertEquals(0, RetrofitClient.client.dispatcher.runningCallsCount())

        // This account has a plan on the backend, so the drawer's plan line must read as in
        // effect.
        main.googleSignIn("member@gam.example;Max;Member;")
        assertEquals("Max Member", main.text(R.id.tv_name))
        assertEquals("member@gam.example", main.email())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ll_logout).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.rl_login).visibility)
        assertEquals("Standard is in effect", main.planLine())
    }

    @Test
    fun invitationCodeLogsIn() {
        val main = start()
        val vm = ViewModelProvider(main)[MainViewModel::class.java]
        // Opens the code dialog, types the code and presses OK; the dialog must close even for
        // input that is rejected.
        fun submit(code: String) {
            main.click(R.id.btn_invitation_code_login)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.et_invite_code)!!.setText(code)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
            assertFalse(dialog.isShowing)
        }
        // Whitespace alone is dropped before any call: no loading flag and no request.
        submit("  ")
        assertEquals(false, vm.dataLoading.value)
        assertEquals(0, RetrofitClient.client.dispatcher.runningCallsCount())

        // A valid code signs in an account without a plan, so the plan line asks for an upgrade.
        submit("WELCOME1")
        waitFor { UserManager.isLogin() }
        settle()
        assertEquals("guest@gam.example", UserManager.user!!.email)
        assertEquals("Gina Guest", main.text(R.id.tv_name))
        assertEquals("Upgrade to PRO", main.planLine())
    }

    @Test
    fun signOutClearsUserAndStopsVpn() {
        val main = start()
        main.googleSignIn("guest@gam.example;Gina;Guest;")
        assertEquals("guest@gam.example", GoogleAccountCredentialManager.signedIn)
        // Clears the intents left by sign-in, so single() below sees only what sign-out started.
        started()

        main.click(R.id.ll_logout)
        idle()
        assertFalse(UserManager.isLogin())
        assertNull(SpUtils.getString(SPConstants.USER, null))
        assertNull(GoogleAccountCredentialManager.signedIn)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.rl_login).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.ll_logout).visibility)
        assertEquals("", main.text(R.id.tv_name))
        // Sign-out also asks RemoteActionActivity to disconnect the VPN.
        val stop = started().single { it.component?.className == RemoteActionActivity::class.java.name }
        assertEquals(".api.disconnectVPN", stop.getStringExtra("key_action"))
    }

    @Test
    fun expiredTokenSignsOutAndLeavesScreen() {
        val main = start()
        main.googleSignIn("guest@gam.example;Gina;Guest;")
        // From now on the backend rejects the signed-in token.
        server.expireTokens()
        main.click(R.id.servers_card)
        idle()
        // The servers screen opens first; its backend call then fails on the token, which signs
        // the user out and returns to home.
        assertEquals(R.id.navigation_servers, main.destination())
        waitFor { !UserManager.isLogin() }
        idle()
        assertEquals(R.id.navigation_home, main.destination())
        assertNull(GoogleAccountCredentialManager.signedIn)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.rl_login).visibility)
    }

    @Test
    fun contactMailsBackendAddressAlsoAfterRestart() {
        fun mailTarget(main: MainActivity): String? {
            // Clears earlier intents, so the chooser is the only one afterwards.
            started()
            main.click(R.id.tv_contact)
            val chooser = started().single()
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SENDTO, mail.action)
            return mail.data?.toString()
        }
        val first = start()
        assertEquals("mailto:support@gam.example", mailTarget(first))

        // A restart: the activity goes, the startup work runs again, and no network is there to ask.
        first.finish()
        MainInitializer().create(app)
        // With the network gone, the second launch can only show the address kept from the first
        // run.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        assertEquals("mailto:support@gam.example", mailTarget(start()))
    }

    @Test
    fun homePlanCardFollowsUserInfo() {
        val main = start()
        val card = main.findViewById<View>(R.id.layout_user_plan)
        // Before sign-in, and for an account without a plan, the card is INVISIBLE, so it keeps
        // its space.
        assertEquals(View.INVISIBLE, card.visibility)
        main.googleSignIn("guest@gam.example;Gina;Guest;")
        assertEquals(View.INVISIBLE, card.visibility)

        // Signing out in between makes the second sign-in a change of user that the card must
        // follow.
        main.click(R.id.ll_logout)
        main.googleSignIn("member@gam.example;Max;Member;")
        assertEquals(View.VISIBLE, card.visibility)
        assertEquals("Standard", main.text(R.id.tv_plan_text))
        // Only the shape of the expiry text is checked, since the time comes from the backend.
        assertTrue(main.text(R.id.tv_plan_expire).matches(Regex("Effective until \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
    }

    @Test
    fun backOnHomeMovesTaskToBack() {
        val main = start()
        main.click(R.id.tv_show_privacy)
        idle()
        assertEquals(R.id.navigation_privacy, main.destination())
        // Back from a page other than home navigates up and keeps the task in front.
        main.onBackPressed()
        idle()
        assertEquals(R.id.navigation_home, main.destination())
        assertFalse(shadowOf(main).isTaskMovedToBack)

        main.onBackPressed()
        assertTrue(shadowOf(main).isTaskMovedToBack)
        assertFalse(main.isFinishing)
    }
}
