/*
 * Hides and shows the Android system bars and the bottom navigation view. Each bar function
 * branches on API level. On R and later it hides or shows inset types through a
 * WindowInsetsController. Below R it overwrites the decor view's systemUiVisibility, replacing
 * every flag set before. The navigation-bar pair takes a view, used on R and later, and an
 * activity, used below R, and a null on the active path makes the call do nothing.
 */
package com.sydarix.qub.toolbox

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.netcosports.andjdm.R

@Suppress("DEPRECATION")
fun hideSystemBars(activity: Activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val window: Window = activity.window
        // The controller may be null, in which case nothing is hidden.
        val insetsController: WindowInsetsController? = window.insetsController
        insetsController?.hide(WindowInsets.Type.systemBars())
    } else {
        val window: Window = activity.window
        val decorView = window.decorView
        decorView.systemUiVisibility = 4102
    }
}

@Suppress("DEPRECATION")
fun hideNavigationBars(
    viewToHideNavigationBars: View?,
    activity: Activity?
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowInsetsController: WindowInsetsController? = viewToHideNavigationBars?.windowInsetsController
        windowInsetsController?.hide(WindowInsets.Type.navigationBars())
        return
    }
    val window: Window? = activity?.window
    val decorView = window?.decorView
    // Sets immersive, fullscreen and hide-navigation flags together. showNavigationBars later
    // replaces them with a different set rather than clearing them.
    decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
}

/**
 * Looks up R.id.bottomNavView, and a null activity or missing view leaves everything unchanged.
 * GONE also removes the view from layout.
 */
fun hideBottomNav(activity: Activity?) {
    activity?.findViewById<BottomNavigationView>(R.id.bottomNavView)?.run {
        visibility = View.GONE
    }
}

fun showBottomNav(activity: Activity?) {
    activity?.findViewById<BottomNavigationView>(R.id.bottomNavView)?.run {
        visibility = View.VISIBLE
    }
}

@Suppress("DEPRECATION")
fun showSystemBars(activity: Activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val window: Window = activity.window
        val insetsController: WindowInsetsController? = window.insetsController
        insetsController?.show(WindowInsets.Type.systemBars())
    } else {
        val window: Window = activity.window
        val decorView = window.decorView
        // Zero clears every legacy system UI flag, including those set by hideSystemBars or
        // hideNavigationBars.
        decorView.systemUiVisibility = 0
    }
}

@Suppress("DEPRECATION")
fun showNavigationBars(
    viewToHideNavigationBars: View?,
    activity: Activity?
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowInsetsController: WindowInsetsController? = viewToHideNavigationBars?.windowInsetsController
        windowInsetsController?.show(WindowInsets.Type.navigationBars())
        return
    }
    val window: Window? = activity?.window
    val decorView: View? = window?.decorView
    // Leaves only the layout-stable and light-navigation-bar flags, dropping the immersive and
    // fullscreen flags set when hiding.
    decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
}
