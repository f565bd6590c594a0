/*
 * Carries twelve public values that the constructor sets in field order. The first nine names and
 * types match UpdatesRequest; p, bv and sv are extra.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.api.request;

public class SettingsRequest {
    public int tv;
    public int t;
    public String l;
    public String c;
    public String cr;
    public int e;
    public String ds;
    public float dst;
    public String s;
    public String p;
    public int bv;
    public int sv;

    /**
     * Arguments are positional, and bv and sv are both int, so passing them swapped compiles
     * silently.
     */
    public SettingsRequest(int tv, int t, String l, String c, String cr, int e, String ds, float dst, String s, String p, int bv, int sv) {
        this.tv = tv;
        this.t = t;
        this.l = l;
        this.c = c;
        this.cr = cr;
        this.e = e;
        this.ds = ds;
        this.dst = dst;
        this.s = s;
        this.p = p;
        this.bv = bv;
        this.sv = sv;
    }
}
