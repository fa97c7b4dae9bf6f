/*
 * Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry here serves: only the
 * members this project calls, written from its calls.
 */
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

/** One picked picture or video file. */
public class Photo {
    /** The file name, for example IMG_1.jpg. */
    public String name;
    /** The absolute path of the file. */
    public String path;
    /** The file's uri. */
    public Uri uri;
    /** The MIME type read from the extension, for example image/jpeg or video/mp4. */
    public String type;
    /** The file's length in bytes. */
    public long size;

    /**
     * Unlike EasyPhotos' Photo, this stub has no width, height, time or duration.
     */
    public Photo(String name, String path, Uri uri, String type, long size) {
        this.name = name;
        this.path = path;
        this.uri = uri;
        this.type = type;
        this.size = size;
    }

    @Override
    public String toString() {
        return "Photo{" + path + ", " + type + ", " + size + " bytes}";
    }
}
