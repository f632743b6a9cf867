// Stand-in for the EChat SDK's chat screen: a plain offline screen with a title, the messages of
// this company's conversation (kept in memory for the process) and a field with a send button.
// No agent answers: what the visitor sends is listed, nothing leaves the device.
package com.landaria.echatsdk.ui.chat;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatActivity extends Activity {
    public static final String EXTRA_COMPANY_ID = "echat_company_id";
    private static final Map<Long, List<String>> CONVERSATIONS = new HashMap<>();

    private TextView titleView;
    private TextView messagesView;
    private List<String> messages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long companyId = getIntent().getLongExtra(EXTRA_COMPANY_ID, 0L);
        synchronized (CONVERSATIONS) {
            messages = CONVERSATIONS.get(companyId);
            if (messages == null) {
                messages = new ArrayList<>();
                CONVERSATIONS.put(companyId, messages);
            }
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setFitsSystemWindows(true);
        titleView = new TextView(this);
        titleView.setTextSize(18);
        titleView.setText("Customer service");
        root.addView(titleView);
        ScrollView scroll = new ScrollView(this);
        messagesView = new TextView(this);
        scroll.addView(messagesView);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(this);
        final EditText input = new EditText(this);
        input.setId(com.brilaria.trade211.R.id.editTextMessage);
        input.setHint("Message");
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) return;
            synchronized (CONVERSATIONS) {
                messages.add(text);
            }
            input.setText("");
            showMessages();
        });
        bar.addView(send);
        root.addView(bar);
        setContentView(root);
        showMessages();
    }

    private void showMessages() {
        synchronized (CONVERSATIONS) {
            messagesView.setText(TextUtils.join("\n", messages));
        }
    }

    public void updateTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** The stand-in screen draws no logo; the logo address is kept as the title's description. */
    public void updateLogo(String logo) {
        titleView.setContentDescription(logo);
    }

    /** The stand-in screen has no shop entry to show. */
    public void updateShopEnter(String imageUrl, String openUrl) {
    }
}
