/*
 * Builds a small AWT form with session and type fields and Join and Logout buttons, then connects
 * to the server named by the host and port parameters. init creates one ThreadOut and one
 * LocalApplications and hands both to Local and to DemonThreadIn, so the demon and the local side
 * write to the server through the same queue and socket. Join parses the two fields and passes
 * them to the demon's sendJOIN; Logout calls sendLOGOUT. Messages that applications address to the
 * control applet arrive in receiveApp and are only printed.
 */
package main;

import interfaces.ControlAppletBase;

import java.awt.Button;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.Socket;

import messages.AppEventMessage;

import structures.LocalApplications;

import threads.DemonThreadIn;
import threads.ThreadOut;

/**
 * The control applet that the browser loads: it starts the demon. Parameters: host and port of the
 * server, localport where local applications connect, application the command that starts one.
 */
public class ControlApplet extends ControlAppletBase implements ActionListener {
	DemonThreadIn demon;
	TextField session = new TextField("session", 8);
	TextField type = new TextField("type", 8);
	Button join = new Button("Join");
	Button logout = new Button("Logout");

	public void init() {
		add(session);
		add(type);
		add(join);
		add(logout);
		join.addActionListener(this);
		logout.addActionListener(this);
		try {
			Socket s = new Socket(getParameter("host"), Integer.parseInt(getParameter("port")));
			int localport = Integer.parseInt(getParameter("localport"));
			ThreadOut out = new ThreadOut(s);
			LocalApplications apps = new LocalApplications();
			// Local must exist before DemonThreadIn, which takes it as an argument; Local starts
			// accepting on localport as soon as it is built.
			Local local = new Local(localport, getParameter("application"), out, apps, this);
			demon = new DemonThreadIn(out, s, localport, apps, this, local);
		} catch (IOException e) {
			System.out.println("ControlApplet: " + e);
		}
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == logout) demon.sendLOGOUT();
		else try {
			// The session field is the first argument and the type field the second, e.g. 5 and 18
			// give sendJOIN(5, 18) as in DemonTest.
			demon.sendJOIN(Integer.parseInt(session.getText()), Integer.parseInt(type.getText()));
		} catch (NumberFormatException x) {
			System.out.println("ControlApplet: session and type must be numbers");
		}
	}

	public void receiveApp(int aid, AppEventMessage m) {
		// The bytes are decoded with the platform's default charset.
		System.out.println("ControlApplet: application " + aid + ": " + new String(m.getData()));
	}
}
