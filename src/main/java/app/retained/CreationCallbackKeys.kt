// The decompiled view-model factory's name for HiltViewModelFactory.CREATION_CALLBACK_KEY.
package app.retained

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

object CreationCallbackKeys {
    val creationCallback: CreationExtras.Key<Function1<Any, ViewModel>> = HiltViewModelFactory.CREATION_CALLBACK_KEY
}
