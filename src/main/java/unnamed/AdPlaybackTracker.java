/*
 * Tracks where the player is relative to ad groups, and keeps a map from tracked period ids to the
 * timeline that last contained each one. findActivePeriod reads the player's current period, ad
 * group and ad index, and uses matchesAdGroup to pick the first matching id from a list, falling
 * back to currentAdGroup when the list is empty. updateFromTimeline rebuilds the map from the
 * pending list, or from the current, pending and last ids, through addPeriodToBuilder.
 * addPeriodToBuilder uses the new timeline when it still holds the period and otherwise keeps the
 * timeline already stored for that id. The id fields and the list are public, and only the
 * constructor assigns the list here.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;

public final class AdPlaybackTracker {

    public final Timeline.Period period;

    /**
     * currentAdGroup, pendingAdGroup and lastAdGroup may each be null; addPeriodToBuilder ignores
     * a null id, so an unset field adds nothing to the map.
     */
    public AdGroupId currentAdGroup;
    public AdGroupId pendingAdGroup;
    public AdGroupId lastAdGroup;
    /**
     * updateFromTimeline replaces this with a newly built map rather than editing it, and
     * addPeriodToBuilder reads the old one as its fallback.
     */
    public TimelineMap timelines;

    /**
     * When non-empty, this list takes the place of currentAdGroup and pendingAdGroup in
     * updateFromTimeline; only lastAdGroup is still added alongside it.
     */
    public AdGroupList pendingAdGroups;

    public AdPlaybackTracker(Timeline.Period period) {
        this.period = period;

        // Unused read of the list type's shared empty iterator.
        AdGroupListIterator emptyIterator = AdGroupList.emptyIterator;
        AdGroupList emptyList = ArrayAdGroupList.EMPTY;
        // Starting empty sends the first updateFromTimeline down the single-id branch, and the
        // empty map gives addPeriodToBuilder no stored fallback yet.
        this.pendingAdGroups = emptyList;

        TimelineMap emptyTimelines = TimelineMap.EMPTY;
        this.timelines = emptyTimelines;
    }

    public static AdGroupId findActivePeriod(Player player, AdGroupList adGroups, AdGroupId currentAdGroup, Timeline.Period period) {
        Timeline timeline = player.getCurrentTimeline();
        int i = player.getCurrentPeriodIndex();

        // An empty timeline has no period to name, so the uid stays null and no id's periodUid can
        // equal it in matchesAdGroup.
        Object currentPeriodUid = timeline.isEmpty() ? null : timeline.getUidOfPeriod(i);
        // Stays -1 while an ad plays, where matchesAdGroup never reads it, or when the timeline is
        // empty.
        int currentAdGroupIndex = -1;

        if (!player.isPlayingAd()) {
            boolean timelineEmpty = timeline.isEmpty();

            if (!timelineEmpty) {
                Timeline.Period currentPeriod = timeline.getPeriod(i, period);
                long positionInWindowUs = currentPeriod.getPositionInWindowUs();
                long positionMs = player.getCurrentPosition();
                long positionUs = Util.msToUs(positionMs);
                // Turns the window position into a position inside the period: a player position
                // of 5000 ms is 5,000,000 us, and with the period starting 1,000,000 us into the
                // window the lookup runs from 4,000,000 us.
                long fromPositionUs = positionUs - positionInWindowUs;

                // Media3 returns -1 here when no ad group follows the position, which then matches
                // content ids whose nextAdGroupIndex is -1.
                currentAdGroupIndex = currentPeriod.getAdGroupIndexAfterPositionUs(fromPositionUs);
            }
        }

        int index = 0;
        // Ids are tried in list order and the first match is returned, so when several ids match,
        // the earlier one wins.
        while (index < adGroups.size()) {
            AdGroupId adGroup = (AdGroupId) adGroups.get(index);
            boolean playingAd = player.isPlayingAd();

            int playerAdGroupIndex = player.getCurrentAdGroupIndex();

            int playerAdIndexInAdGroup = player.getCurrentAdIndexInAdGroup();

            if (matchesAdGroup(adGroup, currentPeriodUid, playingAd, playerAdGroupIndex, playerAdIndexInAdGroup, currentAdGroupIndex)) {
                return adGroup;
            }
            index++;
        }

        boolean listEmpty = adGroups.isEmpty();

        // currentAdGroup is tried only when the list is empty; a non-empty list with no match
        // returns null even if currentAdGroup would match.
        if (!listEmpty || currentAdGroup == null) {
            return null;
        }

        boolean playingAd = player.isPlayingAd();

        int playerAdGroupIndex = player.getCurrentAdGroupIndex();

        int playerAdIndexInAdGroup = player.getCurrentAdIndexInAdGroup();

        boolean matched = matchesAdGroup(currentAdGroup, currentPeriodUid, playingAd, playerAdGroupIndex, playerAdIndexInAdGroup, currentAdGroupIndex);

        if (matched) {
            return currentAdGroup;
        }

        return null;
    }

    /**
     * An id matches only within the same period. While an ad plays, it must name that exact ad
     * group and ad index. Otherwise it must be a content id, with adGroupIndex -1, whose
     * nextAdGroupIndex equals the next ad group after the position. For example, with no ad
     * playing and next ad group 2, an id with adGroupIndex -1 and nextAdGroupIndex 2 matches, but
     * one with adGroupIndex 0 does not.
     */
    public static boolean matchesAdGroup(AdGroupId adGroup, Object currentPeriodUid, boolean isPlayingAd, int currentAdGroupIndex, int currentAdIndexInAdGroup, int adGroupIndexAfterPosition) {
        Object periodUid = adGroup.periodUid;
        // periodUid is dereferenced, so every id passed in needs a non-null periodUid; a null
        // currentPeriodUid makes this false.
        boolean samePeriod = periodUid.equals(currentPeriodUid);

        if (!samePeriod) {
            return false;
        }

        if (isPlayingAd && adGroup.adGroupIndex == currentAdGroupIndex && adGroup.adIndexInAdGroup == currentAdIndexInAdGroup) {
            return true;
        }

        // While an ad plays, a content id cannot match, whatever its next ad group.
        if (isPlayingAd) {
            return false;
        }

        if (adGroup.adGroupIndex == -1 && adGroup.nextAdGroupIndex == adGroupIndexAfterPosition) {
            return true;
        }

        return false;
    }

    /**
     * Puts the id into the builder with the new timeline if that timeline still holds its period,
     * else with the timeline stored for it in the current map; if neither exists, or the id is
     * null, the id is left out.
     */
    public final void addPeriodToBuilder(TimelineBuilder builder, AdGroupId adGroup, Timeline timeline) {
        if (adGroup != null) {
            // Media3 gives -1 when the period uid is not in the timeline.
            int periodIndex = timeline.getIndexOfPeriod(adGroup.periodUid);

            if (periodIndex != -1) {
                builder.put(adGroup, timeline);
                return;
            }

            // This reads the old map before updateFromTimeline swaps it out, which carries an id
            // over when its period has left the new timeline.
            Timeline storedTimeline = (Timeline) this.timelines.get(adGroup);

            if (storedTimeline != null) {
                builder.put(adGroup, storedTimeline);
            }
        }
    }

    /**
     * Ids not added during this pass are not in the new map, so the map holds only currently
     * tracked ids.
     */
    public final void updateFromTimeline(Timeline timeline) {
        TimelineBuilder timelineBuilder = TimelineMaps.builder();

        if (!this.pendingAdGroups.isEmpty()) {
            AdGroupList adGroups = this.pendingAdGroups;

            int i = 0;
            while (true) {
                int size = adGroups.size();

                if (i >= size) {
                    break;
                }

                AdGroupId adGroup = (AdGroupId) adGroups.get(i);
                addPeriodToBuilder(timelineBuilder, adGroup, timeline);
                i++;
            }

            // lastAdGroup goes in separately unless the list already holds it, so the builder is
            // not given it twice.
            boolean contains = adGroups.contains(this.lastAdGroup);

            if (!contains) {
                addPeriodToBuilder(timelineBuilder, this.lastAdGroup, timeline);
            }
        } else {
            addPeriodToBuilder(timelineBuilder, this.currentAdGroup, timeline);

            // Ids equal to one already added are skipped, so each distinct id is put once; for
            // example, when current and last are the same id, only the current entry is added.
            boolean pendingIsCurrent = EqualityUtils.equal(this.pendingAdGroup, this.currentAdGroup);
            if (!pendingIsCurrent) {
                addPeriodToBuilder(timelineBuilder, this.pendingAdGroup, timeline);
            }

            boolean lastIsCurrent = EqualityUtils.equal(this.lastAdGroup, this.currentAdGroup);
            if (!lastIsCurrent) {
                boolean lastIsPending = EqualityUtils.equal(this.lastAdGroup, this.pendingAdGroup);
                if (!lastIsPending) {
                    addPeriodToBuilder(timelineBuilder, this.lastAdGroup, timeline);
                }
            }
        }

        // The old map is replaced only after every entry is built, so the fallback reads in
        // addPeriodToBuilder still see the previous map.
        TimelineMap timelineMap = timelineBuilder.build(true);
        this.timelines = timelineMap;
    }
}
