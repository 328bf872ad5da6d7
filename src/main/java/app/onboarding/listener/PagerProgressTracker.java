/*
 * Turns ViewPager2 page transform calls into a pair of neighbouring page indices plus a swipe
 * offset, delivered to a three-argument listener. Each page view's Integer tag supplies its index.
 * The last position seen for each index is kept in pagesProgress, and pageFrom and pageTo are set
 * by whether a page is moving away from or toward the centre. reset clears all of this so stale
 * indices don't carry into the next swipe.
 */
package app.onboarding.listener;

import android.util.SparseArray;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PagerProgressTracker implements ViewPager2.PageTransformer {

    public final int variant;
    public final Function3<Integer, Integer, Float, Unit> listener;
    public int pageFrom;
    public int pageTo;
    /**
     * Holds the last transform position for each page index; a page's first sighting is only
     * stored, since direction needs a previous value.
     */
    public SparseArray<Float> pagesProgress;

    @SuppressWarnings("unchecked")
    public PagerProgressTracker(Function3 listener, int variant) {
        this.variant = variant;
        this.listener = listener;
        pageFrom = -1;
        pageTo = -1;
        pagesProgress = new SparseArray<>();
    }

    @Override
    public void transformPage(View page, float position) {
        Object tag = page.getTag();
        Integer tagIndex = tag instanceof Integer ? (Integer) tag : null;
        int pageIndex = tagIndex != null ? tagIndex : -1;
        if (pageIndex >= 0) {
            // Determine which one is first scrolled (to detect direction of scroll)
            if (pagesProgress.get(pageIndex) != null && Math.abs(position) >= Math.abs(pagesProgress.get(pageIndex))) {
                pageFrom = pageIndex;
            } else if (pagesProgress.get(pageIndex) != null && Math.abs(position) <= Math.abs(pagesProgress.get(pageIndex))) {
                pageTo = pageIndex;
            }
            pagesProgress.put(pageIndex, position);
        }

        if (pageFrom >= 0 && pageTo >= 0 && pageFrom != pageTo) {
            // Send callback only if proper progress is calculated
            if (pageFrom > pageTo) {
                listener.invoke(pageTo, pageFrom, Math.abs(pagesProgress.get(pageTo)));
            } else {
                listener.invoke(pageFrom, pageTo, Math.abs(pagesProgress.get(pageFrom)));
            }
        }
    }

    public final void reset() {
        pageFrom = -1;
        pageTo = -1;
        pagesProgress.clear();
    }
}
