/*
 * Immutable value type for a stored video: non-null title, path and url plus a duration and id.
 * Equality, hashing and text output cover all five fields, and VideoDaoImpl builds one Video per
 * row of the videos table.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Video {
    public final String title;

    public final long duration;

    public final String path;
    public final String url;

    public final long id;

    public Video(String title, long duration, String path, String url, long id) {
        // All three strings must be non-null; each check throws otherwise, and hashCode relies on
        // this.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(url, "url");
        this.title = title;
        this.duration = duration;
        this.path = path;
        this.url = url;
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        // Equal objects agree on all five fields, the same fields hashCode mixes, which keeps the
        // two consistent.
        if (this == other)
            return true;
        if (!(other instanceof Video))
            return false;
        Video that = (Video) other;
        if (!Intrinsics.areEqual(this.title, that.title))
            return false;
        if (this.duration != that.duration)
            return false;
        if (!Intrinsics.areEqual(this.path, that.path))
            return false;
        if (!Intrinsics.areEqual(this.url, that.url))
            return false;
        if (this.id != that.id)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash = hash * 31 + title.hashCode();
        // Long.hashCode folds a long to an int as (int)(v ^ (v >>> 32)), so a duration of 5
        // contributes 5.
        hash = hash * 31 + Long.hashCode(duration);
        hash = hash * 31 + path.hashCode();
        hash = hash * 31 + url.hashCode();
        hash = hash * 31 + Long.hashCode(id);
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Output begins with FBVideo rather than the class name.
        builder.append("FBVideo(");
        builder.append("title=").append(title).append(", ");
        builder.append("duration=").append(duration).append(", ");
        builder.append("path=").append(path).append(", ");
        builder.append("url=").append(url).append(", ");
        builder.append("id=").append(id).append(')');
        return builder.toString();
    }
}
