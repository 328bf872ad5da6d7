package app.animate.media;

import app.purchases.sdk.Offerings;
import app.purchases.sdk.PurchasePackage;

import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Always reports success; each package is null when there is no current offering or no package
 * with that identifier.
 */
public final class OfferingsAdapter extends Lambda implements Function1 {

    public OfferingsAdapter(Function3 callback) {
        super(1);
        this.callback = callback;
    }

    public final Function3 callback;

    @Override
    public Object invoke(Object result) {
        Offerings offerings = (Offerings) result;

        String indiMonthlyOfferId = "$rc_monthly";
        String indiWeeklyOfferId = "$rc_weekly";
        PurchasePackage monthlySubPackage = null;
        PurchasePackage weeklySubPackage;
        // One lookup failing leaves the weekly package (and any not yet found monthly one) empty
        try {
            monthlySubPackage = offerings.current != null ? offerings.current.getPackage(indiMonthlyOfferId) : null;
            weeklySubPackage = offerings.current != null ? offerings.current.getPackage(indiWeeklyOfferId) : null;
        }
        catch (NoSuchElementException ex) {
            weeklySubPackage = null;
        }

        // Both keys are always present, so callers must check for null values rather than missing
        // keys.
        Map<String, PurchasePackage> dictionary = MapsKt.mapOf(
                new Pair<String, PurchasePackage>(indiMonthlyOfferId, monthlySubPackage),
                new Pair<String, PurchasePackage>(indiWeeklyOfferId, weeklySubPackage)
        );

        callback.invoke(Boolean.TRUE, null, dictionary);
        return Unit.INSTANCE;
    }
}
