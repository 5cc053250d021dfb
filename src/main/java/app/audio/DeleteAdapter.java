package app.audio;

import androidx.room.RoomDatabase;

import com.sydarix.pfu.qub.music.entity.AudioEntity;

import annotations2.r_2;

import q5.k_2;

/**
 * Deletes by id only; the entity's other fields are ignored. A null id binds NULL, which matches
 * no row.
 */
public final class DeleteAdapter extends r_2 {
    public DeleteAdapter(RoomDatabase database) {
        super(database);
    }
    @Override
    public final String e() {
        return "DELETE FROM `AudioEntity` WHERE `id` = ?";
    }
    @Override
    public final void i(k_2 statement, Object object) {
        AudioEntity entity = (AudioEntity) object;
        if (entity.getId() == null) {
            statement.S0(1);
        } else {
            statement.o0(1, entity.getId());
        }
    }
}
