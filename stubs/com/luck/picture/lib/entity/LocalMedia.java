// Stand-in for PictureSelector: entity.LocalMedia (one picked file).
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private static final long serialVersionUID = 1L;

    private String path;
    private String compressPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** Empty: the picking app hands back the file itself. */
    public String getCompressPath() {
        return compressPath;
    }
}
