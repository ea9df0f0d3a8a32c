/*
 * Implements AppDb: d builds the open helper from the configuration and a callback constructed
 * with 4, whose hooks create or drop the videos and downloads tables and check that both match the
 * expected columns. e and c list the DAO classes and the two table names. Each DAO accessor
 * creates its implementation once and returns that same instance afterwards.
 */
package com.dorvinix.hypervid.data;

import android.content.Context;

import app.data.dao.DownloadDao;
import app.data.dao.DownloadDaoImpl;
import app.data.dao.VideoDao;
import app.data.dao.VideoDaoImpl;

import i.t.j_2;
import i.t.l_2;
import i.t.m_2;
import i.t.t.c_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppDb_Impl extends AppDb {
    /**
     * Cached DAOs; volatile so the unlocked null check in the accessors sees a fully assigned
     * value.
     */
    public volatile DownloadDao downloadDao;
    public volatile VideoDao videoDao;

    @Override
    public i.v.a.c_2 d(i.t.c_2 configuration) {
        m_2 openHelper = new m_2(configuration, new m_2.a(4) {
            @Override // i.t.m_2.a
            public void a(i.v.a.b _db) {
                _db.O("CREATE TABLE IF NOT EXISTS `videos` (`title` TEXT NOT NULL, `duration` INTEGER NOT NULL, `path` TEXT NOT NULL, `url` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.O("CREATE TABLE IF NOT EXISTS `downloads` (`url` TEXT NOT NULL, `downloadId` INTEGER NOT NULL, `name` TEXT NOT NULL, `currentBytes` INTEGER NOT NULL, `totalBytes` INTEGER NOT NULL, `dateAdded` INTEGER NOT NULL, `extension` TEXT NOT NULL, `isCompleted` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Keeps the identity string in a single row keyed 42; INSERT OR REPLACE overwrites
                // any earlier row with that id.
                _db.O("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.O("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '07af5a0bf5b33656c85621f7c6d9f156')");
            }

            @Override // i.t.m_2.a
            public void b(i.v.a.b _db) {
                _db.O("DROP TABLE IF EXISTS `videos`");
                _db.O("DROP TABLE IF EXISTS `downloads`");
                List<l_2.b> list = AppDb_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(AppDb_Impl.this.h.get(i));
                    }
                }
            }

            @Override // i.t.m_2.a
            public void c(i.v.a.b _db) {
                List<l_2.b> list = AppDb_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(AppDb_Impl.this.h.get(i));
                    }
                }
            }

            @Override // i.t.m_2.a
            public void d(i.v.a.b _db) {
                AppDb_Impl.this.a_4 = _db;
                AppDb_Impl.this.i(_db);
                List<l_2.b> list = AppDb_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(AppDb_Impl.this.h.get(i));
                    }
                }
            }

            @Override // i.t.m_2.a
            public void e(i.v.a.b _db) {
            }

            // Passes the database to i.t.t.b.a; e above does nothing.
            @Override // i.t.m_2.a
            public void f(i.v.a.b _db) {
                i.t.t.b.a(_db);
            }

            @Override // i.t.m_2.a
            public m_2.b g(i.v.a.b _db) {
                HashMap<String, c_2.a> _columnsVideos = new HashMap<>(5);
                // The fourth argument is 1 only for id, the AUTOINCREMENT primary key in the
                // CREATE statements.
                _columnsVideos.put("title", new c_2.a("title", "TEXT", true, 0, null, 1));
                _columnsVideos.put("duration", new c_2.a("duration", "INTEGER", true, 0, null, 1));
                _columnsVideos.put("path", new c_2.a("path", "TEXT", true, 0, null, 1));
                _columnsVideos.put("url", new c_2.a("url", "TEXT", true, 0, null, 1));
                _columnsVideos.put("id", new c_2.a("id", "INTEGER", true, 1, null, 1));
                // Neither table declares foreign keys or indices, so both expected sets stay
                // empty.
                HashSet<c_2.b> _foreignKeysVideos = new HashSet<>(0);
                HashSet<c_2.d> _indicesVideos = new HashSet<>(0);
                c_2 _infoVideos = new c_2("videos", _columnsVideos, _foreignKeysVideos, _indicesVideos);
                c_2 _existingVideos = c_2.a(_db, "videos");
                if (!_infoVideos.equals(_existingVideos)) {
                    return new m_2.b(false, "videos(com.dorvinix.hypervid.model.FBVideo).\n Expected:\n" + _infoVideos + "\n Found:\n" + _existingVideos);
                }
                HashMap<String, c_2.a> _columnsDownloads = new HashMap<>(9);
                _columnsDownloads.put("url", new c_2.a("url", "TEXT", true, 0, null, 1));
                _columnsDownloads.put("downloadId", new c_2.a("downloadId", "INTEGER", true, 0, null, 1));
                _columnsDownloads.put("name", new c_2.a("name", "TEXT", true, 0, null, 1));
                _columnsDownloads.put("currentBytes", new c_2.a("currentBytes", "INTEGER", true, 0, null, 1));
                _columnsDownloads.put("totalBytes", new c_2.a("totalBytes", "INTEGER", true, 0, null, 1));
                _columnsDownloads.put("dateAdded", new c_2.a("dateAdded", "INTEGER", true, 0, null, 1));
                _columnsDownloads.put("extension", new c_2.a("extension", "TEXT", true, 0, null, 1));
                _columnsDownloads.put("isCompleted", new c_2.a("isCompleted", "INTEGER", true, 0, null, 1));
                _columnsDownloads.put("id", new c_2.a("id", "INTEGER", true, 1, null, 1));
                HashSet<c_2.b> _foreignKeysDownloads = new HashSet<>(0);
                HashSet<c_2.d> _indicesDownloads = new HashSet<>(0);
                c_2 _infoDownloads = new c_2("downloads", _columnsDownloads, _foreignKeysDownloads, _indicesDownloads);
                c_2 _existingDownloads = c_2.a(_db, "downloads");
                if (!_infoDownloads.equals(_existingDownloads)) {
                    return new m_2.b(false, "downloads(com.dorvinix.downloader.model.DownloadInfo).\n Expected:\n" + _infoDownloads + "\n Found:\n" + _existingDownloads);
                }
                // Reached only when both tables match.
                return new m_2.b(true, null);
            }
        }, "07af5a0bf5b33656c85621f7c6d9f156", "95a8822915c17dea832205ac28812b37");
        // A null context throws IllegalArgumentException; otherwise context, name and helper go
        // into i.v.a.g.b with false as the last argument.
        Context context = configuration.b;
        String name = configuration.c;
        if (context != null) {
            i.v.a.g.c_2 factory = (i.v.a.g.c_2) configuration.a;
            return new i.v.a.g.b(context, name, openHelper, false);
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // i.t.l_2
    public Map<Class<?>, List<Class<?>>> e() {
        // Both DAOs map to empty lists, so neither has converter classes registered.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(DownloadDao.class, Collections.emptyList());
        _typeConvertersMap.put(VideoDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override // i.t.l_2
    public j_2 c() {
        // Shadow-table and view maps are empty; the tracked table names are videos and downloads.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new j_2(this, shadowTablesMap, viewTables, "videos", "downloads");
    }

    @Override // com.dorvinix.hypervid.data.AppDb
    public DownloadDao downloadDao() {
        DownloadDao _dao;
        // Double-checked creation: once set, the fast path skips the lock; inside the lock the
        // field is checked again so racing threads still build only one DownloadDaoImpl, and _dao
        // is read under the lock.
        if (this.downloadDao != null) {
            return this.downloadDao;
        }
        synchronized (this) {
            if (this.downloadDao == null) {
                this.downloadDao = new DownloadDaoImpl(this);
            }
            _dao = this.downloadDao;
        }
        return _dao;
    }

    @Override // com.dorvinix.hypervid.data.AppDb
    public VideoDao videoDao() {
        VideoDao _dao;
        // Same double-checked pattern, giving one VideoDaoImpl per database instance.
        if (this.videoDao != null) {
            return this.videoDao;
        }
        synchronized (this) {
            if (this.videoDao == null) {
                this.videoDao = new VideoDaoImpl(this);
            }
            _dao = this.videoDao;
        }
        return _dao;
    }
}
