// Stand-in for PictureSelector: config.PictureMimeType (media kinds).
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
