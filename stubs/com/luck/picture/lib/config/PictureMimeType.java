// Stand-in for PictureSelector: PictureMimeType (media kinds).
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
