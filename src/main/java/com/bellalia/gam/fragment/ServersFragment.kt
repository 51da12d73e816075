/*
 * Lists servers from ServersViewModel, measures each server's round-trip time and lets the user
 * pick one to connect to. onCreateView inflates the binding, and onViewCreated then wires the
 * adapter, a ping routine, the list observer and the click handlers. The selection and connection
 * status go through an activity-scoped ServerSharedViewModel, so other screens in the same
 * activity see them. The connect button either hands the chosen server over and navigates up, or,
 * when viewModel.isBuy is false, routes to the premium screen.
 */
package com.bellalia.gam.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellalia.gam.MainActivity
import com.bellalia.gam.R
import com.bellalia.gam.adapter.ServersAdapter
import com.bellalia.gam.data.model.Server
import com.bellalia.gam.data.model.VPNConnectionStatus
import com.bellalia.gam.databinding.FragmentServersBinding
import com.bellalia.gam.util.PingUtil
import com.bellalia.gam.viewmodel.ServerSharedViewModel
import com.bellalia.gam.viewmodel.ServersViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(Fragment::class)
class ServersFragment : Hilt_ServersFragment() {
	private lateinit var binding: FragmentServersBinding
	/**
	 * Set in onCreateView and used in onViewCreated, so onCreateView must run first.
	 */
	private lateinit var serversRecyclerView: RecyclerView
	private val viewModel: ServersViewModel by viewModels()
	lateinit var serversAdapter: ServersAdapter
	lateinit var navController: NavController
	lateinit var serverSharedViewModel: ServerSharedViewModel

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentServersBinding.inflate(inflater, container, false)
		binding.data = viewModel
		binding.lifecycleOwner = viewLifecycleOwner
		serversRecyclerView = binding.serversRv
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		(requireActivity() as MainActivity).disableDrawer()
		// Scoped to the activity rather than this fragment, so the selection outlives this screen
		// after navigateUp.
		serverSharedViewModel = ViewModelProvider(requireActivity()).get(ServerSharedViewModel::class.java)
		navController = NavHostFragment.findNavController(this)
		binding.progressIndicator.setVisibilityAfterHide(View.GONE)
		serversRecyclerView.layoutManager = LinearLayoutManager(context)
		serversAdapter = ServersAdapter(serverSharedViewModel)
		serversRecyclerView.adapter = serversAdapter
		// Starts one child coroutine per server in lifecycleScope, so the pings run side by side
		// and stop when the fragment's lifecycle ends.
		val funPing = { serverList: List<Server> ->
			lifecycleScope.launch {
				for (server in serverList) {
					async {
						// A value of -1 marks a failed measurement; if getRTT throws or returns
						// -1, the server keeps its previous ping text.
						var ping = -1
						withContext(Dispatchers.IO) {
							try {
								ping = PingUtil.getRTT(server.ip)
							} catch (e: Exception) {
								e.printStackTrace()
							}
						}
						if (ping != -1) {
							server.ping = ping.toString()
						}
						withContext(Dispatchers.Main) {
							// server.id is passed as the adapter position, so each id must equal
							// that server's index in the list.
							serversAdapter.notifyItemChanged(server.id)
						}
					}
				}
			}
		}
		viewModel.getServers().observe(viewLifecycleOwner) { servers ->
			binding.progressIndicator.hide()
			if (!servers.isNullOrEmpty()) {
				serversAdapter.setOnItemClickListener(object : ServersAdapter.ItemClickListener {
					override fun onItemClick(view: View, position: Int) {
						serversAdapter.updateSelectedStatus(position)
					}
				})
				serversAdapter.data = servers
				serversRecyclerView.scheduleLayoutAnimation()
			}
			else {
				binding.noServersFoundLl.visibility = View.VISIBLE
			}
			funPing(servers!!)
		}
		// Blanks every ping first so the rows show no stale times while the new measurements run.
		binding.ivRefresh.setOnClickListener {
			for (server in serversAdapter.data) {
				server.ping = ""
			}
			serversAdapter.notifyDataSetChanged()
			funPing(serversAdapter.data)
		}
		// The fresh list comes back through the getServers observer above, which hides the spinner
		// again.
		binding.retryBtn.setOnClickListener {
			binding.progressIndicator.show()
			binding.noServersFoundLl.visibility = View.GONE
			viewModel.refreshServers()
		}
		binding.ivBack.setOnClickListener {
			navController.navigateUp()
		}
		binding.llConnect.setOnClickListener {
			if (viewModel.isBuy) {
				viewModel.checkUser {
					//notify the last server to disconnect
					if (serverSharedViewModel.connectionStatus.value == VPNConnectionStatus.CONNECTED) {
						// Asks for the current connection to drop, then waits 200 ms before the
						// new attempt, so observers see the disconnect request before the new
						// selection.
						serverSharedViewModel.updateConnectionStatus(VPNConnectionStatus.TRY_DISCONNECTED)
						val selected = serversAdapter.data.firstOrNull { it.selected }
						//After that, select a new server
						lifecycleScope.launch {
							delay(200)
							serverSharedViewModel.updateConnectionStatus(VPNConnectionStatus.CONNECTION_ATTEMPT)
							serverSharedViewModel.select(selected)
							navController.navigateUp()
						}
					} else {
						// Select a new server
						val selected = serversAdapter.data.firstOrNull { it.selected }
						// With nothing marked selected, the user stays on this screen and only
						// sees a toast.
						if (selected == null) {
							Toast.makeText(context, "Please select a server first", Toast.LENGTH_SHORT).show()
						} else {
							serverSharedViewModel.updateConnectionStatus(VPNConnectionStatus.CONNECTION_ATTEMPT)
							serverSharedViewModel.select(selected)
							navController.navigateUp()
						}
					}
				}
			}
			else {
				// Pops back to the servers destination without removing it, so returning from
				// premium lands here.
				navController.popBackStack(R.id.navigation_servers,false)
				navController.navigate(R.id.navigation_premium)
			}
		}
	}
}
