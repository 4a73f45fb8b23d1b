package org.cocos2d.opengl;

/**
 * Stand-in for the cocos2d engine's GL resource helper; not the engine itself. A loader fills a
 * resource such as a texture.
 */
public class GLResourceHelper {
	public interface Resource {
	}

	public interface GLResourceLoader {
		void load(Resource r);
	}
}
