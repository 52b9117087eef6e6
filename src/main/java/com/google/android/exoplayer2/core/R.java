package com.google.android.exoplayer2.core;

public final class R {
  public static final class attr {
    public static int a = 2130968629;
    public static int b = 2130969223;
    public static int c = 2130969225;
    public static int d = 2130969226;
    public static int e = 2130969227;
    public static int f = 2130969228;
    public static int g = 2130969229;
    public static int h = 2130969230;
    public static int i = 2130969231;
    public static int j = 2130969232;
    public static int k = 2130969233;
    public static int l = 2130969234;
    public static int m = 2130969335;
    public static int n = 2130969587;
    public static int o = 2130969663;
    public static int p = 2130969723;
    public static int q = 2130969999;
  }
  public static final class color {
    public static int a = 2131099676;
    public static int b = 2131099677;
    public static int c = 2131100493;
    public static int d = 2131100494;
  }
  public static final class dimen {
    public static int a = 2131165272;
    public static int b = 2131165273;
    public static int c = 2131165274;
    public static int d = 2131165275;
    public static int e = 2131165276;
    public static int f = 2131165277;
    public static int g = 2131165278;
    public static int h = 2131166135;
    public static int i = 2131166136;
    public static int j = 2131166137;
    public static int k = 2131166138;
    public static int l = 2131166139;
    public static int m = 2131166140;
    public static int n = 2131166141;
    public static int o = 2131166142;
    public static int p = 2131166143;
    public static int q = 2131166144;
    public static int r = 2131166145;
    public static int s = 2131166146;
    public static int t = 2131166147;
    public static int u = 2131166148;
    public static int v = 2131166149;
  }
  public static final class drawable {
    public static int a = 2131231322;
    public static int b = 2131231323;
    public static int c = 2131231324;
    public static int d = 2131231325;
    public static int e = 2131231326;
    public static int f = 2131231327;
    public static int g = 2131231328;
    public static int h = 2131231329;
    public static int i = 2131231330;
    public static int j = 2131231331;
    public static int k = 2131231332;
    public static int l = 2131231333;
  }
  public static final class id {
    public static int A = 2131361842;
    public static int B = 2131361843;
    public static int C = 2131361844;
    public static int D = 2131361845;
    public static int E = 2131361846;
    public static int F = 2131361847;
    public static int G = 2131361848;
    public static int H = 2131361860;
    public static int I = 2131361862;
    public static int J = 2131361863;
    public static int K = 2131361869;
    public static int L = 2131361870;
    public static int M = 2131361898;
    public static int N = 2131361930;
    public static int O = 2131362001;
    public static int P = 2131362064;
    public static int Q = 2131362440;
    public static int R = 2131362518;
    public static int S = 2131362519;
    public static int T = 2131362539;
    public static int U = 2131362542;
    public static int V = 2131362610;
    public static int W = 2131362611;
    public static int X = 2131362742;
    public static int Y = 2131362744;
    public static int Z = 2131362745;
    public static int a = 2131361816;
    public static int a0 = 2131362746;
    public static int b = 2131361817;
    public static int b0 = 2131362897;
    public static int c = 2131361818;
    public static int c0 = 2131362898;
    public static int d = 2131361819;
    public static int d0 = 2131363015;
    public static int e = 2131361820;
    public static int e0 = 2131363016;
    public static int f = 2131361821;
    public static int f0 = 2131363017;
    public static int g = 2131361822;
    public static int g0 = 2131363018;
    public static int h = 2131361823;
    public static int h0 = 2131363019;
    public static int i = 2131361824;
    public static int i0 = 2131363020;
    public static int j = 2131361825;
    public static int j0 = 2131363021;
    public static int k = 2131361826;
    public static int k0 = 2131363022;
    public static int l = 2131361827;
    public static int l0 = 2131363023;
    public static int m = 2131361828;
    public static int m0 = 2131363024;
    public static int n = 2131361829;
    public static int n0 = 2131363025;
    public static int o = 2131361830;
    public static int o0 = 2131363026;
    public static int p = 2131361831;
    public static int p0 = 2131363027;
    public static int q = 2131361832;
    public static int q0 = 2131363029;
    public static int r = 2131361833;
    public static int r0 = 2131363030;
    public static int s = 2131361834;
    public static int s0 = 2131363062;
    public static int t = 2131361835;
    public static int t0 = 2131363063;
    public static int u = 2131361836;
    public static int u0 = 2131363776;
    public static int v = 2131361837;
    public static int w = 2131361838;
    public static int x = 2131361839;
    public static int y = 2131361840;
    public static int z = 2131361841;
  }
  public static final class integer {
    public static int a = 2131427397;
  }
  public static final class layout {
    public static int a = 2131558485;
    public static int b = 2131558701;
    public static int c = 2131558702;
    public static int d = 2131558709;
    public static int e = 2131558710;
    public static int f = 2131558714;
    public static int g = 2131558715;
  }
  public static final class string {
    public static int a = 2131951885;
    public static int b = 2131951886;
    public static int c = 2131951887;
    public static int d = 2131951888;
    public static int e = 2131951889;
    public static int f = 2131951890;
    public static int g = 2131951891;
    public static int h = 2131951892;
    public static int i = 2131951893;
    public static int j = 2131952142;
  }
  public static final class style {
    public static int a = 2132017667;
    public static int b = 2132017668;
    public static int c = 2132017670;
    public static int d = 2132017673;
    public static int e = 2132017675;
    public static int f = 2132018034;
    public static int g = 2132018035;
  }
  public static final class styleable {
    public static int A = 8;
    public static int B = 9;
    public static int D;
    public static int E = 1;
    public static int F = 2;
    public static int G = 3;
    public static int H = 4;
    public static int I = 5;
    public static int J = 6;
    public static int K = 7;
    public static int L = 8;
    public static int M = 9;
    public static int N = 10;
    public static int O = 11;
    public static int Q;
    public static int R = 1;
    public static int b;
    public static int c = 1;
    public static int e;
    public static int f = 1;
    public static int g = 2;
    public static int h = 3;
    public static int i = 4;
    public static int k;
    public static int l = 1;
    public static int m = 2;
    public static int n = 3;
    public static int o = 4;
    public static int p = 5;
    public static int q = 6;
    public static int s;
    public static int t = 1;
    public static int u = 2;
    public static int v = 3;
    public static int w = 4;
    public static int x = 5;
    public static int y = 6;
    public static int z = 7;
    public static int[] a = {2130969663, 2130969723};
    public static int[] d = {16843173, 16843551, 16844359, 2130968629, 2130969335};
    public static int[] j = {2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231};
    public static int[] r = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969223, 2130969232, 2130969233, 2130969234, 2130969999};
    public static int[] C = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static int[] P = {16843173, 16844052};
  }
}
