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

    /** Where the file sits in the list it was picked or shown in. */
    private int position;

    public void setPosition(int position) {
        this.position = position;
    }

    /** Empty: the picking app hands back the file itself. */
    public String getCompressPath() {
        return compressPath;
    }

    private String pictureType;
    private int mimeType;
    private boolean cut;
    private boolean compressed;

    /** The cropped file: the picking app crops and hands back the file itself. */
    public String getCutPath() {
        return path;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public void setCut(boolean cut) {
        this.cut = cut;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
