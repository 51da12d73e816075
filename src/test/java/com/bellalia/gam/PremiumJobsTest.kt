/*
 * Tests the premium screen and its purchases end to end against StubServer. Users sign in through
 * the UI or MainViewModel, and plans are granted by paying orders on the server directly. The
 * screen is then read through its views and PremiumViewModel. start() launches and drains the
 * launch calls, and openPremium waits until plans are loaded. DropIn.pays decides whether a
 * payment goes through, and resetDropIn sets it back so one test's choice never leaks into the
 * next.
 */
package com.bellalia.gam

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.bellalia.gam.adapter.PremiumPlanAdapter
import com.bellalia.gam.data.Repository
import com.bellalia.gam.data.model.req.CreateAdyenOrderReqModel
import com.bellalia.gam.data.model.req.LoginReqModel
import com.bellalia.gam.data.model.resp.PremiumUser
import com.bellalia.gam.data.model.resp.QueryUserInfoRespModel
import com.bellalia.gam.data.remote.RetrofitClient
import com.bellalia.gam.fragment.HistoryFragment
import com.bellalia.gam.fragment.PremiumFragment
import com.bellalia.gam.manager.UserManager
import com.bellalia.gam.viewmodel.MainViewModel
import com.bellalia.gam.viewmodel.PremiumViewModel
import com.suke.widget.SwitchButton
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubpay.DropIn

/** Premium screen, Adyen purchase, plan change and cancel renewal, and their rules. */
class PremiumJobsTest : AppTestBase() {

    /**
     * Set by start(); every helper reads the activity from here.
     */
    private lateinit var main: MainActivity

    @After
    fun resetDropIn() {
        DropIn.pays = false
    }

    @Test
    fun premiumScreenPicksTierPlanAndButton() {
        start()
        // This code's account holds a Standard plan, so Standard is preselected and the button
        // offers Renewal.
        signInWithCode("MEMBER30")
        val premium = openPremium()
        assertEquals("Standard", text(premium, R.id.rb1))
        assertEquals("Standard 3 Months", text(premium, R.id.tv_tag4))
        assertTrue(view<RadioButton>(premium, R.id.rb1).isChecked)
        assertEquals("Renewal", text(premium, R.id.tv_buy))

        // Picking a higher tier changes the button text, the tier's features and its plans.
        view<RadioButton>(premium, R.id.rb2).performClick()
        idle(100)
        assertEquals("Change plan to Premium", text(premium, R.id.tv_buy))
        assertEquals("All regions, 3 devices, high speed", text(premium, R.id.tv_tag3))
        val rows = view<RecyclerView>(premium, R.id.plan_rv)
        assertEquals(listOf("201", "202", "203"), adapterPlans(premium).map { it.id })
        // Selecting a row marks only that plan and shows its total price.
        row(rows, 1).performClick()
        idle(100)
        assertEquals(listOf(false, true, false), adapterPlans(premium).map { it.selected })
        assertEquals("$ 22.99", row(rows, 1).findViewById<TextView>(R.id.tv_total_price).text.toString())

        // Leaving and opening the screen again leaves no observer of the first visit on the activity.
        val observers = (main.lifecycle as LifecycleRegistry).observerCount
        view<View>(premium, R.id.iv_back).performClick()
        idle(100)
        openPremium()
        assertEquals(observers, (main.lifecycle as LifecycleRegistry).observerCount)
    }

