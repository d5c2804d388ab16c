package ui.binding

import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.x_2
import functions.BindingFunction

public abstract class BindingModel : x_2() {

    public abstract val bindMethod: BindingFunction

    public open fun onBindViewBinding(binding: ViewBinding) {}

    public abstract fun bindViewBinding(binding: ViewBinding)

    override final fun a(holder: Any?): Unit {
       this.bindViewBinding((holder as BindingHolder).viewBinding)
    }

    override final fun b(holder: Any?): Unit {
        // Both b and c route through a, so both end in bindViewBinding.
        this.a(holder as BindingHolder?)
    }

    override final fun c(holder: Any?): Unit {
        this.a(holder as BindingHolder?)
    }

    override final fun g(holder: Any?): Unit {
        // This only checks the holder's type. A non-null holder that is not a BindingHolder throws
        // ClassCastException.
        holder as BindingHolder?
    }

    override final fun h(holder: Any?): Unit {
        holder as BindingHolder?
    }

    override final fun i(holder: Any?): Unit {
        holder as BindingHolder?
    }

    override final fun j(holder: Any?): Unit {
        // The open hook does nothing unless it is overridden.
        this.onBindViewBinding((holder as BindingHolder).viewBinding)
    }
}
