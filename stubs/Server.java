/*
 * Stand-in for the collaborative server, which commands the demons of many users: "Server PORT"
 * accepts one demon, prints every message it receives and sends what is typed, one message a line.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;

import messages.*;

import structures.Users;

public class Server implements Runnable {
	static Users users = new Users();
	Net n;

	public static void main(String[] args) throws IOException {
		Server sv = new Server();
		sv.n = new Net(new ServerSocket(Integer.parseInt(args[0])).accept());
		System.out.println("Server: demon connected");
		new Thread(sv).start();
		BufferedReader r = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = r.readLine()) != null) {
			try {
				Message m = parse(line.split(" "));
				if (m == null) System.out.println("Server: unknown message " + line);
				else sv.n.send(m);
			} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
				System.out.println("Server: numbers missing in " + line);
			}
		}
	}

	static int number(String[] w, int k) {
		return Integer.parseInt(w[k]);
	}

	static Message parse(String[] w) {
		switch (w[0]) {
		case "command": return new CommandMessage(number(w, 1), number(w, 2), number(w, 3), number(w, 4));
		case "event": return new EventMessage(number(w, 1), w[2].getBytes());
		case "logacc": return new LogaccMessage(number(w, 1));
		case "login": return new LogaccMessage(users.checkPasswd(w[1], w[2]));
		case "rask": return new RaskMessage(number(w, 1), number(w, 2), number(w, 3));
		case "jask": return new JaskMessage(number(w, 1), number(w, 2), number(w, 3));
		case "supd": return new SupdMessage(number(w, 1), number(w, 2), number(w, 3), number(w, 4), w[5]);
		case "mask": return new MaskMessage(number(w, 1), number(w, 2));
		default: return null;
		}
	}

	public void run() {
		try {
			while (true)
				System.out.println("Server: received " + n.receive());
		} catch (IOException e) {
			System.out.println("Server: demon gone: " + e);
			System.exit(0);
		}
	}
}
