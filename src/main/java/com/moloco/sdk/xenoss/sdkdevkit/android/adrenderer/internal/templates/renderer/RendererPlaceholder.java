/*
 * Empty final class with no fields or methods.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

public final class RendererPlaceholder {
}
