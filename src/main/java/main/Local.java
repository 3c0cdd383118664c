package main;

import interfaces.AppletBase;
import interfaces.ControlAppletBase;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import structures.AppletHandle;
import structures.LocalApplications;

import threads.AppThreadIn;
import threads.AppThreadOut;
import threads.ThreadOut;

/** The demon's local side: accepts local applications on port, starts them, and adds applets. */
public class Local implements Runnable {
	ServerSocket ss;
	String command;
	ThreadOut out;
	LocalApplications apps;
	ControlAppletBase ca;
	int AID;

	public Local(int port, String command, ThreadOut out, LocalApplications apps,
			ControlAppletBase ca) throws IOException {
		ss = new ServerSocket(port);
		this.command = command;
		this.out = out;
		this.apps = apps;
		this.ca = ca;
		new Thread(this).start();
	}

	public void run() {
		while (true) {
			try {
				Socket s = ss.accept();
				// AppThreadIn registers the application under the AID it sends first.
				new AppThreadIn(s, out, new AppThreadOut(s), apps);
			} catch (IOException e) {
				System.out.println("Local: " + e);
				return;
			}
		}
	}

	/** keeps the AID of the applet that is about to be opened. */
	public void setAID(int aid) {
		AID = aid;
	}

	/** called by an applet when it starts: adds it under the AID given to setAID. */
	public AppletHandle addApplet(AppletBase a) {
		AppletHandle h = new AppletHandle(a, AID, out, ca);
		apps.addApplication(h, AID);
		return h;
	}

	/** starts the local application with port and aid as two more arguments. */
	public void runApplication(int aid, int port) {
		try {
			new ProcessBuilder((command + " " + port + " " + aid).split(" ")).inheritIO().start();
		} catch (IOException e) {
			System.out.println("Local: " + e);
		}
	}
}
