/*
 * Holds the server URLs and the tokens the loaders send. The URLs are static fields read directly,
 * while the tokens come through a lazily created singleton. getUrl joins baseUrl with a path, so
 * baseUrl must be set before it is called.
 */
package app;

/**
 * The server's addresses and the tokens the loaders send. AppConfigTask sets the three URLs from
 * the decrypted resources before any loader runs.
 */
public class AppServices {

    public static String baseUrl;
    // the category list
    public static String listUrl;
    // the pages of status videos
    public static String statusUrl;

    private static AppServices instance;

    /**
     * Synchronized so that two threads calling at the same moment cannot create two instances.
     */
    public static synchronized AppServices getInstance() {
        if (instance == null) {
            instance = new AppServices();
        }
        return instance;
    }

    // Identifies the app's default video type to the server.
    public String getToken() {
        return "status-main";
    }

    // Sent for the video type AppData.VIDEO_TYPE, the one every screen asks for.
    public String getSecondaryToken() {
        return "status-secondary";
    }

    public String getUrl(String path) {
        return baseUrl + path;
    }
}
