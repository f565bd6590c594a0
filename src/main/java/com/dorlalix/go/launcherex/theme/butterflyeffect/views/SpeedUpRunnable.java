/*
 * Posted 2000 ms ahead by the loading dialog's postponeDismiss, and when it runs it only calls
 * speedUp.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.views;

class SpeedUpRunnable implements Runnable {
    final LoadingScreenDialog dialog;
    SpeedUpRunnable(LoadingScreenDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void run() {
        dialog.speedUp();
    }
}
