package torrilor.jiemeng3;

import android.content.Context;

/**
 * Decides which web requests are ads: hosts to block (R.array.adblock_hosts) and ad images to
 * replace with the local asset replacementImage (R.array.adreplace_images).
 */
public class ADFilterTool {
    public static String replacementImage = "adreplace.png";

    public static boolean hasAd(Context context, String url) {
        return containsAny(url, context.getResources().getStringArray(R.array.adblock_hosts));
    }

    public static boolean hasAdImage(Context context, String url) {
        return containsAny(url, context.getResources().getStringArray(R.array.adreplace_images));
    }

    private static boolean containsAny(String url, String[] parts) {
        for (String part : parts) {
            if (url.contains(part)) {
                return true;
            }
        }
        return false;
    }
}
