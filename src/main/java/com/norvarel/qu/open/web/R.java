package com.norvarel.qu.open.web;

public final class R {
    private R() {

    }

    public static final class string {
        public final static int app_name = 2131296412;
        public final static int error_ssl_cert_invalid = 2131296597;

        private string() {

        }
    }

    public static final class id {
        public final static int root_view = 2131755372;

        private id() {

        }
    }

    public static final class layout {
        public final static int activity_base_webview = 2130968627;

        private layout() {

        }
    }
}
