/*
 * Runs the main VPN screen: it shows the selected server, the user's plan and the live speeds, and
 * turns taps on the connect button into a VPN start or stop. OpenVPN levels from VPNManager are
 * mapped onto VPNConnectionStatus in the activity-scoped ServerSharedViewModel. Its
 * connectionStatus observer then drives the button image, status text, progress ring, ripple and
 * the activity's timer. A start goes connect → establishConnection → prepareConnection. That last
 * step asks for VPN permission through vpnResult when needed and otherwise calls startVPN
 * directly. disconnect stops the timer and sends the OpenVPN disconnect action.
 */
package com.bellalia.gam.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.net.ConnectivityManager
import android.net.VpnService
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.bumptech.glide.Glide
import com.bellalia.gam.MainActivity
import com.bellalia.gam.R
import com.bellalia.gam.data.model.Server
import com.bellalia.gam.data.model.VPNConnectionStatus
import com.bellalia.gam.data.remote.RetrofitClient
import com.bellalia.gam.databinding.FragmentHomeBinding
import com.bellalia.gam.manager.ServerManager
import com.bellalia.gam.manager.UserManager
import com.bellalia.gam.manager.VPNManager
import com.bellalia.gam.viewmodel.MainViewModel
import com.bellalia.gam.viewmodel.ServerSharedViewModel
import com.murgupluoglu.flagkit.FlagKit

import dagger.hilt.android.AndroidEntryPoint

import de.blinkt.openvpn.action.RemoteActionActivity
import de.blinkt.openvpn.core.ConnectionStatus

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Public top-level values for MainViewModel.vpnStatus; only VPN_STATUS_SHUTDOWN triggers any work
 * in this fragment.
 */
const val VPN_STATUS_INIT = 1
const val VPN_STATUS_SHUTDOWN = -1

