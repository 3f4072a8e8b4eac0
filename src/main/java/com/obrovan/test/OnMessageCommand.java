/*
 * A push command created with type code 3 that carries one PushMessage. On save it writes the
 * encoded message under the key "msg_v1" after the superclass fields, and on restore it rebuilds
 * the message from that string and gives it the command's source.
 */
package com.obrovan.test;

import android.text.TextUtils;

public final class OnMessageCommand extends PushCommand {
    protected PushMessage message;

    public OnMessageCommand() {
        super(3);
    }

    @Override
    protected final void onSave(CommandBundle pushMsg) {
        super.onSave(pushMsg);
        pushMsg.putString("msg_v1", this.message.encode());
    }

    @Override
    protected final void onRestore(CommandBundle pushMsg) {
        super.onRestore(pushMsg);
        String msgStr = pushMsg.getString("msg_v1");
        // An empty or absent string leaves the message unset, so getMessageText then returns null.
        if (!TextUtils.isEmpty(msgStr)) {
            this.message = new PushMessage(msgStr);
            this.message.setSource(this.source);
        }
    }

    public final String getMessageText() {
        if (this.message == null) {
            return null;
        }
        return this.message.encode();
    }

    public final PushMessage getMessageObject() {
        return this.message;
    }

    @Override
    public final String toString() {
        return "OnMessageCommand";
    }
}
