package app.audio;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.sydarix.pfu.qub.music.entity.AudioEntity;

import annotations2.e1_2;
import annotations2.f_2;
import annotations2.r_2;
import annotations2.s_2;

import app.convert.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import mw.q0_2;

import n5.a_2;
import n5.b_2;

import q5.k_2;

import coroutines.d_2;

/**
 * DAO for the AudioEntity table. Writes go through the adapters below, and reads map every column
 * back into a new AudioEntity.
 */
public final class AudioDao2 implements AudioDao {

	public final RoomDatabase database;
	public final InsertionAdapter __insertionAdapterOfAudioEntity;
	public final DeleteAdapter deletionAdapter;

	public AudioDao2(RoomDatabase database) {
		this.database = database;
		__insertionAdapterOfAudioEntity = new InsertionAdapter(database);
		deletionAdapter = new DeleteAdapter(database);
		// The update adapter is created but never kept
		new r_2(database) {
			@Override
			public String e() {
				// UPDATE OR ABORT stops the statement on a constraint conflict instead of
				// replacing rows.
				return "UPDATE OR ABORT `AudioEntity` SET `id` = ?,`name` = ?,`duration` = ?,`slug` = ?,`createdAt` = ?,`modifiedAt` = ?,`fileUrl` = ?,`showName` = ?,`subTypology` = ? WHERE `id` = ?";
			}
			@Override
			public void i(k_2 statement, Object object) {
				AudioEntity entity = (AudioEntity) object;
				if (entity.getId() == null) {
					statement.S0(1);
				} else {
					statement.o0(1, entity.getId());
				}
				if (entity.getName() == null) {
					statement.S0(2);
				} else {
					statement.o0(2, entity.getName());
				}
				statement.z0(3, entity.getDuration());
				if (entity.getSlug() == null) {
					statement.S0(4);
				} else {
					statement.o0(4, entity.getSlug());
				}
				Long _tmp = __dateConverter.toMillis(entity.getCreatedAt());
				if (_tmp == null) {
					statement.S0(5);
				} else {
					statement.z0(5, _tmp);
				}
				Date _tmp_1 = entity.getModifiedAt();
				Long _tmp_2 = __dateConverter.toMillis(_tmp_1);
				if (_tmp_2 == null) {
					statement.S0(6);
				} else {
					statement.z0(6, _tmp_2);
				}
				if (entity.getFileUrl() == null) {
					statement.S0(7);
				} else {
					statement.o0(7, entity.getFileUrl());
				}
				if (entity.getShowName() == null) {
					statement.S0(8);
				} else {
					statement.o0(8, entity.getShowName());
				}
				if (entity.getSubTypology() == null) {
					statement.S0(9);
				} else {
					statement.o0(9, entity.getSubTypology());
				}
				// Placeholder 10 is the WHERE id. Binding the same id as slot 1 keeps the row's
				// key unchanged.
				if (entity.getId() == null) {
					statement.S0(10);
				} else {
					statement.o0(10, entity.getId());
				}
			}
		};
	}

	/**
	 * INSERT OR REPLACE means that inserting an entity whose id already exists replaces that row
	 * rather than failing.
	 */
	private class InsertionAdapter extends s_2 {
		public InsertionAdapter(RoomDatabase database) {
			super(database);
		}
		@Override
		public String e() {
			return "INSERT OR REPLACE INTO `AudioEntity` (`id`,`name`,`duration`,`slug`,`createdAt`,`modifiedAt`,`fileUrl`,`showName`,`subTypology`) VALUES (?,?,?,?,?,?,?,?,?)";
		}
		@Override
		public void i(k_2 statement, Object object) {
			AudioEntity entity = (AudioEntity) object;
			if (entity.getId() == null) {
				statement.S0(1);
			} else {
				statement.o0(1, entity.getId());
			}
			if (entity.getName() == null) {
				statement.S0(2);
			} else {
				statement.o0(2, entity.getName());
			}
			// duration is a primitive long, so it is always bound as a value and never as NULL.
			statement.z0(3, entity.getDuration());
			if (entity.getSlug() == null) {
				statement.S0(4);
			} else {
				statement.o0(4, entity.getSlug());
			}
			// Dates are stored as the Long the converter returns. If that is null, the column gets
			// NULL, which the readers below refuse.
			Long value = __dateConverter.toMillis(entity.getCreatedAt());
			if (value == null) {
				statement.S0(5);
			} else {
				statement.z0(5, value);
			}
			Date tmp_modifiedAt = entity.getModifiedAt();
			Long value_1 = __dateConverter.toMillis(tmp_modifiedAt);
			if (value_1 == null) {
				statement.S0(6);
			} else {
				statement.z0(6, value_1);
			}
			if (entity.getFileUrl() == null) {
				statement.S0(7);
			} else {
				statement.o0(7, entity.getFileUrl());
			}
			if (entity.getShowName() == null) {
				statement.S0(8);
			} else {
				statement.o0(8, entity.getShowName());
			}
			if (entity.getSubTypology() == null) {
				statement.S0(9);
			} else {
				statement.o0(9, entity.getSubTypology());
			}
		}
	}

