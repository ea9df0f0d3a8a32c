/*
 * Holds the video and download data-access objects, taken once from an AppDb at construction and
 * exposed as final public fields.
 */
package app.data.repository;

import app.data.dao.DownloadDao;
import app.data.dao.VideoDao;

import com.dorvinix.hypervid.data.AppDb;

import kotlin.jvm.internal.Intrinsics;

public final class Repository {

   public final VideoDao videoDao;
   public final DownloadDao downloadDao;
   
   public Repository(AppDb appDb){
      Intrinsics.checkNotNullParameter(appDb, "appDb");
      videoDao = appDb.videoDao();
      downloadDao = appDb.downloadDao();
   }
   
}
