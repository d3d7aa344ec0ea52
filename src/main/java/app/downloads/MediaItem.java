package app.downloads;

/**
 * One entry of a gallery list. The lists build one per matching file, with an id and four texts
 * they leave null.
 */
public class MediaItem {

    public MediaItem(int id, String name, String path, String date, String size) {
    }
}
