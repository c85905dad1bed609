/*
 * Image carousel made of a ViewPager that fills the frame, an inner adapter built from a list of
 * URLs, and a main-thread Handler. While cycling is on, the Handler moves one page every
 * CYCLE_DELAY. setImageResources replaces the adapter, and callers then set the listener on the
 * adapter returned by getiCycleAdapter. startImageCycle and stopImageCycle toggle the flag and the
 * posted Runnable, which reposts itself only while the flag stays set.
 */
package com.symelix.redenvelopes.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc  : 图片轮播：setImageResources 后每 3 秒翻一页（startImageCycle/stopImageCycle），点击回调下标
 * </pre>
 */
public class Banner extends FrameLayout {

    /**
     * Milliseconds between automatic page turns.
     */
    private static final long CYCLE_DELAY = 3000;

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(int index, View view);
    }

    private final ViewPager viewPager;
    /**
     * Bound to the main looper, so page turns run on the UI thread whichever thread starts the
     * cycle.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageCycleAdapter iCycleAdapter;
    /**
     * Prevents nextPage from being posted twice. stopImageCycle clears it so that a running
     * nextPage does not repost.
     */
    private boolean cycling;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (iCycleAdapter != null && iCycleAdapter.getCount() > 1) {
                // The modulo wraps from the last page back to the first: with 4 images, page 3
                // moves to (3+1)%4 = 0. With one image or no adapter, the move is skipped but the
                // timer keeps running.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % iCycleAdapter.getCount(), true);
            }
            if (cycling) {
                handler.postDelayed(this, CYCLE_DELAY);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageResources(List<String> imageUrls) {
        // A new adapter has no listener. setmImageCycleViewListener must be called on it after
        // each call here, or clicks do nothing.
        iCycleAdapter = new ImageCycleAdapter(imageUrls);
        viewPager.setAdapter(iCycleAdapter);
    }

    /**
     * The adapter of the images set last, or null before setImageResources.
     */
    public ImageCycleAdapter getiCycleAdapter() {
        return iCycleAdapter;
    }

    public void startImageCycle() {
        if (!cycling) {
            cycling = true;
            // The first turn happens one full delay after starting, not at once.
            handler.postDelayed(nextPage, CYCLE_DELAY);
        }
    }

    public void stopImageCycle() {
        cycling = false;
        // Removing the callback also cancels a turn that is already pending, which clearing the
        // flag alone would still let run once.
        handler.removeCallbacks(nextPage);
    }

    public class ImageCycleAdapter extends PagerAdapter {
        private final List<String> urls = new ArrayList<>();
        private ImageCycleViewListener mImageCycleViewListener;

        ImageCycleAdapter(List<String> urls) {
            if (urls != null) {
                // The URLs are copied, so later changes to the caller's list do not change the
                // page count.
                this.urls.addAll(urls);
            }
        }

        public void setmImageCycleViewListener(ImageCycleViewListener listener) {
            this.mImageCycleViewListener = listener;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity check
            // is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Glide loads the URL into the view, and then the listener's displayImage also
            // receives the same URL and view.
            Glide.with(getContext()).load(urls.get(position)).into(iv);
            if (mImageCycleViewListener != null) {
                mImageCycleViewListener.displayImage(urls.get(position), iv);
            }
            iv.setOnClickListener(v -> {
                if (mImageCycleViewListener != null) {
                    // The position captured when the page was created is the index passed to
                    // onImageClick.
                    mImageCycleViewListener.onImageClick(position, v);
                }
            });
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
