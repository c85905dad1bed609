/*
 * Shows title/content pairs as collapsible rows. Binding stores each Item as the title row's tag,
 * and tapping the title flips that item's expanded flag and redraws the list. The open state
 * therefore lives in the Item objects, not in the recycled views. Dividers, content visibility and
 * arrow rotation are all derived from the row position and that flag.
 */
package com.symelix.redenvelopes.bizz.walkthrough;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symelix.redenvelopes.R;

import java.util.ArrayList;
import java.util.List;

public class WalkthroughItemAdapter extends RecyclerView.Adapter<WalkthroughItemAdapter.ViewHolder> {

  private List<Item> list;

  public WalkthroughItemAdapter(List<Item> list) {
    // The caller's list is used as given; a null list becomes empty, so getItemCount and binding
    // never meet null.
    this.list = list == null ? new ArrayList<>() : list;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_walkthough, parent, false);
    ViewHolder viewHolder = new ViewHolder(itemview);
    // the title row carries its item as tag and toggles it open or closed
    viewHolder.llTitle.setOnClickListener(v -> {
      Item item = (Item) v.getTag();
      item.setExpanded(!item.isExpanded());
      // Rebinding every row also refreshes the last row's bottom divider, which depends on the
      // expanded flag.
      notifyDataSetChanged();
    });
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    final ViewHolder viewHolder = holder;
    final Item item = list.get(position);
    viewHolder.llTitle.setTag(item);
    // The top divider appears only between rows, so row 0 has none.
    viewHolder.vDividerTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    // The bottom divider closes the list only under a collapsed last row. For example, with 3
    // items the divider shows when row 2 is collapsed and hides when it is expanded, and rows 0
    // and 1 never show it.
    viewHolder.vDividerBottom.setVisibility(position == (list.size() - 1) && !item.isExpanded() ? View.VISIBLE : View.GONE);
    viewHolder.llContent.setVisibility(item.isExpanded() ? View.VISIBLE : View.GONE);
    viewHolder.tvTitle.setText(item.getTitle());
    viewHolder.tvContent.setText(item.getContent());
    // The arrow turns to -90 degrees when the row is open and back to 0 when it is closed.
    viewHolder.ivArrow.setRotation(item.isExpanded() ? -90 : 0);
  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  public static class Item {
    private String title;
    private String content;
    /**
     * expanded starts false, so every row begins collapsed.
     */
    private boolean expanded;

    public Item(String title, String content) {
      this.title = title;
      this.content = content;
    }

    public boolean isExpanded() {
      return expanded;
    }

    public String getTitle() {
      return title;
    }

    public String getContent() {
      return content;
    }

    public void setExpanded(boolean expanded) {
      this.expanded = expanded;
    }
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.v_divider_top)
    View vDividerTop;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.v_divider_bottom)
    View vDividerBottom;

    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
