// The app's own addition to the PullToRefresh (chrisbanes 2.1.1) package; upstream has no such class.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll position to a listener (used for the fading title bar).
 */
public class MyScrollView extends ScrollView {
    private MyScrollChangedListener listener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MyScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (listener != null) {
            listener.onScrollChanged(x, y, oldx, oldy);
        }
    }

    public interface MyScrollChangedListener {
        void onScrollChanged(int x, int y, int oldx, int oldy);
    }
}
