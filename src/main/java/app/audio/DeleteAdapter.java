/*
 * Deletes AudioEntity rows by id for the DAO's delete path: createQuery supplies the SQL and bind
 * fills its single parameter from the entity.
 */
package app.audio;

import androidx.room.RoomDatabase;

import com.sydarix.pfu.qub.music.entity.AudioEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public DeleteAdapter(RoomDatabase database) {
        super(database);
    }
    @Override
    public final String createQuery() {
        return "DELETE FROM `AudioEntity` WHERE `id` = ?";
    }
    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        AudioEntity entity = (AudioEntity) object;
        // A null id binds NULL, and since `id` = NULL never holds in SQL, no row is deleted.
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getId());
        }
    }
}
