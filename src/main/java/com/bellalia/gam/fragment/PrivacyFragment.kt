/*
 * Shows the privacy page in a web view and goes back when the back icon is tapped. onCreateView
 * inflates the binding first. onViewCreated then turns off the host activity's drawer, resolves
 * the navigation controller, loads the page and wires the back button, so the listener can always
 * use the controller.
 */
package com.bellalia.gam.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bellalia.gam.MainActivity
import com.bellalia.gam.databinding.FragmentPrivacyBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class PrivacyFragment: Hilt_PrivacyFragment() {
    companion object {
        private const val URL_PRIVACY = "https://privacy.example/config/privacy"
    }

    /**
     * Set in onCreateView, so reading it earlier throws.
     */
    private lateinit var binding: FragmentPrivacyBinding
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the root to the fragment machinery.
        binding = FragmentPrivacyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as MainActivity).disableDrawer()

        navController = NavHostFragment.findNavController(this)

        binding.web.loadUrl(URL_PRIVACY)

        // navigateUp pops back to whichever destination opened this page.
        binding.ivBack.setOnClickListener {
            navController.navigateUp()
        }
    }
}
