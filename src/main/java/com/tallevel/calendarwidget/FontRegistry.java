/*
 * Holds a fixed, lazily built list of FontInfo entries and a process-wide cache of Typeface
 * objects loaded from app assets. indexOfFont and findFont search the list by display name, and
 * findFont falls back to the first entry. loadTypeface instead takes an asset file name and loads
 * each name at most once, as long as the load succeeds.
 */
package com.tallevel.calendarwidget;

import android.content.Context;
import android.graphics.Typeface;

import com.tallevel.calendarwidget.model.FontInfo;
import com.tallevel.calendarwidget.util.Logger;

import java.util.Hashtable;

public class FontRegistry {

  /**
   * Keyed by asset file name; it is private, and loadTypeface, its only user, locks on this map.
   */
  private static final Hashtable<String, Typeface> typefaceCache = new Hashtable<String, Typeface>();
  /**
   * Built on the first getFonts call and then returned as the same array to every caller, so any
   * change to its contents is seen everywhere.
   */
  private static FontInfo[] fonts = null;

  public static int indexOfFont(String fontName) {
    FontInfo[] fonts = getFonts();

    int indexOfFont = -1;
    for (int n = 0; n < fonts.length; n++) {
      FontInfo f = fonts[n];

      // Exact, case-sensitive match on the display name; the first match wins, and a null fontName
      // matches nothing and gives -1.
      if (f.getName().equals(fontName)) {
        indexOfFont = n;
        break;
      }
    }

    return indexOfFont;
  }

  public static Typeface loadTypeface(Context context, String fontName) {
    synchronized (typefaceCache) {
      // A null fontName makes Hashtable throw NullPointerException here.
      if (!typefaceCache.containsKey(fontName)) {
        try {
          Typeface t = Typeface.createFromAsset(context.getAssets(), fontName);
          typefaceCache.put(fontName, t);
        } catch (Exception e) {
          // A failed load is logged and not cached, so the next call with the same name tries the
          // asset again.
          Logger.log("Could not get typeface '" + fontName
                  + "' because " + e.getMessage());
          return null;
        }
      }
      return typefaceCache.get(fontName);
    }
  }

  public static FontInfo[] getFonts() {
    // If not already populated
    if (fonts == null) {
      fonts = new FontInfo[] {
              new FontInfo("Amadeus", "Amadeus.ttf", 1.2f),
              new FontInfo("Architects Daughter",
                      "ArchitectsDaughter.ttf", 1.0f),
              new FontInfo("Bloody", "BLOODY.ttf", 1.2f),
              new FontInfo("BPdots Unicase",
                      "BPdotsUnicase.otf", 1.3f),
              new FontInfo("College", "COLLEGE.ttf", 1.1f),
              new FontInfo("Dancing Script",
                      "DancingScript-Regular.otf", 1.1f),
              new FontInfo("Dearest", "Dearest.ttf", 1.2f),
              new FontInfo("Destroy",
                      "DESTROY_.ttf", 0.8f),                      
              new FontInfo("Digital Dream",
                      "DIGITALDREAM.ttf", 0.9f),
              new FontInfo("Distant Galaxy",
                      "DISTGRG_.ttf", 1.1f),
              new FontInfo("Droid Sans",
                      "DroidSans.ttf", 1.0f),
              new FontInfo("Eraser",
                      "EraserRegular.ttf", 1.0f),
              new FontInfo("Firecat",
                      "FirecatMedium.ttf", 0.8f),      
              new FontInfo("Heavy Data", "heavy_data.ttf", 1.2f),
              new FontInfo("Kingthings Trypewriter", "Kingthings_Trypewriter_2.ttf", 1.1f),
              new FontInfo("Komika Display",
                      "Komika_display.ttf", 1.0f),
              new FontInfo("Liquidism", "Liquidism.otf", 1.2f),
              new FontInfo("Nervous Rex", "nervous_rex.ttf", 1.0f),
              new FontInfo("Pixie Font",
                      "PixieFont.ttf", 1.2f),
              new FontInfo("Pusab", "PUSAB___.otf", 1.1f),
              new FontInfo("Roboto", "Roboto-Regular.ttf", 1.0f),
              new FontInfo("Sigmar", "SigmarOne.otf", 1.1f),
              new FontInfo("Sniglet", "Sniglet.ttf", 1.1f),
              new FontInfo("Spicy Rice",
                      "SpicyRice-Regular.otf", 1.1f),
              new FontInfo("Spin Cycle", "spincycle_ot.otf", 1.1f),
              new FontInfo("Sportrop", "Sportrop.otf", 1f),
              new FontInfo("True Crimes", "true-crimes.ttf", 1.3f),
              new FontInfo("Ubuntu", "Ubuntu-Title.ttf", 1.2f),
              new FontInfo("Vanilla", "Vanilla.ttf", 0.9f),
              new FontInfo("WC Roughtrad", "WC_RoughTrad.otf", 1.2f),
              new FontInfo("Wellfleet", "Wellfleet-Regular.otf", 1.1f),
              new FontInfo("Yukarimobile", "yukarimobil.ttf", 1.1f), };
    }
    return fonts;
  }

  public static FontInfo findFont(String settingsFont) {
    FontInfo[] fonts = FontRegistry.getFonts();
    int position = FontRegistry.indexOfFont(settingsFont);
    if (position != -1) {
      return fonts[position];
    } else {
      // Unknown or null names fall back to the first entry in the list instead of failing.
      return fonts[0];
    }
  }

}
