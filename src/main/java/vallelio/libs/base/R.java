package vallelio.libs.base;

public final class R {

    public static final class string {
        public static int a = 2131952045;
    }

    public static final class color {
        public static int amount_minus = 0x7f060500;
        public static int amount_plus = 0x7f060501;
        public static int color_active = 0x7f060502;
        public static int color_inactive = 0x7f060503;
        public static int dialog_confirm = 0x7f060504;
        public static int status_applying = 0x7f060505;
        public static int status_processing = 0x7f060506;
        public static int status_success = 0x7f060507;
        public static int status_failed = 0x7f060508;
        public static int a = 2131099694;
        public static int b = 2131099700;
        public static int c = 2131099737;
        public static int d = 2131099780;
        public static int e = 2131099859;
        public static int f = 2131099865;
        public static int g = 2131100279;
        public static int h = 2131100280;
        public static int i = 2131100437;
        public static int j = 2131100541;
        public static int k = 2131100550;
        public static int l = 2131100610;
        public static int m = 2131100617;
        public static int n = 2131100625;
        public static int o = 2131100628;
        public static int p = 2131100738;
    }

    public static final class id {
        public static int title_action = 0x7f0a0881;
        public static int a = 2131362573;
        public static int b = 2131363063;
        public static int c = 2131363720;
        public static int d = 2131363772;
    }

    public static final class mipmap {
        public static int a = 2131755013;
    }

    public static final class layout {
        public static int a = 2131558637;
    }
}
