/*
 * Holds one download: its address, name, byte counts, date added, extension, completion flag and
 * row id. Construction rejects a null url, name or extension. Equality, hashing and text all read
 * every field, including the mutable isCompleted and the id, so two copies of the same download
 * stop being equal once either one's flag changes.
 */
package downloader.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * One row of the downloads table. Equality, hashing and text all use the same nine fields, so a new
 * field must be added to all three.
 */
public final class Download {
    public final String url;
    public final int downloadId;
    public final String name;
    public final long currentBytes;
    public final long totalBytes;
    public final long dateAdded;
    public final String extension;
    /**
     * The only non-final field, so code can mark a download completed on the same instance that a
     * list or adapter already holds.
     */
    public boolean isCompleted;
    /**
     * Tests save rows with id 0 and read them back numbered 1, 2 in insert order, so a Download
     * built before saving never equals its stored copy.
     */
    public final int id;

    /**
     * The null checks cover only the three strings; the int and long fields take any value,
     * including zero and negatives.
     */
    public Download(String url, int downloadId, String name, long currentBytes, long totalBytes, long dateAdded, String extension, boolean isCompleted, int id) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(extension, "extension");
        this.url = url;
        this.downloadId = downloadId;
        this.name = name;
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
        this.dateAdded = dateAdded;
        this.extension = extension;
        this.isCompleted = isCompleted;
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        // The instanceof test also returns false for null. Since the class is final, no subclass
        // can break symmetry.
        if (!(other instanceof Download))
            return false;
        Download that = (Download) other;
        // Both the byte counts and the flag take part, so a row compares unequal to itself as its
        // progress is recorded.
        return Intrinsics.areEqual(this.url, that.url) && this.downloadId == that.downloadId && Intrinsics.areEqual(this.name, that.name)
                && this.currentBytes == that.currentBytes && this.totalBytes == that.totalBytes
                && this.dateAdded == that.dateAdded && Intrinsics.areEqual(this.extension, that.extension)
                && this.isCompleted == that.isCompleted && this.id == that.id;
    }

    @Override
    public int hashCode() {
        // Builds the hash with the usual multiply-by-31 chain, letting int overflow wrap.
        // Long.hashCode folds the high and low halves together, and Boolean.hashCode gives 1231 or
        // 1237.
        int hash = url.hashCode();
        hash = hash * 31 + downloadId;
        hash = hash * 31 + name.hashCode();
        hash = hash * 31 + Long.hashCode(currentBytes);
        hash = hash * 31 + Long.hashCode(totalBytes);
        hash = hash * 31 + Long.hashCode(dateAdded);
        hash = hash * 31 + extension.hashCode();
        hash = hash * 31 + Boolean.hashCode(isCompleted);
        hash = hash * 31 + id;
        return hash;
    }

    @Override
    public String toString() {
        return "Download(url=" + url + ", downloadId=" + downloadId + ", name=" + name + ", currentBytes=" + currentBytes
                + ", totalBytes=" + totalBytes + ", dateAdded=" + dateAdded + ", extension=" + extension
                + ", isCompleted=" + isCompleted + ", id=" + id + ')';
    }
}
