package com.tools.box.barrage.activities;

import app.model.BillDetailEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders bills by date, newest first
public final class BillDateDescOnLoadComparator<T> implements Comparator<T> {
    /**
     * The arguments are swapped so a later date comes first. Any T that is not a BillDetailEntity
     * fails the cast.
     */
    @Override
    public final int compare(T first, T second) {
        // Same ordering as BillDateDescOnDeleteComparator; used when bills are loaded.
        return ComparisonsKt.compareValues(((BillDetailEntity) second).getDate(), ((BillDetailEntity) first).getDate());
    }
}
