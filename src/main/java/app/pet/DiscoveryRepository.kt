package app.pet

/**
 * The discovery data source that DiscoveryViewModel is built with; the videos themselves are the
 * view model's fixed list, so it holds nothing yet.
 */
class DiscoveryRepository
