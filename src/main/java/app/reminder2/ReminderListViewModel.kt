package app.reminder2

import L2.c_2
import O8.H_2
import O8.y_2
import O8.z_2
import R8.J_2
import R8.O_2
import R8.S_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.W_2
import l7.r_2
import repository.MappedReminderFlow
import repository.ReminderFlowFallback
import app.pet.ReminderManager
import app.pet.ReminderManagerImpl

class ReminderListViewModel(
    repositoryImpl: ReminderManager
) : ViewModel() {
    val repository: ReminderManager = repositoryImpl
    val stateFlow: J_2

    init {
        // Any ReminderManager other than ReminderManagerImpl throws ClassCastException when the
        // view model is created.
        val managerImpl = repositoryImpl as ReminderManagerImpl
        val remindersFlow = managerImpl.remindersFlow()
        val mappedFlow = MappedReminderFlow(0, remindersFlow, managerImpl)
        val fallback = ReminderFlowFallback(3, null)
        val upstream = O_2.m(R8.p_2(mappedFlow, fallback), H_2.b)
        val scope = W_2.h(this)
        val started = R8.W_2(5000L, Long.MAX_VALUE)
        val initialValue = r_2.a
        // A channel flow that exposes its upstream is shared with that upstream and its context
        val channelFlow = upstream as? S8.f_2
        val fusedUpstream = channelFlow?.d()
        val config = if (channelFlow != null && fusedUpstream != null) {
            c_2(13, fusedUpstream, channelFlow.a)
        } else {
            c_2(13, upstream, o7.j_2.a)
        }
        val mutableState = O_2.a(initialValue)
        // Only the S_2.a policy launches with DEFAULT; every other policy starts UNDISPATCHED.
        val start = if (started == S_2.a) y_2.DEFAULT else y_2.UNDISPATCHED
        val sharingBlock = R8.F_2(started, config.b as R8.f_2, mutableState, null)
        z_2.v(scope, config.c as o7.i_2, start, sharingBlock)
        // Collectors see initialValue until the sharing block first writes to mutableState.
        stateFlow = J_2(mutableState)
    }
}
