/*
 * Computes the zoom field of view and the matching mouse-sensitivity factor from shared static
 * state. tick samples the zoom key, while modifyFov runs each frame and moves zoomProgress toward
 * 1 or 0 using real elapsed time. The result is eased and blended between the normal field of view
 * and a scroll-adjusted zoom field of view. onScroll changes the tier, and
 * getSensitivityMultiplier reads the values stored by the last modifyFov call.
 */
package com.pelsalio.yugitotem;

public final class ZoomHandler {

    private static boolean keyHeld = false;

    private static float zoomProgress = 0.0F;

    /**
     * Extra zoom steps beyond the base zoomFov, kept between 0 and zoomMaxScrollTiers by onScroll.
     */
    private static int scrollTier = 0;

    private static long lastFrameNanos = 0L;
    private static final float MAX_FRAME_DELTA_SECONDS = 0.1F;

    private static float lastOriginalFov = 0.0F;
    private static float lastZoomedFov = 0.0F;

    private static final float MIN_SENSITIVITY_MULTIPLIER = 0.05F;

    /**
     * A negative value means no frame has run yet, so the first modifyFov call snaps to the target
     * instead of easing toward it.
     */
    private static float smoothedTierFov = -1.0F;
    private static final float ZOOM_STEP_SECONDS = 0.15F;

    private ZoomHandler() {}

    public static void tick() {
        keyHeld = YugiTotemClient.CONFIG.zoomEnabled
                && YugiTotemClient.getZoomKey() != null
                && YugiTotemClient.getZoomKey().method_1434();
    }

    public static float modifyFov(float originalFov, float tickProgress) {
        float dt = computeFrameDeltaSeconds();

        float target = keyHeld ? 1.0F : 0.0F;
        float speed;
        if (target > zoomProgress) {
            // The step is a share of the remaining gap, not a fixed amount: with dt 0.016 and a
            // 0.2-second duration, 8% of the gap is closed each frame. The speed can exceed 1, so
            // the clamp below keeps progress inside 0 to 1.
            speed = dt / (float) Math.max(0.01, YugiTotemClient.CONFIG.zoomInSeconds);
        } else {
            speed = dt / (float) Math.max(0.01, YugiTotemClient.CONFIG.zoomOutSeconds);
        }
        zoomProgress += (target - zoomProgress) * speed;
        zoomProgress = Math.max(0.0F, Math.min(1.0F, zoomProgress));

        float animation = easeInOutCubic(zoomProgress);

        float tierTargetFov = (float) YugiTotemClient.CONFIG.zoomFov;
        if (scrollTier > 0) {
            // Each tier divides the field of view by at least 1.01. Example: zoomFov 30 at 150%
            // per step and tier 2 gives 30 / 1.5^2 = 13.33.
            double multiplier = Math.max(1.01, YugiTotemClient.CONFIG.zoomPerStepPercent / 100.0);
            tierTargetFov = (float) (tierTargetFov / Math.pow(multiplier, scrollTier));
        }

        if (smoothedTierFov < 0.0F) {
            smoothedTierFov = tierTargetFov;
        } else {
            float tierSpeed = dt / ZOOM_STEP_SECONDS;
            // Tier changes ease in over about ZOOM_STEP_SECONDS, and the factor is capped at 1 so
            // a long frame cannot overshoot the target.
            smoothedTierFov += (tierTargetFov - smoothedTierFov) * Math.min(1.0F, tierSpeed);
        }

        float result = lerp(originalFov, smoothedTierFov, animation);
        lastOriginalFov = originalFov;
        lastZoomedFov = result;
        return result;
    }

    public static void onScroll(double amount) {
        int max = Math.max(0, YugiTotemClient.CONFIG.zoomMaxScrollTiers);
        // Each scroll event moves the tier by one step whatever its magnitude, and lowering the
        // configured maximum takes effect at the next scroll.
        if (amount > 0) {
            scrollTier++;
        }
        if (amount < 0) {
            scrollTier--;
        }
        scrollTier = Math.max(0, Math.min(max, scrollTier));
    }

    public static boolean isZooming() {
        return keyHeld;
    }

    public static double getSensitivityMultiplier() {
        if (zoomProgress <= 0.0F || lastOriginalFov <= 0.0F) {
            return 1.0;
        }

        // The multiplier follows the zoom ratio: 70 zoomed to 14 gives 0.2, and the result never
        // falls below 0.05 or rises above 1.
        float ratio = lastZoomedFov / lastOriginalFov;
        return Math.max(MIN_SENSITIVITY_MULTIPLIER, Math.min(1.0F, ratio));
    }

    private static float computeFrameDeltaSeconds() {
        long now = System.nanoTime();
        // The first call has no previous frame to measure from, so it returns 0 and no animation
        // happens on that frame.
        if (lastFrameNanos == 0L) {
            lastFrameNanos = now;
            return 0.0F;
        }
        float delta = (now - lastFrameNanos) / 1_000_000_000f;
        lastFrameNanos = now;
        // Capping the delta at 0.1 seconds keeps a pause or frame hitch from jumping the animation
        // forward.
        return Math.min(delta, MAX_FRAME_DELTA_SECONDS);
    }

    private static float lerp(float start, float end, float delta) {
        return start + (end - start) * delta;
    }

    private static float easeInOutCubic(float x) {
        // Both branches give 0.5 at x = 0.5, so the curve is continuous; it goes from 0 at x = 0
        // to 1 at x = 1.
        if (x < 0.5F) {
            return 4.0F * x * x * x;
        }
        float f = -2.0F * x + 2.0F;
        return 1.0F - f * f * f / 2.0F;
    }
}
