// Stand-in for Guava's ImmutableList.
package d7;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;

public final class d_2 extends AbstractCollection<Object> {
    private final List<Object> items;

    d_2(List<Object> items) {
        this.items = items;
    }

    @Override
    public Iterator<Object> iterator() {
        return items.iterator();
    }

    @Override
    public int size() {
        return items.size();
    }

    public a_2 listIterator(int index) {
        return new a_2(items.listIterator(index));
    }
}
