package u0;

import com.lzx.starrysky.SongInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

/**
 * The songs of the play queue, by id in queue order, with a shuffled copy for shuffle play.
 */
public final class SongStore {
    public final LinkedHashMap<String, SongInfo> songsById = new LinkedHashMap<>();
    public final ArrayList<SongInfo> shuffledSongs = new ArrayList<>();

    public final ArrayList<SongInfo> getSongs() {
        return new ArrayList<>(songsById.values());
    }

    public final void shuffle() {
        shuffledSongs.clear();
        shuffledSongs.addAll(songsById.values());
        Collections.shuffle(shuffledSongs);
    }
}
