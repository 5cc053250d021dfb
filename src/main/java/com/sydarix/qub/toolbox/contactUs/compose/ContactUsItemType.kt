/*
 * Three kinds of contact entries: phone, email and social.
 */
package com.sydarix.qub.toolbox.contactUs.compose

enum class ContactUsItemType { PHONE, EMAIL, SOCIAL }
