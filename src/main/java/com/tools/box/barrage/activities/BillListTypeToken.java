/*
 * Captures the generic type List<BillDetailEntity> so that Gson can decode the stored bill array.
 */
package com.tools.box.barrage.activities;

import app.model.BillDetailEntity;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class BillListTypeToken extends TypeToken<List<BillDetailEntity>> {
    BillListTypeToken() {
    }
}
