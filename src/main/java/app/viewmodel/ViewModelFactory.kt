/*
 * Creates view models for a ViewModelProvider in one of three ways, chosen by kind. Kind 0 finds a
 * ViewModelInitializer by the requested Kotlin class. Kind 1 wires sixteen BindingProviders from a
 * ComponentHolder's bindings, keys them by view model class name, and builds the view model from
 * the matching provider using Hilt's consistency checks. Any other kind reads a component through
 * the activity's application and wraps a BindingFactory in a ScopedViewModel. create keeps no
 * state between calls beyond source and kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import androidx.activity.ComponentActivity
import app.box.ValueHolder
import com.google.common.collect.ImmutableMap
import app.collect.SizeChecks
import app.component.BindingFactory
import app.component.BindingProvider
import app.component.CoffeeActionFactory
import app.component.ComponentBindings
import dagger.hilt.EntryPoints
import app.holder.ComponentHolder
import javax.inject.Provider
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import app.scoped.ComponentEntryPoint
import app.scoped.ScopedViewModel
import java.io.Closeable

/**
 * Behaviour depends on kind, and source must match it: kind 0 takes an Array of
 * ViewModelInitializer, kind 1 a ComponentHolder, and any other value a ComponentActivity. A mismatch
 * fails with ClassCastException inside create.
 */
