package app.live

/**
 * The live streams as bound in the graph (implemented by `app.content2.LiveStreamCache`).
 */
interface LiveStreamProvider
