// The app's own addition to the PullToRefresh (chrisbanes 2.1.1) package; upstream has no such class.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * PullToRefreshScrollView whose refreshable view is a MyScrollView.
 */
public class PullToRefreshMyScrollView extends PullToRefreshBase<MyScrollView> {

    public PullToRefreshMyScrollView(Context context) {
        super(context);
    }

    public PullToRefreshMyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        // Vertical, so pulls start at the top edge and end at the bottom edge.
        return Orientation.VERTICAL;
    }

    @Override
    protected MyScrollView createRefreshableView(Context context, AttributeSet attrs) {
        MyScrollView scrollView = new MyScrollView(context, attrs);
        scrollView.setId(R.id.scrollview);
        return scrollView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        // A pull from the start is allowed only while the scroll view is at its very top.
        return mRefreshableView.getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        View scrollViewChild = mRefreshableView.getChildAt(0);
        if (null != scrollViewChild) {
            // getHeight() here is this outer view's height: a 1500 px child in a 600 px view is
            // ready once scrollY reaches 900.
            return mRefreshableView.getScrollY() >= (scrollViewChild.getHeight() - getHeight());
        }
        // With no child there is nothing to scroll, so a pull from the end is never allowed.
        return false;
    }
}
