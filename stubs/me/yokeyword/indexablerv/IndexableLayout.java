// Stand-in for IndexableRecyclerView: IndexableLayout, a list of entities grouped under the first
// letter of their index field (pinyin can't be had: other characters go under "#"); a tap on an
// entity reports it.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class IndexableLayout extends ScrollView {

    public interface OnEntityClickListener<T extends IndexableEntity> {
        void onEntityClick(T entity);
    }

    private final LinearLayout list;

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
    }

    /**
     * The library writes each entity's pinyin back through setFieldPinyinIndexBy and files Chinese
     * names under their pinyin letter; this stub calls neither setter, so entities come out with
     * their pinyin field untouched.
     */
    public <T extends IndexableEntity> void setEntities(List<T> entities, OnEntityClickListener<T> listener) {
        list.removeAllViews();
        List<T> sorted = new ArrayList<>(entities);
        sorted.sort((a, b) -> index(a).equals(index(b)) ? a.getFieldIndexBy().compareTo(b.getFieldIndexBy())
                : index(a).equals("#") ? 1 : index(b).equals("#") ? -1 : index(a).compareTo(index(b)));
        String section = null;
        for (T e : sorted) {
            if (!index(e).equals(section)) {
                section = index(e);
                TextView header = new TextView(getContext());
                header.setText(section);
                header.setBackgroundColor(Color.LTGRAY);
                header.setPadding(24, 4, 24, 4);
                list.addView(header);
            }
            TextView row = new TextView(getContext());
            row.setText(e.getFieldIndexBy());
            row.setPadding(24, 24, 24, 24);
            row.setOnClickListener(v -> listener.onEntityClick(e));
            list.addView(row);
        }
    }

    private static String index(IndexableEntity e) {
        String f = e.getFieldIndexBy();
        char c = f == null || f.isEmpty() ? '#' : Character.toUpperCase(f.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