    @Test
    fun buyWithAdyenUnpaidThenPaid() {
        start()
        signInFresh()
        val premium = openPremium()
        // A user without a plan sees Buy now.
        assertEquals("Buy now", text(premium, R.id.tv_buy))
        row(view(premium, R.id.plan_rv), 0).performClick()
        idle(100)

        // The drop-in stand-in answers unpaid: its error shows and the loading overlay clears.
        view<View>(premium, R.id.tv_buy).performClick()
        confirmOrderSummary()
        waitFor { ShadowToast.getTextOfLatestToast() == "Payment cancelled" }
        idle(100)
        assertEquals(View.GONE, view<View>(premium, R.id.base_view_trans_loading).visibility)
        assertEquals("Buy now", text(premium, R.id.tv_buy))

        // Now DropIn pays: the order is confirmed, a success popup appears, and the screen shows
        // the new plan with a cancellable renewal.
        DropIn.pays = true
        view<View>(premium, R.id.tv_buy).performClick()
        confirmOrderSummary()
        waitFor { popupText(R.id.tv_content) == "payment successful" }
        waitFor { text(premium, R.id.tv_buy) == "Renewal" }
        assertEquals("Standard 1 Month", text(premium, R.id.tv_tag4))
        assertEquals(View.VISIBLE, view<View>(premium, R.id.tv_cancel_renewal).visibility)

        // ll_enjoy closes the success popup before the history page is opened.
        latestPopup()!!.contentView.findViewById<View>(R.id.ll_enjoy).performClick()
        idle(100)
        main.findViewById<View>(R.id.tv_show_history).performClick()
        idle(100)
        val history = currentFragment() as HistoryFragment
        val list = view<RecyclerView>(history, R.id.servers_rv)
        // Two orders exist, the unpaid first attempt and the paid second one, and the paid one is
        // listed first.
        waitFor { list.adapter!!.itemCount == 2 }
        idle(100)
        assertEquals("Paid", row(list, 0).findViewById<TextView>(R.id.tv_status).text.toString())
        assertEquals("Pending", row(list, 1).findViewById<TextView>(R.id.tv_status).text.toString())
    }

    @Test
    fun changePlanThroughPreview() {
        start()
        signInFresh()
        // The user starts on plan 101, shown as Standard.
        givePlan("101")
        val premium = openPremium()
        view<RadioButton>(premium, R.id.rb3).performClick()
        idle(100)
        assertEquals("Change plan to Ultimate", text(premium, R.id.tv_buy))
        view<View>(premium, R.id.tv_buy).performClick()
        // For a plan holder, a higher tier opens a preview popup instead of the payment path.
        waitFor { latestPopup()?.isShowing == true }
        val preview = latestPopup()!!.contentView
        assertEquals("Standard", (preview.findViewById<TextView>(R.id.tv_current_plan)).text.toString())
        assertEquals("Ultimate", (preview.findViewById<TextView>(R.id.tv_target_plan)).text.toString())
        assertEquals("30 days", (preview.findViewById<TextView>(R.id.tv_remaining_time)).text.toString())
        assertEquals("13 days", (preview.findViewById<TextView>(R.id.tv_remaining_time_after)).text.toString())

        // Confirming changes the plan without DropIn, which is still set not to pay, and selects
        // the new tier.
        preview.findViewById<View>(R.id.ll_confirm).performClick()
        waitFor { popupText(R.id.tv_content) == "Upgrade Successful" }
        waitFor { text(premium, R.id.tv_tag4) == "Ultimate 1 Month" }
        assertTrue(view<RadioButton>(premium, R.id.rb3).isChecked)
        assertEquals("Renewal", text(premium, R.id.tv_buy))
    }

    @Test
    fun cancelAutoRenewal() {
        start()
        signInFresh()
        givePlan("101")
        val premium = openPremium()
        // A paid order for 101 gives a renewing plan, so the cancel link is visible.
        val cancel = view<View>(premium, R.id.tv_cancel_renewal)
        assertEquals(View.VISIBLE, cancel.visibility)
        cancel.performClick()
        idle()
        latestPopup()!!.contentView.findViewById<View>(R.id.ll_confirm).performClick()
        // Confirming hides the link once the backend answers, while the plan itself stays.
        waitFor { cancel.visibility == View.GONE }
        assertEquals("Standard 1 Month", text(premium, R.id.tv_tag4))
    }

