/*
 * Serializable holder for the parsed feature config: ru and en lists of feature ids and extra ids,
 * plus the item list. FeatureListBuilder reads the feature id lists and the items.
 */
package animate.api;

import com.taltato.animate.api.ItemsJson;

import java.io.Serializable;
import java.util.List;

public final class Features implements Serializable {
    public final List<String> enExtraIds;

    public final List<String> enFeatureIds;

    public final List<ItemsJson> items;

    public final List<String> ruExtraIds;

    public final List<String> ruFeatureIds;

    public Features(List<String> ruFeatureIds, List<String> ruExtraIds, List<String> enFeatureIds, List<String> enExtraIds, List<ItemsJson> list) {
        this.ruFeatureIds = ruFeatureIds;
        this.ruExtraIds = ruExtraIds;
        this.enFeatureIds = enFeatureIds;
        this.enExtraIds = enExtraIds;
        this.items = list;
    }
}
