package com.sydarix.qub.toolbox.ad.video.adVideoPlayer

/**
 * The player of video ads. Ads serve nothing in this build and no screen drives it, so it declares
 * no members.
 */
class VideoAdsPlayer
