// Stand-in for PictureSelector: PictureSelector. Only the members FeedBackActivity calls. The
// picking is handed to the system's own picker (gallery) or camera app, and the picked image
// comes back in the result Intent's data Uri.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        return new PictureSelectionModel(activity, intent);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, new Intent("android.media.action.IMAGE_CAPTURE"));
    }

    /** The picked images of a result Intent (empty when none). */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        if (data != null && data.getData() != null) {
            list.add(new LocalMedia(data.getData().toString()));
        }
        return list;
    }
}
