package com.airbnb.epoxy

import androidx.recyclerview.widget.RecyclerView

/**
 * R8's name for Epoxy's UnboundedViewPool (Kotlin-internal), which EpoxyRecyclerView's default
 * view-pool lambda (SwitchingSupplier kind 6) creates.
 */
fun N_2(): RecyclerView.RecycledViewPool = UnboundedViewPools.create()
