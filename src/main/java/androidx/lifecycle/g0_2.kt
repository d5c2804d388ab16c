package androidx.lifecycle

/** R8's name for ViewModelStoreOwner, as app/training/SwitchingSupplier casts to it. */
typealias g0_2 = ViewModelStoreOwner
