/*
 * Contact screen whose behaviour comes entirely from ContactUsFragmentBase; this class only adds
 * the marker annotation.
 */
package com.sydarix.qub.universel.contactUs

import app.contactus.ContactUsFragmentBase
import markers.ContentScreenMarker

@ContentScreenMarker
class ContactUsFragment : ContactUsFragmentBase()
