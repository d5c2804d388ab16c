// R8's name for ads-adservices' GetTopicsRequest.
package g2

typealias b_2 = androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
