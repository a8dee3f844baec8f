/*
 * Collection backed by an ArrayList whose iterators walk a snapshot copy, so callers can add or
 * remove while iterating without a ConcurrentModificationException. The snapshot is built lazily
 * and shared by all iterators until any mutating method drops it. The next iterator() call then
 * rebuilds it, while every other read goes straight to the live list.
 */
package com.bytedance.ugc.ugcwidget;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

@Keep
@Deprecated
public class UGCSafeList<T> implements Collection<T> {
    private final ArrayList<T> list;
    /**
     * Cached snapshot, where null means stale. Mutators set it to null rather than editing it, so
     * iterators that already hold it keep seeing the old contents.
     */
    private ArrayList<T> copy;

    public UGCSafeList() {
        this.list = new ArrayList<>();
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return list.contains(o);
    }

    @NonNull
    @Override
    public Iterator<T> iterator() {
        ArrayList<T> copy = this.copy;
        if (copy == null) {
            copy = new ArrayList<>(list);
            this.copy = copy;
        }
        final Iterator<T> it = copy.iterator();
        return new Iterator<T>() {
            private T last;
            private boolean canRemove;

            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public T next() {
                last = it.next();
                canRemove = true;
                return last;
            }

            @Override
            public void remove() {
                // remove() is allowed once per next(), as Iterator requires. It deletes the first
                // element equal to the last returned one from the live list, not from the snapshot
                // being walked.
                if (!canRemove) {
                    throw new IllegalStateException();
                }
                canRemove = false;
                UGCSafeList.this.remove(last);
            }
        };
    }

    @NonNull
    @Override
    public Object[] toArray() {
        return list.toArray();
    }

    @NonNull
    @Override
    public <T1> T1[] toArray(@NonNull T1[] a) {
        return list.toArray(a);
    }

    @Override
    public boolean add(T t) {
        boolean add = list.add(t);
        copy = null;
        return add;
    }

    @Override
    public boolean remove(Object o) {
        boolean remove = list.remove(o);
        copy = null;
        return remove;
    }

    @Override
    public boolean containsAll(@Nullable Collection<?> c) {
        return c != null && list.containsAll(c);
    }

    @Override
    public boolean addAll(@Nullable Collection<? extends T> c) {
        // For the bulk methods a null argument returns false, yet the snapshot is still dropped.
        boolean addAll = c != null && list.addAll(c);
        copy = null;
        return addAll;
    }

    @Override
    public boolean removeAll(@Nullable Collection<?> c) {
        boolean removeAll = c != null && list.removeAll(c);
        copy = null;
        return removeAll;
    }

    @Override
    public boolean retainAll(@Nullable Collection<?> c) {
        boolean retainAll = c != null && list.retainAll(c);
        copy = null;
        return retainAll;
    }

    @Override
    public void clear() {
        list.clear();
        copy = null;
    }
}
