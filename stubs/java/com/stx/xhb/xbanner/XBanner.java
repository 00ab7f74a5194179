// Replacement for com.stx.xhb.xbanner.XBanner (the XBanner banner view), which no registry serves:
// a ViewPager with one ImageView per image; each page is filled through XBannerAdapter.loadBanner
// and a tap on it is reported to OnItemClickListener.onItemClick.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {
    private final ViewPager pager;
    private final List<String> images = new ArrayList<>();
    private final List<ImageView> pages = new ArrayList<>();
    private XBannerAdapter mAdapter;
    private OnItemClickListener listener;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The tips list is ignored and no indicator or automatic paging is set up, unlike the
     * library's banner, which can show tips as page captions.
     */
    public void setData(List<String> images, List<String> tips) {
        this.images.clear();
        this.images.addAll(images);
        pages.clear();
        for (int i = 0; i < images.size(); i++) {
            final int position = i;
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(XBanner.this, position);
                }
            });
            pages.add(page);
        }
        loadPages();
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setmAdapter(XBannerAdapter adapter) {
        mAdapter = adapter;
        loadPages();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private void loadPages() {
        if (mAdapter != null) {
            for (int i = 0; i < pages.size(); i++) {
                mAdapter.loadBanner(this, images.get(i), pages.get(i), i);
            }
        }
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, int position);
    }
}
