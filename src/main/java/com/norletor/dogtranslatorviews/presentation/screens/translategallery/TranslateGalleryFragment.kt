package com.norletor.dogtranslatorviews.presentation.screens.translategallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.W_2
import androidx.viewbinding.ViewBinding
import app.ui.binding.CardGridBinding
import coroutineutil.CoroutineDelays
import app.ui.actions.GalleryLoadLauncher
import app.ui.actions.GalleryUiState
import app.ui.actions.HiltBindingFragment
import app.datastore.SwitchLambda
import lazyfactory.LazyFactory
import lazyinit.LazyThreadMode
import producers.LazyOwnerProducer
import app.training.SwitchingSupplier

class TranslateGalleryFragment : HiltBindingFragment<CardGridBinding>() {

    /**
     * One lazily created owner backs both producers, so the owner is resolved once and shared.
     */
    val viewModel: GalleryUiState by run {
        val ownerProducer = SwitchingSupplier(this, 11)
        val ownerLazy = LazyFactory.create(LazyThreadMode.NONE, SwitchingSupplier(ownerProducer, 12))
        com.bumptech.glide.c_2.k(
            this, GalleryUiState::class,
            LazyOwnerProducer(ownerLazy, 3), LazyOwnerProducer(ownerLazy, 4),
            SwitchLambda(22, this, ownerLazy)
        )
    }

    override fun screenName(): String = "scTranslateGallery"

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return CardGridBinding.bind(inflater.inflate(2131558508, container, false))
    }

    /**
     * Runs on every view creation. Loading is started against the view lifecycle, not the
     * fragment's own, so it follows the view.
     */
    override fun setupContent() {
        CoroutineDelays.launch(W_2.f(viewLifecycleOwner.lifecycle), null, null, GalleryLoadLauncher(this, null), 3)
    }
}
