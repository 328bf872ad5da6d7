/*
 * Adapts a list of feature items to a RecyclerView carousel. onCreateViewHolder inflates the item
 * layout into a plain holder. onBindViewHolder maps each adapter position onto the list by modulo,
 * then fills the title text and image from that item. The list is kept by reference and must be
 * non-empty by the time any row is bound.
 */
package app.feature.carousel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.taltato.animate.R;

import java.util.List;

public final class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.FeatureViewHolder> {

    public final List<FeatureItem> features;

    public FeatureAdapter(List<FeatureItem> features) {
        Intrinsics.checkNotNullParameter(features, "features");
        this.features = features;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public FeatureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false, so the parent's layout params are applied while RecyclerView
        // stays in charge of attaching the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feature, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new FeatureViewHolder(view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(FeatureViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The item count is unbounded, so positions wrap around the feature list.
        int index = position % this.features.size();
        // With three features, position 7 binds item 1 because 7 % 3 is 1; an empty list makes the
        // modulo divide by zero and throw ArithmeticException.
        FeatureItem item = this.features.get(index);
        Intrinsics.checkNotNullParameter(item, "item");
        View view = holder.itemView;
        TextView textView = (TextView) view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(textView, "title");
        textView.setText(item.text);
        ((ImageView) view.findViewById(R.id.image)).setImageResource(item.imageRes);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Reporting the largest int lets the carousel keep scrolling long past the last feature,
        // while binding maps each position back onto the list.
        return Integer.MAX_VALUE;
    }

    /**
     * Holds no fields of its own; binding looks up the title and image views on itemView each
     * time.
     */
    public final class FeatureViewHolder extends RecyclerView.ViewHolder {

        public FeatureViewHolder(View view) {
            super(view);
        }
    }
}
