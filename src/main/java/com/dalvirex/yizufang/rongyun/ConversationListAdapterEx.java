/*
 * Subclass of the library's ConversationListAdapter that only passes the context to its
 * constructor.
 */
package com.dalvirex.yizufang.rongyun;

import android.content.Context;

import io.rong.imkit.widget.adapter.ConversationListAdapter;

/**
 * 会话列表适配器
 */
public class ConversationListAdapterEx extends ConversationListAdapter {

    public ConversationListAdapterEx(Context context) {
        super(context);
    }
}
