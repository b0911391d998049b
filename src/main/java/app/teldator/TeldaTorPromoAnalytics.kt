package app.teldator

/**
 * The analytics handle of the TeldaTor prediction promo, handed to its use cases by the graph.
 */
class TeldaTorPromoAnalytics
