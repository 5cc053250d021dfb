package com.sydarix.pfu.qub.music.database;

import androidx.room.RoomDatabase;

import app.audio.AudioDao;
import app.audio.AudioDao2;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import annotations2.c0_2;
import annotations2.d1_2;
import annotations2.j_2;

import q5.g_2;
import q5.h_2;

public final class MusicDatabase_Impl extends MusicDatabase {
    public volatile AudioDao2 _audioDao;

    @Override
    public final h_2 h(j_2 configuration) {
        // Schema delegate for version 11: creates, drops, opens and validates the AudioEntity table.
        d1_2 openCallback = new d1_2(configuration, new d1_2.b_2(11) {
            @Override
            public final void d(g_2 _db) {
                MusicDatabase_Impl.this.a = _db;
                MusicDatabase_Impl.this.w(_db);
                if (MusicDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = MusicDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) MusicDatabase_Impl.this.h.get(_i)).c(_db);
                    }
                }
            }

            @Override
            public final void f(g_2 _db) {
                n5.b_2.b(_db);
            }

            @Override
            public final void e(g_2 _db) {
            }

            @Override
            public final void c(g_2 _db) {
                if (MusicDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = MusicDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) MusicDatabase_Impl.this.h.get(_i)).a(_db);
                    }
                }
            }

            @Override
            public final void a(g_2 _db) {
                _db.c("CREATE TABLE IF NOT EXISTS `AudioEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `duration` INTEGER NOT NULL, `slug` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `modifiedAt` INTEGER NOT NULL, `fileUrl` TEXT NOT NULL, `showName` TEXT NOT NULL, `subTypology` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9a8b7632e1956fb9b053e8cb64a3e944')");
            }

            @Override
            public final void b(g_2 _db) {
                _db.c("DROP TABLE IF EXISTS `AudioEntity`");
                if (MusicDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = MusicDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) MusicDatabase_Impl.this.h.get(_i)).b(_db);
                    }
                }
            }

            @Override
            public final d1_2.c_2 g(g_2 _db) {
                HashMap<String, n5.e_2.a_2> _columnsAudioEntity = new HashMap<>(9);
                _columnsAudioEntity.put("id", new n5.e_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsAudioEntity.put("name", new n5.e_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsAudioEntity.put("duration", new n5.e_2.a_2("duration", "INTEGER", true, 0, null, 1));
                _columnsAudioEntity.put("slug", new n5.e_2.a_2("slug", "TEXT", true, 0, null, 1));
                _columnsAudioEntity.put("createdAt", new n5.e_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
                _columnsAudioEntity.put("modifiedAt", new n5.e_2.a_2("modifiedAt", "INTEGER", true, 0, null, 1));
                _columnsAudioEntity.put("fileUrl", new n5.e_2.a_2("fileUrl", "TEXT", true, 0, null, 1));
                _columnsAudioEntity.put("showName", new n5.e_2.a_2("showName", "TEXT", true, 0, null, 1));
                _columnsAudioEntity.put("subTypology", new n5.e_2.a_2("subTypology", "TEXT", true, 0, null, 1));
                HashSet<n5.e_2.d_2> _foreignKeysAudioEntity = new HashSet<>(0);
                HashSet<n5.e_2.f_2> _indicesAudioEntity = new HashSet<>(0);
                n5.e_2 _infoAudioEntity = new n5.e_2("AudioEntity", _columnsAudioEntity, _foreignKeysAudioEntity, _indicesAudioEntity);
                n5.e_2 _existingAudioEntity = n5.e_2.a(_db, "AudioEntity");
                if (!_infoAudioEntity.equals(_existingAudioEntity)) {
                    return new d1_2.c_2(false, "AudioEntity(com.sydarix.pfu.qub.music.entity.AudioEntity).\n Expected:\n" + _infoAudioEntity + "\n Found:\n" + _existingAudioEntity);
                }
                return new d1_2.c_2(true, null);
            }
        }, "9a8b7632e1956fb9b053e8cb64a3e944", "74a81556d84cba5e15877681ec92006b");
        h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.a).c(configuration.b).b(openCallback).a();
        h_2 _helper = configuration.c.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public final c0_2 g() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new c0_2(this, _shadowTablesMap, _viewTables, "AudioEntity");
    }

    @Override
    public final List<m5.b_2> j(@NonNull Map<Class<? extends m5.a_2>, m5.a_2> autoMigrationSpecs) {
        return Arrays.asList(new m5.b_2[0]);
    }

    @Override
    public final Set<Class<? extends m5.a_2>> p() {
        HashSet<Class<? extends m5.a_2>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> q() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(AudioDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final AudioDao getMusicDao() {
        AudioDao2 audioDao2;
        if (this._audioDao != null) {
            return this._audioDao;
        }
        synchronized (this) {
            if (this._audioDao == null) {
                this._audioDao = new AudioDao2(this);
            }
            audioDao2 = this._audioDao;
        }
        return audioDao2;
    }
}
