/*
 * RxJava source that writes the given bitmap as a PNG into a folder on external storage. It emits
 * the file's Uri once the stream is closed. Any exception thrown while writing leaves subscribe,
 * and RxJava reports it as the Single's error.
 */
package com.symelix.redenvelopes.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * <pre>
 *     desc  : 把图片存成 PNG 文件（/dianhongbao 目录），发出文件的 Uri
 * </pre>
 */
public class SaveFileSingleOnSubscribe implements SingleOnSubscribe<Uri> {
    private final Bitmap bitmap;

    public SaveFileSingleOnSubscribe(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void subscribe(SingleEmitter<Uri> emitter) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/dianhongbao");
        // The result of mkdirs is not checked; if the folder cannot be made, opening the stream
        // below throws FileNotFoundException.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond timestamp prefix gives each save its own file name.
        File file = new File(dir, System.currentTimeMillis() + "view_screen.png");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        emitter.onSuccess(Uri.fromFile(file));
    }
}
