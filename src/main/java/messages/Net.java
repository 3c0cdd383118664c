package messages;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

/**
 * Messages over a socket as serialized objects. Each stream is made on first use, because two Nets
 * share one socket: one only writes and the other only reads.
 */
public class Net {
	Socket s;
	ObjectInputStream in;
	ObjectOutputStream out;

	public Net(Socket s) {
		this.s = s;
	}

	ObjectInputStream input() throws IOException {
		if (in == null) in = new ObjectInputStream(s.getInputStream());
		return in;
	}

	/** @return the next message, or null for an object that is not a Message */
	public Message receive() throws IOException {
		Object o;
		try {
			o = input().readObject();
		} catch (ClassNotFoundException e) {
			System.out.println("Net: " + e);
			return null;
		}
		if (o instanceof Message) return (Message) o;
		else return null;
	}

	public void send(Message m) throws IOException {
		if (out == null) out = new ObjectOutputStream(s.getOutputStream());
		out.reset();
		out.writeObject(m);
		out.flush();
	}

	public void close() {
		try {
			s.close();
		} catch (IOException e) {
			System.out.println("Net: " + e);
		}
	}
}
