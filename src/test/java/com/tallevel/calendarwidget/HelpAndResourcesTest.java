/*
 * Checks that the help screen numbers its three paragraphs and that each resource id pinned in
 * public.xml equals the constant the code uses for it.
 */
package com.tallevel.calendarwidget;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.tallevel.calendarwidget.activities.MainActivity;
import java.io.File;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

@RunWith(RobolectricTestRunner.class)
public class HelpAndResourcesTest {

	@Test
	public void helpScreenShowsTheThreeNumberedParagraphs() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		int[] ids = {ViewIdResources.helpParagraph1TextView, ViewIdResources.helpParagraph2TextView, ViewIdResources.helpParagraph3TextView};
		int[] texts = {StringResources.widgets_help_v4_part1, StringResources.widgets_help_v4_part2, StringResources.widgets_help_v4_part3};
		for (int i = 0; i < 3; i++) {
			String shown = ((TextView) activity.findViewById(ids[i])).getText().toString();
			// Each paragraph shows its number and ".- " before the string's text.
			assertEquals((i + 1) + ".- " + activity.getString(texts[i]), shown);
		}
	}

	@Test
	public void everyPinnedConstantIsTheIdThatAaptGave() throws Exception {
		// Maps each pinned resource type to the class holding the app's constants for it; a type
		// absent here makes the lookup fail with a null.
		Map<String, Class<?>> constants = Map.of("layout", LayoutResources.class, "menu", AltLayoutResources.class,
				"string", StringResources.class, "drawable", DrawableResources.class, "xml", XmlResources.class,
				"color", ColorResources.class, "id", ViewIdResources.class);
		NodeList pins = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File("src/main/res/values/public.xml")).getElementsByTagName("public");
		for (int i = 0; i < pins.getLength(); i++) {
			Element pin = (Element) pins.item(i);
			String type = pin.getAttribute("type"), name = pin.getAttribute("name");
			// The value the generated R class gave the resource, read by reflection; it must equal
			// the constant of the same name.
			int given = Class.forName("com.tallevel.calendarwidget.free.R$" + type).getField(name).getInt(null);
			assertEquals(type + "/" + name, constants.get(type).getField(name).getInt(null), given);
		}
	}
}
