/*
 * Declares an observable query for every stored video as a LiveData list.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import app.model.Video;

import java.util.List;

public abstract class VideoDao {
    public abstract LiveData<List<Video>> getVideos();
}
