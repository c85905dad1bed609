/*
 * One page of the city's billboard pictures on the city partner screen: shows the picture at the
 * URL it was created with (CityContentPageAdapter makes one per picture).
 */
package com.symelix.redenvelopes.bizz.cooperate.cooperator.change;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.symelix.redenvelopes.R;

/**
 * Has no arguments of its own apart from the URL; it must be created through newInstance.
 */
public class CityContentFragment extends Fragment {

    @BindView(R.id.pic)
    ImageView pic;
    private Unbinder unbinder;

    /**
     * The URL is kept in the arguments Bundle, so it survives when the framework recreates the
     * fragment.
     */
    public static CityContentFragment newInstance(String url) {
        CityContentFragment fragment = new CityContentFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_city_content, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // If arguments are missing, null is passed to Glide instead of throwing.
        Glide.with(this).load(getArguments() == null ? null : getArguments().getString("url")).into(pic);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the @BindView fields once the view is gone; onCreateView binds them again if the
        // fragment is shown anew.
        unbinder.unbind();
    }
}
