package com.airbnb.epoxy;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes Epoxy's UnboundedViewPool, which is Kotlin-internal and so reachable from Java only (EpoxyRecyclerView's
 * default view-pool lambda, SwitchingSupplier kind 6, creates one).
 */
public final class UnboundedViewPools {
    private UnboundedViewPools() {
    }

    public static RecyclerView.RecycledViewPool create() {
        return new UnboundedViewPool();
    }
}
