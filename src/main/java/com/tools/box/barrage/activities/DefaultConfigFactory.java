/*
 * Shared Function0 behind CreateBarrageActivity's lazy config; each invoke builds a new
 * BarrageEntity with null content and zero for its numeric arguments.
 */
package com.tools.box.barrage.activities;

import app.model.BarrageEntity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class DefaultConfigFactory extends Lambda<BarrageEntity> implements Function0<BarrageEntity> {
    public static final DefaultConfigFactory INSTANCE = new DefaultConfigFactory();

    DefaultConfigFactory() {
        super(0);
    }

    @Override
    public final BarrageEntity invoke() {
        return new BarrageEntity(null, 0, 0, 0, 0);
    }
}
