/*
 * Shows a list of name/value pairs as rows of text, each with a button that copies the value to
 * the clipboard. onBindViewHolder stores the row's item as the button's tag. The single click
 * listener set in onCreateViewHolder reads that tag back, so one listener per holder serves
 * whichever item is currently bound.
 */
package com.symelix.redenvelopes.bizz.activity.list.register;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.EnrollMethodContent;

import java.util.ArrayList;
import java.util.List;

public class EnrollInfoAdapter extends RecyclerView.Adapter<EnrollInfoAdapter.ViewHolder> {

    private List<EnrollMethodContent> list;

    public EnrollInfoAdapter(List<EnrollMethodContent> list) {
        // A null list becomes an empty one, so getItemCount and list.get need no null checks.
        this.list = list == null ? new ArrayList<>() : list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View parent = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_enroll_info, viewGroup, false);
        ViewHolder holder = new ViewHolder(parent);
        // The listener is attached once per created holder, not on each bind, and depends on the
        // tag that onBindViewHolder sets.
        holder.btnCopy.setOnClickListener(v -> {
            try {
                // The tag holds the item most recently bound to this row.
                EnrollMethodContent msg = (EnrollMethodContent) v.getTag();
                ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", msg.getValue());
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(v.getContext().getApplicationContext(), "复制成功！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(v.getContext().getApplicationContext(), "复制失败，请重试！", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ignore) {}
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        EnrollMethodContent content = list.get(i);
        viewHolder.btnCopy.setTag(content);
        // Example: name "QQ" and value "12345" display as "QQ：12345", joined by a full-width
        // colon.
        viewHolder.tvContent.setText(String.format("%s：%s", content.getName(), content.getValue()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content) TextView tvContent;
        @BindView(R.id.btn_copy) TextView btnCopy;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