    /**
     * This is a field initializer, so it is set before the constructor body runs and the adapters
     * created there can already use it.
     */
    public final DateConverter __dateConverter = new DateConverter();

    @Override
    public Object insert(final AudioEntity audioEntity, d_2<? super q0_2> continuation) {
        return f_2.b(database, true, new Callable<q0_2>() {
            @Override
            public q0_2 call() throws Exception {
                // The write sits between e() and i(). B() is reached only when j returns without
                // throwing, and i() runs in every case from finally.
                database.e();
                try {
                    __insertionAdapterOfAudioEntity.j(audioEntity);
                    database.B();
                    return q0_2.a;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }


    @Override
    public Object delete(final AudioEntity audioEntity, d_2<? super q0_2> continuation) {
        return f_2.b(database, true, new Callable<q0_2>() {
            @Override
            public q0_2 call() throws Exception {
                // Same call order as insert. Only the entity's id selects the row.
                database.e();
                try {
                    deletionAdapter.j(audioEntity);
                    database.B();
                    return q0_2.a;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }

    /**
     * Resolves to the first row with this id, or null when there is none. A null id is bound as
     * NULL, and id=NULL matches no row in SQL, so the result is then null.
     */
    @Override
    public Object getById(final String id, d_2<? super AudioEntity> continuation) {
        final e1_2 _statement = e1_2.e("SELECT * FROM audioentity WHERE id=?", 1);
        if (id == null) {
            _statement.S0(1);
        } else {
            _statement.o0(1, id);
        }
        // The statement is bound now but executed only when the Callable runs. It is released in
        // finally after that single use.
        return f_2.a(database, false, b_2.a(), new Callable<AudioEntity>() {
            @Override
            public AudioEntity call() throws Exception {
                final Cursor _cursor = b_2.c(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = a_2.d(_cursor, "id");
                    final int _cursorIndexOfName = a_2.d(_cursor, "name");
                    final int _cursorIndexOfDuration = a_2.d(_cursor, "duration");
                    final int _cursorIndexOfSlug = a_2.d(_cursor, "slug");
                    final int _cursorIndexOfCreatedAt = a_2.d(_cursor, "createdAt");
                    final int _cursorIndexOfModifiedAt = a_2.d(_cursor, "modifiedAt");
                    final int _cursorIndexOfFileUrl = a_2.d(_cursor, "fileUrl");
                    final int _cursorIndexOfShowName = a_2.d(_cursor, "showName");
                    final int _cursorIndexOfSubTypology = a_2.d(_cursor, "subTypology");
                    final AudioEntity _result;
                    // Only the first row is read, so any further rows with the same id are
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
                        _tmpCreatedAt = __dateConverter.toDate(_tmp);
                        // createdAt must be non-null. A NULL column, or a null from the converter,
                        // fails the read with IllegalStateException instead of returning a partial
                        // entity.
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
                        // The same rule applies to modifiedAt.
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
                        _result = new AudioEntity(_tmpId, _tmpName, _tmpDuration, _tmpSlug, _tmpCreatedAt, _tmpModifiedAt, _tmpFileUrl, _tmpShowName, _tmpSubTypology);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Both are freed in finally, so they are released even when a date check
                    // throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(d_2<? super List<AudioEntity>> continuation) {
        final e1_2 _statement = e1_2.e("SELECT * FROM audioentity", 0);
        return f_2.a(database, false, b_2.a(), new Callable<List<AudioEntity>>() {
            @Override
            public List<AudioEntity> call() throws Exception {
                final Cursor _cursor = b_2.c(database, _statement, false, null);
                try {
                    // Indices are fetched once, outside the row loop, and reused for every row.
                    final int _cursorIndexOfId = a_2.d(_cursor, "id");
                    final int _cursorIndexOfName = a_2.d(_cursor, "name");
                    final int _cursorIndexOfDuration = a_2.d(_cursor, "duration");
                    final int _cursorIndexOfSlug = a_2.d(_cursor, "slug");
                    final int _cursorIndexOfCreatedAt = a_2.d(_cursor, "createdAt");
                    final int _cursorIndexOfModifiedAt = a_2.d(_cursor, "modifiedAt");
                    final int _cursorIndexOfFileUrl = a_2.d(_cursor, "fileUrl");
                    final int _cursorIndexOfShowName = a_2.d(_cursor, "showName");
                    final int _cursorIndexOfSubTypology = a_2.d(_cursor, "subTypology");
                    // The list is sized from the row count up front. An empty table yields an
                    // empty list, never null.
                    final List<AudioEntity> _result = new ArrayList<AudioEntity>(_cursor.getCount());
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
                        // A single row with a NULL date aborts the whole call, and no partial list
                        // is returned.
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
                    _statement.release();
                }
            }
        }, continuation);
    }
}
