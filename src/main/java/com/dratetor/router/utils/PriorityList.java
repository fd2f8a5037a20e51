/*
 * Keeps items in descending priority, ties in insertion order, using a priority list that runs
 * parallel to the items.
 */
package com.dratetor.router.utils;

import java.util.ArrayList;

/**
 * 按优先级排列的列表: 优先级高的在前, 同优先级按加入顺序
 */
public class PriorityList<T> extends ArrayList<T> {
    /**
     * Entry i is the priority of item i; addItem and remove update both lists together.
     */
    private final ArrayList<Integer> priorities = new ArrayList<>();

    public synchronized void addItem(T item, int priority) {
        int index = 0;
        // Skips every entry with priority >= the new one: [5,3] plus 3 inserts at index 2, after
        // the existing 3.
        while (index < priorities.size() && index < size() && priorities.get(index) >= priority) {
            index++;
        }
        priorities.add(index, priority);
        add(index, item);
    }

    @Override
    public boolean remove(Object o) {
        int index = indexOf(o);
        if (index < 0) {
            return false;
        }
        if (index < priorities.size()) {
            priorities.remove(index);
        }
        super.remove(index);
        return true;
    }
}