class ViewModelFactory(
    private val source: Any,
    private val kind: Int
) : ViewModelProvider.Factory {

    /**
     * Shortcut for kind 0 with an initializer array.
     */
    constructor(initializers: Array<ViewModelInitializer<*>>) : this(initializers, 0)

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // 0: lookup in the initializers, 1: view model providers of a component, else: activity-scoped factory
        when (kind) {
            0 -> {
                val clazz = modelClass.kotlin
                @Suppress("UNCHECKED_CAST")
                val initializers = source as Array<ViewModelInitializer<*>>
                // If several initializers share the class, the first in array order wins; no match
                // gives null and the exception below.
                val initializer = initializers.find { it.clazz == clazz }?.initializer
                @Suppress("UNCHECKED_CAST")
                return initializer?.invoke(extras) as? T?
                    ?: throw IllegalArgumentException("No initializer set for given class ${clazz.qualifiedName}")
            }
            1 -> {
                // A fresh retained lifecycle for each view model; the closeable added at the end
                // fires its onCleared.
                val viewModelCleanup = RetainedLifecycleImpl()
                val loreFun = source as ComponentHolder
                // Requires the saved-state registry owner and view model store owner in extras,
                // otherwise it throws IllegalArgumentException; the returned handle is not kept.
                extras.createSavedStateHandle()
                val componentBindings = loreFun.target as ComponentBindings

                val loreAction = CoffeeActionFactory()
                // Provider i gets index i in the bindings for 0..15, each with the same second
                // argument 1; indices 3, 4 and 5 fill the game clicker, discovery and game whistle
                // slots.
                loreAction.l5nProvider = BindingProvider(componentBindings, 0, 1)
                loreAction.o5kProvider = BindingProvider(componentBindings, 1, 1)
                loreAction.n5mProvider = BindingProvider(componentBindings, 2, 1)
                loreAction.gameClickerProvider = BindingProvider(componentBindings, 3, 1)
                loreAction.discoveryProvider = BindingProvider(componentBindings, 4, 1)
                loreAction.gameWhistleProvider = BindingProvider(componentBindings, 5, 1)
                loreAction.s5oProvider = BindingProvider(componentBindings, 6, 1)
                loreAction.u5eProvider = BindingProvider(componentBindings, 7, 1)
                loreAction.w5jProvider = BindingProvider(componentBindings, 8, 1)
                loreAction.y5tProvider = BindingProvider(componentBindings, 9, 1)
                loreAction.d6oProvider = BindingProvider(componentBindings, 10, 1)
                loreAction.e6tProvider = BindingProvider(componentBindings, 11, 1)
                loreAction.a6cProvider = BindingProvider(componentBindings, 12, 1)
                loreAction.g6oProvider = BindingProvider(componentBindings, 13, 1)
                loreAction.r5qProvider = BindingProvider(componentBindings, 14, 1)
                loreAction.h6oProvider = BindingProvider(componentBindings, 15, 1)

                // The result is read as a CoffeeActionFactory, and the sixteen map values below
                // come from its provider fields.
                val factoryEntryPoint = EntryPoints.get(loreAction, ViewModelFactoriesEntryPoint::class.java) as CoffeeActionFactory

                val expectedSize = 16
                // 16 matches the number of entries put below; the check rejects a negative size
                // before the builder is sized.
                SizeChecks.checkNonNegative(expectedSize, "expectedSize")
                val mapBuilder = ImmutableMap.builderWithExpectedSize<String, Any?>(expectedSize)
                // Keys are class-name strings matched against modelClass.name; Guava's build
                // throws IllegalArgumentException if a key repeats.
                mapBuilder.put("L5.n", factoryEntryPoint.l5nProvider)
                mapBuilder.put("O5.k", factoryEntryPoint.o5kProvider)
                mapBuilder.put("N5.m", factoryEntryPoint.n5mProvider)
                mapBuilder.put("P5.o", factoryEntryPoint.gameClickerProvider)
                mapBuilder.put("P5.A", factoryEntryPoint.discoveryProvider)
                mapBuilder.put("P5.N", factoryEntryPoint.gameWhistleProvider)
                mapBuilder.put("S5.o", factoryEntryPoint.s5oProvider)
                mapBuilder.put("U5.E", factoryEntryPoint.u5eProvider)
                mapBuilder.put("W5.j", factoryEntryPoint.w5jProvider)
                mapBuilder.put("Y5.t", factoryEntryPoint.y5tProvider)
                mapBuilder.put("d6.o", factoryEntryPoint.d6oProvider)
                mapBuilder.put("e6.t", factoryEntryPoint.e6tProvider)
                mapBuilder.put("a6.C", factoryEntryPoint.a6cProvider)
                mapBuilder.put("g6.o", factoryEntryPoint.g6oProvider)
                mapBuilder.put("R5.q", factoryEntryPoint.r5qProvider)
                mapBuilder.put("h6.o", factoryEntryPoint.h6oProvider)

                // A class name outside the sixteen keys gives null; a non-null value must be a
                // Provider or the cast throws ClassCastException.
                val provider = mapBuilder.build()[modelClass.name] as Provider<*>?

                val viewModelCreationCallbackExtraCoroutineContext = HiltViewModelFactory.CREATION_CALLBACK_KEY
                @Suppress("UNCHECKED_CAST")
                val creationCallext = extras.get(viewModelCreationCallbackExtraCoroutineContext) as ((Any) -> ViewModel)?

                EntryPoints.get(loreAction, ViewModelFactoriesEntryPoint::class.java) as ViewModelFactoriesEntryPoint
                val topDownTracingViewModelFactory = ImmutableMap.of<Any, Any>().get(modelClass)

                // Without an assisted factory, a creation callback is an error, and the provider
                // must exist; its get result becomes the view model.
                val viewModel = if (topDownTracingViewModelFactory == null) {
                    if (creationCallext != null) {
                        error("Found creation callback but class ${modelClass.name} does not have an assisted factory specified in @HiltViewModel.")
                    }
                    checkNotNull(provider) {
                        "Expected the @HiltViewModel-annotated class ${modelClass.name} to be available in the multi-binding of @HiltViewModelMap but none was found."
                    }.get() as ViewModel
                } else {
                    if (provider != null) {
                        throw AssertionError("Found the @HiltViewModel-annotated class ${modelClass.name} in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
                    }
                    checkNotNull(creationCallext) {
                        "Found @HiltViewModel-annotated class ${modelClass.name} using @AssistedInject but no creation callback was provided in CreationExtras."
                    }
                    creationCallext(topDownTracingViewModelFactory)
                }

                // ViewModel runs its closeables when cleared, which dispatches onCleared to the
                // retained lifecycle made above.
                val closeable = Closeable { viewModelCleanup.dispatchOnCleared() }
                viewModel.addCloseable(closeable)

                @Suppress("UNCHECKED_CAST")
                return viewModel as T
            }
            else -> {
                // The holder is built with 13 and then given the extras; ScopedViewModel receives
                // it together with the binding factory.
                val extrasHolder = ValueHolder(13)
                extrasHolder.value = extras

                // fromApplication reaches the entry point through the activity's application, so
                // the activity itself supplies no bindings here.
                val factoryEntryPoint = EntryPointAccessors.fromApplication(source as ComponentActivity, ComponentEntryPoint::class.java) as ComponentBindings
                val parent = factoryEntryPoint.parent

                // The factory is built on the component's parent, not on the component itself.
                val bindingFactory = BindingFactory(parent)
                @Suppress("UNCHECKED_CAST")
                return ScopedViewModel(bindingFactory, extrasHolder) as T
            }
        }
    }
}
