/*
 * Dialog whose layout is built in code: one EditText per enrollment field, with the field name as
 * hint, and a submit button. On submit, each trimmed input is checked in field order. The first
 * empty one shows a toast and stops the submit; otherwise each value is written into its field
 * object, the dialog closes and the listener receives that same list.
 */
package com.symelix.redenvelopes.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.EnrollMethodContent;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc  : 活动报名：按活动要求的报名项（姓名、电话……）逐项填写，全部填完才能提交
 * </pre>
 */
public class ActivityEnrollDialog extends Dialog {

    public interface OnEnrollListener {
        void onEnroll(List<EnrollMethodContent> filled);
    }

    private final List<EnrollMethodContent> fields;
    /**
     * Filled in onCreate in the same order as fields, so inputs.get(i) belongs to fields.get(i);
     * commit relies on that pairing.
     */
    private final List<EditText> inputs = new ArrayList<>();
    private OnEnrollListener listener;

    public ActivityEnrollDialog(Context context, ArrayList<EnrollMethodContent> fields) {
        super(context, R.style.MyDialog);
        // A null list becomes an empty one. The dialog then shows only the title and the button,
        // and submit succeeds at once with an empty list.
        this.fields = fields == null ? new ArrayList<>() : fields;
    }

    public void setListener(OnEnrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(40, 40, 40, 40);
        TextView title = new TextView(getContext());
        title.setText("报名信息");
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        for (EnrollMethodContent field : fields) {
            EditText et = new EditText(getContext());
            et.setHint(field.getName());
            inputs.add(et);
            root.addView(et);
        }
        TextView btn = new TextView(getContext());
        btn.setText("提交报名");
        btn.setTag("confirm");
        btn.setGravity(Gravity.CENTER);
        btn.setPadding(20, 30, 20, 30);
        btn.setOnClickListener(v -> commit());
        root.addView(btn);
        setContentView(root);
    }

    private void commit() {
        for (int i = 0; i < fields.size(); i++) {
            // Input made only of whitespace counts as empty after trim.
            String value = inputs.get(i).getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                Toast.makeText(getContext(), "请填写" + fields.get(i).getName(), Toast.LENGTH_SHORT).show();
                return;
            }
            // Values are written into the caller's own EnrollMethodContent objects as each one
            // passes. If a later field is empty, the earlier ones keep their new values even
            // though the listener is not called.
            fields.get(i).setValue(value);
        }
        // Dismiss comes first, so the listener runs after the dialog has been asked to close.
        dismiss();
        if (listener != null) {
            listener.onEnroll(fields);
        }
    }
}
