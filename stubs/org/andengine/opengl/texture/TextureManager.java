/* Stand-in for the AndEngine engine, written from this project's calls: there is no renderer, so nothing is drawn. */
package org.andengine.opengl.texture;

/** With no renderer there are no textures on a GPU to manage. */
public class TextureManager {
}
