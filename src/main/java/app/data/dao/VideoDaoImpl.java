/*
 * Maps Video objects to and from the videos table with the same structure as the download mapper.
 * Adapters supply SQL through c() and bind fields through e(). insert and delete each run one
 * adapter call between g() and h(). getVideos reads every row into a new list.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.model.Video;

import i.t.e;
import i.t.f;
import i.t.l_2;
import i.t.n_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoDaoImpl extends VideoDao {
  public final l_2 db;

  public final f<Video> insertAdapter;

  public final e<Video> deleteAdapter;

  public VideoDaoImpl(l_2 db) {
    this.db = db;
    this.insertAdapter = new f<Video>(db) {
      @Override
      public String c() {
        // nullif(?, 0) sends an id of 0 as NULL; bound positions 1 to 5 follow this column list:
        // title, duration, path, url, id.
        return "INSERT OR ABORT INTO `videos` (`title`,`duration`,`path`,`url`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void e(i.v.a.f stmt, Video value) {
        // Null strings take t0, others R; duration and id always go through T.
        if (value.title == null) {
          stmt.t0(1);
        } else {
          stmt.R(1, value.title);
        }
        stmt.T(2, value.duration);
        if (value.path == null) {
          stmt.t0(3);
        } else {
          stmt.R(3, value.path);
        }
        if (value.url == null) {
          stmt.t0(4);
        } else {
          stmt.R(4, value.url);
        }
        stmt.T(5, value.id);
      }
    };
    this.deleteAdapter = new e<Video>(db) {
      @Override
      public String c() {
        return "DELETE FROM `videos` WHERE `id` = ?";
      }

      @Override
      public void e(i.v.a.f stmt, Video value) {
        // Deletion matches on id alone, so the passed Video's other fields are ignored.
        stmt.T(1, value.id);
      }
    };
  }

  public long insert(Object type) {
    db.b();
    db.a();
    // h() sits in finally so it runs even if the insert throws, while l() is reached only on a
    // normal return.
    db.g();
    try {
      // A non-Video argument fails here with ClassCastException.
      long result = insertAdapter.f((app.model.Video)type);
      db.l();
      return result;
    } finally {
      db.h();
    }
  }

  public int delete(Object type) {
    db.b();
    db.a();
    db.g();
    try {
      int total = 0;
      // The count comes from the adapter for this single Video.
      total +=deleteAdapter.f((app.model.Video)type);
      db.l();
      return total;
    } finally {
      db.h();
    }
  }

  @Override
  public LiveData<List<Video>> getVideos() {
    final String sql = "SELECT * from videos";
    final n_2 statement = n_2.u(sql, 0);
    return db.e.b(new String[]{"videos"}, false, new Callable<List<Video>>() {
      @Override
      public List<Video> call() throws Exception {
        final Cursor cursor = i.t.t.b.b(db, statement, false, null);
        try {
          final int cursorIndexOfTitle = i.r.a.i(cursor, "title");
          final int cursorIndexOfDuration = i.r.a.i(cursor, "duration");
          final int cursorIndexOfPath = i.r.a.i(cursor, "path");
          final int cursorIndexOfUrl = i.r.a.i(cursor, "url");
          final int cursorIndexOfId = i.r.a.i(cursor, "id");
          // An empty table gives an empty list.
          final List<Video> result = new ArrayList<Video>(cursor.getCount());
          while(cursor.moveToNext()) {
            final Video item;
            final String tmpTitle;
            if (cursor.isNull(cursorIndexOfTitle)) {
              tmpTitle = null;
            } else {
              tmpTitle = cursor.getString(cursorIndexOfTitle);
            }
            final long tmpDuration;
            tmpDuration = cursor.getLong(cursorIndexOfDuration);
            final String tmpPath;
            if (cursor.isNull(cursorIndexOfPath)) {
              tmpPath = null;
            } else {
              tmpPath = cursor.getString(cursorIndexOfPath);
            }
            final String tmpUrl;
            if (cursor.isNull(cursorIndexOfUrl)) {
              tmpUrl = null;
            } else {
              tmpUrl = cursor.getString(cursorIndexOfUrl);
            }
            final long tmpId;
            // id is read as a long here, matching Video's long field.
            tmpId = cursor.getLong(cursorIndexOfId);
            item = new Video(tmpTitle,tmpDuration,tmpPath,tmpUrl,tmpId);
            result.add(item);
          }
          return result;
        } finally {
          // Closed in finally so a failed read still releases the cursor.
          cursor.close();
        }
      }

      // On garbage collection of the Callable, w() is called on the statement shared by all its
      // runs.
      @Override
      public void finalize() {
        statement.w();
      }
    });
  }
}
