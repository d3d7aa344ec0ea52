package app.camera.ui;

/**
 * Source of camera events; a Listener declares no callbacks of its own.
 */
public class EventSource {
    public interface Listener {
    }
}
