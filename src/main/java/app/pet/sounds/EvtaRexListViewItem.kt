/*
 * Models one pet sound row: it names its layout and binding factory, derives its id from the
 * sound's fields, and on bind loads the image, writes the name and wires clicks. The row and its
 * play button share one ClickHandler instance, so either tap reaches the same handler holding this
 * item and the binding. Equality and hash follow soundModel and onClick.
 */
package app.pet.sounds

import android.view.View
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.databinding.ItemEvtaRexListBinding
import app.model.PetSound
import util.showIf as setVisible
import app.rating.ClickHandler
import ui.binding.BindingModel

class EvtaRexListViewItem(
    val soundModel: PetSound,
    val onClick: EvtaRexEventLambda,
) : BindingModel() {
    override fun getDefaultLayout(): Int
        = R.layout.item_pet_sound_list
    override val bindMethod: (View) -> ViewBinding
        get() = EvtaRexBindFunction

    init {
        // Example: name Meow, sound meow.mp3, image cat.png gives id
        // pet_sound_Meow_meow.mp3_cat.png; sounds equal in all three fields share one id.
        id("pet_sound_" + "${soundModel.name}_${soundModel.sound}_${soundModel.image}")
    }

    override fun bindViewBinding(binding: ViewBinding) {
        val itemBinding = binding as ItemEvtaRexListBinding
        val root = itemBinding.root
        Glide.with(root.context)
            .load(soundModel.image)
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(R.drawable.ic_sound_placeholder)
            .into(itemBinding.ivIcon)
        // Set on every bind so a reused row view starts with no tint and a hidden indicator.
        itemBinding.ivIcon.clearColorFilter()
        itemBinding.indicator.setVisible(false)
        itemBinding.tvName.text = soundModel.name
        val clickHandler = ClickHandler(3, this, itemBinding)
        root.setOnClickListener(clickHandler)
        itemBinding.btnPlay.setOnClickListener(clickHandler)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EvtaRexListViewItem) return false

        if (soundModel != other.soundModel) return false
        // EvtaRexEventLambda does not override equals, so items built with separate lambda
        // instances never compare equal.
        if (onClick != other.onClick) return false

        return true
    }

    override fun hashCode(): Int {
        var result = soundModel.hashCode()
        result = 31 * result + onClick.hashCode()
        return result
    }

    override fun toString(): String {
        return "EvtaRexListViewItem(soundModel=$soundModel, onClick=$onClick)"
    }
}
