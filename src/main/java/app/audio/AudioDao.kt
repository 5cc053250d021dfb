/*
 * Declares the suspend Room operations that store, remove and look up downloaded audio rows.
 * Callers run them from a coroutine, and Room supplies the implementation.
 */
package app.audio

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sydarix.pfu.qub.music.entity.AudioEntity

/**
 * Room DAO of the downloaded audios (table AudioEntity); [AudioDao2] is its generated implementation.
 */
@Dao
interface AudioDao {

    /**
     * Inserting an id that already exists replaces that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(audioEntity: AudioEntity)

    @Delete
    suspend fun delete(audioEntity: AudioEntity)

    /** The row with this id, or null when there is none. */
    @Query("SELECT * FROM audioentity WHERE id=:id")
    suspend fun getById(id: String): AudioEntity?

    @Query("SELECT * FROM audioentity")
    suspend fun getAll(): List<AudioEntity>
}
