/*
 * Reads one external application's messages from its socket, on a thread started in the
 * constructor. The thread first blocks until the application registers and passes the returned AID
 * to the protocol base. It then stores a handle in the shared LocalApplications table and loops,
 * handing each received message to handleAPPEVENT.
 */
package threads;

import java.io.IOException;
import java.net.Socket;

import messages.AppEventMessage;
import messages.AppNet;

import protocols.ApplicationProtocol;

import structures.ApplicationHandle;
import structures.LocalApplications;

public class AppThreadIn extends ApplicationProtocol implements Runnable {
	AppNet n;
    AppThreadOut out;
	Thread th;
    LocalApplications apps;

    public AppThreadIn(Socket s, ThreadOut t, AppThreadOut to, LocalApplications la) {
        super(t);
		out = to;
        if (la == null)
					System.out.println("AppThreadIn: null argument passed");
        apps = la;
		n = new AppNet(s);
		th = new Thread(this);
		th.start();
	}

	public void run() {
		int aid;
        System.out.println("Application input thread started");
		// Registration has to finish first, because the handle is only added after initAID. The
		// addApplication call keys it by the AID field rather than by the local aid.
		aid = n.waitForRegister();
		initAID(aid); // Application protocol initialize aid!!
		System.out.println("Application registered with AID " + aid);
		ApplicationHandle h = new ApplicationHandle(this, out);
        if (apps == null)
            System.out.println("AppThreadIn: applications not initialised");
        apps.addApplication(h, AID);
        AppEventMessage m = null;
		while (true) {
			try {
			  m = n.receive();
		    } catch (IOException e) {
			     System.out.println("Err: " + e);
				 // A read failure, as when the application ends, removes it and ends just this thread.
				 apps.removeApplication(AID);
				 return;
		    };
			if (m != null) handleAPPEVENT(m);
			else System.out.println("Error: invalid message received");
		}
	}

    /**
     * The socket is closed before the thread is killed.
     */
    public void stop() {
        System.out.println("Application ended - threadin ended");
        n.close();
        th.stop();
    }
}
