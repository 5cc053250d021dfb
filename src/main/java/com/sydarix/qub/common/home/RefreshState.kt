package com.sydarix.qub.common.home

/**
 * A refresh due for [refreshKey], and why ([stateEnum]).
 */
data class RefreshState(
    val refreshKey: String,
    val stateEnum: RefreshStateEnum
)
