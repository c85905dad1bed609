/*
 * Dialog that lists one clickable "title：value" row per TitleValueBean plus a cancel row; tapping
 * a row closes the dialog and opens the dialer with that row's value as the number.
 */
package com.symelix.redenvelopes.widget;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.TitleValueBean;

import java.util.List;

/**
 * <pre>
 *     desc  : 选一个电话拨打（负责人电话、技术电话……）
 * </pre>
 */
public class TelSelectorDialog extends Dialog {
    /**
     * Read in onCreate, so it must be non-null and filled before the dialog is shown.
     */
    private final List<TitleValueBean> list;

    public TelSelectorDialog(Context context, List<TitleValueBean> list) {
        super(context, R.style.MyDialog);
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        for (TitleValueBean bean : list) {
            TextView tv = new TextView(getContext());
            tv.setText(String.format("%s：%s", bean.getTitle(), bean.getValue()));
            // The padding is in raw pixels, not dp.
            tv.setPadding(40, 30, 40, 30);
            tv.setOnClickListener(v -> {
                dismiss();
                // ACTION_DIAL only puts the number in the dialer and needs no call permission; a
                // device without a dialer throws ActivityNotFoundException, which becomes a toast.
                try {
                    getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getValue())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getContext(), "无法拨打电话！", Toast.LENGTH_SHORT).show();
                }
            });
            root.addView(tv);
        }
        TextView cancel = new TextView(getContext());
        cancel.setText("取消");
        cancel.setPadding(40, 30, 40, 30);
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        setContentView(root);
    }
}
