/*
 * Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry here serves: only the
 * members this project calls, written from its calls.
 */
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Settings of one album request. start() picks, without any screen, the selected photos that still
 * exist and then the newest other files of the app's Pictures folder, up to the count.
 */
public class AlbumBuilder {
    private final Activity activity;
    private String fileProviderAuthority;
    private boolean puzzleMenu = true;
    private boolean cleanMenu = true;
    private int count = 1;
    private boolean video;
    private final ArrayList<Photo> selectedPhotos = new ArrayList<>();

    public AlbumBuilder(Activity activity) {
        this.activity = activity;
    }

    /** The FileProvider authority a camera would use; kept, as there is no camera here. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        this.fileProviderAuthority = authority;
        return this;
    }

    /** Whether an album screen would offer the puzzle menu; no effect here. */
    public AlbumBuilder setPuzzleMenu(boolean show) {
        this.puzzleMenu = show;
        return this;
    }

    /** Whether an album screen would offer the clear-selection menu; no effect here. */
    public AlbumBuilder setCleanMenu(boolean show) {
        this.cleanMenu = show;
        return this;
    }

    /** The most items handed back (default 1); below 1 means 1. */
    public AlbumBuilder setCount(int count) {
        this.count = Math.max(1, count);
        return this;
    }

    /** Photos already chosen: the ones whose files still exist come back first. */
    public AlbumBuilder setSelectedPhotos(ArrayList<Photo> photos) {
        selectedPhotos.clear();
        if (photos != null) {
            selectedPhotos.addAll(photos);
        }
        return this;
    }

    /** Whether .mp4, .mov and .avi files are offered besides pictures (default false). */
    public AlbumBuilder setVideo(boolean video) {
        this.video = video;
        return this;
    }

    /**
     * Collects the result now and delivers it on the main thread after this call returns:
     * onResult(list, false) if anything was found, otherwise onCancel().
     */
    public void start(final SelectCallback callback) {
        final ArrayList<Photo> result = collect();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (result.isEmpty()) {
                    callback.onCancel();
                } else {
                    callback.onResult(result, false);
                }
            }
        });
    }

    private ArrayList<Photo> collect() {
        ArrayList<Photo> result = new ArrayList<>();
        Set<String> taken = new HashSet<>();
        for (Photo photo : selectedPhotos) {
            if (result.size() >= count) {
                return result;
            }
            if (photo == null || photo.path == null) {
                continue;
            }
            File file = new File(photo.path);
            if (file.isFile() && taken.add(file.getAbsolutePath())) {
                result.add(photo);
            }
        }

        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return result;
        }
        List<File> candidates = new ArrayList<>();
        for (File file : files) {
            if (!file.isFile() || file.isHidden() || file.length() == 0) {
                continue;
            }
            String type = mimeTypeOf(file.getName());
            boolean isImage = type.startsWith("image/");
            boolean isVideo = type.startsWith("video/");
            if (isImage || (video && isVideo)) {
                candidates.add(file);
            }
        }
        Collections.sort(candidates, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
            }
        });
        for (File file : candidates) {
            if (result.size() >= count) {
                break;
            }
            if (taken.add(file.getAbsolutePath())) {
                result.add(new Photo(file.getName(), file.getAbsolutePath(), Uri.fromFile(file),
                        mimeTypeOf(file.getName()), file.length()));
            }
        }
        return result;
    }

    /** The MIME type for a file name's extension, or application/octet-stream if not offered. */
    private static String mimeTypeOf(String fileName) {
        int dot = fileName.lastIndexOf('.');
        String ext = dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            case "bmp":
                return "image/bmp";
            case "heic":
                return "image/heic";
            case "heif":
                return "image/heif";
            case "mp4":
                return "video/mp4";
            case "mov":
                return "video/quicktime";
            case "avi":
                return "video/x-msvideo";
            default:
                return "application/octet-stream";
        }
    }
}
