// Stand-in for the old WeChat SDK's SendAuth: a sign-in request.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendAuth {
    public static final int COMMAND_SENDAUTH = 1;

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;

        @Override
        public int getType() {
            return COMMAND_SENDAUTH;
        }

        @Override
        public boolean checkArgs() {
            // WeChat's SDK also rejects scope or state over 1024 characters.
            return scope != null && scope.length() > 0;
        }
    }
}
