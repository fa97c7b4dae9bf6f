package com.umeng.message.push;

public final class R {
    private R() {}

    public static final class xml {
        public static final int network_security_config = 0x7f110000;

        private xml() {}
    }

    public static final class style {
        public static final int UPushNotifyActivity = 0x7f0f0208;

        private style() {}
    }

    public static final class layout {
        public static final int upush_bar_image_notification = 0x7f0b00d3;
        public static final int upush_notification = 0x7f0b00d4;

        private layout() {}
    }

    public static final class id {
        public static final int notification_bar_image = 0x7f0801d9;
        public static final int notification_large_icon1 = 0x7f0801da;
        public static final int notification_large_icon2 = 0x7f0801db;
        public static final int notification_text = 0x7f0801de;
        public static final int notification_title = 0x7f0801df;
        public static final int upush_notification1 = 0x7f08030b;
        public static final int upush_notification2 = 0x7f08030c;

        private id() {}
    }
}
