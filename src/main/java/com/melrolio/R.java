package com.melrolio;

public final class R {
    public static final class attr {
    }

    public static final class string {
        public static int SNS_PURCHASE_COMPLETE = 2131166021;
        public static int SNS_LOGIN_SUCCESS = 2131166022;
        public static int SNS_LOGIN_CANCEL = 2131166023;
    }
}
