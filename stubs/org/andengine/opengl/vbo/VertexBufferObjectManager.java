/* Stand-in for the AndEngine engine, written from this project's calls: there is no renderer, so nothing is drawn. */
package org.andengine.opengl.vbo;

/** With no renderer there are no vertex buffers to manage. */
public class VertexBufferObjectManager {
}
