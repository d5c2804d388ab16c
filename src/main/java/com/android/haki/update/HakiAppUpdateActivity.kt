/*
 * Hosts the update screen edge to edge. onCreate inflates the layout binding, sets it as content
 * and pads the root by the combined insets of the system bars, display cutout and keyboard, so
 * content stays clear of them. The worker's update notification opens this activity.
 */
package com.android.haki.update

import android.os.Bundle
import android.os.Handler
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import databinding.ActivityHakiAppUpdateBinding

class HakiAppUpdateActivity : AppCompatActivity() {

    companion object {
        const val defaultValue = 0
    }

    val lazyHandler =
        lazy {
            Handler(mainLooper)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val binding = ActivityHakiAppUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge: thêm insets cho container cứng
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val bars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                    or WindowInsetsCompat.Type.displayCutout()
                    or WindowInsetsCompat.Type.ime()
            )
            // Because the mask combines the three types, each side takes the largest of their
            // insets, so an open keyboard sets the bottom padding instead of the navigation bar.
            v.updatePadding(bars.left, bars.top, bars.right, bars.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }
}
