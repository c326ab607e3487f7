/*
 * Advances to the next item when playback is near its end. This happens when a progress event's
 * key equals a fixed value and the position is within 1000 of the duration. Type 0 steps a
 * MusicalPattern through its music list, and any other type steps a ShareExploreActivity through
 * its tag list. Both indexes wrap to 0 after the last entry, so playback loops endlessly.
 */
package app.bridge;

import player.PlaybackEventListener;
import player.ResultEvent;

import com.lantelor.lovespouse.module.home.MusicalPattern;
import com.lantelor.lovespouse.module.sq.ShareExploreActivity;

import util.Logger2;

/**
 * 进度回调,播放下一首
 */
public final class PlaybackProgressListener implements PlaybackEventListener {
    public final int type;
    public final Object target;

    /**
     * The target must be a MusicalPattern for type 0 and a ShareExploreActivity otherwise, because
     * onProgress casts it.
     */
    public PlaybackProgressListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onProgress(ResultEvent resultEvent) {
        switch (type){
            case 0->{
                MusicalPattern musicalPattern = (MusicalPattern) target;
                Logger2.log(new StringBuilder()
                        .append(MusicalPattern.decodeText(MusicalPattern.decodeText(MusicalPattern.decodeText("")))),
                        resultEvent.key);
                if (MusicalPattern.decodeText(MusicalPattern.decodeText(MusicalPattern.decodeText(""))).equals(resultEvent.key))
                    if (musicalPattern.player.getPosition() + 1000 >= musicalPattern.player.getDuration()) {
                        // The index is increased and then wrapped. With three tracks and
                        // currentIndex 2, it becomes 3, which equals the size, so it resets to 0
                        // and the first track plays next.
                        musicalPattern.currentIndex++;
                        if (musicalPattern.currentIndex == musicalPattern.musicList.size()) {
                            musicalPattern.currentIndex = 0;
                        }

                        // play receives the list entry at the new index.
                        musicalPattern.player.play(musicalPattern.musicList.get(musicalPattern.currentIndex));
                    }

            }
            default->{
                ShareExploreActivity exploreActivity = (ShareExploreActivity) target;
                Logger2.log(new StringBuilder()
                        .append(ShareExploreActivity.decodeString(ShareExploreActivity.decodeString(ShareExploreActivity.decodeString("")))),
                        resultEvent.key);
                if (ShareExploreActivity.decodeString(ShareExploreActivity.decodeString(ShareExploreActivity.decodeString(""))).equals(resultEvent.key)) {
                    // imagePresenter's position and duration decide the advance, just as the
                    // player's do in type 0.
                    if (exploreActivity.imagePresenter.getPosition() + 1000 >= exploreActivity.imagePresenter.getDuration()) {
                        // Same wrap: with 5 tags and index 4, the index becomes 5, resets to 0,
                        // and the first tag's URL plays.
                        exploreActivity.selectedPhotoIndex++;
                        if( exploreActivity.selectedPhotoIndex ==  exploreActivity.tagList.size()){
                             exploreActivity.selectedPhotoIndex =0;
                        }

                         exploreActivity.imagePresenter.play(exploreActivity.tagList.get( exploreActivity.selectedPhotoIndex).getUrl());
                    }

                }
            }
        }
    }
}
