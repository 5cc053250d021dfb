/*
 * The values held by DownloadTaskDto's mutable state property.
 */
package com.sydarix.qub.common.download.dto

/**
 * State of a download.
 */
enum class DownloadState {
    NONE,
    PENDING,
    IN_QUEUE,
    DOWNLOADING,
    PAUSED,
    DOWNLOADED,
    CANCELING,
    CANCELED,
    ERROR
}
