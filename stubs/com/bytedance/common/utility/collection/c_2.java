// Stand-in for the maker's common.utility collection known only by its obfuscated name c_2 (not
// served by a registry): a list of listeners, walked in the order they were added. a tells whether
// a listener is in it, b removes one, c adds one.
package com.bytedance.common.utility.collection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class c_2<T> implements Iterable<T> {
    private final List<T> items = new ArrayList<>();

    public boolean a(T item) {
        return items.contains(item);
    }

    public void b(T item) {
        items.remove(item);
    }

    public void c(T item) {
        items.add(item);
    }

    @Override
    public Iterator<T> iterator() {
        return new ArrayList<>(items).iterator();
    }
}
