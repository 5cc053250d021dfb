/*
 * Separates the main account profile from basic ones, the only two kinds.
 */
package com.sydarix.qub.common.user

/**
 * Type of an account profile.
 */
enum class AccountProfileTypeEnum {
    MAIN,
    BASIC
}
