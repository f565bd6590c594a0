/*
 * One entry of ServerResponse.buttons: four string fields plus screenshots and openWith string
 * lists.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.api.response;

import java.util.List;

public class ButtonResponse {

    public String id;
    public String label;
    public String src;
    public String url;
    public List<String> screenshots;
    public List<String> openWith;

}
