/*
 * One newsletter option: a string list, a name and a show string.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.api.response;

import java.util.List;

public class NewsLetterDataResponse {

    public List<String> list;
    public String name;
    public String show;

}
