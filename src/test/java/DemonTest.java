/*
 * Plays the server over loopback: start connects a socket pair, then builds ThreadOut, Local on
 * port + 1 and DemonThreadIn exactly as ControlApplet.init does. Replies are compared through
 * Message.toString, e.g. "MansMessage sid=0 uid=0 answer=28". Each test takes its own port pair,
 * so their sockets never collide. got collects, in arrival order, what the anonymous applet and
 * control applet receive.
 */
import static org.junit.Assert.*;

import interfaces.AppletBase;
import interfaces.ControlAppletBase;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

import main.Local;

import messages.*;

import org.junit.Test;

import structures.AppletHandle;
import structures.Handle;
import structures.LocalApplications;
import structures.Users;

import threads.DemonThreadIn;
import threads.ThreadOut;

/** Plays the server and joins the demon as ControlApplet.init does. */
public class DemonTest {
	Net server;
	LocalApplications apps = new LocalApplications();
	Local local;
	DemonThreadIn demon;
	Vector got = new Vector();
	ControlAppletBase ca = new ControlAppletBase() {
		public void receiveApp(int aid, AppEventMessage m) {
			got.addElement(aid + " " + new String(m.getData()));
		}
	};

	void start(int port) throws Exception {
		InetAddress lo = InetAddress.getLoopbackAddress();
		// The client connects before accept; with backlog 1 the connection waits in the queue
		// until it is accepted.
		ServerSocket ss = new ServerSocket(port, 1, lo);
		Socket s = new Socket(lo, port);
		Socket a = ss.accept();
		// After 10 s without data, reply throws instead of hanging.
		a.setSoTimeout(10000);
		server = new Net(a);
		ThreadOut out = new ThreadOut(s);
		// Local.runApplication appends the port and aid, so this runs LocalApp with port + 1 and
		// the aid.
		local = new Local(port + 1, "java -cp target/classes LocalApp", out, apps, ca);
		demon = new DemonThreadIn(out, s, port + 1, apps, ca, local);
	}

	void send(Message m) throws Exception {
		server.send(m);
	}

	String reply() throws Exception {
		// String.valueOf turns a null, for an object that is not a Message, into "null" rather
		// than throwing.
		return String.valueOf(server.receive());
	}

	/** waits until the demon has handled what was sent before */
	void sync() throws Exception {
		// This relies on the demon answering in the order it was sent: once this MansMessage
		// arrives, everything sent earlier has been handled.
		send(new MaskMessage(0, 0));
		assertEquals("MansMessage sid=0 uid=0 answer=28", reply());
	}

	@Test
	public void answersAsks() throws Exception {
		start(47310);
		// Uid 2 accepted here reappears as uid in the RansMessage below.
		send(new LogaccMessage(2));
		send(new RaskMessage(19, 4, 5));
		assertEquals("RansMessage at=19 luid=4 uid=2 sid=5 answer=28", reply());
		send(new JaskMessage(18, 5, 3));
		assertEquals("JansMessage at=18 sid=5 uid=3 answer=28", reply());
		send(new MaskMessage(5, 3));
		assertEquals("MansMessage sid=5 uid=3 answer=28", reply());
	}

	@Test
	public void sessionsAndLogin() throws Exception {
		start(47320);
		send(new LogaccMessage(2));
		// Adds user 2 to session 5 with type 19; the join below then carries at=19, though 18 is
		// passed.
		send(new SupdMessage(23, 5, 2, 19, "bob"));
		sync();
		demon.sendJOIN(5, 18);
		assertEquals("JoinMessage at=19 sid=5", reply());
		send(new SupdMessage(24, 5, 0, 0, "bob"));
		sync();
		demon.sendJOIN(5, 18);
		assertEquals("JoinMessage at=18 sid=5", reply());
		// A refused login (uid 0) still leaves uid 2 in the LogoutMessage.
		send(new LogaccMessage(0));
		sync();
		demon.sendLOGOUT();
		assertEquals("LogoutMessage uid=2", reply());
		demon.stop();
		Thread.sleep(500); // the demon's input thread ends meanwhile, and the process lives on
	}

	@Test
	public void localApplicationEchoesEvent() throws Exception {
		start(47330);
		send(new CommandMessage(18, 0, 7, 5));
		// Polls for up to 100 × 100 ms = 10 s until LocalApp has registered aid 7.
		for (int i = 0; i < 100 && !apps.appInSession(7); i++)
			Thread.sleep(100);
		send(new EventMessage(7, "hello".getBytes()));
		assertEquals("EventMessage aid=7 len=5 data=hello", reply());
		// Killing the child process closes its socket, after which aid 7 must leave
		// LocalApplications.
		ProcessHandle.current().children().forEach(ProcessHandle::destroy);
		for (int i = 0; i < 100 && apps.appInSession(7); i++)
			Thread.sleep(100);
		assertFalse(apps.appInSession(7));
		// An event for an aid that is gone produces no reply; sync proves the demon still answers.
		send(new EventMessage(7, "gone".getBytes()));
		sync();
	}

	@Test
	public void appletExchangesEvents() throws Exception {
		start(47340);
		send(new CommandMessage(19, 0, 8, 5));
		// addApplet registers under the AID last given to Local.setAID, so the command must be
		// handled first; the event for aid 8 later reaching the applet bears this out.
		sync();
		AppletHandle h = local.addApplet(new AppletBase() {
			public void receive(AppEventMessage m) {
				got.addElement("applet " + new String(m.getData()));
			}
		});
		send(new EventMessage(8, "down".getBytes()));
		sync();
		h.putMessage(new AppEventMessage(31, "up".getBytes()));
		assertEquals("EventMessage aid=8 len=2 data=up", reply());
		// Type 31 went to the server as an EventMessage; type 30 reaches receiveApp with aid 8
		// instead.
		h.putMessage(new AppEventMessage(30, "ca".getBytes()));
		assertEquals("[applet down, 8 ca]", got.toString());
	}

	@Test
	public void localApplicationsKeepOneHandleAnAID() {
		Handle first = m -> got.addElement("first");
		// A null handle is not recorded, and a second handle for an aid already held is ignored.
		apps.addApplication(null, 1);
		assertFalse(apps.appInSession(1));
		apps.addApplication(first, 1);
		apps.addApplication(m -> got.addElement("second"), 1);
		apps.send(1, new AppEventMessage(31, new byte[0]));
		assertEquals("[first]", got.toString());
		apps.removeApplication(1);
		assertFalse(apps.appInSession(1));
		apps.send(new EventMessage(1, new byte[0]));
	}

	@Test
	public void usersCheckPasswords() {
		Users u = new Users();
		assertEquals(2, u.checkPasswd("bob", "PASSWORD_2"));
		assertEquals(0, u.checkPasswd("bob", "PASSWORD_1"));
		assertEquals(0, u.checkPasswd("dave", "PASSWORD_2"));
		assertEquals(0, u.checkPasswd("bob", null));
		assertNotEquals("PASSWORD_2", u.getPasswd("bob"));
		u.addUser(0, "dave", "x");
		assertEquals(-1, u.getUID("dave"));
	}
}
