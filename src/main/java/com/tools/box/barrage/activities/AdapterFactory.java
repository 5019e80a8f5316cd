package com.tools.box.barrage.activities;

import adapter.ImageAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates a new ImageAdapter on each call; the single shared INSTANCE carries no state.
 */
final class AdapterFactory extends Lambda<ImageAdapter> implements Function0<ImageAdapter> {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    AdapterFactory() {
        super(0);
    }

    @Override
    public final ImageAdapter invoke() {
        return new ImageAdapter();
    }
}
