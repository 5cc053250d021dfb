/*
 * Room database over a single AudioEntity table, reached through the musicDao accessor that Room
 * generates.
 */
package com.sydarix.pfu.qub.music.database

import androidx.room.RoomDatabase
import app.audio.AudioDao
import androidx.room.Database
import androidx.room.TypeConverters
import app.convert.DateConverter
import com.sydarix.pfu.qub.music.entity.AudioEntity

@Database(entities = [AudioEntity::class], version = 11)
@TypeConverters(DateConverter::class)
abstract class MusicDatabase:RoomDatabase() {
    abstract val musicDao: AudioDao
}