@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment() {

    private lateinit var binding: FragmentHomeBinding
    /**
     * activityViewModels returns the activity's MainViewModel, so vpnStatus, hasLogin and userPlan
     * are shared with everything else scoped to that activity.
     */
    private val viewModel: MainViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated from the activity's ViewModelProvider; vpnResult's callback and
     * every click handler read it, so they assume onViewCreated has already run.
     */
    private lateinit var serverSharedViewModel: ServerSharedViewModel
    private lateinit var navController: NavController

    /**
     * Registered at construction, since the Activity Result API requires registration before the
     * fragment reaches STARTED. On RESULT_OK the selection is read at callback time rather than
     * captured, so the server selected now is the one started; any other result only shows a
     * toast.
     */
    private val vpnResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            serverSharedViewModel.selected.value?.let { server ->
                startVPN(requireContext(), server)
            }
        } else {
            Toast.makeText(requireContext(), "For a successful VPN connection, permission must be granted.", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding.data receives the shared MainViewModel, and viewLifecycleOwner lets layout
        // expressions observe its LiveData only while this view exists.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_home, container, false)
        binding.data = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize drawer
        (requireActivity() as MainActivity).enableDrawer()
        // The reply arrives later through the userPlan observer registered below.
        viewModel.queryUserPlanInfo()
        // Initialize progress indicator
        binding.cpIndicator.apply {
            setDuration(5000)
            setStyle(Paint.Style.FILL)
            setColor(Color.parseColor("#50B83B"))
            setInterpolator(LinearOutSlowInInterpolator())
        }

        // Show drawer on click
        binding.ivShowDrawer.setOnClickListener {
            (requireActivity() as MainActivity).showDrawer()
        }

        // Initialize shared view model
        serverSharedViewModel = ViewModelProvider(requireActivity())[ServerSharedViewModel::class.java]
        serverSharedViewModel.restore()

        // Initialize navigation controller
        navController = NavHostFragment.findNavController(this)

        // Navigate to the server list on click
        binding.serversCard.setOnClickListener {
            navController.navigate(R.id.action_homeFragment_to_serversFragment)
        }

        binding.ivPremium.setOnClickListener {
            navController.navigate(R.id.action_homeFragment_to_premiumFragment)
        }

        // Observing selected server
        serverSharedViewModel.selected.observe(viewLifecycleOwner) { server ->
            if (serverSharedViewModel.connectionStatus.value == VPNConnectionStatus.CONNECTION_ATTEMPT) connect()
            // Just above, a selection change made while the status is CONNECTION_ATTEMPT starts a
            // connection at once. With a null selection, connect only checks the network and
            // establishConnection finds no server.
            if (server != null) {
                binding.serverNameTv.text = server.country_name
                binding.serverIp.text = "IP:" + server.ip
                // Visibility depends on whether ping is blank, but the text below is set either
                // way; a ping of "42" reads "42ms".
                if (server.ping.isBlank()) {
                    binding.ivPing.visibility = View.GONE
                    binding.serverPingTv.visibility = View.GONE
                } else {
                    binding.ivPing.visibility = View.VISIBLE
                    binding.serverPingTv.visibility = View.VISIBLE
                }
                binding.serverPingTv.text = server.ping + "ms"

                // FlagKit resolves the country code to a flag drawable, which Glide then loads
                // into the server image.
                Glide
                    .with(requireContext())
                    .load(FlagKit.getDrawable(requireContext(), server.country_code))
                    .into(binding.serverImage)
            } else {
                // Clearing Glide first keeps a pending flag load from overwriting the placeholder
                // icon set on the next line.
                Glide.with(requireContext()).clear(binding.serverImage)
                binding.serverImage.setImageResource(R.mipmap.icon_location2)
                binding.serverNameTv.text = getString(R.string.select_server)
                binding.serverIp.text = ""
                binding.ivPing.visibility = View.GONE
                binding.serverPingTv.visibility = View.GONE
            }
        }

        // Connect or disconnect on click
        binding.connectBtn.setOnClickListener {
            // A tap with no server selected never starts a connection.
            if (serverSharedViewModel.selected.value == null) {
                Toast.makeText(requireContext(), "Please select a server", Toast.LENGTH_SHORT).show()
                // If the user is logged in, navigate to the server list
                if(UserManager.isLogin()) navController.navigate(R.id.action_homeFragment_to_serversFragment)
            } else {
                // Only DISCONNECTED leads to a connect, and only for a logged-in user after
                // checkUser calls back. Every other status, including CONNECTING or null,
                // disconnects, so a second tap cancels an attempt in progress.
                when (serverSharedViewModel.connectionStatus.value) {
                    VPNConnectionStatus.DISCONNECTED -> {
                        if(UserManager.isLogin()) {
                            viewModel.checkUser {
                                connect()
                            }
                        } else {
                            Toast.makeText(requireContext(), "Please login first", Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> disconnect()
                }
            }
        }

        serverSharedViewModel.connectionStatus.observe(viewLifecycleOwner) {
            when (it) {
                // CONNECTING_SUCCESS is passed through at once: it is replaced by CONNECTED, which
                // re-enters this observer and runs the connected branch.
                VPNConnectionStatus.CONNECTING_SUCCESS -> {
                    serverSharedViewModel.updateConnectionStatus(VPNConnectionStatus.CONNECTED)
                }

                VPNConnectionStatus.CONNECTED -> {
                    binding.connectBtn.setImageResource(R.drawable.sel_vpn_stop_button)
                    binding.cpIndicator.stop()
                    binding.tvTips3.text = getString(R.string.connected)
                    binding.tvTips3.setTextColor(resources.getColor(R.color.btn_green))
                    binding.ripple.startRippleAnimation()
                    // Update the connection time
                    (requireActivity() as MainActivity).apply {
                        startTimer()
                    }
                }

                // CONNECTION_ATTEMPT uses the connecting look; the selected-server observer also
                // uses it to start a connection as soon as a server is picked.
                VPNConnectionStatus.CONNECTION_ATTEMPT,
                VPNConnectionStatus.CONNECTING -> {
                    binding.connectBtn.setImageResource(R.drawable.sel_vpn_connect_button)
                    binding.tvTips3.text = getString(R.string.connecting)
                    binding.tvTips3.setTextColor(resources.getColor(R.color.btn_green))
                    binding.cpIndicator.start()
                }

                // TRY_DISCONNECTED is a request, not a display state. The screen keeps its current
                // look until VPNManager reports a not-connected level, which is then mapped to
                // DISCONNECTED.
                VPNConnectionStatus.TRY_DISCONNECTED -> disconnect()
                VPNConnectionStatus.DISCONNECTING -> {
                    binding.connectBtn.setImageResource(R.drawable.sel_vpn_connect_button)
                    binding.tvTips3.text = getString(R.string.disconnecting)
                    binding.tvTips3.setTextColor(resources.getColor(R.color.light_red))
                    binding.cpIndicator.start()
                }
                VPNConnectionStatus.DISCONNECTED -> {
                    binding.connectBtn.setImageResource(R.drawable.sel_vpn_connect_button)
                    binding.tvTips3.text = getString(R.string.connect)
                    binding.tvTips3.setTextColor(resources.getColor(R.color.white_a_60))
                    binding.cpIndicator.stop()
                    binding.ripple.stopRippleAnimation()
                    // Nothing else on this screen resets the speed labels after a disconnect, so
                    // they are set to a dash here.
                    binding.downloadSpeedText.text = "–"
                    binding.uploadSpeedText.text = "–"
                }

                else -> {
                    // Any remaining status, null included, falls back to the idle look without
                    // stopping the ripple.
                    binding.connectBtn.setImageResource(R.drawable.sel_vpn_connect_button)
                    binding.tvTips3.text = getString(R.string.connect)
                    binding.tvTips3.setTextColor(resources.getColor(R.color.white_a_60))
                    binding.cpIndicator.stop()
                }
            }
        }

        // A status of -1 requests a disconnect; the status is then reset to 1
        viewModel.vpnStatus.observe(viewLifecycleOwner) {
            if (it == VPN_STATUS_SHUTDOWN) {
                // An exception from disconnect is dropped, so the status is still reset below.
                try {
                    disconnect()
                } catch (e: Exception) {
                }
                viewModel.vpnStatus.value = VPN_STATUS_INIT
            }
        }

        viewModel.userPlan.observe(viewLifecycleOwner) {
            // A null plan, or one whose isValid() is false, hides the plan row with INVISIBLE,
            // which keeps its space in the layout.
            if (it == null || !it.isValid()) {
                binding.layoutUserPlan.visibility = View.INVISIBLE
                return@observe
            }
            binding.layoutUserPlan.visibility = View.VISIBLE
            binding.tvPlanText.text = it.typeName.orEmpty()
            binding.tvPlanExpire.text = "Effective until ${it.expireTime}"
        }
        viewModel.hasLogin.observe(viewLifecycleOwner) {
            if (!it) {
                // On logout the cached servers are cleared and the selection is set to null, which
                // sends the selected-server observer into its placeholder branch.
                ServerManager.clear()
                serverSharedViewModel.selected.value = null
            }
        }

        VPNManager.statusLiveData.observe(viewLifecycleOwner) {
            when(it) {
                // No network, not connected and auth failure all count as DISCONNECTED,
                // LEVEL_CONNECTED becomes CONNECTING_SUCCESS and LEVEL_START becomes CONNECTING;
                // any other level leaves the status unchanged.
                ConnectionStatus.LEVEL_NONETWORK,
                ConnectionStatus.LEVEL_NOTCONNECTED,
                ConnectionStatus.LEVEL_AUTH_FAILED -> {
                    // Pooled HTTP connections are evicted when the tunnel goes up or down, so
                    // later API calls open fresh sockets over the current route instead of reusing
                    // ones opened before the change.
                    clearConnectionPool()
                    serverSharedViewModel.updateConnectionStatus(VPNConnectionStatus.DISCONNECTED)
                }
                ConnectionStatus.LEVEL_CONNECTED -> {
                    clearConnectionPool()
                    serverSharedViewModel.updateConnectionStatus(VPNConnectionStatus.CONNECTING_SUCCESS)
                }
                ConnectionStatus.LEVEL_START -> {
                    serverSharedViewModel.updateConnectionStatus(VPNConnectionStatus.CONNECTING)
                }

                else -> {}
            }
        }
        VPNManager.diffInBytesLiveData.observe(viewLifecycleOwner) {
            try {
                // The text is split at its first space into a number and a unit, so "12.3 kB/s"
                // gives "12.3" and "kB/s". With no space, indexOf returns -1, substring throws and
                // the catch keeps the previous labels.
                val speed = it.substring(0, it.indexOf(" "))
                val meas = it.substring(it.indexOf(" ") + 1)
                binding.downloadSpeedText.text = speed
                binding.measText.text = meas
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Same split as for the download speed, written to the upload labels.
        VPNManager.diffOutBytesLiveData.observe(viewLifecycleOwner) {
            try {
                val speed = it.substring(0, it.indexOf(" "))
                val meas = it.substring(it.indexOf(" ") + 1)
                binding.uploadSpeedText.text = speed
                binding.measDText.text = meas
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun connect() {
        // With no connected network the method ends after a toast; otherwise it goes on through
        // establishConnection.
        if (!isNetworkAvailable(requireContext())) {
            Toast.makeText(requireContext(), "No internet connection", Toast.LENGTH_SHORT).show()
            return
        }
        establishConnection()
    }

    private fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no default network, and isConnected is false
        // while the network is still connecting, so both cases count as offline.
        val networkInfo = cm.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }


    private fun establishConnection() {
        // Reads the selection at call time; with no server selected nothing happens and the status
        // is left as it is.
        serverSharedViewModel.selected.value?.let { server ->
            prepareConnection(requireContext(), server)
        }
    }

    private fun prepareConnection(context: Context, server: Server) {
        // VpnService.prepare returns an intent only when this app does not yet hold VPN
        // permission; null means permission is already granted and the tunnel can start right
        // away.
        val intent = VpnService.prepare(context)
        if (intent != null) {
            vpnResult.launch(intent)
        } else {
            startVPN(context, server)
        }
    }


    /**
     * The profile name is built as "(code)name", so code DE and name Germany give "(DE)Germany".
     * An IOException or RemoteException from VPNManager.start resets the status to DISCONNECTED,
     * which returns the button to its idle state.
     */
    private fun startVPN(context: Context, server: Server){
        try {
            val configData64 = server.configData64
            val serverName = "(${server.country_code})${server.country_name}"
            VPNManager.start(context, configData64, serverName)
        } catch (e: IOException) {
            serverSharedViewModel.updateConnectionStatus(VPNConnectionStatus.DISCONNECTED)
            e.printStackTrace()
        } catch (e: RemoteException) {
            serverSharedViewModel.updateConnectionStatus(VPNConnectionStatus.DISCONNECTED)
            e.printStackTrace()
        }
    }

    /**
     * The activity timer is stopped before the disconnect action is sent; the screen's look then
     * follows the VPNManager status updates observed above.
     */
    private fun disconnect() {
        (requireActivity() as MainActivity).stopTimer()
        RemoteActionActivity.disconnect(requireContext())
    }

    private fun clearConnectionPool() {
        // evictAll closes sockets, so it runs on the IO dispatcher. Because it is launched in
        // lifecycleScope, the work is dropped if the fragment is destroyed before it starts.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Evict all pooled connections of the shared client
                RetrofitClient.client.connectionPool.evictAll()
            }
        }
    }
}
