package torrilor.jiemeng3.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * The bound play service of the quick-control bar: hands its events to one listener and tells
 * the playing position (-1 while nothing plays).
 */
public class PlayService extends Service {

    public interface OnMusicEventListener {
        void onPublish(int progress);

        void onChange(int position);

        void changefmcontroltitle();
    }

    public class PlayBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    private final IBinder binder = new PlayBinder();
    private OnMusicEventListener musicEventListener;
    private int playingPosition = -1;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setOnMusicEventListener(OnMusicEventListener listener) {
        musicEventListener = listener;
    }

    public int getPlayingPosition() {
        return playingPosition;
    }
}
