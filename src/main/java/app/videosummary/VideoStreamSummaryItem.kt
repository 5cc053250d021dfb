/*
 * Plain holder of the four nullable display values for one summary row.
 */
package app.videosummary

class VideoStreamSummaryItem(val title: String?, val caption: String?, val logoUrl: String?, val channelSource: String?)
