/*
 * Runnable that hands its bitmap to the camera host's displayBitmap with the flag set to true, so
 * the call can be queued as a task.
 */
package app.camera.ui;

import android.graphics.Bitmap;

public class BitmapDisplayTask implements Runnable {
    public final CameraHost controller;
    public final Bitmap bitmap;

    public BitmapDisplayTask(CameraHost controller, Bitmap bitmap) {
        this.controller = controller;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        controller.displayBitmap(bitmap, true);
    }
}
