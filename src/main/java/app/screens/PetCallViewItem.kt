/*
 * Builds one row of the fake-call list for a single caller. It loads the caller's large image and
 * a circular thumbnail with Glide, sets the accept and reject Lottie animations, and forwards row
 * clicks to the supplied callback. Equality and hashing cover both the caller and the callback.
 */
package app.screens

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import android.view.View
import androidx.viewbinding.ViewBinding
import ui.binding.BindingModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.norletor.dogtranslatorviews.R
import com.norletor.dogtranslatorviews.data.model.FakeCallModel
import com.norletor.dogtranslatorviews.data.model.getAcceptRawRes
import com.norletor.dogtranslatorviews.data.model.getRejectRawRes
import com.norletor.dogtranslatorviews.databinding.ItemPetCallBinding

class PetCallViewItem(
    private val fakeCallModel: FakeCallModel,
    private val onFakeCallModel: (FakeCallModel) -> Unit,
) : BindingModel() {
    /** The caller and its click action, as the shared click listener (ActionClickListener 3) reads them. */
    @JvmField val model = fakeCallModel
    @JvmField val onClick = onFakeCallModel

    override fun getDefaultLayout() = R.layout.item_pet_call

    init {
        id(fakeCallModel.id)
    }

    /**
     * Binds this caller into a fresh or reused row. The cast throws ClassCastException unless the
     * binding came from bindMethod below, whose ItemPetCallBinding::bind produces the expected
     * type.
     */
    override fun bindViewBinding(binding: ViewBinding) {
        with(binding as ItemPetCallBinding) {
            Glide.with(root).load(fakeCallModel.imageUrl).transition(DrawableTransitionOptions.withCrossFade()).into(imgThumb)
            Glide.with(root).load(fakeCallModel.thumbnailUrl).transition(DrawableTransitionOptions.withCrossFade()).apply(RequestOptions().transform(CircleCrop())).into(imgThumbTime)

            lottieAccept.setAnimation(fakeCallModel.getAcceptRawRes())
            lottieReject.setAnimation(fakeCallModel.getRejectRawRes())

            // setOnClickListener replaces any listener left from an earlier bind, so a reused row
            // reports only its current caller.
            root.setOnClickListener {
                onFakeCallModel(fakeCallModel)
            }
        }
    }

    override val bindMethod: (View) -> ViewBinding = ItemPetCallBinding::bind

    override fun equals(other: Any?) = when {
        this === other -> true
        other is PetCallViewItem -> when {
            fakeCallModel != other.fakeCallModel -> false
            // A lambda instance is normally equal only to itself, so two items for the same caller
            // built with separate callback instances compare unequal.
            onFakeCallModel != other.onFakeCallModel -> false
            else -> true
        }
        else -> false
    }

    /**
     * Combines the same two fields that equals compares, so equal items always hash alike.
     */
    override fun hashCode() = 31 * fakeCallModel.hashCode() + onFakeCallModel.hashCode()

    override fun toString() = "PetCallViewItem(fakeCallModel=$fakeCallModel, onFakeCallModel=$onFakeCallModel)"
}
