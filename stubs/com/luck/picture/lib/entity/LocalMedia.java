// Stand-in for PictureSelector: LocalMedia, one picked file. No compression happens, so the
// compressed path is empty and callers fall back to the path.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return null;
    }
}
