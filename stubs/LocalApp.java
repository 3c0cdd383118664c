/*
 * Stand-in for a local application: "LocalApp PORT AID" connects to the demon's local port,
 * registers its AID, prints each message it gets and sends its data back as its own event.
 */
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

import messages.AppEventMessage;

public class LocalApp {
	public static void main(String[] args) throws Exception {
		Socket s = new Socket("localhost", Integer.parseInt(args[0]));
		ObjectOutputStream out = new ObjectOutputStream(s.getOutputStream());
		out.writeInt(Integer.parseInt(args[1]));
		out.flush();
		try {
			ObjectInputStream in = new ObjectInputStream(s.getInputStream());
			while (true) {
				AppEventMessage m = (AppEventMessage) in.readObject();
				System.out.println("LocalApp " + args[1] + ": received " + m);
				out.writeObject(new AppEventMessage(31, m.getData()));
				out.flush();
			}
		} catch (IOException e) {
			System.out.println("LocalApp " + args[1] + ": connection ended");
		}
	}
}
