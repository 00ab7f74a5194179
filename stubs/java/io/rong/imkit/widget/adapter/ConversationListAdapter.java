// Stand-in for io.rong.imkit.widget.adapter.ConversationListAdapter of the RongCloud chat SDK:
// one text row (title, else target id) per conversation recorded by the RongIM stand-in.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class ConversationListAdapter extends BaseAdapter {
    private final List<Conversation> list = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        list.addAll(RongIM.getInstance().getRongIMClient().getConversationList());
    }

    @Override
    public void notifyDataSetChanged() {
        list.clear();
        list.addAll(RongIM.getInstance().getRongIMClient().getConversationList());
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Conversation getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        Conversation c = list.get(position);
        ((TextView) convertView).setText(c.getConversationTitle() != null ? c.getConversationTitle() : c.getTargetId());
        return convertView;
    }
}
