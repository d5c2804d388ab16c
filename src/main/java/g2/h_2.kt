// R8's name for ads-adservices' TopicsManager as the app's merged classes see it: c is R8's name for getTopics.
// (TopicsManager's constructor is internal, so this is the interface its implementation f_2 also carries.)
package g2

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse

interface h_2 {
    suspend fun c(request: GetTopicsRequest): GetTopicsResponse
}
