package messages;

import java.io.IOException;
import java.net.Socket;

/** Net to a local application, which writes its AID as the first int on its object stream. */
public class AppNet extends Net {
	public AppNet(Socket s) {
		super(s);
	}

	/** @return the application's AID, or -1 when it cannot be read */
	public int waitForRegister() {
		try {
			return input().readInt();
		} catch (IOException e) {
			System.out.println("AppNet: " + e);
			return -1;
		}
	}

	/** @return the next application event, or null for anything else */
	public AppEventMessage receive() throws IOException {
		Message m = super.receive();
		if (m instanceof AppEventMessage) return (AppEventMessage) m;
		else return null;
	}
}
