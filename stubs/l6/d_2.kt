// Stand-in for an unidentified library Handler (R8's name l6.d_2) that SwitchingSupplier's kind 19
// posts a task to; nothing in the app creates it.
package l6

import android.os.Handler
import android.os.Looper

abstract class d_2(looper: Looper) : Handler(looper)
