package com.sydarix.qub.toolbox.video.videoParent

import app.dto.ShowDto
import video.parent.VideoParentViewModel

/** The media parent loaded by [VideoParentViewModel] ([VideoParentViewModel.currentIxteVia]), as its callers read it. */
fun VideoParentViewModel.getCurrentIxteVia(): ShowDto? = currentIxteVia
