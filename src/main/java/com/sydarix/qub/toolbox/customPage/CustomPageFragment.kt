/*
 * A fragment that loads a web page from navigation arguments through SlugWebviewFragment, which
 * reads the slug, defaultUrl and baseUrl overrides. Once the view exists, it checks customId with
 * CustomIdMatcher and, for a real-estate match, requests location permissions.
 */
package com.sydarix.qub.toolbox.customPage

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.sydarix.qub.toolbox.webview.SlugWebviewFragment
import app.custompage.CustomIdMatcher
import app.custompage.CustomPageFragmentArgs

class CustomPageFragment : SlugWebviewFragment() {
    private val args by navArgs<CustomPageFragmentArgs>()
    private val permissionLauncher = registerForActivityResult(RequestMultiplePermissions()) {
        // the permission result is not used
    }
    /**
     * Lazy, so the navigation arguments are read on first use, in onViewCreated, and then cached.
     */
    private val pageUrl: String? by lazy { args.customId }

    private fun requestLocationPermission() {
        context?.let {
            // Only coarse location is checked; if it is already granted, no request is made, even
            // if fine location is not.
            if (ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }
        }
    }

    override val slug: String get() = args.slug

    /**
     * Returns the slug argument as well, so slug and defaultUrl are equal.
     */
    override val defaultUrl: String get() = args.slug

    /**
     * A null customId becomes an empty string.
     */
    override val baseUrl: String get() = args.customId.orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (CustomIdMatcher.isRealEstateSlug(pageUrl)) requestLocationPermission()
    }
}
