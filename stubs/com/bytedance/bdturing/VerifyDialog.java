// Stand-in for the captcha SDK's verify dialog (bdturing core, not served): no challenge page can
// be loaded, so the dialog shows the challenge's type with a pass and a cancel button; pass answers
// the callback with success (code 0), cancel or dismissal without an answer with failure (code 2).
// Messages to the page (dispatchMessage) are kept.
package com.bytedance.bdturing;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.bdturing.bridge.BridgeCommand;
import com.bytedance.bdturing.verify.query.Query2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class VerifyDialog extends Dialog {
    private static int nextSession = 1;

    public static final class Config {
        private final int sessionId;

        Config(int sessionId) {
            this.sessionId = sessionId;
        }

        public int getSessionId() {
            return sessionId;
        }
    }

    private final Query2 query;
    private final ResultCallback callback;
    private final Config config;
    private final List<BridgeCommand> messages = new ArrayList<>();
    private boolean answered;

    public VerifyDialog(Query2 query, ResultCallback callback) {
        super(query.getActivity());
        this.query = query;
        this.callback = callback;
        synchronized (VerifyDialog.class) {
            this.config = new Config(nextSession++);
        }
        Activity activity = query.getActivity();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        title.setText("verify: type " + query.getType());
        Button pass = new Button(activity);
        pass.setText(android.R.string.ok);
        pass.setOnClickListener(v -> answer(true));
        Button cancel = new Button(activity);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> answer(false));
        root.addView(title);
        root.addView(pass);
        root.addView(cancel);
        setContentView(root);
        setOnCancelListener(d -> answer(false));
    }

    public Config getConfig() {
        return config;
    }

    public void dispatchMessage(BridgeCommand command) {
        messages.add(command);
    }

    public List<BridgeCommand> getMessages() {
        return messages;
    }

    /** Answers the callback once: success (code 0) or failure (code 2). */
    public void answer(boolean passed) {
        if (answered) return;
        answered = true;
        JSONObject result = new JSONObject();
        try {
            result.put("type", query.getType()).put("action", query.getAction() == null ? "" : query.getAction());
        } catch (JSONException ignored) {
        }
        if (passed) {
            callback.onSuccess(0, result);
        } else {
            callback.onFailure(2, result);
        }
        if (isShowing()) dismiss();
    }
}
