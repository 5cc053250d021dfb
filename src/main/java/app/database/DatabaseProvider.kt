/*
 * Lets callers reach the MusicDatabase without knowing how it is built.
 */
package app.database

import com.sydarix.pfu.qub.music.database.MusicDatabase

/**
 * Holds the app's Room database.
 */
interface DatabaseProvider {
    val db: MusicDatabase
}
