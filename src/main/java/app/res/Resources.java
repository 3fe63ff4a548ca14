/*
 * Holds the integer resource identifiers the rest of the program refers to, grouped into nested
 * classes by kind. Attr and Id give single identifiers. Styleable gives arrays of attribute
 * identifiers, plus index constants that pick a position in those arrays, so values filled in
 * array order can be read back by index. Several Styleable arrays reuse the Attr values, which
 * ties the groups together. Every field is a compile-time constant, so a change to one means
 * keeping the matching arrays and indexes in step.
 */
package app.res;

public final class Resources {

  /**
   * Attribute identifiers; each value here appears again inside one of the Styleable arrays, so a
   * change must be made in both places.
   */
  public static final class Attr {
    public static final int alpha = 0x7f03002a;

    public static final int font = 0x7f0300f5;

    public static final int fontProviderAuthority = 0x7f0300f7;

    public static final int fontProviderCerts = 0x7f0300f8;

    public static final int fontProviderFetchStrategy = 0x7f0300f9;

    public static final int fontProviderFetchTimeout = 0x7f0300fa;

    public static final int fontProviderPackage = 0x7f0300fb;

    public static final int fontProviderQuery = 0x7f0300fc;

    public static final int fontStyle = 0x7f0300fd;

    public static final int fontVariationSettings = 0x7f0300fe;

    public static final int fontWeight = 0x7f0300ff;

    public static final int ttcIndex = 0x7f03024d;
  }

  /**
   * View and tag identifiers used as plain int keys; none of them appears in the Styleable arrays.
   */
  public static final class Id {
    public static final int action_container = 0x7f08000f;

    public static final int action_divider = 0x7f080011;

    public static final int action_image = 0x7f080012;

    public static final int action_text = 0x7f080018;

    public static final int actions = 0x7f080019;

    public static final int async = 0x7f080030;

    public static final int blocking = 0x7f08003c;

    public static final int chronometer = 0x7f08004b;

    public static final int forever = 0x7f08008b;

    public static final int icon = 0x7f080097;

    public static final int icon_group = 0x7f080098;

    public static final int info = 0x7f0800a4;

    public static final int italic = 0x7f0800a7;

    public static final int line1 = 0x7f0800b2;

    public static final int line3 = 0x7f0800b3;

    public static final int normal = 0x7f0800d3;

    public static final int notification_background = 0x7f0800d4;

    public static final int notification_main_column = 0x7f0800d5;

    public static final int notification_main_column_container = 0x7f0800d6;

    public static final int right_icon = 0x7f0800ec;

    public static final int right_side = 0x7f0800ed;

    public static final int text = 0x7f080129;

    public static final int text2 = 0x7f08012a;

    public static final int time = 0x7f080133;

    public static final int title = 0x7f080135;

    public static final int tag_transition_group = 0x7f080125;

    public static final int tag_unhandled_key_event_manager = 0x7f080126;

    public static final int tag_unhandled_key_listeners = 0x7f080127;
  }

  /**
   * Each int[] lists attribute identifiers, and each Name_attr constant is the position of that
   * attribute in the array called Name, counted from 0.
   */
  public static final class Styleable {
    /**
     * The last entry equals Attr.alpha, which is why ColorStateListItem_alpha is 2.
     */
    public static final int[] ColorStateListItem = { 0x010101a5, 0x0101031f, 0x7f03002a };

    public static final int ColorStateListItem_alpha = 2;

    public static final int ColorStateListItem_android_alpha = 1;

    public static final int ColorStateListItem_android_color = 0;

    /**
     * Holds the six fontProvider values of Attr in declaration order, matching the
     * FontFamily_fontProvider indexes 0 to 5 below.
     */
    public static final int[] FontFamily = { 0x7f0300f7, 0x7f0300f8, 0x7f0300f9, 0x7f0300fa, 0x7f0300fb, 0x7f0300fc };

    public static final int FontFamilyFont_android_font = 0;

    /**
     * Entries 5 to 9 equal Attr.font, fontStyle, fontVariationSettings, fontWeight and ttcIndex,
     * and the indexes 5 to 9 point at them. The first five entries are reached by the android_
     * indexes, whose numbers do not follow their declaration order: for example, fontWeight is 1
     * and fontStyle is 2.
     */
    public static final int[] FontFamilyFont = { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0300f5, 0x7f0300fd, 0x7f0300fe, 0x7f0300ff, 0x7f03024d };

    public static final int FontFamilyFont_android_fontStyle = 2;

    public static final int FontFamilyFont_android_fontVariationSettings = 4;

    public static final int FontFamilyFont_android_fontWeight = 1;

    public static final int FontFamilyFont_android_ttcIndex = 3;

    public static final int FontFamilyFont_font = 5;

    public static final int FontFamilyFont_fontStyle = 6;

    public static final int FontFamilyFont_fontVariationSettings = 7;

    public static final int FontFamilyFont_fontWeight = 8;

    public static final int FontFamilyFont_ttcIndex = 9;

    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFetchStrategy = 2;

    public static final int FontFamily_fontProviderFetchTimeout = 3;

    public static final int FontFamily_fontProviderPackage = 4;

    public static final int FontFamily_fontProviderQuery = 5;

    /**
     * Twelve entries, so its indexes run from 0 to 11; for example, GradientColor_android_endY is
     * 11, the last slot.
     */
    public static final int[] GradientColor = { 0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513 };

    public static final int[] GradientColorItem = { 0x010101a5, 0x01010514 };

    public static final int GradientColorItem_android_color = 0;

    public static final int GradientColorItem_android_offset = 1;

    public static final int GradientColor_android_centerColor = 7;

    public static final int GradientColor_android_centerX = 3;

    public static final int GradientColor_android_centerY = 4;

    public static final int GradientColor_android_endColor = 1;

    public static final int GradientColor_android_endX = 10;

    public static final int GradientColor_android_endY = 11;

    public static final int GradientColor_android_gradientRadius = 5;

    public static final int GradientColor_android_startColor = 0;

    public static final int GradientColor_android_startX = 8;

    public static final int GradientColor_android_startY = 9;

    public static final int GradientColor_android_tileMode = 6;

    public static final int GradientColor_android_type = 2;
  }
}
