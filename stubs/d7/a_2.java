// Stand-in for Guava's UnmodifiableListIterator.
package d7;

import java.util.Iterator;

public final class a_2 {
    private final Iterator<Object> items;

    a_2(Iterator<Object> items) {
        this.items = items;
    }

    public boolean hasNext() {
        return items.hasNext();
    }

    public Object next() {
        return items.next();
    }
}
