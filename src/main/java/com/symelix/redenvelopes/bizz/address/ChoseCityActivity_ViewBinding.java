/*
 * Binds ChoseCityActivity's views to its fields and routes clicks on the second city text and the
 * search button to onViewClicked. Both listeners are ButterKnife DebouncingOnClickListeners, which
 * ignore a burst of rapid taps after the first. unbind clears the fields and listeners and may run
 * only once; a second call throws.
 */
package com.symelix.redenvelopes.bizz.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

import me.yokeyword.indexablerv.IndexableLayout;

public class ChoseCityActivity_ViewBinding implements Unbinder {
    private ChoseCityActivity target;

    /**
     * Kept only so unbind can detach the click listeners after the target's fields are cleared.
     */
    private View citysecondTextView;
    private View searchView;

    @UiThread
    public ChoseCityActivity_ViewBinding(ChoseCityActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoseCityActivity_ViewBinding(final ChoseCityActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw when the id is missing or the view has the wrong type;
        // the quoted text names the field in that error.
        target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
        target.cityText = Utils.findRequiredViewAsType(source, R.id.city_Text, "field 'cityText'", TextView.class);
        // The view is looked up once, then both cast into the field and given a listener, which is
        // why the lookup and the cast are separate calls.
        view = Utils.findRequiredView(source, R.id.citysecond_Text, "field 'citysecondText' and method 'onViewClicked'");
        target.citysecondText = Utils.castView(view, R.id.citysecond_Text, "field 'citysecondText'", TextView.class);
        citysecondTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoseCityActivity target = this.target;
        // target is set to null before the fields are cleared, so a repeat call fails here instead
        // of touching views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indexableLayout = null;
        target.cityText = null;
        target.citysecondText = null;
        target.headBar = null;

        citysecondTextView.setOnClickListener(null);
        citysecondTextView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
