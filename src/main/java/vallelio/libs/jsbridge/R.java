package vallelio.libs.jsbridge;

public final class R {

    public static final class layout {
        public static int jsbridge_activity_web = 0x7f0d031c;
        public static int jsbridge_fragment_web = 0x7f0d031d;
    }

    public static final class id {
        public static int title_bar = 0x7f0a04f7;
        public static int frame_container = 0x7f0a087f;
        public static int contentView = 0x7f0a0880;
    }
}
