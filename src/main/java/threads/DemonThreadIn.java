/*
 * Reads daemon protocol messages from a socket, on a thread started in the constructor. Each
 * message is dispatched by its type code to the matching DemonProtocol handler. The n field is set
 * before the thread starts, so run never reads it unset. stop raises the stopped flag before
 * closing the connection, which lets run tell a deliberate close from a real I/O failure.
 */
package threads;

import interfaces.ControlAppletBase;

import java.io.IOException;
import java.net.Socket;

import main.Local;

import messages.Message;
import messages.Net;

import protocols.DemonProtocol;

import structures.LocalApplications;

public class DemonThreadIn extends DemonProtocol implements Runnable {
	Thread th;
	/**
	 * Volatile, so the reader thread sees the flag set by whichever thread calls stop.
	 */
	volatile boolean stopped;

	public DemonThreadIn(ThreadOut t, Socket s, int port, LocalApplications la, ControlAppletBase c, Local local) {
		super(t, port, la, c, local);
		if (c == null) System.out.println("DemonThreadIn: error in parameter control application");
		n = new Net(s);
		th = new Thread(this);
		th.start();
	}

    public void run() {
	Message m = null;
  	int type;
		System.out.println("Demon input thread started");
		while (true) {
			try {
				m = n.receive();
	  	} catch (IOException e) {
			   // stop() closed the connection: only this thread ends.
			   if (stopped) return;
		       System.out.println("Err: " + e);
			   // Any other I/O error ends the whole process with status 1.
			   System.exit(1);
	  	};
			if (m != null) {
			  	type = m.getType();
		      // An unknown type code is reported and skipped, and the loop keeps reading.
		      switch(type) {
			    	case 1: // command
              System.out.println("Command message");
			    		handleCOMMAND(m);
		    			break;
					case 3: // event
						handleEVENT(m);
						break;
				case 12: // login accept
					handleLOGACC(m);
					break;
				case 5: // RASK
					handleRASK(m);
					break;
				case 15: // JASK
					handleJASK(m);
					break;
				case 7: // SUPD
					handleSUPD(m);
					break;
				case 9: // MASK
					handleMASK(m);
					break;
		    	default:
            System.out.println("Error: command not implemented");
		      };
			} else System.out.println("Error: invalid message received");
		}
	}

	public void stop() {
		System.out.println("User logged out - threadin ended");
		stopped = true;
		n.close(); th.stop();
	}
}
