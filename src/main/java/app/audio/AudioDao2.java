/*
 * Stores, removes and reads AudioEntity rows in a Room database, and exposes each operation as a
 * suspend-style call that takes a Continuation and runs its work through CoroutinesRoom.execute.
 * Writes go through adapters built in the constructor: InsertionAdapter for insert and the
 * separate DeleteAdapter class for delete, each binding entity fields to a prepared statement.
 * Reads build a RoomSQLiteQuery, run it on a cursor and map each row back to an AudioEntity by
 * column name. The shared __dateConverter turns Date fields into Long values when writing and back
 * into Dates when reading, so both directions depend on the same stored form.
 */
package app.audio;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.sydarix.pfu.qub.music.entity.AudioEntity;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import app.convert.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

public final class AudioDao2 implements AudioDao {

	/**
	 * Shared by every operation: both adapters are bound to it and every query runs against it.
	 */
	public final RoomDatabase database;
	/**
	 * Used only by insert, which hands it one entity per call inside its own transaction.
	 */
	public final InsertionAdapter __insertionAdapterOfAudioEntity;
	/**
	 * Used only by delete, which removes rows by id.
	 */
	public final DeleteAdapter deletionAdapter;

	/**
	 * Builds both adapters against the database passed in, so every write and read in this class
	 * runs on that one database.
	 */
	public AudioDao2(RoomDatabase database) {
		this.database = database;
		__insertionAdapterOfAudioEntity = new InsertionAdapter(database);
		deletionAdapter = new DeleteAdapter(database);
		// The update adapter is created but never kept
		new EntityDeletionOrUpdateAdapter(database) {
			@Override
			public String createQuery() {
				return "UPDATE OR ABORT `AudioEntity` SET `id` = ?,`name` = ?,`duration` = ?,`slug` = ?,`createdAt` = ?,`modifiedAt` = ?,`fileUrl` = ?,`showName` = ?,`subTypology` = ? WHERE `id` = ?";
			}
			@Override
			public void bind(SupportSQLiteStatement statement, Object object) {
				AudioEntity entity = (AudioEntity) object;
				if (entity.getId() == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, entity.getId());
				}
				if (entity.getName() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, entity.getName());
				}
				statement.bindLong(3, entity.getDuration());
				if (entity.getSlug() == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, entity.getSlug());
				}
				Long _tmp = __dateConverter.toMillis(entity.getCreatedAt());
				if (_tmp == null) {
					statement.bindNull(5);
				} else {
					statement.bindLong(5, _tmp);
				}
				Date _tmp_1 = entity.getModifiedAt();
				Long _tmp_2 = __dateConverter.toMillis(_tmp_1);
				if (_tmp_2 == null) {
					statement.bindNull(6);
				} else {
					statement.bindLong(6, _tmp_2);
				}
				if (entity.getFileUrl() == null) {
					statement.bindNull(7);
				} else {
					statement.bindString(7, entity.getFileUrl());
				}
				if (entity.getShowName() == null) {
					statement.bindNull(8);
				} else {
					statement.bindString(8, entity.getShowName());
				}
				if (entity.getSubTypology() == null) {
					statement.bindNull(9);
				} else {
					statement.bindString(9, entity.getSubTypology());
				}
				if (entity.getId() == null) {
					statement.bindNull(10);
				} else {
					statement.bindString(10, entity.getId());
				}
			}
		};
	}

	/**
	 * Writes one AudioEntity per call with INSERT OR REPLACE. When the new row conflicts with an
	 * existing row under a unique constraint, SQLite deletes the old row and inserts the new one
	 * instead of failing, so re-inserting a stored entity overwrites it rather than throwing.
	 */
	private class InsertionAdapter extends EntityInsertionAdapter {
		public InsertionAdapter(RoomDatabase database) {
			super(database);
		}
		@Override
		public String createQuery() {
			// The nine placeholders follow the listed column order, and bind must use the same
			// order, from index 1 for id to index 9 for subTypology; a mismatch would write values
			// into the wrong columns.
			return "INSERT OR REPLACE INTO `AudioEntity` (`id`,`name`,`duration`,`slug`,`createdAt`,`modifiedAt`,`fileUrl`,`showName`,`subTypology`) VALUES (?,?,?,?,?,?,?,?,?)";
		}
		@Override
		public void bind(SupportSQLiteStatement statement, Object object) {
			// The cast means only AudioEntity objects may be passed; any other type fails with
			// ClassCastException.
			AudioEntity entity = (AudioEntity) object;
			if (entity.getId() == null) {
				statement.bindNull(1);
			} else {
				statement.bindString(1, entity.getId());
			}
			if (entity.getName() == null) {
				statement.bindNull(2);
			} else {
				statement.bindString(2, entity.getName());
			}
			// duration goes through bindLong with no null branch, while each text column binds SQL
			// NULL when its value is absent.
			statement.bindLong(3, entity.getDuration());
			if (entity.getSlug() == null) {
				statement.bindNull(4);
			} else {
				statement.bindString(4, entity.getSlug());
			}
			// Dates are stored as the Long returned by toMillis; a null Long becomes SQL NULL
			// rather than a number.
			Long value = __dateConverter.toMillis(entity.getCreatedAt());
			if (value == null) {
				statement.bindNull(5);
			} else {
				statement.bindLong(5, value);
			}
			Date tmp_modifiedAt = entity.getModifiedAt();
			Long value_1 = __dateConverter.toMillis(tmp_modifiedAt);
			if (value_1 == null) {
				statement.bindNull(6);
			} else {
				statement.bindLong(6, value_1);
			}
			if (entity.getFileUrl() == null) {
				statement.bindNull(7);
			} else {
				statement.bindString(7, entity.getFileUrl());
			}
			if (entity.getShowName() == null) {
				statement.bindNull(8);
			} else {
				statement.bindString(8, entity.getShowName());
			}
			if (entity.getSubTypology() == null) {
				statement.bindNull(9);
			} else {
				statement.bindString(9, entity.getSubTypology());
			}
		}
	}

    /**
     * Field initializers run before the constructor body, so the converter exists before either
     * adapter can bind. The adapters and both read paths share this one instance.
     */
    public final DateConverter __dateConverter = new DateConverter();

    /**
     * Runs through CoroutinesRoom.execute with inTransaction set to true, and still opens its own
     * transaction so the write commits only if the adapter returns normally. It completes with
     * Unit once the row is written.
     */
    @Override
    public Object insert(final AudioEntity audioEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // beginTransaction must pair with endTransaction in the finally block. If
                // setTransactionSuccessful is not reached, endTransaction rolls the work back.
                database.beginTransaction();
                try {
                    __insertionAdapterOfAudioEntity.insert(audioEntity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs on success and on failure, so an insert that throws leaves no open
                    // transaction and no partial write.
                    database.endTransaction();
                }
            }
        }, continuation);
    }


    @Override
    public Object delete(final AudioEntity audioEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // handle returns the number of rows removed, and that count is discarded here.
                    deletionAdapter.handle(audioEntity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getById(final String id, Continuation<? super AudioEntity> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM audioentity WHERE id=?", 1);
        // A null id is bound as SQL NULL. Because id=NULL is never true in SQL, such a call always
        // returns null rather than a row whose id is null.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // inTransaction is false for this read. The cancellation signal lets the running query
        // stop when the calling coroutine is cancelled.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<AudioEntity>() {
            @Override
            public AudioEntity call() throws Exception {
                // The cursor is opened inside call so that it is created and closed within the
                // same Callable run.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Each column is looked up by name once, before any row is read. A missing
                    // column throws at once, so a schema that drops or renames one fails here
                    // instead of returning wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
                    final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
                    final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "showName");
                    final int _cursorIndexOfSubTypology = CursorUtil.getColumnIndexOrThrow(_cursor, "subTypology");
                    final AudioEntity _result;
                    // Only the first row is read; if several rows share the id, the rest are
                    // ignored.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final String _tmpSlug;
                        if (_cursor.isNull(_cursorIndexOfSlug)) {
                            _tmpSlug = null;
                        } else {
                            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                        }
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final Date _tmpCreatedAt;
                        // The entity needs a non-null createdAt. If toDate returns null for the
                        // stored value, the read stops with IllegalStateException instead of
                        // returning a partial entity.
                        _tmpCreatedAt = __dateConverter.toDate(_tmp);
                        if (_tmpCreatedAt == null) {
                            throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
                        }
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedAt);
                        }
                        final Date _tmpModifiedAt;
                        _tmpModifiedAt = __dateConverter.toDate(_tmp_1);
                        if (_tmpModifiedAt == null) {
                            throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
                        }
                        final String _tmpFileUrl;
                        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                            _tmpFileUrl = null;
                        } else {
                            _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                        }
                        final String _tmpShowName;
                        if (_cursor.isNull(_cursorIndexOfShowName)) {
                            _tmpShowName = null;
                        } else {
                            _tmpShowName = _cursor.getString(_cursorIndexOfShowName);
                        }
                        final String _tmpSubTypology;
                        if (_cursor.isNull(_cursorIndexOfSubTypology)) {
                            _tmpSubTypology = null;
                        } else {
                            _tmpSubTypology = _cursor.getString(_cursorIndexOfSubTypology);
                        }
                        // The constructor arguments follow the column order. Swapping two
                        // same-typed arguments, such as name and slug, would compile and silently
                        // mix up the fields.
                        _result = new AudioEntity(_tmpId, _tmpName, _tmpDuration, _tmpSlug, _tmpCreatedAt, _tmpModifiedAt, _tmpFileUrl, _tmpShowName, _tmpSubTypology);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed first, then the pooled statement is released. After
                    // release the statement must not be used again.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<AudioEntity>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM audioentity", 0);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<List<AudioEntity>>() {
            @Override
            public List<AudioEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
                    final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
                    final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "showName");
                    final int _cursorIndexOfSubTypology = CursorUtil.getColumnIndexOrThrow(_cursor, "subTypology");
                    // The list is presized to the row count; for 3 rows it starts with capacity 3
                    // and never grows.
                    final List<AudioEntity> _result = new ArrayList<AudioEntity>(_cursor.getCount());
                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // 0 and the loop ends after the last row.
                    while (_cursor.moveToNext()) {
                        final AudioEntity _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final String _tmpSlug;
                        if (_cursor.isNull(_cursorIndexOfSlug)) {
                            _tmpSlug = null;
                        } else {
                            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                        }
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final Date _tmpCreatedAt;
                        _tmpCreatedAt = __dateConverter.toDate(_tmp);
                        // A single row with an unreadable createdAt throws and discards the whole
                        // list, not just that row.
                        if (_tmpCreatedAt == null) {
                            throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
                        }
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedAt);
                        }
                        final Date _tmpModifiedAt;
                        _tmpModifiedAt = __dateConverter.toDate(_tmp_1);
                        if (_tmpModifiedAt == null) {
                            throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
                        }
                        final String _tmpFileUrl;
                        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                            _tmpFileUrl = null;
                        } else {
                            _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                        }
                        final String _tmpShowName;
                        if (_cursor.isNull(_cursorIndexOfShowName)) {
                            _tmpShowName = null;
                        } else {
                            _tmpShowName = _cursor.getString(_cursorIndexOfShowName);
                        }
                        final String _tmpSubTypology;
                        if (_cursor.isNull(_cursorIndexOfSubTypology)) {
                            _tmpSubTypology = null;
                        } else {
                            _tmpSubTypology = _cursor.getString(_cursorIndexOfSubTypology);
                        }
                        _item = new AudioEntity(_tmpId, _tmpName, _tmpDuration, _tmpSlug, _tmpCreatedAt, _tmpModifiedAt, _tmpFileUrl, _tmpShowName, _tmpSubTypology);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The statement is released only after the cursor is closed, on both the
                    // normal and the exception path.
                    _statement.release();
                }
            }
        }, continuation);
    }
}
