/*
 * Supplies a new ImageAdapter on each invoke; its single shared INSTANCE is passed to LazyKt.lazy,
 * which calls it once per Lazy holder.
 */
package com.tools.box.barrage.activities;

import adapter.ImageAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ImageAdapterFactory extends Lambda<ImageAdapter> implements Function0<ImageAdapter> {
    public static final ImageAdapterFactory INSTANCE = new ImageAdapterFactory();

    ImageAdapterFactory() {
        super(0);
    }

    @Override
    public final ImageAdapter invoke() {
        return new ImageAdapter();
    }
}
