/*
 * Builds the Room database once, when the provider is constructed, with the default builder
 * settings.
 */
package app.database

import android.content.Context
import androidx.room.Room
import com.sydarix.pfu.qub.music.database.MusicDatabase

/**
 * Builds the [MusicDatabase] stored in the file [DATABASE_NAME]; Room opens it on first use.
 */
class DatabaseProviderImpl(context: Context) : DatabaseProvider {

    /**
     * Every read of db returns this same instance.
     */
    override val db: MusicDatabase =
        Room.databaseBuilder(context, MusicDatabase::class.java, DATABASE_NAME).build()

    companion object {
        const val DATABASE_NAME = "music_database"
    }
}
