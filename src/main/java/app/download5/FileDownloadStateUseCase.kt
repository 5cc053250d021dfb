/*
 * Returns the download state for an id from the download service, except that when a library
 * repository is present, reports the item downloaded, and the service says NONE, DOWNLOADED is
 * returned instead.
 */
package app.download5

import com.sydarix.qub.common.download.dto.DownloadState

import app.network.api.DownloadStateApi

import app.downloadservice.DownloadService2

import library.repository.LibraryRepository

class FileDownloadStateUseCase(
    private val downloadService: DownloadService2,
    private val localLibraryProvider: LibraryRepository?
) : DownloadStateApi {

    override suspend fun fetchDownloadState(id: String): DownloadState {
        val localCheck =  localLibraryProvider?.run{
            isDownloadableDownloaded(
                id,
                ""
            )
        }

        return if(localLibraryProvider == null){
            downloadService.getDownloadState(id)
        }else {
            // A repository answer of false or null, or any service state other than NONE, falls
            // through to the service's own state.
            if(localCheck==true && (downloadService.getDownloadState(id) == DownloadState.NONE)){
                return DownloadState.DOWNLOADED
            }else{
                downloadService.getDownloadState(id)
            }
        }
    }

}
