// Stand-in for the conversation screen of the RongCloud chat SDK (IMKit), which no registry serves.
// It is opened by the SDK's rong://<package>/conversation/<type>?targetId=<id> links and only names
// the conversation: no messages are sent or received.
package io.rong.imkit.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ConversationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getData().getLastPathSegment() + ": " + getIntent().getData().getQueryParameter("targetId"));
        setContentView(text);
    }
}
