/* Stand-in for the AndEngine engine, written from this project's calls: there is no renderer, so nothing is drawn. */
package org.andengine.opengl.util;

/** With no renderer there is no GL state to change. */
public class GLState {
	public void enableDither() {
	}
}
