/*
 * Shows a debug screen with one card per section built from DebugRegistry.sectionFactories, each
 * card holding a title and its items' views. onCreate inflates the haki_debugger layout, pads the
 * root by the system bar insets so content drawn edge to edge is not hidden under the bars, sets
 * the toolbar as the action bar with an up arrow, and then renders the sections into
 * binding.container.
 */
package com.android.haki.debugger

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.card.MaterialCardView
import r3.HakiDebuggerBinding
import app.debugpanel.DebugRegistry
import com.android.haki.R

class HakiDebuggerActivity : AppCompatActivity() {

    companion object {

        const val DEFAULT_VALUE = 0
    }
    lateinit var binding: HakiDebuggerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = HakiDebuggerBinding.bind(layoutInflater.inflate(R.layout.haki_debugger, null, false))
        setContentView(binding.root)

        // Pad the root view by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // The insets are returned rather than consumed, so child views still receive them.
            insets
        }

        // Setup toolbar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()

        renderSections(binding.container)
    }

    /**
     * Builds one card per registered debug section, with its title and item views.
     */
    private fun renderSections(container: ViewGroup) {
        // Clears existing children so a repeat call rebuilds the cards instead of appending
        // duplicates.
        container.removeAllViews()

        // Each factory is called with this activity on every render, and the sections keep
        // registry order.
        val sections = DebugRegistry.sectionFactories.map { it(this) }
        for (section in sections) {
            val card = MaterialCardView(this, null)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The margins and padding below are raw pixels, not dp, so they look smaller on denser
            // screens.
            params.setMargins(0, 16, 0, 0)
            card.layoutParams = params

            val layout = LinearLayout(this)
            layout.orientation = LinearLayout.VERTICAL
            layout.setPadding(16, 16, 16, 16)

            val titleView = TextView(this)
            titleView.text = section.title
            titleView.textSize = 18f
            titleView.setPadding(0, 0, 0, 16)
            layout.addView(titleView)

            for (item in section.items) {
                layout.addView(item.createView(this, layout))
            }

            card.addView(layout)
            container.addView(card)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The up arrow enabled in onCreate reports this id, and finishing returns to the previous
        // screen.
        android.R.id.home -> {
            finish()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }
}
