package ui.binding

import androidx.viewbinding.ViewBinding
import functions.BindingFunction

public class BindingHolder(bindMethod: BindingFunction) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    public lateinit var viewBinding: ViewBinding

    public val bindMethod: BindingFunction = bindMethod
}
