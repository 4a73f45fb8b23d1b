package org.cocos2d.f;

import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * Stand-in for the cocos2d engine's sprite frame cache; not the engine itself. It reads a .plist
 * from the assets: frames -> name -> frame "{{x,y},{w,h}}", and metadata -> textureFileName.
 */
public class k {
	private static k shared;
	private final HashMap frames = new HashMap();
	private final HashMap framesOfFile = new HashMap();

	public static k a() {
		if (shared == null) {
			shared = new k();
		}
		return shared;
	}

	/** Loads the frames of a .plist. */
	public void a(String plist) {
		HashMap root;
		try {
			InputStream in = b.e().b().getAssets().open(plist);
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			int event;
			while ((event = parser.next()) != XmlPullParser.END_DOCUMENT
					&& !(event == XmlPullParser.START_TAG && parser.getName().equals("dict"))) {
			}
			root = (HashMap) read(parser);
			in.close();
		} catch (Exception ex) {
			throw new IllegalArgumentException("cannot read " + plist, ex);
		}
		HashMap entries = (HashMap) root.get("frames");
		String image = (String) ((HashMap) root.get("metadata")).get("textureFileName");
		org.cocos2d.opengl.CCTexture2D texture = m.a().a(image);
		ArrayList names = new ArrayList();
		for (Object name : entries.keySet()) {
			// Only the frame rectangle is read; cocos2d also applies offset, rotated and
			// sourceSize, which this stub ignores.
			String[] n = ((String) ((HashMap) entries.get(name)).get("frame")).replaceAll("[{} ]", "").split(",");
			frames.put(name, new j(texture, org.cocos2d.j.d.a(Float.parseFloat(n[0]), Float.parseFloat(n[1]),
					Float.parseFloat(n[2]), Float.parseFloat(n[3]))));
			names.add(name);
		}
		framesOfFile.put(plist, names);
	}

	/** Drops the frames that a .plist loaded. */
	public void b(String plist) {
		ArrayList names = (ArrayList) framesOfFile.remove(plist);
		if (names != null) {
			for (Object name : names) {
				frames.remove(name);
			}
		}
	}

	public j d(String name) {
		return (j) frames.get(name);
	}

	/** Reads the value whose start tag the parser is on: a dict, or the text of a leaf. */
	private static Object read(XmlPullParser parser) throws Exception {
		if (!parser.getName().equals("dict")) {
			return parser.nextText();
		}
		HashMap dict = new HashMap();
		String key = null;
		while (parser.nextTag() == XmlPullParser.START_TAG) {
			if (parser.getName().equals("key")) {
				key = parser.nextText();
			} else {
				dict.put(key, read(parser));
			}
		}
		return dict;
	}
}
