// Stand-in for PictureSelector: hands picking to the device's own gallery or camera app.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** The result extra holding an ArrayList of LocalMedia. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** The picker's look; the device's apps have their own. */
    public PictureSelector themeStyle(int styleId) {
        return this;
    }

    /** Shows one picked image full screen in the device's viewer. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        LocalMedia media = medias.get(position);
        activity.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(new java.io.File(media.getPath())), "image/*"));
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, new Intent("android.media.action.IMAGE_CAPTURE"));
    }

    /**
     * The picked media: the LocalMedia list in the result, or else the picked file (a file:// or
     * plain path Uri in the result's data). Empty when nothing was picked.
     */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        Serializable list = data.getSerializableExtra(EXTRA_RESULT_SELECTION);
        if (list instanceof List) {
            result.addAll((List<LocalMedia>) list);
        } else if (data.getData() != null) {
            Uri uri = data.getData();
            LocalMedia media = new LocalMedia();
            media.setPath(uri.getPath() != null ? uri.getPath() : uri.toString());
            result.add(media);
        }
        return result;
    }
}
