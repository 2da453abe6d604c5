/*
 * Gives the space CardDrawable insets a card background by: vertical is 1.5 times the shadow size,
 * horizontal the shadow size itself, each plus (1 − cos 45°) of the corner radius when corners are
 * padded.
 */
package card;

/** The shadow padding a card keeps around its background (as CardView computes it). */
public final class CardMath {
    private static final double COS_45 = Math.cos(Math.toRadians(45));
    private static final float SHADOW_MULTIPLIER = 1.5f;

    private CardMath() {
    }

    public static float verticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            // Shadow 4, radius 8: 6 + 0.29·8 ≈ 8.34.
            return (float) (maxShadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius);
        }
        return maxShadowSize * SHADOW_MULTIPLIER;
    }

    public static float horizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize + (1 - COS_45) * cornerRadius);
        }
        return maxShadowSize;
    }
}
