package threads;

import java.net.Socket;

/** Output thread to a local application. */
public class AppThreadOut extends ThreadOut {
	public AppThreadOut(Socket s) {
		super(s);
	}
}
