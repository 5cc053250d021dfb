/*
 * Keeps a short list of recent content for the current session user in a ListStore, keyed by the
 * session uuid. Reads return an empty list, and writes do nothing, when there is no session or
 * uuid.
 */
package app.content2

import com.sydarix.qub.common.media.dto.library.ContentDto
import app.session.SessionApi
import app.store.ListStore
import store.ContentStore

class RecentContentStore(
    private val appStateService: ListStore,
    private val authenticationService: SessionApi
) : ContentStore {
    
    /**
     * This is read again on every access, so a change of session switches which stored list is
     * used.
     */
    private val currentUserId: String? get() {
        val uuid = authenticationService.getSession()?.uuid
        return uuid
    }
    
    override fun getContents(): List<ContentDto> {
        val contentDtos = currentUserId?.let { appStateService.load<ContentDto>(it) }
            ?: emptyList()
        return contentDtos
    }
    
    override fun addContent(contentDto: ContentDto) {
        // This is a read-modify-write: the stored list is loaded, merged, then saved back under
        // the same id.
        currentUserId?.let { id ->
            appStateService.save(id, mergeRecentContents(getContents(), contentDto))
        }
    }
    
    // Moves the content to the end of the list and keeps at most six entries
    fun mergeRecentContents(items: List<ContentDto>, contentDto: ContentDto): List<ContentDto> {
        val mutableList = items.toMutableList()
        // Matching uses equals, so a content already in the list moves to the end instead of
        // appearing twice.
        if (mutableList.contains(contentDto)) {
            mutableList.remove(contentDto)
        }
        mutableList.add(contentDto)
        // For example, adding g to [a,b,c,d,e,f] gives seven items, so a is dropped. Adding c
        // instead gives [a,b,d,e,f,c] and nothing is dropped.
        if (mutableList.size > 6) {
            mutableList.removeAt(0)
        }
        return mutableList
    }
    
}
