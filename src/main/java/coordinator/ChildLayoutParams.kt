package coordinator

/** R8's name for CoordinatorLayout.LayoutParams. */
typealias ChildLayoutParams = androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
