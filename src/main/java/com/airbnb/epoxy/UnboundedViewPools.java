package com.airbnb.epoxy;

import androidx.recyclerview.widget.RecyclerView;

/** Makes Epoxy's UnboundedViewPool, which is Kotlin-internal and so reachable from Java only. */
final class UnboundedViewPools {
    private UnboundedViewPools() {
    }

    static RecyclerView.RecycledViewPool create() {
        return new UnboundedViewPool();
    }
}
