package app.skin;

/**
 * Names of the skins a card may carry; CommonUtils.getResForKey picks the picture of each.
 */
public final class SkinConfig {
    public static final String TU_HUANG_YE = "tu_huang_ye";
    public static final String YA_HUANG_YE = "ya_huang_ye";
    public static final String TU_LV_YE = "tu_lv_ye";
    public static final String TU_LAN_YE = "tu_lan_ye";

    private SkinConfig() {
    }
}
