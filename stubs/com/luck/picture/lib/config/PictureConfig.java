// Stand-in for PictureSelector: PictureConfig (request code constant).
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
}
