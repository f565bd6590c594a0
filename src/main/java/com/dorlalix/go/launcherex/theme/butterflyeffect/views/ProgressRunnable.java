/*
 * Runs one tick of the loading bar: it adds the dialog's step to its progress and draws it on the
 * wave view. It then reposts itself with the slow or fast delay until progress reaches 100, and at
 * that point calls the dismiss delegate.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.views;

class ProgressRunnable implements Runnable {

        final LoadingScreenDialog dialog;

        ProgressRunnable(LoadingScreenDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            dialog.progress += dialog.update_per_tick;
            dialog.waveView.setProgress(dialog.progress);
            if (dialog.progress < 100) {
                if (dialog.updateFast) {
                    dialog.progressHandler.postDelayed(dialog.progressRunnable, dialog.update_ms_fast);
                } else
                    dialog.progressHandler.postDelayed(dialog.progressRunnable, dialog.update_ms);
            } else {
                dialog.mDismissDelegate.dismissLoadingDialog();
            }
        }
    }
