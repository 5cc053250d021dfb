package app.download

import android.content.Context
import android.net.Uri

/**
 * Component used for working with local file system.
 */
interface LocalFileReader {

    /**
     * Parses uri string and returns resulting [Uri]
     */
    fun parseUri(url: String?): Uri

    /**
     * Returns path to the application's external files folder
     */
    fun getExternalFolder(folderName: String, context: Context): String?

    /**
     * Checks whether a file exists
     */
    fun fileExists(fileName: String, folderName: String? = null): Boolean

    /**
     * Returns Uri of desired file
     */
    fun getFileUri(fileName: String, folderName: String?): Uri
}
