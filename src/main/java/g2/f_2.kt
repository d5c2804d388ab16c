// R8's merge of ads-adservices' TopicsManagerImplCommon subclasses (kind: which API/extension level built it),
// over the platform TopicsManager; it is the served TopicsManagerImplCommon.
package g2

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerImplCommon

class f_2(manager: android.adservices.topics.TopicsManager?, val kind: Int) : TopicsManagerImplCommon(manager!!), h_2 {
    override suspend fun c(request: GetTopicsRequest) = getTopics(request)
}
