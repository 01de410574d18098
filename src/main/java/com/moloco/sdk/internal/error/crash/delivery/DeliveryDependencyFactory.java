/*
 * Builds one of three Context-backed objects on demand, picked by the id fixed at construction:
 * the info from a fresh ContextInfoProvider, a VAST context, or an ExoPlayer. Each invoke creates
 * a new object, and nothing is cached in this class.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import android.content.Context;
import android.os.Looper;

import com.google.android.exoplayer2.ExoPlayer;
import com.moloco.sdk.internal.services.ContextInfoProvider;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastContextFactory;

import unnamed.ho1;

/** Creates a context-bound dependency selected by {@code $id}. */
public final class DeliveryDependencyFactory implements ho1 {
    public final Context $context;
    public final int $id;

    public DeliveryDependencyFactory(Context context, int i) {
        this.$id = i;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        final Context $context = this.$context;
        switch (this.$id) {
            case 0:
                return new ContextInfoProvider($context).provide().info;
            case 1:
                return VastContextFactory.create($context);
            default:
                // Any id other than 0 or 1 lands here; binding the player to the main Looper means
                // ExoPlayer expects it to be called from the main thread.
                ExoPlayer.Builder looper = new ExoPlayer.Builder($context).setLooper(Looper.getMainLooper());
                return looper.build();
        }
    }
}
