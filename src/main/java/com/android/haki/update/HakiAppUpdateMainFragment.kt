/*
 * Shows the app icon, the version name stored in PrefManager and an update button. The button
 * opens the store listing and then closes the host activity. The binding is set in onCreateView
 * and dereferenced with !! in onViewCreated, so the code relies on the fragment calling them in
 * that order.
 */
package com.android.haki.update

import analytics.logScreenView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.util.DebugUtils
import config.PrefManager
import databinding.FragmentHakiAppUpdateMainBinding

class HakiAppUpdateMainFragment : Fragment() {

    var binding: FragmentHakiAppUpdateMainBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHakiAppUpdateMainBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logScreenView("scAppUpdate")

        // Without an attached activity nothing is bound: the icon and version stay empty and the
        // button gets no listener.
        val context = activity ?: return

        val icon = context.packageManager.getApplicationIcon(context.packageName)

        binding!!.ivIcon.setImageDrawable(icon)

        binding!!.tvVersion.text = PrefManager.versionName

        binding!!.btnUpdate.setOnClickListener {
            val host = activity ?: return@setOnClickListener
            // Mở trang ứng dụng trên Play Store (in the browser where no store app opens it)
            runCatching {
                DebugUtils.openStoreListing(host)
            }
            host.finish()
        }
    }
}
