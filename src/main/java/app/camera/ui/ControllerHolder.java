/*
 * Event listener that only holds a reference to the camera host.
 */
package app.camera.ui;

public class ControllerHolder implements EventSource.Listener {
    public final CameraHost controller;

    public ControllerHolder(CameraHost controller) {
        this.controller = controller;
    }
}
