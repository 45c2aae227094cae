/*
 * Builds the built-in widget theme catalog in memory and writes it to the database as sample
 * themes. createThemes assembles the list, and getThemes turns it into an array once and caches it
 * in a static field shared by every instance. applyThemes deletes the existing sample themes
 * through ThemeDao, then flags each cached theme as a sample and inserts it between
 * DatabaseManager.getDatabase and closeDatabase. Because the cache is static, whichever instance
 * first calls getThemes decides, through its own createThemes, the themes that every later caller
 * receives.
 */
package com.tallevel.calendarwidget;

import android.content.Context;

import com.tallevel.calendarwidget.db.DatabaseManager;
import com.tallevel.calendarwidget.db.ThemeDao;
import com.tallevel.calendarwidget.model.Theme;

import java.util.ArrayList;

public class ThemeCatalog {

	/**
	 * Process-wide cache filled by the first getThemes call; null means not built yet, and nothing
	 * in this class resets it.
	 */
	private static Theme[] themes = null;

	/**
	 * Clears the stored sample themes and reinserts the whole catalog; deleteSamples runs before
	 * the database is opened here and before any insert.
	 */
	public void applyThemes(Context applicationContext) {
		// Borrar todos los temas del catalogo.
		ThemeDao.deleteSamples(applicationContext);
		// Local array shadowing the static field; it is the same cached array, so setSample below
		// changes the cached Theme objects and later getThemes callers see them flagged as
		// samples.
		Theme[] themes = getThemes();
		// Its return value is unused; the call is paired with closeDatabase after the loop,
		// bracketing the inserts.
		DatabaseManager.getDatabase(applicationContext);
		// Walks the array from the end, so the last catalog theme is inserted first and the first
		// one last; with the 21 base themes, index 20 goes in first and index 0 last.
		for (int i=themes.length-1; i>=0; i--) {
			Theme theme = themes[i];
			theme.setSample(true);
			ThemeDao.insertTheme(applicationContext, theme);
		}
		DatabaseManager.closeDatabase();
	}

	/**
	 * Builds the array lazily on the first call and returns that same array instance on every
	 * later call, so all callers share it and can mutate its entries.
	 */
	public Theme[] getThemes() {
		if (themes == null) {
			ArrayList<Theme> themesList = createThemes();
			themes = new Theme[themesList.size()];
			// The array is presized to the list, so toArray fills it in place instead of
			// allocating a new one.
			themesList.toArray(themes);
		}
		return themes;
	}

