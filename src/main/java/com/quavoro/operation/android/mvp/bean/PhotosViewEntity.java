/*
 * Holds one image or video entry for the preview library's thumbnail viewer and exposes url,
 * bounds and video url through IThumbViewInfo. It can also be written to a Parcel and rebuilt from
 * one. The public constructors set only the urls, so bounds and user stay null until their setters
 * run or a Parcel restores them. Parceling writes and reads the four fields in one fixed order
 * (url, bounds, user, videoUrl), so writeToParcel and the Parcel constructor must change together.
 */
package com.quavoro.operation.android.mvp.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

public class PhotosViewEntity implements IThumbViewInfo {
    private String url;
    private Rect mBounds; // 这张图片的位置和大小 动画中使用,以及做点击区域使用

    /**
     * Stays null unless it is passed to the two-argument constructor or set through setVideoUrl.
     */
    private String videoUrl;

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public PhotosViewEntity(String url) {
        this.url = url;
    }

    public PhotosViewEntity(String url, String videoUrl) {
        this.url = url;
        this.videoUrl = videoUrl;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    private String user;

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        // Rect is itself Parcelable, so the bounds are nested with the same flags; a null Rect is
        // written as null and read back as null.
        dest.writeParcelable(this.mBounds, flags);
        dest.writeString(this.user);
        dest.writeString(this.videoUrl);
    }

    protected PhotosViewEntity(Parcel in) {
        this.url = in.readString();
        // Rect's class loader lets the nested Rect be rebuilt; this read must stay second to match
        // the write order.
        this.mBounds = in.readParcelable(Rect.class.getClassLoader());
        this.user = in.readString();
        this.videoUrl = in.readString();
    }

    public static final Parcelable.Creator<PhotosViewEntity> CREATOR = new Parcelable.Creator<PhotosViewEntity>() {
        @Override
        public PhotosViewEntity createFromParcel(Parcel source) {
            return new PhotosViewEntity(source);
        }

        @Override
        public PhotosViewEntity[] newArray(int size) {
            return new PhotosViewEntity[size];
        }
    };
}
