/*
 * Maps Download objects to and from the downloads table. The constructor builds two anonymous
 * subclasses. Each supplies its SQL text through c() and binds one object's fields through e().
 * insert and delete each wrap a single adapter call in the same sequence of db calls. getDownloads
 * passes db.e.b a Callable that runs SELECT * and rebuilds Download objects row by row. Each
 * getDownloads call creates one query statement, and every run of that Callable shares it.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import downloader.model.Download;

import i.t.e;
import i.t.f;
import i.t.l_2;
import i.t.n_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDaoImpl extends DownloadDao {
   // The shared database handle: both adapters receive it in their constructors, and every
   // operation calls through it.
   public final l_2 __db;

   public final f<Download> __insertionAdapterOfDownload;

   public final e<Download> __deletionAdapterOfDownload;

   public DownloadDaoImpl(l_2 __db) {
      this.__db = __db;
      this.__insertionAdapterOfDownload = new f<Download>(__db) {
         @Override
         public String c() {
            // INSERT OR ABORT stops the statement on a constraint conflict, and nullif(?, 0) sends
            // an id of 0 as NULL instead of 0. The placeholder order must match the indexes bound
            // in e() below.
            return "INSERT OR ABORT INTO `downloads` (`url`,`downloadId`,`name`,`currentBytes`,`totalBytes`,`dateAdded`,`extension`,`isCompleted`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
         }

         @Override
         public void e(i.v.a.f stmt, Download value) {
            // Placeholders are numbered from 1 in column-list order; nullable strings take t0 on
            // null and R with the value otherwise, while every numeric field goes through T.
            if (value.url == null) {
               stmt.t0(1);
            } else {
               stmt.R(1, value.url);
            }
            stmt.T(2, value.downloadId);
            if (value.name == null) {
               stmt.t0(3);
            } else {
               stmt.R(3, value.name);
            }
            stmt.T(4, value.currentBytes);
            stmt.T(5, value.totalBytes);
            stmt.T(6, value.dateAdded);
            if (value.extension == null) {
               stmt.t0(7);
            } else {
               stmt.R(7, value.extension);
            }
            final int _tmp;
            // isCompleted is stored as 1 for true and 0 for false.
            _tmp = value.isCompleted ? 1 : 0;
            stmt.T(8, _tmp);
            stmt.T(9, value.id);
         }
      };
      this.__deletionAdapterOfDownload = new e<Download>(__db) {
         @Override
         public String c() {
            return "DELETE FROM `downloads` WHERE `id` = ?";
         }

         @Override
         public void e(i.v.a.f stmt, Download value) {
            // Only id is bound, so any two objects with the same id target the same row.
            stmt.T(1, value.id);
         }
      };
   }

   public long insert(Object value) {
      // g() is called before the try, l() only after the adapter call returns normally, and h() in
      // finally so it runs even when the insert throws.
      __db.b();
      __db.a();
      __db.g();
      try {
         // The cast throws ClassCastException if value is not a Download.
         long _result = __insertionAdapterOfDownload.f((Download) value);
         __db.l();
         return _result;
      } finally {
         __db.h();
      }
   }

   public int delete(Object value) {
      __db.b();
      __db.a();
      // Same call order as insert; the returned count is the adapter's result for this one object.
      __db.g();
      try {
         int _total = 0;
         _total +=__deletionAdapterOfDownload.f((Download) value);
         __db.l();
         return _total;
      } finally {
         __db.h();
      }
   }

   @Override
   public LiveData<List<Download>> getDownloads() {
      final String _sql = "SELECT * from downloads";
      // Built with 0 arguments, matching the placeholder-free SQL.
      final n_2 _statement = n_2.u(_sql, 0);
      // The table name array lists downloads, the only table this query reads.
      return __db.e.b(new String[]{"downloads"}, false, new Callable<List<Download>>() {
         @Override
         public List<Download> call() throws Exception {
            final Cursor _cursor = i.t.t.b.b(__db, _statement, false, null);
            try {
               // Every column index is resolved once per run, before the row loop.
               final int _cursorIndexOfUrl = i.r.a.i(_cursor, "url");
               final int _cursorIndexOfDownloadId = i.r.a.i(_cursor, "downloadId");
               final int _cursorIndexOfName = i.r.a.i(_cursor, "name");
               final int _cursorIndexOfCurrentBytes = i.r.a.i(_cursor, "currentBytes");
               final int _cursorIndexOfTotalBytes = i.r.a.i(_cursor, "totalBytes");
               final int _cursorIndexOfDateAdded = i.r.a.i(_cursor, "dateAdded");
               final int _cursorIndexOfExtension = i.r.a.i(_cursor, "extension");
               final int _cursorIndexOfIsCompleted = i.r.a.i(_cursor, "isCompleted");
               final int _cursorIndexOfId = i.r.a.i(_cursor, "id");
               // Presized to the row count; an empty table yields an empty list, not null.
               final List<Download> _result = new ArrayList<Download>(_cursor.getCount());
               while(_cursor.moveToNext()) {
                  final Download _item;
                  final String _tmpUrl;
                  if (_cursor.isNull(_cursorIndexOfUrl)) {
                     _tmpUrl = null;
                  } else {
                     _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                  }
                  final int _tmpDownloadId;
                  _tmpDownloadId = _cursor.getInt(_cursorIndexOfDownloadId);
                  final String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                     _tmpName = null;
                  } else {
                     _tmpName = _cursor.getString(_cursorIndexOfName);
                  }
                  final long _tmpCurrentBytes;
                  _tmpCurrentBytes = _cursor.getLong(_cursorIndexOfCurrentBytes);
                  final long _tmpTotalBytes;
                  _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
                  final long _tmpDateAdded;
                  _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
                  final String _tmpExtension;
                  if (_cursor.isNull(_cursorIndexOfExtension)) {
                     _tmpExtension = null;
                  } else {
                     _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                  }
                  final boolean _tmpIsCompleted;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
                  // Any nonzero value reads as true, so a stored 2 also gives true.
                  _tmpIsCompleted = _tmp != 0;
                  final int _tmpId;
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                  _item = new Download(_tmpUrl,_tmpDownloadId,_tmpName,_tmpCurrentBytes,_tmpTotalBytes,_tmpDateAdded,_tmpExtension,_tmpIsCompleted,_tmpId);
                  _result.add(_item);
               }
               return _result;
            } finally {
               // Closing in finally releases the cursor even when a column read or the constructor
               // throws.
               _cursor.close();
            }
         }

         // Calls w() on the shared statement once the Callable is garbage collected, so the
         // statement stays available for every run of the query.
         @Override
         public void finalize() {
            _statement.w();
         }
      });
   }
}
