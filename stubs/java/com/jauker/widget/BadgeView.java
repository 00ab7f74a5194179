// Stand-in for com.jauker.widget.BadgeView (the BadgeView widget library), which no registry serves: a plain TextView.
package com.jauker.widget;

import android.content.Context;
import android.widget.TextView;

public class BadgeView extends TextView {
    public BadgeView(Context context) {
        super(context);
    }
}
