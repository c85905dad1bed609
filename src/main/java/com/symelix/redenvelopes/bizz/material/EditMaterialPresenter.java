/*
 * Writes a bitmap to a file as PNG off the main thread and reports the outcome to the editing
 * view. saveCache wraps the write in a Single whose subscribe step runs on the io scheduler. The
 * result callbacks then run on the Android main thread: on success the view gets the saved path,
 * and on failure its loading dialog is dismissed and a retry message is shown.
 */
package com.symelix.redenvelopes.bizz.material;

import android.graphics.Bitmap;

import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.FileOutputStream;

public class EditMaterialPresenter extends BasePresenterImpl<EditMaterialPage.View> implements EditMaterialPage.Presenter {

    EditMaterialPresenter(EditMaterialPage.View view) {
        super(view);
    }

    @Override
    public void saveCache(Bitmap bitmap, String savePath) {
        // The write starts only when subscribe is called at the end of the chain, and each call to
        // saveCache does a fresh write of the given bitmap to savePath.
        Single.create(new SaveFileSingleOnSubscribe(bitmap, savePath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<String>(this, view) {
                    @Override
                    public void whenSuccessful(String path) {
                        EditMaterialPresenter.this.view.onSaveSuccess(path);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the loading dialog is dismissed and a fixed message shown here; the
                        // base observer's own error handling is not called.
                        EditMaterialPresenter.this.view.dismissLoadingDialog();
                        EditMaterialPresenter.this.view.showMsg("预览失败，请重试！");
                    }
                });
    }

    /**
     * Holds the bitmap and target path until subscription. The quality argument of 100 used below
     * has no effect, because PNG is lossless.
     */
    class SaveFileSingleOnSubscribe implements SingleOnSubscribe<String> {
        private Bitmap bitmap;
        private String path;

        SaveFileSingleOnSubscribe(Bitmap bitmap, String savePath) {
            this.bitmap = bitmap;
            this.path = savePath;
        }

        @Override
        public void subscribe(SingleEmitter<String> emitter) throws Exception {
            // Any exception here, including an unwritable path, is thrown out of subscribe and
            // reaches onError; once opened, the stream is closed either way.
            FileOutputStream fos = new FileOutputStream(path);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            // Success is emitted only after the stream is closed, so the path handed to the view
            // names a fully written file.
            emitter.onSuccess(path);
        }
    }
}
