package app.download

/**
 * Marker type that [DownloadCompleteReceiver] carries; the app calls no members on it.
 */
interface ItemStateResolver
