/*
 * Shows the history list by observing HistoryViewModel's history LiveData and handing each
 * emission to HistoryAdapter. An empty result shows a panel with a retry button. Retry shows the
 * progress indicator again, hides the panel and calls refreshHistory, and only the observer's next
 * emission hides the indicator. The back arrow pops the navigation stack.
 */
package com.bellalia.gam.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellalia.gam.MainActivity
import com.bellalia.gam.adapter.HistoryAdapter
import com.bellalia.gam.databinding.FragmentHistoryBinding
import com.bellalia.gam.viewmodel.HistoryViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class HistoryFragment : Hilt_HistoryFragment() {

    private lateinit var binding: FragmentHistoryBinding
    private lateinit var historyRecyclerView: RecyclerView
    private lateinit var historyAdapter: HistoryAdapter
    private lateinit var navController: NavController
    private val viewModel by viewModels<HistoryViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHistoryBinding.inflate(inflater, container, false)
        // The RecyclerView reference is taken from the binding here, so onViewCreated can use it
        // only because it runs after this method.
        historyRecyclerView = binding.serversRv
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).disableDrawer()
        navController = NavHostFragment.findNavController(this)
        // Because the after-hide visibility is GONE, hide() in the observer removes the indicator
        // from the layout instead of leaving an empty gap.
        binding.progressIndicator.setVisibilityAfterHide(View.GONE)
        historyRecyclerView.layoutManager = LinearLayoutManager(context)
        historyAdapter = HistoryAdapter()
        historyRecyclerView.adapter = historyAdapter
        // Observing with viewLifecycleOwner ties the observer to this view, so a recreated view
        // does not keep an old observer writing into a dead binding.
        viewModel.getHistory().observe(viewLifecycleOwner) {
            binding.progressIndicator.hide()
            when {
                // On a null or empty list the empty panel is shown and the old rows are cleared.
                it.isNullOrEmpty() -> {
                    historyAdapter.data = emptyList()
                    binding.noServersFoundLl.visibility = View.VISIBLE
                }
                else -> {
                    historyAdapter.data = it
                    // The layout animation reruns only when rows arrive, not when the empty panel
                    // is shown.
                    historyRecyclerView.scheduleLayoutAnimation()
                }
            }
        }

        binding.retryBtn.setOnClickListener {
            binding.progressIndicator.show()
            binding.noServersFoundLl.visibility = View.GONE
            viewModel.refreshHistory()
        }
        binding.ivBack.setOnClickListener {
            navController.navigateUp()
        }
    }

}
