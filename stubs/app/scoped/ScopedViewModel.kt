// Stand-in for Hilt's package-private ActivityRetainedComponentViewModel: holds the activity-retained
// component and the extras holder. Nothing in the app creates it.
package app.scoped

import androidx.lifecycle.ViewModel

class ScopedViewModel(val component: Any?, val holder: app.box.ValueHolder) : ViewModel()
