/*
 * Sorts the bill list before it is saved; each element is cast to BillDetailEntity, and swapped
 * compareValues arguments put later dates first and null dates last.
 */
package com.tools.box.barrage.activities;

import app.model.BillDetailEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders bills by date, newest first
public final class BillDateDescOnSaveComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((BillDetailEntity) second).getDate(), ((BillDetailEntity) first).getDate());
    }
}
