/* Stand-in for the AndEngine engine, written from this project's calls: there is no renderer, so nothing is drawn. */
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

/** How lines line up; with no renderer this changes nothing. */
public class TextOptions {
	public TextOptions(final HorizontalAlign pHorizontalAlign) {
	}
}
