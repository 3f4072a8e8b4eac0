// Stand-in for ijkplayer (tv.danmaku.ijk.media.player): the native player library cannot be had,
// so loading and profiling do nothing and playback goes through the platform's media player.
package tv.danmaku.ijk.media.player;

public final class IjkMediaPlayer {
    private static boolean librariesLoaded;

    private IjkMediaPlayer() {
    }

    /** Nothing native to load; remembers that loading was asked for. */
    public static void loadLibrariesOnce(Object libLoader) {
        librariesLoaded = true;
    }

    public static boolean isLibrariesLoaded() {
        return librariesLoaded;
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }
}
