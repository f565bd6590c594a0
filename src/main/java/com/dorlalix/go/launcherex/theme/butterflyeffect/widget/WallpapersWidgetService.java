/*
 * Backs a collection widget by handing each binding request a new StackRemoteViewsFactory built
 * from the application context and the request intent.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class WallpapersWidgetService extends RemoteViewsService {

  @Override
  public RemoteViewsFactory onGetViewFactory(Intent intent) {
    return new StackRemoteViewsFactory(this.getApplicationContext(), intent);
  }

}
