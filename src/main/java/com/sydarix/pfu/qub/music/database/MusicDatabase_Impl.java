/*
 * Sets up the SQLite database behind MusicDatabase. A schema delegate creates, drops, opens and
 * validates the single AudioEntity table, and the open helper is built through the configuration's
 * factory. The invalidation tracker watches only AudioEntity, so observers hear about changes to
 * that table alone. clearAllTables empties the table and reclaims space. getMusicDao lazily builds
 * one AudioDao2 per database instance and shares it with all callers. The hash written to
 * room_master_table and the one passed to the open helper must agree, or opening an existing file
 * fails the identity check.
 */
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

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class MusicDatabase_Impl extends MusicDatabase {
    /**
     * Volatile so that a DAO published under the lock in getMusicDao is seen fully constructed by
     * the unsynchronized fast-path read.
     */
    public volatile AudioDao2 _audioDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema delegate for version 11: creates, drops, opens and validates the AudioEntity table.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // Stores the handle and starts invalidation tracking before any user callback
                // runs, so callbacks that query already see a tracked database.
                MusicDatabase_Impl.this.mDatabase = _db;
                MusicDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (MusicDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = MusicDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) MusicDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration so that leftover FTS sync triggers cannot fire while a
                // migration alters tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                if (MusicDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = MusicDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) MusicDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // Every column is NOT NULL, with id as the text primary key, and onValidateSchema
                // must describe exactly these columns or validation fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AudioEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `duration` INTEGER NOT NULL, `slug` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `modifiedAt` INTEGER NOT NULL, `fileUrl` TEXT NOT NULL, `showName` TEXT NOT NULL, `subTypology` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single identity row, which is overwritten rather than
                // duplicated when tables are created again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9a8b7632e1956fb9b053e8cb64a3e944')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `AudioEntity`");
                // Only the entity table is dropped, and registered callbacks are told through
                // onDestructiveMigration.
                if (MusicDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = MusicDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) MusicDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected shape. Each Column gives the name, type, not-null flag and
                // primary-key position, so id has position 1 and every other column has 0 because
                // it is not in the key.
                HashMap<String, TableInfo.Column> _columnsAudioEntity = new HashMap<>(9);
                _columnsAudioEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsAudioEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsAudioEntity.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                _columnsAudioEntity.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, 1));
                _columnsAudioEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                _columnsAudioEntity.put("modifiedAt", new TableInfo.Column("modifiedAt", "INTEGER", true, 0, null, 1));
                _columnsAudioEntity.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", true, 0, null, 1));
                _columnsAudioEntity.put("showName", new TableInfo.Column("showName", "TEXT", true, 0, null, 1));
                _columnsAudioEntity.put("subTypology", new TableInfo.Column("subTypology", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysAudioEntity = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesAudioEntity = new HashSet<>(0);
                TableInfo _infoAudioEntity = new TableInfo("AudioEntity", _columnsAudioEntity, _foreignKeysAudioEntity, _indicesAudioEntity);
                TableInfo _existingAudioEntity = TableInfo.read(_db, "AudioEntity");
                // Any difference from the on-disk table in columns, foreign keys or indices fails
                // validation, and the message prints the expected and found shapes side by side.
                if (!_infoAudioEntity.equals(_existingAudioEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "AudioEntity(com.sydarix.pfu.qub.music.entity.AudioEntity).\n Expected:\n" + _infoAudioEntity + "\n Found:\n" + _existingAudioEntity);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "9a8b7632e1956fb9b053e8cb64a3e944", "74a81556d84cba5e15877681ec92006b");
        // Uses the configured file name and plugs in the callback that wraps the delegate, so the
        // factory's helper drives create, upgrade and open through it.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openCallback).build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables or views, so only AudioEntity
        // itself is tracked.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AudioEntity");
    }

    @Override
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns an empty list, so no automatic migrations are applied.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // AudioDao is mapped to an empty list, meaning it requires no type converters.
        _typeConvertersMap.put(AudioDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Empties AudioEntity in one transaction, then checkpoints the WAL and vacuums the file when no
     * transaction remains open.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since the delete, checkpoint and vacuum all
        // block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `AudioEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction so the checkpoint sees the committed delete, and the
            // cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open, for example when clearAllTables is called within one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final AudioDao getMusicDao() {
        AudioDao2 audioDao2;
        // Fast path that takes no lock once the DAO exists.
        if (this._audioDao != null) {
            return this._audioDao;
        }
        synchronized (this) {
            // Checked again under the lock so that two threads racing past the first check still
            // build only one AudioDao2.
            if (this._audioDao == null) {
                this._audioDao = new AudioDao2(this);
            }
            audioDao2 = this._audioDao;
        }
        return audioDao2;
    }
}