	/**
	 * Produces 21 themes in display order. Derived variants start from copy() of an earlier theme
	 * and change only the fields set after the copy. Each new Theme() sets all thirteen fields
	 * explicitly and leaves the sample flag to applyThemes.
	 */
	protected ArrayList<Theme> createThemes() {
		ArrayList<Theme> themes = new ArrayList<Theme>();

		// Blanco
		Theme theme = new Theme();
		theme.setBgColor(0xFFFFFFFF);
		theme.setBgShadow(true);
		theme.setBgBorderColor(0x60FFFFFF);
		theme.setButtonsColor(0xFF0099CC);
		theme.setCurrentDayMarkColor(0xFFEDEDED);
		theme.setEventsMarkColor(0xFF0099CC);
		theme.setBgGloss(false);
		theme.setMonthDaysColor(0xFF8D8D8D);
		theme.setMonthNameColor(0xFF0099CC);
		theme.setBgBorderRadius(1);
		theme.setBgBorder(true);
		theme.setWeekDaysColor(0xFF0099CC);
		theme.setFont("Roboto");
		themes.add(theme);

		// Blanco fondo-oscuro
		theme = theme.copy();
		theme.setBgColor(0xFF292929);
		theme.setButtonsColor(0xFF33B5E5);
		theme.setCurrentDayMarkColor(0x66FFFFFF);
		theme.setEventsMarkColor(0xFF33B5E5);
		theme.setMonthDaysColor(0xFFFFFFFF);
		theme.setMonthNameColor(0xFF33B5E5);
		theme.setWeekDaysColor(0xFF33B5E5);
		themes.add(theme);

		// Transparente
		theme = new Theme();
		theme.setBgColor(0xCC000000);
		theme.setBgShadow(false);
		theme.setBgBorderColor(0x60FFFFFF);
		theme.setButtonsColor(0xFFFFFFFF);
		theme.setCurrentDayMarkColor(0x55FFFFFF);
		theme.setEventsMarkColor(0xFFFFFFFF);
		theme.setBgGloss(true);
		theme.setMonthDaysColor(0xFFFFFFFF);
		theme.setMonthNameColor(0xFFFFFFFF);
		theme.setBgBorderRadius(4);
		theme.setBgBorder(false);
		theme.setWeekDaysColor(0xFFFFFFFF);
		theme.setFont("Roboto");
		themes.add(theme);
		// Kept as the base for the next five variants; each is copied from this theme rather than
		// from the previous variant, so each differs from it only in background color.
		Theme transparentTheme = theme;

		// Transparente azul
		theme = transparentTheme.copy();
		theme.setBgColor(0xF033B5E5);
		themes.add(theme);

		// Transparente purpura
		theme = transparentTheme.copy();
		theme.setBgColor(0xF0AA66CC);
		themes.add(theme);

		// Transparente verde
		theme = transparentTheme.copy();
		theme.setBgColor(0xF099CC00);
		themes.add(theme);

		// Transparente naranja
		theme = transparentTheme.copy();
		theme.setBgColor(0xF0FFBB33);
		themes.add(theme);

		// Transparente rojo
		theme = transparentTheme.copy();
		theme.setBgColor(0xF0FF4444);
		themes.add(theme);

		// Eraser
		theme = new Theme();
		theme.setBgColor(0xFF00551E);
		theme.setBgShadow(false);
		theme.setBgBorderColor(0xFF643404);
		theme.setButtonsColor(0xFFFFFFFF);
		theme.setCurrentDayMarkColor(0x55FFFFFF);
		theme.setEventsMarkColor(0xFFFFFFFF);
		theme.setBgGloss(false);
		theme.setMonthDaysColor(0xFFFFFFFF);
		theme.setMonthNameColor(0xFFFFFFFF);
		theme.setBgBorderRadius(0);
		theme.setBgBorder(true);
		theme.setWeekDaysColor(0xFFFFFFFF);
		theme.setFont("Eraser");
		themes.add(theme);

		// BPdots Unicase
		theme = new Theme();
		theme.setBgColor(0xFFA0B100);
		theme.setBgShadow(false);
		theme.setBgBorderColor(0xFFFFFFFF);
		theme.setButtonsColor(0xFF2A2E00);
		theme.setCurrentDayMarkColor(0x302A2E00);
		theme.setEventsMarkColor(0x302A2E00);
		theme.setBgGloss(true);
		theme.setMonthDaysColor(0xFF2A2E00);
		theme.setMonthNameColor(0xFF2A2E00);
		theme.setBgBorderRadius(3);
		theme.setBgBorder(true);
		theme.setWeekDaysColor(0xFF2A2E00);
		theme.setFont("BPdots Unicase");
		themes.add(theme);

		// Digital dream
		theme = theme.copy();
		theme.setBgGloss(false);
		theme.setBgBorder(false);
		theme.setBgBorderRadius(0);
		theme.setFont("Digital Dream");
		themes.add(theme);

		// Amadeus
		theme = new Theme();
		theme.setBgColor(0xFFFFC400);
		theme.setBgShadow(true);
		theme.setBgBorderColor(0xFFC60B1E);
		theme.setButtonsColor(0xFFC60B1E);
		theme.setCurrentDayMarkColor(0x88FFFFFF);
		theme.setEventsMarkColor(0xFFC60B1E);
		theme.setBgGloss(true);
		theme.setMonthDaysColor(0xFFC60B1E);
		theme.setMonthNameColor(0xFFC60B1E);
		theme.setBgBorderRadius(4);
		theme.setBgBorder(true);
		theme.setWeekDaysColor(0xFFC60B1E);
		theme.setFont("Amadeus");
		themes.add(theme);

		// Dearest
		theme = new Theme();
		theme.setBgColor(0xFFDAB777);
		theme.setBgShadow(true);
		theme.setBgBorderColor(0xFFFFFFFF);
		theme.setButtonsColor(0xFF000000);
		theme.setCurrentDayMarkColor(0x88FFFFFF);
		theme.setEventsMarkColor(0x55000000);
		theme.setBgGloss(false);
		theme.setMonthDaysColor(0xFF000000);
		theme.setMonthNameColor(0xFF000000);
		theme.setBgBorderRadius(0);
		theme.setBgBorder(false);
		theme.setWeekDaysColor(0xFF000000);
		theme.setFont("Dearest");
		themes.add(theme);

		// Liquidism
		theme = new Theme();
		theme.setBgColor(0x6D0090FF);
		theme.setBgShadow(true);
		theme.setBgBorderColor(0x60FFFFFF);
		theme.setButtonsColor(0xFFFFFFFF);
		theme.setCurrentDayMarkColor(0x55FFFFFF);
		theme.setEventsMarkColor(0xFFFFFFFF);
		theme.setBgGloss(true);
		theme.setMonthDaysColor(0xFFFFFFFF);
		theme.setMonthNameColor(0xFFFFFFFF);
		theme.setBgBorderRadius(4);
		theme.setBgBorder(true);
		theme.setWeekDaysColor(0xFFFFFFFF);
		theme.setFont("Liquidism");
		themes.add(theme);

		// Vanilla
		theme = theme.copy();
		theme.setBgColor(0x6DFF00D4);
		theme.setBgBorder(false);
		theme.setBgShadow(false);
		theme.setFont("Vanilla");
		themes.add(theme);

		// Distant galaxy
		theme = new Theme();
		theme.setBgColor(0xFF000000);
		theme.setBgShadow(false);
		theme.setBgBorderColor(0xFFFFFFFF);
		theme.setButtonsColor(0xFFFFDF00);
		theme.setCurrentDayMarkColor(0x55FFFFFF);
		theme.setEventsMarkColor(0xFFFFDF00);
		theme.setBgGloss(true);
		theme.setMonthDaysColor(0xFFFFDF00);
		theme.setMonthNameColor(0xFFFFDF00);
		theme.setBgBorderRadius(4);
		theme.setBgBorder(false);
		theme.setWeekDaysColor(0xFFFFDF00);
		theme.setFont("Distant Galaxy");
		themes.add(theme);

		// Spin cycle
		theme = new Theme();
		theme.setBgColor(0x33FFFFFF);
		theme.setBgShadow(false);
		theme.setBgBorderColor(0xFFFFFFFF);
		theme.setButtonsColor(0xFFFFFFFF);
		theme.setCurrentDayMarkColor(0x44000000);
		theme.setEventsMarkColor(0xFFFFFFFF);
		theme.setBgGloss(false);
		theme.setMonthDaysColor(0xFFFFFFFF);
		theme.setMonthNameColor(0xFFFFFFFF);
		theme.setBgBorderRadius(0);
		theme.setBgBorder(false);
		theme.setWeekDaysColor(0xFFFFFFFF);
		theme.setFont("Spin Cycle");
		themes.add(theme);

		// BPdots Unicase
		theme = new Theme();
		theme.setBgColor(0xFF000000);
		theme.setBgShadow(false);
		theme.setBgBorderColor(0xFFFFFFFF);
		theme.setButtonsColor(0xFF00FF00);
		theme.setCurrentDayMarkColor(0x3000FF00);
		theme.setEventsMarkColor(0x6000FF00);
		theme.setBgGloss(true);
		theme.setMonthDaysColor(0xFF00FF00);
		theme.setMonthNameColor(0xFF00FF00);
		theme.setBgBorderRadius(0);
		theme.setBgBorder(false);
		theme.setWeekDaysColor(0xFF00FF00);
		theme.setFont("BPdots Unicase");
		themes.add(theme);

		// Ubuntu
		theme = new Theme();
		theme.setBgColor(0xFF77216F);
		theme.setBgShadow(false);
		theme.setBgBorderColor(0xFFFFFFFF);
		theme.setButtonsColor(0xFFDD4814);
		theme.setCurrentDayMarkColor(0xFFDD4814);
		theme.setEventsMarkColor(0xFFAEA79F);
		theme.setBgGloss(false);
		theme.setMonthDaysColor(0xFFFFFFFF);
		theme.setMonthNameColor(0xFFFFFFFF);
		theme.setBgBorderRadius(0);
		theme.setBgBorder(false);
		theme.setWeekDaysColor(0xFFFFFFFF);
		theme.setFont("Ubuntu");
		themes.add(theme);

		// Spicy rice
		theme = new Theme();
		theme.setBgColor(0xFF669900);
		theme.setBgShadow(false);
		theme.setBgBorderColor(0xFFFFFFFF);
		theme.setButtonsColor(0xFFFFBB33);
		theme.setCurrentDayMarkColor(0xFFFFBB33);
		theme.setEventsMarkColor(0xFFCC0000);
		theme.setBgGloss(false);
		theme.setMonthDaysColor(0xFF9933CC);
		theme.setMonthNameColor(0xFF9933CC);
		theme.setBgBorderRadius(4);
		theme.setBgBorder(false);
		theme.setWeekDaysColor(0xFF9933CC);
		theme.setFont("Spicy Rice");
		themes.add(theme);

		// Bloody
		theme = new Theme();
		theme.setBgColor(0xCCFFFFFF);
		theme.setBgShadow(true);
		theme.setBgBorderColor(0xFFFFFFFF);
		theme.setButtonsColor(0xFFCC0000);
		theme.setCurrentDayMarkColor(0x26000000);
		theme.setEventsMarkColor(0xFFCC0000);
		theme.setBgGloss(false);
		theme.setMonthDaysColor(0xFFCC0000);
		theme.setMonthNameColor(0xFFCC0000);
		theme.setBgBorderRadius(0);
		theme.setBgBorder(false);
		theme.setWeekDaysColor(0xFFCC0000);
		theme.setFont("Bloody");
		themes.add(theme);

		// getThemes copies this list into the cached array, so the list itself is not kept.
		return themes;
	}
}
