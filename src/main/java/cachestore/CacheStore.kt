// R8's names for media3's NoOpCacheEvictor and SimpleCache.
package cachestore

typealias CachePolicy = androidx.media3.datasource.cache.NoOpCacheEvictor

typealias SimpleCacheStore = androidx.media3.datasource.cache.SimpleCache
