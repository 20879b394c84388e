/*
 * Each scroll pass walks the list's attached rows and logs a position the first time its row lies
 * wholly within the list's height. The set keeps every logged position, so later passes stay
 * silent for it.
 */
package com.ch999.jiujibase.util;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.scorpio.mylib.Tools.Logger;
import java.util.HashSet;
import java.util.Set;

/** Records each list position the first time its row is fully on screen. */
public class ExposureHelper {

    private final RecyclerView recyclerView;
    private final Set<Integer> exposed = new HashSet<>();

    public ExposureHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void onScrolled() {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int position = recyclerView.getChildAdapterPosition(child);
            // exposed.add comes last, so a position is recorded only once its row is fully inside;
            // a negative position (no adapter item) is skipped.
            if (position >= 0 && child.getTop() >= 0 && child.getBottom() <= recyclerView.getHeight()
                    && exposed.add(position)) {
                Logger.debug("exposure:" + recyclerView.getTag() + ":" + position);
            }
        }
    }

    public Set<Integer> getExposed() {
        return exposed;
    }
}
