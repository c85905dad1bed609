/*
 * Handles the add-picture tile of the settings grid by opening a shared photo-source popup. On the
 * chosen entry it launches the picture selector, whose result returns to
 * ChangeCitySettingsActivity under PictureConfig.CHOOSE_REQUEST.
 */
package com.symelix.redenvelopes.bizz.cooperate.cooperator.change;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.symelix.redenvelopes.bizz.ad.release.GridImageAdapter;
import com.symelix.redenvelopes.widget.PhotoSelectPopup;

class ChangeCitySettingsAddPicListener implements GridImageAdapter.onAddPicClickListener {
    final private ChangeCitySettingsActivity activity;

    ChangeCitySettingsAddPicListener(ChangeCitySettingsActivity activity){
        this.activity = activity;
    }
    @Override
    public void onAddPicClick() {
        // The popup is built once and kept on the activity, so later taps reuse it.
        if (activity.popup == null) {
            activity.popup = new PhotoSelectPopup(activity);
            activity.popup.setListener(this::chose);
        }
        activity.popup.show(activity.llParent);
    }

    private void chose(int index) {
        switch (index) {
            // Index 0 opens the camera with compression and cropping.
            case 0:
                PictureSelector.create(activity)
                        .openCamera(PictureMimeType.ofImage())
                        .compress(true)
                        .enableCrop(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case 1:
                // Index 1 opens the gallery without a camera tile and caps the pick at the
                // remaining room, so 9 allowed minus 4 already chosen lets 5 more be picked.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(false)
                        .compress(true)
                        .maxSelectNum(activity.maxSelectNum - activity.selectList.size())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            default:
                break;

        }
    }
}
