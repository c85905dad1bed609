/*
 * Feeds a grid of Item cells. Each cell is inflated from item_walkthrough_main and filled with its
 * Item's icon resource and name, and each row id is the Item's own id rather than its position.
 */
package com.symelix.redenvelopes.bizz.walkthrough;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.symelix.redenvelopes.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of help categories: an icon over a name per cell. The item's id is the detail page type.
 */
public class WalkthroughMainAdapter extends BaseAdapter {

  private final Context context;
  private final List<Item> list;

  public WalkthroughMainAdapter(Context context, List<Item> list) {
    this.context = context;
    // A null list becomes empty. A non-null list is kept by reference, so later changes the caller
    // makes to it are seen by this adapter.
    this.list = list == null ? new ArrayList<>() : list;
  }

  @Override
  public int getCount() {
    return list.size();
  }

  @Override
  public Object getItem(int position) {
    return list.get(position);
  }

  /**
   * An item at position 0 with id 3 reports 3, so the id argument of a grid item-click listener
   * carries the Item id.
   */
  @Override
  public long getItemId(int position) {
    return list.get(position).getId();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A reused view still has both children looked up on every bind.
    View view = convertView != null ? convertView
        : LayoutInflater.from(context).inflate(R.layout.item_walkthrough_main, parent, false);
    Item item = list.get(position);
    ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(item.getIconRes());
    ((TextView) view.findViewById(R.id.tv_name)).setText(item.getName());
    return view;
  }

  /**
   * Immutable value holding an id, an icon resource id and a display name.
   */
  public static class Item {
    private final int id;
    private final int iconRes;
    private final String name;

    public Item(int id, int iconRes, String name) {
      this.id = id;
      this.iconRes = iconRes;
      this.name = name;
    }

    public int getId() {
      return id;
    }

    public int getIconRes() {
      return iconRes;
    }

    public String getName() {
      return name;
    }
  }
}
