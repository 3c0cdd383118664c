package protocols;

import messages.Net;

/** Base of the demon's protocol: n is the connection that its input thread reads. */
public class Protocol {
	protected Net n;
}
