/*
 * Queues messages from any thread and sends them in FIFO order from its own thread, which starts
 * in the constructor. putMessage does not notify, so callers follow it with wake; a message queued
 * while the thread is busy sending is still found on its next loop. A failed send ends the whole
 * process.
 */
package threads;

import java.io.IOException;
import java.net.Socket;
import java.util.Vector;

import messages.Message;
import messages.Net;

/** Output thread: sends the queued messages in order after wake(), and waits when none is left. */
public class ThreadOut implements Runnable {
	Net n;
	Vector queue = new Vector();
	Thread th;

	public ThreadOut(Socket s) {
		n = new Net(s);
		th = new Thread(this);
		th.start();
	}

	public synchronized void putMessage(Message m) {
		queue.addElement(m);
	}

	public synchronized void wake() {
		notify();
	}

	public void run() {
		Message m;
		while (true) {
			// Only taking from the queue holds the lock; sending happens outside it, so putMessage
			// is not blocked while a message is written.
			synchronized (this) {
				while (queue.isEmpty()) {
					try {
						wait();
					} catch (InterruptedException e) {
						System.out.println("ThreadOut: " + e);
						return;
					}
				}
				m = (Message) queue.elementAt(0);
				queue.removeElementAt(0);
			}
			try {
				n.send(m);
			} catch (IOException e) {
				System.out.println("Err: " + e);
				System.exit(1);
			}
		}
	}
}
