package com.sydarix.qub.toolbox

import android.content.Context
import androidx.fragment.app.FragmentActivity

/** Closes the dialog fragments that [activity] shows (the video screens call it this way). */
fun dismissDialogFragments(activity: FragmentActivity) = activity.dismissDialogFragments()

/** Opens [url] (an app that handles it, else the browser). */
fun Context.openUrl(url: String) = openUrl(this, url)
