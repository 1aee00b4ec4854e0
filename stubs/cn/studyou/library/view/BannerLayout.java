/*
 * Shows a list of image URLs as ViewPager pages loaded through Glide. The pages advance one step
 * every INTERVAL_MS, wrapping from the last page to the first, but only while the view is
 * attached, holds more than one URL and is not being touched. Each page change updates the bottom
 * title and the position listener, and taps go to the click listener. setFilletViewUrls rebuilds
 * the adapter and restarts the timer.
 */
package cn.studyou.library.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the BannerLayout library (not served by Maven Central), written from the
 * app's callers: a ViewPager of images loaded by Glide with rounded corners, which turns to the
 * next page every 3 s (not while touched or detached), tells the position listener about every
 * page change and the click listener about taps. Titles, when given, show along the bottom.
 */
public class BannerLayout extends FrameLayout {
    private static final long INTERVAL_MS = 3000;

    private final ViewPager pager;
    private final TextView titleView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> urls = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private OnBannerItemClickListener onBannerItemClickListener;
    private AddGetPositionListener addGetPositionListener;
    private boolean attached;

    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            if (urls.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % urls.size(), true);
            }
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setBackgroundColor(0x66000000);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad / 2, pad, pad / 2);
        titleView.setVisibility(GONE);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
                if (addGetPositionListener != null) {
                    addGetPositionListener.setCurrentPosition(position);
                }
            }
        });
    }

    /** Shows these images (titles may be null). */
    public void setFilletViewUrls(List<String> urlList, List<String> titleList) {
        urls.clear();
        if (urlList != null) {
            urls.addAll(urlList);
        }
        titles.clear();
        if (titleList != null) {
            titles.addAll(titleList);
        }
        pager.setAdapter(new ImageAdapter());
        showTitle(0);
        restartAutoScroll();
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.onBannerItemClickListener = listener;
    }

    public void setAddGetPositionListener(AddGetPositionListener listener) {
        this.addGetPositionListener = listener;
    }

    private void showTitle(int position) {
        if (position < titles.size() && titles.get(position) != null) {
            titleView.setText(titles.get(position));
            titleView.setVisibility(VISIBLE);
        } else {
            titleView.setVisibility(GONE);
        }
    }

    private void restartAutoScroll() {
        handler.removeCallbacks(autoScroll);
        if (attached && urls.size() > 1) {
            handler.postDelayed(autoScroll, INTERVAL_MS);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(autoScroll);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restartAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        restartAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        handler.removeCallbacks(autoScroll);
        super.onDetachedFromWindow();
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setOnClickListener(v -> {
                if (onBannerItemClickListener != null) {
                    onBannerItemClickListener.onItemClick(position);
                }
            });
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            int radius = Math.max(1, (int) (8 * getResources().getDisplayMetrics().density));
            try {
                Glide.with(container.getContext())
                        .load(urls.get(position))
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(radius)))
                        .into(image);
            } catch (RuntimeException e) {
                // e.g. the activity is already destroyed: the page stays blank
            }
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    public interface AddGetPositionListener {
        void setCurrentPosition(int position);
    }
}
