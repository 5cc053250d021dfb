/*
 * File helpers backed by Android Uri and java.io that build paths by joining folder and file name
 * with '/'.
 */
package app.download

import android.content.Context
import android.net.Uri
import java.io.File

open class LocalFileReaderImpl : LocalFileReader {

    override fun parseUri(url: String?): Uri = Uri.parse(url)

    override fun getExternalFolder(folderName: String, context: Context): String? =
        context.getExternalFilesDir(folderName).toString()

    override fun fileExists(fileName: String, folderName: String?): Boolean =
        File(
            folderName?.let { "$it/$fileName" } ?: fileName
        ).exists()

    override fun getFileUri(fileName: String, folderName: String?): Uri =
        Uri.fromFile(File("$folderName/$fileName"))
}
