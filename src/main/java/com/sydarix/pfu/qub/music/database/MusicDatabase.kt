package com.sydarix.pfu.qub.music.database

import androidx.room.RoomDatabase
import app.audio.AudioDao
import annotations2.i_2
import annotations2.n1_2

/**
 * Abstract, so instances come only from a subclass that implements musicDao.
 */
@i_2
@n1_2
abstract class MusicDatabase:RoomDatabase() {
    abstract val musicDao: AudioDao
}
