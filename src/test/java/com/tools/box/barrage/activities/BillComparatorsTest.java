/*
 * Sorts the same three bills with each of the three date-descending comparators and checks that
 * every one puts them newest first.
 */
package com.tools.box.barrage.activities;

import static org.junit.Assert.assertEquals;

import app.model.BillDetailEntity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import org.junit.Test;

public class BillComparatorsTest {
    /**
     * Only the notes and timestamp differ between bills, so the order can come from the date
     * alone.
     */
    private static BillDetailEntity bill(String notes, long time) {
        return new BillDetailEntity("", 1, "餐饮", notes, 1.0, new Date(time));
    }

    @Test
    public void everyBillOrderPutsTheNewestFirst() {
        List<Comparator<BillDetailEntity>> orders = Arrays.asList(new BillDateDescOnSaveComparator<>(),
                new BillDateDescOnDeleteComparator<>(), new BillDateDescOnLoadComparator<>());
        for (Comparator<BillDetailEntity> order : orders) {
            // A fresh list is built per comparator because sort reorders in place; the input old,
            // new, mid means neither the given nor the reversed order passes.
            List<BillDetailEntity> bills = new ArrayList<>(Arrays.asList(bill("old", 1000), bill("new", 3000), bill("mid", 2000)));
            bills.sort(order);
            assertEquals("new", bills.get(0).getNotes());
            assertEquals("mid", bills.get(1).getNotes());
            assertEquals("old", bills.get(2).getNotes());
        }
    }
}
