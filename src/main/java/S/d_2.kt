// R8's merge of ads-adservices' back-compat manager lambdas: the TopicsManager impls for the AdServices
// extension on SDK 31/32 (kind 2: extension 11, kind 3: extension 9), over the platform TopicsManager.get.
package S

import android.content.Context
import g2.f_2

class d_2(val context: Context, val kind: Int) : (Context) -> Any? {
    override fun invoke(context: Context): Any? = f_2(android.adservices.topics.TopicsManager.get(context), kind)
}
