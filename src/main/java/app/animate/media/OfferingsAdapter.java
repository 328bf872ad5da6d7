/*
 * Receives the current offerings, picks out the monthly and weekly packages by their fixed
 * identifiers, and reports them to a three-argument callback as success with no error code. The
 * map always holds both keys. A package that could not be found appears as a null value, and so
 * does every package when there is no current offering.
 */
package app.animate.media;

import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;

import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class OfferingsAdapter extends Lambda implements Function1 {

    public OfferingsAdapter(Function3 callback) {
        super(1);
        this.callback = callback;
    }

    public final Function3 callback;

    @Override
    public Object invoke(Object result) {
        Offerings offerings = (Offerings) result;

        // These identifiers double as the map keys, so callers look packages up with the same
        // strings.
        String indiMonthlyOfferId = "$rc_monthly";
        String indiWeeklyOfferId = "$rc_weekly";
        Package monthlySubPackage = null;
        Package weeklySubPackage;
        // One lookup failing leaves the weekly package (and any not yet found monthly one) empty
        try {
            monthlySubPackage = offerings.getCurrent() != null ? offerings.getCurrent().getPackage(indiMonthlyOfferId) : null;
            weeklySubPackage = offerings.getCurrent() != null ? offerings.getCurrent().getPackage(indiWeeklyOfferId) : null;
        }
        catch (NoSuchElementException ex) {
            weeklySubPackage = null;
        }

        Map<String, Package> dictionary = MapsKt.mapOf(
                new Pair<String, Package>(indiMonthlyOfferId, monthlySubPackage),
                new Pair<String, Package>(indiWeeklyOfferId, weeklySubPackage)
        );

        // Success is reported even when both packages are null; only a failed offerings request
        // takes the error path.
        callback.invoke(Boolean.TRUE, null, dictionary);
        return Unit.INSTANCE;
    }
}
