/*
 * Shows a download's state as a fixed-size indicator. A finished or failed download gets a static
 * icon, and any other state gets a spinner in the primary color. Both branches use the same size
 * resource, so the indicator keeps its footprint when the state changes.
 */
package app.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.netcosports.andjdm.R
import com.sydarix.qub.common.download.dto.DownloadState

@Composable
fun QubDownloadIndicator(
        downloadState: DownloadState,
modifier: Modifier = Modifier) {
    // Only DOWNLOADED and ERROR get an icon, and any other DownloadState value falls through to
    // the spinner.
    if (downloadState == DownloadState.DOWNLOADED ||
        downloadState == DownloadState.ERROR) {
        Image(painter = painterResource(
            id = if (downloadState == DownloadState.DOWNLOADED) {
                R.drawable.ic_downloaded
            } else {
                R.drawable.ic_download_error
            }
        ), contentDescription = null,
            modifier = modifier.size(dimensionResource(id = R.dimen.downloaded_icon_size)))
    } else {
        // No progress value is passed, so the spinner is indeterminate.
        CircularProgressIndicator(
            color = colorResource(id = R.color.primary),
            strokeWidth = dimensionResource(id = R.dimen.circular_progress_stroke_width),
            modifier = modifier.size(dimensionResource(id = R.dimen.downloaded_icon_size))
        )
    }
}
