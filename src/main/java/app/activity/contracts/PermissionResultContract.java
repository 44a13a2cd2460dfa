/*
 * Turns a permission-request result intent into a map from each permission name to whether it was
 * granted. Only an OK result that carries both the names array and the grant-results array is
 * parsed. Anything else yields the default map.
 */
package app.activity.contracts;

import android.content.Intent;

import androidx.activity.result.c_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import collections.ListUtils;
import collections.PairMapBuilder;
import collections.ResultMaps;

import tuples.ValuePair;

public final class PermissionResultContract extends c_2 {

    @Override
    public final Object J(Intent input, int resultCode) {
        // Returned as is when the result is not OK, when the intent is null, or when either extra
        // is missing.
        Map result = ResultMaps.defaultMap;

        // -1 is Activity.RESULT_OK.
        if (resultCode == -1 && input != null) {
            String[] permissions = input.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] grantResults = input.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (grantResults != null && permissions != null) {
                ArrayList<Boolean> granted = new ArrayList<>(grantResults.length);
                for (int grantResult : grantResults) {
                    // A grant code of 0 (PERMISSION_GRANTED) maps to true. Any other code, such as
                    // -1 for denied, maps to false.
                    granted.add(Boolean.valueOf(grantResult == 0));
                }

                ArrayList<String> names = new ArrayList<>();
                for (String permission : permissions) {
                    // Null names are skipped rather than stored.
                    if (permission != null) {
                        names.add(permission);
                    }
                }

                // Pair each permission name with its grant state
                Iterator<String> nameIterator = names.iterator();
                Iterator<Boolean> grantedIterator = granted.iterator();
                ArrayList pairs = new ArrayList<>(Math.min(ListUtils.collectionSize(names), ListUtils.collectionSize(granted)));
                // Pairing stops at the shorter list, so three names with two grant codes give two
                // entries.
                while (nameIterator.hasNext() && grantedIterator.hasNext()) {
                    Object name = nameIterator.next();
                    Object isGranted = grantedIterator.next();
                    pairs.add(new ValuePair(name, isGranted));
                }
                result = PairMapBuilder.toMap(pairs);
            }
        }

        return result;
    }
}
