/*
 * Sorts the bill list before it is written back after a deletion; swapping the arguments to
 * compareValues gives newest dates first, with null dates last.
 */
package com.tools.box.barrage.activities;

import app.model.BillDetailEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders bills by date, newest first
public final class BillDateDescOnDeleteComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((BillDetailEntity) second).getDate(), ((BillDetailEntity) first).getDate());
    }
}
