package com.google.android.gms.ads.d;

public final class R {

    public static final class string {
        /**
         * Consecutive integer constants, final so that uses are inlined at compile time.
         */
        public static final int s1 = 2131624019;
        public static final int s2 = 2131624020;
        public static final int s3 = 2131624021;
        public static final int s4 = 2131624022;
        public static final int s5 = 2131624023;
        public static final int s6 = 2131624024;
        public static final int s7 = 2131624025;
        
    }
}
