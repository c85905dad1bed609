// Stand-in for PictureSelector: config.PictureConfig (the request code the app switches on).
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
