/*
 * Epoxy model base that maps Epoxy's holder callbacks onto view-binding hooks. createNewHolder
 * hands the subclass's bindMethod to a BindingHolder. Every bind overload ends in bindViewBinding,
 * unbind goes to unbindViewBinding, and attaching to the window calls onBindViewBinding. Payloads
 * and the previously bound model are ignored, so each rebind is a full bind.
 */
package ui.binding

import android.view.View
import android.view.ViewParent
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithHolder

public abstract class BindingModel : EpoxyModelWithHolder<BindingHolder>() {

    public abstract val bindMethod: (View) -> ViewBinding

    public open fun onBindViewBinding(binding: ViewBinding) {}

    public abstract fun bindViewBinding(binding: ViewBinding)

    public open fun unbindViewBinding(binding: ViewBinding) {}

    override fun createNewHolder(parent: ViewParent): BindingHolder = BindingHolder(bindMethod)

    override final fun bind(holder: BindingHolder): Unit {
       this.bindViewBinding(holder.viewBinding)
    }

    override final fun bind(holder: BindingHolder, payloads: List<Any>): Unit {
        // Both overloads route through bind(holder), so both end in bindViewBinding.
        this.bind(holder)
    }

    override final fun bind(holder: BindingHolder, previouslyBoundModel: EpoxyModel<*>): Unit {
        this.bind(holder)
    }

    override final fun unbind(holder: BindingHolder): Unit {
        this.unbindViewBinding(holder.viewBinding)
    }

    /**
     * Detaching runs no hook; only the cast is performed.
     */
    override final fun onViewDetachedFromWindow(holder: BindingHolder): Unit {
        holder as BindingHolder?
    }

    override final fun onViewAttachedToWindow(holder: BindingHolder): Unit {
        this.onBindViewBinding((holder as BindingHolder).viewBinding)
    }
}
