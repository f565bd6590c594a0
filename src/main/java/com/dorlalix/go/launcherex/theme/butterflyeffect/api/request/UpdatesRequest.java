/*
 * Carries nine public values that the constructor sets in field order. These are the same as
 * SettingsRequest's first nine, without p, bv and sv.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.api.request;

public class UpdatesRequest {
    public int tv;
    public int t;
    public String l;
    public String c;
    public String cr;
    public int e;
    public String ds;
    public float dst;
    public String s;

    /**
     * dst is the only float, so an int passed for it widens without warning.
     */
    public UpdatesRequest(int tv, int t, String l, String c, String cr, int e, String ds, float dst, String s) {
        this.tv = tv;
        this.t = t;
        this.l = l;
        this.c = c;
        this.cr = cr;
        this.e = e;
        this.ds = ds;
        this.dst = dst;
        this.s = s;
    }
}
