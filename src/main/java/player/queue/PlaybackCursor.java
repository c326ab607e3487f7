/*
 * Tracks a play position in a SongStore. getCurrentSong resolves currentIndex against the plain
 * song list or, when repeat mode is 300 and shuffle is not ignored, the shuffled list. The first
 * and last checks always read the plain list and compare song ids with its ends. skipBy moves
 * currentIndex using wrap rules read from the RepeatConfig singleton.
 */
package player.queue;

import util.Logger2;

import androidx.activity.n_2;

import com.lzx.starrysky.SongInfo;

import h3.RepeatConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackCursor {

    public final u0.SongStore playlist;

    /**
     * Starts at 0, and in this class only skipBy changes it.
     */
    public int currentIndex;

    public PlaybackCursor(u0.SongStore playlist) {
        this.playlist = playlist;
    }

    /**
     * Ids are compared with areEqual, so a missing first song and a missing current song (both
     * null) count as a match and return true.
     */
    public final boolean isCurrentFirstSong() {
        ArrayList list = playlist.getSongs();
        int i = Logger2.lastIndex(list);
        SongInfo songInfo = null;
        if (i >= 0) {
            songInfo = (SongInfo) list.get(0);
        }
        SongInfo currentSong = getCurrentSong(true);
        return Intrinsics.areEqual(currentSong != null ? currentSong.getSongId() : null, songInfo != null ? songInfo.getSongId() : null);
    }

    public final boolean isCurrentLastSong() {

        u0.SongStore store = playlist;

        int lastIndex2 = Logger2.lastIndex(store.getSongs());

        ArrayList list = store.getSongs();

        SongInfo songAtIndex;
        // The song is read only when lastIndex2 is inside the list fetched for the read, otherwise
        // the current song is compared with null.
        if (lastIndex2 < 0 || lastIndex2 > Logger2.lastIndex(list)) {
            songAtIndex = null;
        } else {
            songAtIndex = (SongInfo) list.get(lastIndex2);
        }

        SongInfo currentSong = getCurrentSong(true);

        boolean isLast = Intrinsics.areEqual(currentSong != null ? currentSong.getSongId() : null, songAtIndex != null ? songAtIndex.getSongId() : null);
        return isLast;
    }

    /**
     * Passing true always reads the plain list, whatever the repeat mode.
     */
    public final SongInfo getCurrentSong(boolean ignoreShuffle) {

        RepeatConfig playbackMode = RepeatConfig.Companion.getInstance();
        u0.SongStore store = playlist;

        List backingList;
        // backingList keeps the reference read before shuffle() runs, so the lookup below uses
        // whatever that list holds afterwards.
        if (!ignoreShuffle && playbackMode.repeatMode == 300) {
            backingList = (List) store.shuffledSongs;
            if (backingList.isEmpty()) {
                store.shuffle();
            }
        } else {
            backingList = store.getSongs();
        }

        int index = currentIndex;
        // An index outside the chosen list gives null instead of throwing.
        SongInfo result = (index < 0 || index > Logger2.lastIndex(backingList)) ? null : (SongInfo) backingList.get(index);
        return result;
    }

    /**
     * Returns false for an empty list or an index that is still out of range. Forward moves wrap
     * by modulo: size 5, index 3, steps 4 gives 7 % 5 = 2.
     */
    public final boolean skipBy(int steps) {


        ArrayList list = playlist.getSongs();
        if (list.size() == 0) {
            return false;
        }

        int newIndex = currentIndex + steps;

        // A move below 0 does not wrap by modulo. With loop set it goes to the last song (index 0,
        // steps -1, size 5 gives 4). Repeat modes 200 and 300 use lastIndex. Otherwise it stops at
        // 0.
        if (newIndex < 0) {
            RepeatConfig mode = RepeatConfig.Companion.getInstance();

            if (mode.loop) {
                newIndex = list.size() - 1;
            } else {
                boolean loopForward = mode.repeatMode == 200;
                boolean repeatOne = mode.repeatMode == 300;

                if (loopForward || repeatOne) {
                    newIndex = Logger2.lastIndex(list);
                } else {
                    newIndex = 0;
                }
            }
        } else {
            newIndex %= list.size();
        }

        boolean valid = newIndex >= 0 && newIndex < list.size();
        if (!valid) {
            return false;
        }

        currentIndex = newIndex;
        // Logs the accepted index after it is stored.
        n_2.B("skipQueuePosition#mCurrentIndex=" + currentIndex);

        return true;
    }
}
