// Stand-in for PictureSelector: config.PictureMimeType (media kinds).
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    /** 1 for an image type ("image/..."), 2 for a video type. */
    public static int pictureToVideo(String pictureType) {
        return pictureType != null && pictureType.startsWith("video") ? 2 : 1;
    }

    /** The image type of a file, by its extension. */
    public static String createImageType(String path) {
        String p = path == null ? "" : path.toLowerCase();
        return p.endsWith(".png") ? "image/png" : p.endsWith(".gif") ? "image/gif" : "image/jpeg";
    }
}
