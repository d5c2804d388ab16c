/*
 * Sets up the activity so it can show over the lock screen, wake the display and ask the keyguard
 * to dismiss. It then inflates the fragment container with edge-to-edge insets and requests
 * notification permission.
 */
package com.norletor.dogtranslatorviews

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.binding.FragmentContainerBinding
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
public class MainActivity : Hilt_MainActivity() {
    private lateinit var binding: FragmentContainerBinding
    companion object{
        const val  initialFlag = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // initWindow calls super.onCreate, so it must run before anything that needs the activity
        // initialized.
        initWindow(savedInstanceState)
        // Both callback arguments are ignored, so the activity continues the same whether
        // POST_NOTIFICATIONS is granted or denied.
        com.hjq.permissions.XXPermissions.with(this)
            .permission(Permission.POST_NOTIFICATIONS)
            .request { _, _ -> }

    }

    private fun initWindow(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        // API 27 added activity methods for these; older versions get the same effect through
        // window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            (getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager)?.requestDismissKeyguard(
                this,
                null
            )
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            keyguardManager.requestDismissKeyguard(this, null)
        }
        enableEdgeToEdge()
        binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After enableEdgeToEdge the content draws under the system bars, so the root is padded by
        // their insets; returning the insets unconsumed lets child views see them too.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

    }

}
