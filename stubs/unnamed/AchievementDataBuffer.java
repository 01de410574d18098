// Stand-in for Play Games Services v2 (not served here): a data buffer of achievements backed by a list.
package unnamed;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.games.achievement.Achievement;
import java.util.List;

public final class AchievementDataBuffer extends AbstractDataBuffer<Achievement> {
    private final List<Achievement> items;

    public AchievementDataBuffer(List<Achievement> items) {
        super(null);
        this.items = List.copyOf(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Achievement get(int position) {
        return items.get(position);
    }
}
