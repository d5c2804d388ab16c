// The decompiled view-model factory's name for Hilt's HiltViewModelFactory.ViewModelFactoriesEntryPoint.
package app.retained

typealias ProvidersEntryPoint = dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
