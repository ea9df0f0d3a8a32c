/*
 * Declares the contract for observing all download rows as a LiveData list.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import downloader.model.Download;

import java.util.List;

public abstract class DownloadDao {
    public abstract LiveData<List<Download>> getDownloads();
}
