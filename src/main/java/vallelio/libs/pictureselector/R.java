package vallelio.libs.pictureselector;

public final class R {
    public final static class color {
        public static int colorSlot1 = 2131099678;
        public static int colorSlot2 = 2131099679;
        public static int colorSlot3 = 2131099680;
        public static int colorSlot4 = 2131099681;
        public static int colorSlot5 = 2131099682;
        public static int colorSlot6 = 2131099683;
        public static int colorSlot7 = 2131099684;
        public static int colorSlot8 = 2131099685;
        public static int colorSlot9 = 2131099686;
        public static int colorSlot10 = 2131099687;
        public static int colorSlot11 = 2131099688;
        public static int colorSlot12 = 2131099689;
        public static int colorSlot13 = 2131099690;
        public static int colorSlot14 = 2131099691;
        public static int colorSlot15 = 2131099692;
        public static int colorSlot16 = 2131099693;
    }

    public final static class dimen {
        public static int dimenSlot1 = 2131165265;
        public static int dimenSlot2 = 2131165266;
        public static int dimenSlot3 = 2131165504;
    }

    public final static class drawable {
        public static int drawableSlot1 = 2131231179;
        public static int drawableSlot2 = 2131231187;
        public static int drawableSlot3 = 2131231190;
        public static int drawableSlot4 = 2131231191;
        public static int drawableSlot5 = 2131231193;
        public static int drawableSlot6 = 2131231199;
        public static int drawableSlot7 = 2131231200;
        public static int drawableSlot8 = 2131231205;
        public static int drawableSlot9 = 2131231206;
        public static int drawableSlot10 = 2131231207;
        public static int drawableSlot11 = 2131231208;
        public static int drawableSlot12 = 2131231368;
        public static int drawableSlot13 = 2131231369;
        public static int drawableSlot14 = 2131231370;
        public static int drawableSlot15 = 2131231371;
        public static int drawableSlot16 = 2131231372;
        public static int drawableSlot17 = 2131231373;
        public static int drawableSlot18 = 2131231374;
        public static int drawableSlot19 = 2131231375;
        public static int drawableSlot20 = 2131231376;
        public static int drawableSlot21 = 2131231377;
        public static int drawableSlot22 = 2131231378;
        public static int drawableSlot23 = 2131231421;
    }

    public final static class id {
        public static int explainAnchor = 0x7f0a0882;
        public static int idSlot1 = 2131362861;
        public static int idSlot2 = 2131362862;
        public static int idSlot3 = 2131362863;
        public static int idSlot4 = 2131362864;
        public static int idSlot5 = 2131362865;
        public static int idSlot6 = 2131362866;
        public static int idSlot7 = 2131362867;
        public static int idSlot8 = 2131362868;
        public static int idSlot9 = 2131362870;
        public static int idSlot10 = 2131362871;
        public static int idSlot11 = 2131362872;
        public static int idSlot12 = 2131362873;
        public static int idSlot13 = 2131362874;
        public static int idSlot14 = 2131362890;
        public static int idSlot15 = 2131362899;
        public static int idSlot16 = 2131362947;
        public static int idSlot17 = 2131363014;
        public static int idSlot18 = 2131363065;
        public static int idSlot19 = 2131363066;
        public static int idSlot20 = 2131363075;
        public static int idSlot21 = 2131363595;
        public static int idSlot22 = 2131363669;
        public static int idSlot23 = 2131363675;
        public static int idSlot24 = 2131363677;
        public static int idSlot25 = 2131363679;
        public static int idSlot26 = 2131363682;
        public static int idSlot27 = 2131361929;
        public static int idSlot28 = 2131363691;
        public static int idSlot29 = 2131361936;
        public static int idSlot30 = 2131363707;
        public static int idSlot31 = 2131361941;
        public static int idSlot32 = 2131363709;
        public static int idSlot33 = 2131361959;
        public static int idSlot34 = 2131363710;
        public static int idSlot35 = 2131361964;
        public static int idSlot36 = 2131363711;
        public static int idSlot37 = 2131361968;
        public static int idSlot38 = 2131363713;
        public static int idSlot39 = 2131361988;
        public static int idSlot40 = 2131363720;
        public static int idSlot41 = 2131362416;
        public static int idSlot42 = 2131363724;
        public static int idSlot43 = 2131362423;
        public static int idSlot44 = 2131363725;
        public static int idSlot45 = 2131362441;
        public static int idSlot46 = 2131363765;
        public static int idSlot47 = 2131362553;
        public static int idSlot48 = 2131363767;
        public static int idSlot49 = 2131362555;
        public static int idSlot50 = 2131363769;
        public static int idSlot51 = 2131362560;
        public static int idSlot52 = 2131362561;
        public static int idSlot53 = 2131362575;
        public static int idSlot54 = 2131362587;
        public static int idSlot55 = 2131362592;
        public static int idSlot56 = 2131362643;
        public static int idSlot57 = 2131362644;
        public static int idSlot58 = 2131362649;
        public static int idSlot59 = 2131362689;
        public static int idSlot60 = 2131362840;
        public static int idSlot61 = 2131362841;
        public static int idSlot62 = 2131362851;
        public static int idSlot63 = 2131362855;
        public static int idSlot64 = 2131362860;
    }

    public final static class layout {
        public static int layoutSlot1 = 2131558444;
        public static int layoutSlot2 = 2131558448;
        public static int layoutSlot3 = 2131558453;
        public static int layoutSlot4 = 2131558454;
        public static int layoutSlot5 = 2131558469;
        public static int layoutSlot6 = 2131558484;
        public static int layoutSlot7 = 2131558603;
        public static int layoutSlot8 = 2131558634;
        public static int layoutSlot9 = 2131558638;
        public static int layoutSlot10 = 2131558733;
        public static int layoutSlot11 = 2131558734;
        public static int layoutSlot12 = 2131558735;
        public static int layoutSlot13 = 2131558736;
        public static int layoutSlot14 = 2131558737;
        public static int layoutSlot15 = 2131558738;
        public static int layoutSlot16 = 2131558739;
        public static int layoutSlot17 = 2131558740;
        public static int layoutSlot18 = 2131558741;
        public static int layoutSlot19 = 2131558742;
        public static int layoutSlot20 = 2131558743;
        public static int layoutSlot21 = 2131558744;
    }

    public final static class string {
        public static int stringSlot1 = 2131951649;
        public static int stringSlot2 = 2131951650;
        public static int stringSlot3 = 2131951651;
        public static int stringSlot4 = 2131951652;
        public static int stringSlot5 = 2131951653;
    }

    public final static class style {
        public static int styleSlot1 = 2132017164;
        public static int styleSlot2 = 2132017443;
    }

}
