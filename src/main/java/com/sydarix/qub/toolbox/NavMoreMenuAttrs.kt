package com.sydarix.qub.toolbox

import com.netcosports.andjdm.R

/**
 * Styleable attribute sets of the toolbox views, for obtainStyledAttributes.
 */
object NavMoreMenuAttrs {

    /** 0 downloaded icon, 1 outline icon, 2 loading text. */
    val downloadButtonLayout: IntArray = R.styleable.DownloadButtonLayout

    /** 0 max lines. */
    val shortDescriptionView: IntArray = R.styleable.ShortDescriptionView
}
