package app.discovery

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the clicker view model's state while the fragment is at least STARTED.
 */
suspend fun GameClickerFragment.LifecycleStartLauncher() {
        // Suspends until the lifecycle is destroyed; collection restarts on each return to
        // STARTED.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.uiState.collectLatest { state -> render(state) }
        }
    }
