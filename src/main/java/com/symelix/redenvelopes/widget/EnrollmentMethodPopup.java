/*
 * Bottom popup that lists one checkbox per dictionary item and reports the guids of the checked
 * items. setData rebuilds the checkboxes, and the confirm button collects the checked items'
 * guids, passes them to the listener and closes the popup. The boxes list and the data list are
 * matched by index, so box i always stands for data item i, and setData must replace both
 * together.
 */
package com.symelix.redenvelopes.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.SystemDictionaryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 报名方式选择（底部弹出）：每个报名字段一个勾选框，确定后把勾选项的 guid 交给监听器
 */
public class EnrollmentMethodPopup extends PopupWindow {

    public interface OnSelectListener {
        void onSelect(List<String> guids);
    }

    private final LinearLayout llItems;
    /**
     * Kept parallel to data, so boxes.get(i) is the checkbox built for data.get(i).
     */
    private final List<CheckBox> boxes = new ArrayList<>();
    private List<SystemDictionaryItem> data = new ArrayList<>();
    private OnSelectListener listener;

    public EnrollmentMethodPopup(Activity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_enrollment_method, null);
        llItems = view.findViewById(R.id.ll_items);
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btn_determine).setOnClickListener(v -> {
            List<String> guids = new ArrayList<>();
            // Goes by index so each checked box maps to the item at the same position; with three
            // items and boxes 0 and 2 checked, the list holds the first and third guids.
            for (int i = 0; i < boxes.size(); i++) {
                if (boxes.get(i).isChecked()) {
                    guids.add(data.get(i).getGuid());
                }
            }
            // With no listener the popup only closes; if nothing is checked the listener still
            // gets an empty list.
            if (listener != null) {
                listener.onSelect(guids);
            }
            dismiss();
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
    }

    public void setData(List<SystemDictionaryItem> data) {
        // A null list becomes empty, leaving the popup with no boxes.
        this.data = data == null ? new ArrayList<>() : data;
        // Old boxes are removed and the list is cleared first so the indices match the new data.
        llItems.removeAllViews();
        boxes.clear();
        for (SystemDictionaryItem item : this.data) {
            CheckBox box = new CheckBox(llItems.getContext());
            box.setText(item.getName());
            llItems.addView(box);
            boxes.add(box);
        }
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
