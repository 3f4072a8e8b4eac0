// Stand-in for ijkplayer's IjkVideoView: a platform VideoView with the ijk calls the live screen
// makes. Background play is never enabled, so leaving the screen always stops the stream.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class IjkVideoView extends VideoView {

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isBackgroundPlayEnabled() {
        return false;
    }

    /** Without background play there is nothing to keep running: the stream stops. */
    public void enterBackground() {
        stopPlayback();
    }

    public void release(boolean clearTargetState) {
        stopPlayback();
    }

    public void stopBackgroundPlay() {
    }
}
