/*
 * Saves a bitmap into the shared image collection. It first inserts a MediaStore row, then writes
 * JPEG data into that row's stream, and returns the row's Uri as text. If any step throws, the
 * half-made row is deleted and null is returned.
 */
package com.symelix.redenvelopes.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.OutputStream;

/**
 * 把图片存入系统相册，返回其 Uri 文本；失败返回 null
 */
public class CapturePhotoUtils {

    public static String insertImage(ContentResolver cr, Bitmap source, String title, String description) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, title);
        values.put(MediaStore.Images.Media.DESCRIPTION, description);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // DATE_ADDED is measured in seconds, hence milliseconds divided by 1000.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        Uri url = null;
        try {
            url = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (url == null) {
                return null;
            }
            // A null bitmap still leaves an empty row, and its Uri is returned.
            if (source != null) {
                try (OutputStream out = cr.openOutputStream(url)) {
                    // JPEG quality is 90 out of 100; try-with-resources closes the stream even if
                    // compress throws.
                    source.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
        } catch (Exception e) {
            if (url != null) {
                cr.delete(url, null, null);
            }
            return null;
        }
        return url.toString();
    }
}
