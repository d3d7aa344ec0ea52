/*
 * Runnable that passes its bitmap to the camera host's displayBitmap with the flag set to true, so
 * the call can be queued as a task.
 */
package app.camera.ui;

import android.graphics.Bitmap;

public class BitmapPreviewTask implements Runnable {
    public final CameraHost controller;
    public final Bitmap bitmap;

    public BitmapPreviewTask(CameraHost controller, Bitmap bitmap) {
        this.controller = controller;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        controller.displayBitmap(bitmap, true);
    }
}
