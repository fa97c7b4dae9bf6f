package com.quavoro.operation.android.mvp.bean;

import com.huantansheng.easyphotos.models.album.entity.Photo;

/**
 * An attachment of a new work order: a picked local file (location), or one already on the server (path).
 */
public class ImageBean {
    /**
     * With location true, read the picked file from photo; with false, path is where the file sits
     * on the server.
     */
    private boolean location;
    private String path;
    private Photo photo;

    public ImageBean(boolean location, String path, Photo photo) {
        this.location = location;
        this.path = path;
        this.photo = photo;
    }

    public boolean isLocation() {
        return location;
    }

    public String getPath() {
        return path;
    }

    public Photo getPhoto() {
        return photo;
    }
}
