/*
 * Runnable that asks the host's activity to refresh its overlay each time it runs.
 */
package app.camera.ui;

public class OverlayRefreshTask implements Runnable {
    public final CameraHost controller;

    public OverlayRefreshTask(CameraHost controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.activity.refreshOverlay();
    }
}
