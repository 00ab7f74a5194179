/*
 * Shows one or more images full-screen in a popup window, with a swipeable pager and a page
 * counter such as 2/5. A caller picks a mode through one of the show methods: a single path, a
 * list of paths, or a second layout. Each one stores its inputs in fields, inflates a fresh
 * layout, wires the views and the back key, then shows the popup centred on the given parent. The
 * inner pager adapter reads those same fields to decide how many pages exist and which image each
 * page loads, so the fields must be set before initView builds the adapter.
 */
package com.dalvirex.yizufang.myview.image;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvirex.baseproject.utils.ScreenUtils;
import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.base.YizufangActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PopLookPic extends PopupWindow implements
		View.OnClickListener, ViewPager.OnPageChangeListener {

	int screenWidth;
	int screenHeight;
	YizufangActivity mContext;
	/**
	 * Height of the status bar, given to the top spacer view so the popup's content starts below
	 * the bar.
	 */
	int statusHeight;
	View view_empty;
	ViewPager viewpager;
	VPagerAdapter adapter;
	/**
	 * Gets the current page index when save is clicked; may be null, and then clicks on save do
	 * nothing.
	 */
	private MySaveOnClickListener listener;
	TextView save,page;
	/**
	 * Single image to show; set only by the single-path showPop.
	 */
	private String imagePath;
	/**
	 * When non-null, its size is the page count and each entry is loaded into the page with the
	 * same index.
	 */
	private List<String> dataSource;
	/**
	 * Page to open on; initView turns it into a 1-based number for the counter.
	 */
	private int position=0;

	public PopLookPic(YizufangActivity context) {
		this.mContext = context;
		init();
	}



	/**
	 * Sizes the popup to the full screen; the constructor runs it before any show call.
	 */
	public void init() {
		screenWidth = ScreenUtils.getScreenWidth(mContext);
		screenHeight = ScreenUtils.getScreenHeight(mContext);
		statusHeight = ScreenUtils.getStatusBarHeight(mContext);
		this.setWidth(screenWidth);
		this.setHeight(screenHeight);
	}

	List<String> list = new ArrayList<>();

	/**
	 * Single-image mode: only imagePath is set, so while dataSource stays null the adapter reports
	 * one page. The layout is inflated anew on each call, so views from an earlier show are
	 * replaced.
	 */
	public void showPop(View parent, String imagePath, int position, MySaveOnClickListener listener) {
		this.imagePath = imagePath;
		this.listener = listener;
		this.position = position;
		View layout = LayoutInflater.from(mContext).inflate(
				R.layout.pop_look_pic, null);
		this.setContentView(layout);
		initView(layout);
		setListener(layout);
		// Focus lets the popup receive key events, which the back-key handler from setListener
		// depends on.
		this.setOutsideTouchable(true);
		this.setFocusable(true);
		this.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}


	/**
	 * List mode: the page count follows the list size and position picks the first page, e.g.
	 * position 2 in a list of 5 opens the third image.
	 */
	public void showPop(View parent, List<String> dataSource, int position, MySaveOnClickListener listener) {

		this.dataSource = dataSource;
		this.listener = listener;
		this.position = position;
		View layout = LayoutInflater.from(mContext).inflate(
				R.layout.pop_look_pic, null);
		this.setContentView(layout);
		initView(layout);
		setListener(layout);
		this.setOutsideTouchable(true);
		this.setFocusable(true);
		this.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}


	/**
	 * Uses a second layout and keeps whatever position and sources were stored earlier; that
	 * layout must contain every view id initView looks up.
	 */
	public void showPop1(View parent, MySaveOnClickListener listener) {
		this.listener = listener;
		View layout = LayoutInflater.from(mContext).inflate(
				R.layout.pop_look_pic2, null);
		this.setContentView(layout);
		initView(layout);
		setListener(layout);
		this.setOutsideTouchable(true);
		this.setFocusable(true);
		this.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}

	private void setListener(View layout) {
		layout.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean res = false;
				// Consumes the back key and closes the popup; other keys return false so they are
				// passed on.
				switch (keyCode) {
					case KeyEvent.KEYCODE_BACK:
						dismiss();
						res = true;
						break;
				}
				return res;
			}
		});
	}

	/**
	 * Binds the views and builds a new adapter on each show; the adapter reads imagePath and
	 * dataSource when it creates pages.
	 */
	private void initView(View layout) {
		view_empty = layout.findViewById(R.id.view_empty);
		ViewGroup.LayoutParams params = view_empty.getLayoutParams();
		// The spacer takes the status bar height so the top controls sit below the bar.
		params.height = statusHeight;
		view_empty.setLayoutParams(params);
		save = (TextView) layout.findViewById(R.id.tv_pop_save);
		page = (TextView) layout.findViewById(R.id.tv_pop_page);
		// Save is hidden here, so onSaveClick is reached only if other code makes it visible.
		save.setVisibility(View.INVISIBLE);




		viewpager = (ViewPager) layout.findViewById(R.id.viewpager);

		layout.findViewById(R.id.img_pop_back).setOnClickListener(this);
		layout.findViewById(R.id.ll_pop_back).setOnClickListener(this);
		save.setOnClickListener(this);

		adapter = new VPagerAdapter();
		viewpager.setAdapter(adapter);
		viewpager.addOnPageChangeListener(this);
		// Jumps to the start page before the counter is written; ViewPager clamps an index past
		// the last page.
		viewpager.setCurrentItem(position);
		// Pre-increment shows the 1-based page, e.g. position 0 with 3 images gives 1/3; the field
		// keeps the incremented value afterwards.
		page.setText(++position+"/"+adapter.getCount());

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_pop_back://返回
				this.dismiss();
				break;
			case R.id.img_pop_back://返回
				this.dismiss();
				break;
			case R.id.tv_pop_save://保存
				if (listener != null) {
					// Passes the 0-based index of the page on screen.
					listener.onSaveClick(viewpager.getCurrentItem());
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Builds pages from the enclosing popup's fields; the adapter holds no data of its own.
	 */
	public class VPagerAdapter extends PagerAdapter {



		@Override
		public int getCount() {
			// With no list there is exactly one page, the imagePath image.
			return dataSource!=null?dataSource.size():1;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Each page object is its root view, because instantiateItem returns that view.
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The cast relies on the root of item_showbigimg being a LinearLayout.
			container.removeView((LinearLayout) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = LayoutInflater.from(mContext).inflate(
					R.layout.item_showbigimg, container, false);
			MyZoomImageView image = (MyZoomImageView) view
					.findViewById(R.id.image_showBigImg);
			if (imagePath!=null && !imagePath.isEmpty()){
				// Paths containing "Public" are loaded as network images; anything else is opened
				// as a local File, with camera_no_pictures passed along as the fallback drawable.
				if (imagePath.contains("Public"))//网络
					ImageUtils1.showImageNoCrop(mContext, imagePath, image);
				else
					ImageUtils1.showNoCropFile(mContext, new File(imagePath), image, R.drawable.camera_no_pictures);

				image.setVisibility(View.VISIBLE);
			}

			// Picks the list entry by page index, using the same network-or-file rule.
			if (null!=dataSource){
				String s = dataSource.get(position);
				if (s.contains("Public"))//网络
					ImageUtils1.showImageNoCrop(mContext, s, image);
				else
					ImageUtils1.showNoCropFile(mContext, new File(s), image, R.drawable.camera_no_pictures);

				image.setVisibility(View.VISIBLE);
			}

			// The page has to be added to the container before it is returned, or the pager has
			// nothing to display for it.
			container.addView(view);
			return view;
		}

	}

	/**
	 * Implemented by callers to handle saving the image at the given page index.
	 */
	public interface MySaveOnClickListener {
		public void onSaveClick(int position);
	}



	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Refreshes the counter on each selection, e.g. selecting index 1 of 4 shows 2/4.
		page.setText((position+1)+"/"+adapter.getCount());
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
