/*
 * Carries ten public values that the constructor sets in parameter order. Names l, c, cr, ds, e
 * and s recur in the other request classes, but here ds comes before e.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.api.request;

public class RegisterRequest {
    public int t;
    public int d;
    public String r;
    public  String u;
    public String l;
    public String c;
    public String cr;
    public String ds;
    public int e;
    public String s;

    public RegisterRequest(int t, int d, String r, String u, String l, String c, String cr, String ds, int e, String s) {
        this.t = t;
        this.d = d;
        this.r = r;
        this.u = u;
        this.l = l;
        this.c = c;
        this.cr = cr;
        this.ds = ds;
        this.e = e;
        this.s = s;
    }
}