    @Test
    fun buyButtonStatusRules() {
        start()
        signInFresh()
        // The user holds 201, one of the plans the first test lists under rb2, so the first tier
        // shown is below it.
        givePlan("201")
        val premium = openPremium()
        val vm = premiumVm(premium)
        val buy = view<View>(premium, R.id.tv_buy)
        // A lower tier than the user's: status 2, and the button does nothing.
        assertEquals("Already have a better package" to 2, vm.buttonStr.value to vm.buttonStatus.value)
        val popupBefore = latestPopup()
        buy.performClick()
        // pass is used rather than waitFor because nothing should happen: after 600 ms, no new
        // popup may have appeared.
        pass(600)
        assertTrue(latestPopup() === popupBefore)

        // Same tier: Renewal, which needs a selected plan.
        view<RadioButton>(premium, R.id.rb2).performClick()
        assertEquals("Renewal" to 1, vm.buttonStr.value to vm.buttonStatus.value)
        buy.performClick()
        assertEquals("Please select a plan first", ShadowToast.getTextOfLatestToast())

        // A tier type no tier has is named Unknown; a non-numeric user type keeps the button as it was.
        vm.currentPlanType.value = 9
        assertEquals("Change plan to Unknown" to 3, vm.buttonStr.value to vm.buttonStatus.value)
        // With a type that is not a number, the previous text is kept even though the plan type
        // changes.
        vm.user.value = vm.user.value!!.copy(type = "gold")
        vm.currentPlanType.value = 1
        assertEquals("Change plan to Unknown", vm.buttonStr.value)

        // Every status needs a signed-in user.
        UserManager.clearUser()
        buy.performClick()
        assertEquals("Please login first", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun confirmAdyenOrderStatusesAndTimeout() {
        start()
        signInFresh()
        val vm = premiumVm(openPremium())
        // Counts callback runs across the four orders; only the first may ever run it.
        var confirmed = 0

        // Pending keeps polling; paid while polling runs the callback.
        val paidLater = createOrder("101")
        vm.confirmAdyenOrder(paidLater) { confirmed++ }
        // Three seconds of pending answers must not confirm.
        pass(3000)
        assertEquals(0, confirmed)
        // Paying on the server mid-poll must be picked up by the next poll.
        assertTrue(server.pay(paidLater, true))
        waitFor { confirmed == 1 }

        val failed = createOrder("101")
        server.pay(failed, false)
        vm.confirmAdyenOrder(failed) { confirmed++ }
        waitFor { ShadowToast.getTextOfLatestToast() == "Pay failed..." }

        // An unknown session id ends polling with the not-found toast.
        vm.confirmAdyenOrder("CS-NO-SUCH-SESSION") { confirmed++ }
        waitFor { ShadowToast.getTextOfLatestToast() == "Order does not exist" }

        // Still pending after 10 s of polling: the user is asked to wait, nothing is confirmed.
        val pending = createOrder("101")
        vm.confirmAdyenOrder(pending) { confirmed++ }
        // After 9 s the timeout toast must not have shown yet; waitFor then lets the rest of the
        // 10 s pass.
        pass(9000)
        assertNotEquals("Wait a moment...", ShadowToast.getTextOfLatestToast())
        waitFor { ShadowToast.getTextOfLatestToast() == "Wait a moment..." }
        assertEquals(1, confirmed)
    }

    @Test
    fun planValidityRules() {
        // Model checks only, with no screen involved: a PremiumUser needs id, type and expireTime
        // set, and a QueryUserInfoRespModel needs a non-blank userId.
        val user = PremiumUser("7", "Standard", "1", "1 Month", "2030-01-01 00:00:00", "2")
        assertTrue(user.isValid())
        assertFalse(user.copy(id = "").isValid())
        assertFalse(user.copy(type = null).isValid())
        assertFalse(user.copy(expireTime = "").isValid())
        val info = QueryUserInfoRespModel(0, null, 0, null, null, null, "12")
        assertTrue(info.isValid())
        assertFalse(info.copy(userId = null).isValid())
        assertFalse(info.copy(userId = " ").isValid())
    }

    /** Launches the app and lets the calls of its start answer, so none lands after the sign-in. */
    private fun start() {
        main = launch().get()
        waitFor { RetrofitClient.client.dispatcher.runningCallsCount() == 0 }
        pass(1000)
    }

    private fun signInWithCode(code: String) {
        main.findViewById<View>(R.id.btn_invitation_code_login).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.et_invite_code)!!.setText(code)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { UserManager.isLogin() }
    }

    /** A user new to the backend (no plan), signed in through MainViewModel as MainActivity builds it. */
    private fun signInFresh() {
        // A random address gives a user the shared StubServer has never seen, so no plan from an
        // earlier test is on it.
        val email = "buyer-${UUID.randomUUID()}@gam.example"
        ViewModelProvider(main).get(MainViewModel::class.java)
            .login(LoginReqModel(email, "device", "", "com.bellalia.gam", "Pat", "Payer"))
        waitFor { UserManager.isLogin() }
    }

    /** Creates a renewing Adyen order for [planId] for the signed-in user; returns its session id. */
    private fun createOrder(planId: String): String = runBlocking {
        // A new RetrofitClient goes straight to the backend, bypassing the screens; any missing
        // level of the answer fails the test with a NullPointerException.
        Repository(RetrofitClient().serverService).createAdyenOrder(CreateAdyenOrderReqModel(planId, "2")).data!!.data!!.id!!
    }

    /**
     * Paying the order on the server is what grants the plan, and pay's result must be true.
     */
    private fun givePlan(planId: String) = assertTrue(server.pay(createOrder(planId), true))

    private fun openPremium(): PremiumFragment {
        main.findViewById<View>(R.id.tv_show_premium).performClick()
        idle(100)
        val premium = currentFragment() as PremiumFragment
        // dataInit being false is not enough on its own: the plans must also be in the adapter
        // before the tests read rows.
        waitFor { premiumVm(premium).dataInit.value == false && adapterPlans(premium).isNotEmpty() }
        idle(100)
        return premium
    }

    /**
     * Checks the order summary popup for the first Standard plan, turns auto-renewal on and pays;
     * both purchases of the buy test go through it.
     */
    private fun confirmOrderSummary() {
        idle()
        val summary = latestPopup()!!.contentView
        assertEquals("Standard", summary.findViewById<TextView>(R.id.tv_tag1).text.toString())
        assertEquals("$5.99", summary.findViewById<TextView>(R.id.tv_tag3).text.toString())
        assertEquals(View.VISIBLE, summary.findViewById<View>(R.id.layout_auto_renewal).visibility)
        val renewal = summary.findViewById<SwitchButton>(R.id.sb_renewal)
        assertFalse(renewal.isChecked)
        renewal.isChecked = true
        idle(1000)
        summary.findViewById<View>(R.id.ll_upgrade_to_pro).performClick()
    }

    /** Lets [ms] of main-looper time pass while backend calls answer. */
    private fun pass(ms: Long) = repeat((ms / 50).toInt()) { idle(50); Thread.sleep(10) }

    private fun currentFragment(): Fragment =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Scoped to the fragment, so repeated calls for one fragment return the same instance.
     */
    private fun premiumVm(f: Fragment) = ViewModelProvider(f).get(PremiumViewModel::class.java)

    private fun adapterPlans(f: Fragment) =
        (view<RecyclerView>(f, R.id.plan_rv).adapter as PremiumPlanAdapter).data

    /**
     * Robolectric's last shown popup, or null if none has been shown.
     */
    private fun latestPopup(): PopupWindow? = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    private fun popupText(id: Int) = latestPopup()?.contentView?.findViewById<TextView>(id)?.text?.toString()

    private fun <T : View> view(f: Fragment, id: Int): T = f.requireView().findViewById(id)

    private fun text(f: Fragment, id: Int) = view<TextView>(f, id).text.toString()

    private fun row(list: RecyclerView, position: Int): View {
        // The row is scrolled to and the layout run so its holder is bound; a position not laid
        // out fails on !!.
        list.scrollToPosition(position)
        idle(50)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
