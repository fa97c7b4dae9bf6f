/*
 * Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry here serves: only the
 * members this project calls, written from its calls.
 */
package com.huantansheng.easyphotos.utils.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.huantansheng.easyphotos.EasyPhotos;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Makes smaller JPEG copies of pictures for upload. */
public final class BitmapUtils {
    /** Longest side, in pixels, of a compressed copy. */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private BitmapUtils() {
    }

    /**
     * Writes a JPEG copy of the picture at path, at most 1280 px on its long side and at quality
     * 80, into the app's cache dir and returns the copy's path. Returns path itself when the file
     * can't be decoded or the copy can't be written.
     */
    public static String compressImage(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return path;
        }
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (longSide / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }

        Matrix matrix = new Matrix();
        int decodedLong = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (decodedLong > MAX_SIDE) {
            float scale = MAX_SIDE / (float) decodedLong;
            matrix.postScale(scale, scale);
        }
        int rotation = exifRotation(path);
        if (rotation != 0) {
            matrix.postRotate(rotation);
        }
        Bitmap output = bitmap;
        if (!matrix.isIdentity()) {
            output = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        File dir = new File(cacheDir(), "compressed");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            recycle(bitmap, output);
            return path;
        }
        File source = new File(path);
        String base = source.getName();
        int dot = base.lastIndexOf('.');
        if (dot > 0) {
            base = base.substring(0, dot);
        }
        File target = new File(dir, base + "_" + Integer.toHexString(source.getAbsolutePath().hashCode()) + ".jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(target);
            if (!output.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                return path;
            }
            out.flush();
            return target.getAbsolutePath();
        } catch (IOException e) {
            return path;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // the copy was written or the path was already returned
                }
            }
            recycle(bitmap, output);
        }
    }

    /** Degrees to turn the picture so it stands as its EXIF orientation says; 0 if unknown. */
    private static int exifRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    private static File cacheDir() {
        Context context = EasyPhotos.getApplicationContext();
        if (context != null && context.getCacheDir() != null) {
            return context.getCacheDir();
        }
        // Android points java.io.tmpdir at the app's cache dir.
        return new File(System.getProperty("java.io.tmpdir"));
    }

    private static void recycle(Bitmap decoded, Bitmap output) {
        if (output != decoded) {
            output.recycle();
        }
        decoded.recycle();
    }
}
