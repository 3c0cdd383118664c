/*
 * Stand-in for the browser's Java plug-in: "Browser CLASS name=value ..." makes the applet CLASS,
 * answers its parameters from the name=value arguments, shows it in a Frame and starts it.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Properties;

public class Browser implements AppletStub {
	Properties params = new Properties();

	public static void main(String[] args) throws Exception {
		Browser b = new Browser();
		for (int i = 1; i < args.length; i++) {
			int eq = args[i].indexOf('=');
			b.params.setProperty(args[i].substring(0, eq), args[i].substring(eq + 1));
		}
		Applet a = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		a.setStub(b);
		Frame f = new Frame(args[0]);
		f.add(a);
		f.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		a.init();
		f.pack();
		f.setVisible(true);
		a.start();
	}

	public String getParameter(String name) {
		return params.getProperty(name);
	}

	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		return null;
	}

	public URL getCodeBase() {
		return null;
	}

	public AppletContext getAppletContext() {
		return null;
	}

	public void appletResize(int width, int height) {
	}
}
