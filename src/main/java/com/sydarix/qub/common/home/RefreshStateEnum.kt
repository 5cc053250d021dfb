/*
 * Two causes: a timer firing, or an expiry already past when checked.
 */
package com.sydarix.qub.common.home

/**
 * Why a refresh is due.
 */
enum class RefreshStateEnum {
    TIMER_WENT_OFF,
    ALREADY_EXPIRED
}
