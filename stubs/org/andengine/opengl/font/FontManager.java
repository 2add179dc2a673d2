/* Stand-in for the AndEngine engine, written from this project's calls: there is no renderer, so nothing is drawn. */
package org.andengine.opengl.font;

/** With no renderer there are no font textures to manage. */
public class FontManager {
}
