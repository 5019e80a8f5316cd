package com.tools.box.barrage.activities;

import app.model.BillDetailEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders bills by date, newest first
public final class BillDateAscComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        // Second is compared to first, so the order is newest first, despite the class name.
        return ComparisonsKt.compareValues(((BillDetailEntity) second).getDate(), ((BillDetailEntity) first).getDate());
    }
}
