/*
 * Stand-in for the browser's JavaScript bridge: no browser runs applets here. Each object names a
 * window or frame by its path, and call prints what the browser is asked to do.
 */
package netscape.javascript;

import java.applet.Applet;

public class JSObject {
	String path;

	JSObject(String path) {
		this.path = path;
	}

	public static JSObject getWindow(Applet a) {
		return new JSObject("window");
	}

	public Object getMember(String name) {
		return new JSObject(path + "." + name);
	}

	/** @return the window that the call names last, e.g. the one that open opens */
	public Object call(String method, Object[] args) {
		String s = "";
		for (int i = 0; i < args.length; i++)
			s += (i > 0 ? ", " : "") + args[i];
		System.out.println("Browser: " + path + "." + method + "(" + s + ")");
		return new JSObject(args.length > 1 ? String.valueOf(args[1]) : path);
	}
}
